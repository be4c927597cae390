/*
 * Settings screen for the speaking clock with three preference-backed switches. The first switch
 * is forced off whenever MyService.running is false, checked in onCreate and on each resume. The
 * second switch drives clap detection. A MediaRecorder runs while isRecording holds, and
 * amplitudePoller checks its peak every 500 ms on the main thread. A loud enough peak creates a
 * TextToSpeech whose onInit speaks the current time. onDestroy stops that recording through
 * ClapToSpeakToggleListener.
 */
package com.example.voiceclockkhasologix;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;

import listeners.CheckedChangeListener;
import app.listeners.ClapToSpeakToggleListener;
import app.ui.listeners.IndexListener;
import app.ui.listeners.NavClickListener;

import alarm.AdHelper;

import com.example.voiceclockkhasologix.services.MyService;
import com.talkingclock.nightclock.speakingclock.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

/**
 * Speaking clock settings screen. Checkboxes 1, 2 and 3 reflect the "isChecked1", "isChecked2" and
 * "isChecked3" preferences.
 */
public class SpeakClockActivity extends AppCompatActivity
    implements TextToSpeech.OnInitListener, IndexListener {

  public Map<Integer, View> viewCache = new LinkedHashMap<>();

  public SharedPreferences sharedPreferences;
  /**
   * Copied from MyService.running in onCreate and in onResume.
   */
  public Boolean speakerEnabled;

  /** A recording's peak amplitude at or above this counts as a clap. */
  public static final int CLAP_AMPLITUDE = 20000;
  /** The clap-to-speak recording; amplitudePoller reads its peaks while isRecording holds. */
  public MediaRecorder mediaRecorder;
  public boolean isRecording;
  /**
   * Bound to the main looper, so the poller runs on the UI thread.
   */
  public final Handler handler = new Handler(Looper.getMainLooper());
  /**
   * Replaced on each clap; onInit speaks through whichever instance is current.
   */
  public TextToSpeech textToSpeech;
  /** Speaks the time when the microphone heard a clap since the last poll, then polls again. */
  public final Runnable amplitudePoller = new Runnable() {
    @Override
    public void run() {
      // Returning without reposting ends the polling loop once recording stops.
      if (!isRecording || mediaRecorder == null) {
        return;
      }
      // getMaxAmplitude reports the peak since its previous call, so each poll covers about the
      // last 500 ms; a peak of 25000 counts as a clap, and 12000 does not.
      if (mediaRecorder.getMaxAmplitude() >= CLAP_AMPLITUDE) {
        // The previous engine is shut down before it is replaced.
        if (textToSpeech != null) textToSpeech.shutdown();
        // Nothing is spoken here; speech starts in onInit once the new engine is ready.
        textToSpeech = new TextToSpeech(SpeakClockActivity.this, SpeakClockActivity.this);
      }
      // Reposts itself, continuing until the check at the top stops it.
      handler.postDelayed(this, 500L);
    }
  };

  @SuppressLint("CommitPrefEdits")
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_speak_clock);
    // shared preferences
    speakerEnabled = MyService.running;
    sharedPreferences = this.getSharedPreferences("com.example.clockprefs", MODE_PRIVATE);
    AdHelper.showInterstitial(this);
    AppCompatCheckBox checkBox1 = findViewById(R.id.on_off1);
    AppCompatCheckBox checkBox2 = findViewById(R.id.on_off2);
    AppCompatCheckBox checkBox3 = findViewById(R.id.on_off3);
    // Unboxes the Boolean copy of the service flag.
    if (!speakerEnabled.booleanValue()) {
      sharedPreferences.edit().putBoolean("isChecked1", false).apply();
    }
    checkBox1.setChecked(sharedPreferences.getBoolean("isChecked1", false));
    // Codes 0 and 1 tie these listeners to the first and third switches.
    checkBox1.setOnCheckedChangeListener(new CheckedChangeListener(this, 0));
    checkBox3.setChecked(sharedPreferences.getBoolean("isChecked3", false));
    checkBox3.setOnCheckedChangeListener(new CheckedChangeListener(this, 1));
    checkBox2.setOnCheckedChangeListener(new ClapToSpeakToggleListener(this));
    // Set after the listener is attached, so a saved clap switch listens again.
    checkBox2.setChecked(sharedPreferences.getBoolean("isChecked2", false));
    // Looks up the back view once and caches it in viewCache; a null result is not stored.
    View backView = viewCache.get(R.id.speakClockBack);
    if (backView == null) {
      backView = findViewById(R.id.speakClockBack);
      if (backView != null) {
        viewCache.put(R.id.speakClockBack, backView);
      }
    }
    backView.setOnClickListener(new NavClickListener(this));
    ArrayList list = new ArrayList();
    list.add("1 minute");
    list.add("5 minutes");
    list.add("15 minutes");
    list.add("30 minutes");
    list.add("1 hour");
    list.add("4 hours");
    list.add("12 hours");
    list.add("24 hours");
  }

  /**
   * Index selection is ignored on this screen.
   */
  @Override
  public void onSelect(int index) {}

  @Override
  public void onInit(int status) {
    if (status == TextToSpeech.SUCCESS) {
      // Speaks only when US English has data and is supported; otherwise an error is logged.
      int result = Objects.requireNonNull(textToSpeech).setLanguage(Locale.US);
      if (result != TextToSpeech.LANG_MISSING_DATA && result != TextToSpeech.LANG_NOT_SUPPORTED) {
        // "hh:mm a" is a 12-hour format: 14:05 becomes "02:05 PM", spoken as "The time is 02:05
        // PM".
        SimpleDateFormat df = new SimpleDateFormat("hh:mm a");
        String formattedTime = df.format(Calendar.getInstance().getTime());
        // QUEUE_FLUSH drops any speech still queued on this engine.
        Objects.requireNonNull(textToSpeech).speak("The time is " + formattedTime, TextToSpeech.QUEUE_FLUSH, null, "");
      } else {
        Log.e("TTS", "The Language specified is not supported!");
      }
    } else {
      Log.e("TTS", "Initialization Failed!");
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // shared preferences
    speakerEnabled = MyService.running;
    sharedPreferences = this.getSharedPreferences("com.example.clockprefs", MODE_PRIVATE);
    if (!speakerEnabled.booleanValue()) {
      sharedPreferences.edit().putBoolean("isChecked1", false).apply();
    }
  }

  @Override
  public void onDestroy() {
    // Closing the screen ends its clap recording as the switch's off branch does; the switch
    // keeps its saved state.
    ClapToSpeakToggleListener.stopListening(this);
    super.onDestroy();
  }

  @Override
  public void onBackPressed() {
    // Shows the rewarded ad before default back handling closes the screen.
    AdHelper.showRewardedAd(this);
    super.onBackPressed();
  }
}
