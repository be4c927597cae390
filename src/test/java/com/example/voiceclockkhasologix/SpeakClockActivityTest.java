/*
 * Robolectric tests for SpeakClockActivity's three switches, on_off1, on_off2 (clap) and on_off3
 * (lock screen), stored as "isChecked1" to "isChecked3". Every switch refuses to turn on while
 * MyService.running is false. The clap switch first needs the RECORD_AUDIO grant, then records and
 * speaks the time through TextToSpeech when the microphone reports a loud sound. The recorder is
 * released when the activity is destroyed and recording resumes when it is reopened. The
 * Microphone shadow supplies the amplitude, and spoken, imported from MyServiceTest, reads what
 * was last said.
 */
package com.example.voiceclockkhasologix;

import static com.example.voiceclockkhasologix.services.MyServiceTest.spoken;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaRecorder;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.widget.CheckBox;

import com.example.voiceclockkhasologix.services.MyService;
import com.talkingclock.nightclock.speakingclock.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Locale;

/**
 * Installs the Microphone shadow for every MediaRecorder these tests create.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SpeakClockActivityTest.Microphone.class)
public class SpeakClockActivityTest {

    /** The microphone: the loudest sound heard since the last reading. */
    @Implements(MediaRecorder.class)
    public static class Microphone extends ShadowMediaRecorder {
        /**
         * Static so a test can change it while the activity's recorder is polling. setUp resets it
         * to 0.
         */
        static int loudest;

        @Implementation
        protected int getMaxAmplitude() {
            // Returns the value the test last set on every call until the test changes it.
            return loudest;
        }
    }

    private final SharedPreferences prefs =
            RuntimeEnvironment.getApplication().getSharedPreferences("com.example.clockprefs", Context.MODE_PRIVATE);

    @Before
    public void setUp() {
        MyService.running = false;
        Microphone.loudest = 0;
        // Marks Locale.US as available in ShadowTextToSpeech, so a TextToSpeech using that
        // language reports it as available.
        ShadowTextToSpeech.addLanguageAvailability(Locale.US);
    }

    private static SpeakClockActivity open() {
        return Robolectric.buildActivity(SpeakClockActivity.class).setup().get();
    }

    private static CheckBox box(SpeakClockActivity screen, int id) {
        return screen.findViewById(id);
    }

    @Test
    public void theLockScreenSwitchKeepsItsState() {
        // The service counts as running, so the switch is allowed to turn on.
        MyService.running = true;
        SpeakClockActivity screen = open();
        box(screen, R.id.on_off3).performClick();
        assertEquals("Lock Screen speak clock is turned On!", ShadowToast.getTextOfLatestToast());
        assertTrue(prefs.getBoolean("isChecked3", false));
        assertFalse(prefs.getBoolean("isChecked1", false));

        SpeakClockActivity again = open();
        assertTrue(box(again, R.id.on_off3).isChecked());
        assertFalse(box(again, R.id.on_off1).isChecked());
        again.findViewById(R.id.speakClockBack).performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void everySwitchRefusesWhileTheServiceIsOff() {
        // A stored true is cleared when the screen opens while the service is off.
        prefs.edit().putBoolean("isChecked1", true).apply();
        SpeakClockActivity screen = open();
        assertFalse(prefs.getBoolean("isChecked1", true));
        for (int id : new int[] {R.id.on_off1, R.id.on_off2, R.id.on_off3}) {
            box(screen, id).performClick();
            assertFalse(box(screen, id).isChecked());
            assertEquals("Please enable the service to use this feature", ShadowToast.getTextOfLatestToast());
        }
        assertFalse(prefs.getBoolean("isChecked2", true) || prefs.getBoolean("isChecked3", true));
        // No switch started a recording, so the recorder was never created.
        assertNull(screen.mediaRecorder);
    }

    @Test
    public void aClapHeardWhileTheClapSwitchIsOnSpeaksTheTime() {
        MyService.running = true;
        ActivityController<SpeakClockActivity> opened = Robolectric.buildActivity(SpeakClockActivity.class).setup();
        SpeakClockActivity screen = opened.get();
        CheckBox clap = box(screen, R.id.on_off2);
        // Without the microphone grant Android is asked for it, and nothing records.
        clap.performClick();
        assertArrayEquals(new String[] {Manifest.permission.RECORD_AUDIO},
                shadowOf(screen).getLastRequestedPermission().requestedPermissions);
        assertFalse(clap.isChecked());
        assertNull(screen.mediaRecorder);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        clap.performClick();
        assertTrue(prefs.getBoolean("isChecked2", false));
        // Six seconds of silence, with amplitude 0, create no TextToSpeech instance, so nothing
        // was spoken.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertNull(ShadowTextToSpeech.getLastTextToSpeechInstance());

        Microphone.loudest = 25000;
        // An amplitude of 25000 is loud enough that within 500 ms the time is spoken.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(spoken().startsWith("The time is"));

        // Closing the screen ends its recording; reopened, the switch shows as saved and listens
        // again with one recorder.
        MediaRecorder closedRecorder = screen.mediaRecorder;
        // Destroying the activity releases its recorder. The following two seconds create no new
        // TextToSpeech, so polling stopped with it.
        opened.pause().stop().destroy();
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(closedRecorder).getState());
        TextToSpeech last = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(last, ShadowTextToSpeech.getLastTextToSpeechInstance());
        // On reopening, the stored "isChecked2" checks the switch again and a new recorder starts.
        // Amplitude is still 25000, so a new TextToSpeech appears within five seconds.
        screen = open();
        clap = box(screen, R.id.on_off2);
        assertTrue(clap.isChecked());
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf(screen.mediaRecorder).getState());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(last != ShadowTextToSpeech.getLastTextToSpeechInstance());

        // Turning the clap switch off stores false, drops the recorder and shuts down
        // TextToSpeech. No new instance appears in the next two seconds.
        clap.performClick();
        assertFalse(prefs.getBoolean("isChecked2", true));
        assertNull(screen.mediaRecorder);
        assertTrue(shadowOf(screen.textToSpeech).isShutdown());
        last = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(last, ShadowTextToSpeech.getLastTextToSpeechInstance());
    }
}
