/*
 * Reacts to the clap-to-speak switch on SpeakClockActivity, whose fields hold all the shared
 * state: sharedPreferences, speakerEnabled, mediaRecorder, isRecording, handler, amplitudePoller
 * and textToSpeech. Switching on passes three gates in order (speakerEnabled, the microphone
 * grant, a recorder that starts). Only then does it record, set isRecording, post amplitudePoller
 * and save true. A failed gate calls setChecked(false), which fires onCheckedChanged again with
 * false, so stopListening runs and false is saved. stopListening is static and takes the activity
 * as its argument, so it can run without a listener instance.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.example.voiceclockkhasologix.SpeakClockActivity;

import java.io.File;
import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

/**
 * Clap-to-speak switch. Turning on starts a microphone recording and a delayed amplitudePoller
 * run, once RECORD_AUDIO is granted; turning off tears both down along with textToSpeech. The
 * state is stored under "isChecked2".
 */
public final class ClapToSpeakToggleListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * The screen whose fields this listener reads and replaces; it is also handed to
     * stopListening.
     */
    public final SpeakClockActivity activity;

    public ClapToSpeakToggleListener(SpeakClockActivity speakClockActivity) {
        this.activity = speakClockActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        String message;
        SpeakClockActivity speakClockActivity = this.activity;
        // Throws NullPointerException if the listener was built with a null activity, before any
        // field is read.
        Intrinsics.checkNotNullParameter(speakClockActivity, "this$0");
        if (!isChecked) {
            stopListening(speakClockActivity);
            SharedPreferences sharedPreferences = speakClockActivity.sharedPreferences;
            if (sharedPreferences != null) {
                PreferenceHelper.saveBoolean(sharedPreferences, "isChecked2", false);
                message = "clap to speak time feature is turned off!";
            } else {
                // Always throws, naming the unset field; the throw null after it only tells the
                // compiler the branch ends.
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                throw null;
            }
        } else {
            // A null speakerEnabled makes checkNotNull throw, so the activity must set it before
            // the switch can turn on.
            Boolean serviceEnabled = speakClockActivity.speakerEnabled;
            Intrinsics.checkNotNull(serviceEnabled);
            String preferencesName = "sharedPreferences";
            if (!serviceEnabled.booleanValue()) {
                SharedPreferences sharedPreferences = speakClockActivity.sharedPreferences;
                if (sharedPreferences != null) {
                    sharedPreferences.edit().putBoolean("isChecked2", false).apply();
                    // The switch changes back, so onCheckedChanged reruns with false: it stops
                    // listening, saves false and shows the turned-off toast, and then this call
                    // shows its own message after that one.
                    buttonView.setChecked(false);
                    message = "Please enable the service to use this feature";
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                    throw null;
                }
            } else if (ContextCompat.checkSelfPermission(speakClockActivity, "android.permission.RECORD_AUDIO") != PackageManager.PERMISSION_GRANTED) {
                // Without the microphone grant nothing is recorded: Android is asked for it with
                // request code 0, and the switch goes back off through the branch above.
                ActivityCompat.requestPermissions(speakClockActivity, new String[]{"android.permission.RECORD_AUDIO"}, 0);
                buttonView.setChecked(false);
                return;
            } else {
                File externalFilesDir = speakClockActivity.getExternalFilesDir(null);
                // getExternalFilesDir gives null when shared storage is not available, which here
                // ends in a NullPointerException.
                Intrinsics.checkNotNull(externalFilesDir);
                String outputPath = Intrinsics.stringPlus(externalFilesDir.getAbsolutePath(), "abc.aac");
                speakClockActivity.mediaRecorder = new MediaRecorder();
                Intrinsics.checkNotNull(speakClockActivity.mediaRecorder);
                // MediaRecorder needs the source, then the format, then the encoder and output
                // file before prepare; another order throws IllegalStateException.
                speakClockActivity.mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                Intrinsics.checkNotNull(speakClockActivity.mediaRecorder);
                speakClockActivity.mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                Intrinsics.checkNotNull(speakClockActivity.mediaRecorder);
                speakClockActivity.mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Intrinsics.checkNotNull(speakClockActivity.mediaRecorder);
                    speakClockActivity.mediaRecorder.setOutputFile((String) null);
                } else {
                    Intrinsics.checkNotNull(speakClockActivity.mediaRecorder);
                    speakClockActivity.mediaRecorder.setOutputFile("/dev/null");
                }
                // Set after the version-specific call, so outputPath is the file in effect when
                // prepare runs on every SDK level.
                if (speakClockActivity.mediaRecorder != null) {
                    speakClockActivity.mediaRecorder.setOutputFile(outputPath);
                }
                if (speakClockActivity.mediaRecorder != null) {
                    try {
                        speakClockActivity.mediaRecorder.prepare();
                    } catch (IOException e) {
                        // The listener cannot declare the checked exception, so it is passed on unchecked
                        throw sneakyThrow(e);
                    }
                }
                try {
                    if (speakClockActivity.mediaRecorder != null) {
                        // A failed start (the microphone busy) throws a RuntimeException. After
                        // its toast the recorder is released and the switch goes back off.
                        speakClockActivity.mediaRecorder.start();
                    }
                } catch (RuntimeException e) {
                    Toast.makeText(speakClockActivity, "Something went wrong. Please! try again", Toast.LENGTH_SHORT).show();
                    speakClockActivity.mediaRecorder.release();
                    speakClockActivity.mediaRecorder = null;
                    buttonView.setChecked(false);
                    return;
                }
                // Set only once start has returned, so isRecording is never true for a recorder
                // that failed to start.
                speakClockActivity.isRecording = true;
                Handler handler = speakClockActivity.handler;
                if (handler != null) {
                    // amplitudePoller first runs 5000 ms (5 s) after recording starts, and
                    // stopListening removes it. With a null handler the recording still runs but
                    // nothing is posted.
                    handler.postDelayed(speakClockActivity.amplitudePoller, 5000L);
                }
                // The switch is already on here, so this changes nothing and does not call the
                // listener again.
                buttonView.setChecked(true);
                SharedPreferences sharedPreferences = speakClockActivity.sharedPreferences;
                if (sharedPreferences != null) {
                    PreferenceHelper.saveBoolean(sharedPreferences, "isChecked2", true);
                    message = "Clap to speak time feature is turned On!";
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException(preferencesName);
                    throw null;
                }
            }
        }
        // Reached by the off branch, the speaker-disabled branch and a successful start; the
        // permission and start-failure paths return before it.
        Toast.makeText(speakClockActivity, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Ends the clap recording, its amplitudePoller runs and textToSpeech. The off branch and the
     * closing screen both end listening here; the saved switch state is left to the caller.
     */
    public static void stopListening(SpeakClockActivity activity) {
        // Passing null clears every pending callback and message on the activity's handler,
        // amplitudePoller included.
        Handler handler = activity.handler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        // Cleared before the recorder is touched, so it is false even when stopping throws below.
        activity.isRecording = false;
        try {
            MediaRecorder mediaRecorder = activity.mediaRecorder;
            if (mediaRecorder != null) {
                try {
                    // Listeners are detached first so no error or info callback arrives while the
                    // recorder is being stopped.
                    mediaRecorder.setOnErrorListener(null);
                    if (activity.mediaRecorder != null) {
                        activity.mediaRecorder.setOnInfoListener(null);
                    }
                    if (activity.mediaRecorder != null) {
                        activity.mediaRecorder.setPreviewDisplay(null);
                    }
                    if (activity.mediaRecorder != null) {
                        // stop throws a RuntimeException when the recorder never started or
                        // captured no data; the catch below tries once more, and a second failure
                        // leaves this method unless it is an IllegalStateException.
                        activity.mediaRecorder.stop();
                    }
                } catch (RuntimeException stopFailure) {
                    // Stopping failed once, try it a second time
                    if (activity.mediaRecorder != null) {
                        activity.mediaRecorder.stop();
                    }
                }
                Intrinsics.checkNotNull(activity.mediaRecorder);
                // reset then release frees the native recorder; the field is nulled afterwards so
                // a second stopListening skips this block.
                activity.mediaRecorder.reset();
                Intrinsics.checkNotNull(activity.mediaRecorder);
                activity.mediaRecorder.release();
                activity.mediaRecorder = null;
            }
        } catch (IllegalStateException e) {
            // An IllegalStateException from any recorder call is only printed; if it came before
            // the field was nulled, mediaRecorder keeps its old instance.
            e.printStackTrace();
        }
        TextToSpeech textToSpeech = activity.textToSpeech;
        if (textToSpeech != null) {
            Intrinsics.checkNotNull(textToSpeech);
            // Speech in progress is cut off, then shutdown releases the engine; the field itself
            // is not cleared.
            textToSpeech.stop();
            Intrinsics.checkNotNull(activity.textToSpeech);
            activity.textToSpeech.shutdown();
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics are erased, so the cast does nothing at run time and the checked exception
        // propagates unwrapped; the RuntimeException return type only lets callers write throw
        // sneakyThrow(e).
        throw (T) thrown;
    }
}
