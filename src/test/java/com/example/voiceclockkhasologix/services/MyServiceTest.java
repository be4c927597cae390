/*
 * Robolectric tests that drive MyService through its lifecycle and through system broadcasts, and
 * check what it starts, speaks and registers. Each test writes the preference switches it needs,
 * creates the service, sends broadcasts or proximity events, runs the main looper, and then
 * inspects the started activities, the last TextToSpeech engine and the sensor listeners. The
 * static MyService flags, the preferences file and the shadow sensor manager are shared between
 * the helpers and the service, so setUp resets the flags and reinstalls the sensor before every
 * test.
 */
package com.example.voiceclockkhasologix.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.speech.tts.TextToSpeech;

import com.example.voiceclockkhasologix.ClockActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class MyServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Proximity sensor created in setUp with a maximum range of 5, so a reading of 5 is the far
     * end of its range and 0 is the near end.
     */
    private Sensor proximity;

    @Before
    public void setUp() {
        // These static flags can keep their values from an earlier test in the same run. Resetting
        // them makes every test start with the service not running and the screen on.
        MyService.running = false;
        MyService.screenOff = false;
        // Registers US English as an available language with the shadow speech engine.
        ShadowTextToSpeech.addLanguageAvailability(Locale.US);
        proximity = ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY);
        shadowOf(proximity).setMaximumRange(5f);
        // Registering the sensor lets a lookup of the default proximity sensor find it. The last
        // test removes it again to run without one.
        shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).addSensor(proximity);
    }

    private void prefs(String key, boolean value) {
        // apply() updates the in-memory preferences at once, so a read that follows sees the value
        // even before it is written to disk.
        app.getSharedPreferences("com.example.clockprefs", Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    private void broadcast(String action) {
        app.sendBroadcast(new Intent(action));
        // The broadcast is only queued on the main looper. Idling the looper delivers it, so the
        // receivers have run before the test asserts anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The speech engine finishes starting and the last spoken text is returned. */
    public static String spoken() {
        // Null when no engine was ever created, which the tests take to mean that nothing was
        // spoken.
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        if (tts == null) return null;
        // The shadow never reports that initialization finished on its own. Calling onInit with
        // SUCCESS lets the code that waits for it go ahead and speak, so the last spoken text can
        // be read.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return shadowOf(tts).getLastSpokenText();
    }

    @Test
    public void screenOffShowsTheClockAndSpeaksTheTimeAndUnlockClosesIt() {
        prefs("isChecked3", true);
        // startCommand(flags 0, startId 1) runs onStartCommand after onCreate, which is the call
        // that makes the service foreground with notification id 1.
        ServiceController<MyService> service = Robolectric.buildService(MyService.class).create().startCommand(0, 1);
        assertTrue(MyService.running);
        assertEquals(1, shadowOf(service.get()).getLastForegroundNotificationId());

        broadcast(Intent.ACTION_SCREEN_OFF);
        // getNextStartedActivity removes the intent it returns, so a later call only sees
        // activities started after this point.
        Intent clock = shadowOf(app).getNextStartedActivity();
        assertEquals(ClockActivity.class.getName(), clock.getComponent().getClassName());
        assertTrue(spoken().startsWith("The time is"));

        // The clock activity is built from the very intent the service started, so the test can
        // see it close when the device unlocks.
        ActivityController<ClockActivity> shown = Robolectric.buildActivity(ClockActivity.class, clock).setup();
        broadcast(Intent.ACTION_USER_PRESENT);
        assertTrue(shown.get().isFinishing());
        assertFalse(MyService.screenOff);

        service.destroy();
        assertFalse(MyService.running);
    }

    @Test
    public void theClockOpensOncePerLockAndTheTimeIsSpokenOnlyWithTheLockScreenSwitch() {
        // Only create() runs here, with no start command. The screen-off broadcast still opens the
        // clock, so the receivers are live after create alone.
        Robolectric.buildService(MyService.class).create();
        broadcast(Intent.ACTION_SCREEN_OFF);
        assertTrue(shadowOf(app).getNextStartedActivity() != null);
        // Without the isChecked3 switch no speech engine is created at all.
        assertNull(ShadowTextToSpeech.getLastTextToSpeechInstance());

        // A second screen-off while the device is still locked starts no new clock.
        broadcast(Intent.ACTION_SCREEN_OFF);
        assertNull(shadowOf(app).getNextStartedActivity());

        // Unlocking resets the state, so the next screen-off opens the clock again.
        broadcast(Intent.ACTION_USER_PRESENT);
        broadcast(Intent.ACTION_SCREEN_OFF);
        assertTrue(shadowOf(app).getNextStartedActivity() != null);
    }

    @Test
    public void aWaveOverTheProximitySensorSpeaksOnlyWithTheWaveSwitch() {
        Robolectric.buildService(MyService.class).create();
        broadcast(Intent.ACTION_BATTERY_CHANGED);
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(proximity, new float[] {5f}).build());
        assertNull(spoken());

        // The switch is written after the service was created and still takes effect, so it is
        // read when each event arrives.
        prefs("isChecked1", true);
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(proximity, new float[] {0f}).build());
        assertNull(spoken());
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(proximity, new float[] {5f}).build());
        assertTrue(spoken().startsWith("The time is"));
    }

    @Test
    public void eachWaveSpeaksWithOneEngineAndStopsWithTheService() {
        prefs("isChecked1", true);
        ServiceController<MyService> service = Robolectric.buildService(MyService.class).create();
        broadcast(Intent.ACTION_BATTERY_CHANGED);
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(proximity, new float[] {5f}).build());
        TextToSpeech first = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(proximity, new float[] {5f}).build());
        TextToSpeech second = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // Each wave makes a new engine and shuts down the one before it, so only one engine is
        // live at a time.
        assertTrue(first != second);
        assertTrue(shadowOf(first).isShutdown());
        assertFalse(shadowOf(second).isShutdown());

        service.destroy();
        // Destroying the service removes every sensor listener it registered.
        assertTrue(shadowOf(sensors).getListeners().isEmpty());
    }

    @Test
    public void aDeviceWithoutAProximitySensorStillShowsTheClock() {
        // With the sensor removed before create, the service must still start and handle
        // screen-off.
        shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).removeSensor(proximity);
        Robolectric.buildService(MyService.class).create();
        broadcast(Intent.ACTION_SCREEN_OFF);
        assertTrue(shadowOf(app).getNextStartedActivity() != null);
    }
}
