/*
 * Drives the alarm flow end to end under Robolectric: an alarm saved through the editor is rung by
 * firing the PendingIntent it scheduled with the shadow AlarmManager, and the notification it
 * posts is then dismissed or snoozed through its action intents. The tone players live in static
 * companions of AlarmReceiver and NotificationReceiver, and the database helper is a static
 * singleton, so setUp clears all three before every test. Time moves by idling the main looper,
 * which delivers the broadcasts and delayed work each step queues. Other tests cover the landing
 * page's vibration and shake handling, and LoadAlarmsService's local broadcast.
 */
package com.example.voiceclockkhasologix;

import static com.example.voiceclockkhasologix.services.MyServiceTest.spoken;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.Vibrator;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TimePicker;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.example.voiceclockkhasologix.models.Alarm;
import com.example.voiceclockkhasologix.services.AlarmReceiver;
import com.example.voiceclockkhasologix.services.LoadAlarmsService;
import com.example.voiceclockkhasologix.services.NotificationReceiver;
import com.talkingclock.nightclock.speakingclock.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.util.DataSource;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import alarm.AlarmDbUtils;
import database.AlarmDbHelper;

/** The ringing alarm, its dismiss and snooze, the landing page and loading the alarms. */
@RunWith(RobolectricTestRunner.class)
public class AlarmRingingTest {

    /**
     * Path of the tone the ringtone picker returns; setUp and saveAndRing both build the same
     * content URI from it, so the player can find the media info registered for it.
     */
    private static final String TONE = "/external/audio/media/7";
    private Context context;
    private NotificationManager notifications;

    @Before
    public void setUp() {
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        context = RuntimeEnvironment.getApplication();
        notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Closes and clears the helper singleton an earlier test left, so every test reads its
        // alarms through a new one.
        if (AlarmDbHelper.instance != null) AlarmDbHelper.instance.close();
        AlarmDbHelper.instance = null;
        // The players are static, so one left from a previous test would break the null and
        // isPlaying checks here.
        AlarmReceiver.Companion.setMediaPlayer(null);
        NotificationReceiver.Companion.setNotificationPlayer(null);
        // Gives ShadowMediaPlayer a 60-second duration and no preparation delay for the tone;
        // without this entry the shadow player cannot load the URI, and the 61-second idle in the
        // ended-tone test relies on this length.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, Uri.parse("content://media" + TONE)),
                new ShadowMediaPlayer.MediaInfo(60_000, 0));
    }

    /**
     * Advances the main looper's clock, running every posted or delayed task that falls due;
     * idle(0) only runs what is already due.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Saves an alarm for today's days at the given time through the editor and returns its notification once it rings. */
    private Notification saveAndRing(Calendar at, int snoozePosition, int sound) throws Exception {
        // The tests pass mode 2 to newIntent whenever they open the editor for a new alarm.
        AddEditAlarmActivity editor = Robolectric.buildActivity(AddEditAlarmActivity.class,
                AddEditAlarmActivity.newIntent(context, 2)).setup().get();
        TimePicker picker = editor.findViewById(R.id.edit_alarm_time_picker);
        picker.setHour(at.get(Calendar.HOUR_OF_DAY));
        picker.setMinute(at.get(Calendar.MINUTE));
        ((Spinner) editor.findViewById(R.id.snooze_spinner)).setSelection(snoozePosition);
        editor.findViewById(sound).performClick();
        ((EditText) editor.findViewById(R.id.edit_alarm_texttospeech)).setText("Time for the walk");
        // The tone comes from the ringtone picker the editor opens.
        editor.findViewById(R.id.edit_ringtones).performClick();
        // The editor must have started the system ringtone picker for a result; the test answers
        // it with the TONE URI as if the user had chosen it.
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, pick.getAction());
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, Uri.parse("content://media" + TONE)));
        editor.findViewById(R.id.save1).performClick();
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Fires the save's scheduled PendingIntent at once instead of waiting for its trigger
        // time, and idle(0) delivers the resulting broadcast.
        shadowOf(manager).peekNextScheduledAlarm().operation.send();
        idle(0);
        // The only stored alarm's id doubles as the id of the notification it posts.
        int id = (int) AlarmDbHelper.getInstance(context).getAlarms().get(0).getAlarmId();
        return shadowOf(notifications).getNotification(id);
    }

    @Test
    public void ringingPostsTheOngoingNotificationAndPlaysTheChosenTone() throws Exception {
        // Snooze position 1 and the tone radio button, saved for the current minute.
        Notification notification = saveAndRing(Calendar.getInstance(), 1, R.id.ringtone_rb);
        assertNotNull(notification);
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertEquals("DISMISS", notification.actions[0].title.toString());
        assertEquals("SNOOZE", notification.actions[1].title.toString());
        assertTrue(AlarmReceiver.Companion.getMediaPlayer().isPlaying());
        assertEquals(AlarmLandingPageActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

        // Ringing again while the tone plays replaces it with a new one.
        MediaPlayer first = AlarmReceiver.Companion.getMediaPlayer();
        // Sends the same scheduled intent again while the first player is still playing.
        shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm().operation.send();
        idle(0);
        // END is the state a released shadow player reaches, so the first player has been
        // released, not just stopped.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertTrue(AlarmReceiver.Companion.getMediaPlayer().isPlaying());
    }

    @Test
    public void speechModePlaysNoTone() throws Exception {
        // Makes the shadow TextToSpeech report US English as available before the speech alarm
        // rings.
        ShadowTextToSpeech.addLanguageAvailability(Locale.US);
        assertNotNull(saveAndRing(Calendar.getInstance(), 1, R.id.texttospeech_rb));
        assertEquals("speech", AlarmReceiver.Companion.getPlaybackMode());
        assertNull(AlarmReceiver.Companion.getMediaPlayer());
        assertEquals("Time for the walk", spoken());
    }

    @Test
    public void dismissCancelsTheNotificationAndStopsTheTone() throws Exception {
        Notification notification = saveAndRing(Calendar.getInstance(), 1, R.id.ringtone_rb);
        notification.actions[0].actionIntent.send();
        idle(0);
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
        assertNull(AlarmReceiver.Companion.getMediaPlayer());
    }

    /** Rings a tone alarm saved for a minute ago with a one-minute snooze, clear of a minute's end. */
    private Notification ringAMinuteAgo() throws Exception {
        // After second 50, waiting 11 seconds moves into the next minute, so the minute read here
        // is still current when the snooze result is checked against the clock.
        if (Calendar.getInstance().get(Calendar.SECOND) > 50) Thread.sleep(11_000);
        Calendar minuteAgo = Calendar.getInstance();
        minuteAgo.add(Calendar.MINUTE, -1);
        // Snooze position 0 is the one-minute choice, so ringing a minute ago and snoozing lands
        // on the current minute.
        return saveAndRing(minuteAgo, 0, R.id.ringtone_rb);
    }

    @Test
    public void snoozeMovesTheAlarmAndRingsAgainAtThatMinute() throws Exception {
        Notification notification = ringAMinuteAgo();
        // Action 1 is SNOOZE, as the first test checks.
        notification.actions[1].actionIntent.send();
        idle(0);
        SimpleDateFormat hhmm = new SimpleDateFormat("HH:mm");
        String now = hhmm.format(Calendar.getInstance().getTime());
        // Only hours and minutes are compared, since the stored time keeps the seconds of when it
        // was saved.
        assertEquals(now, hhmm.format(AlarmDbHelper.getInstance(context).getAlarms().get(0).getTime()));
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
        assertNull(AlarmReceiver.Companion.getMediaPlayer());

        // Two seconds are enough for the snoozed ring, due this minute, to fire; it posts under
        // notification id 0 and plays through NotificationReceiver's player rather than
        // AlarmReceiver's.
        idle(2);
        Notification again = shadowOf(notifications).getNotification(0);
        assertEquals("DISMISS", again.actions[0].title.toString());
        assertTrue(NotificationReceiver.Companion.getNotificationPlayer().isPlaying());
        again.actions[0].actionIntent.send();
        idle(0);
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
        assertNull(NotificationReceiver.Companion.getNotificationPlayer());
    }

    @Test
    public void dismissStopsTheSnoozedRingWhenTheAlarmToneHadEnded() throws Exception {
        Notification notification = ringAMinuteAgo();
        // Idling past the tone's 60-second duration lets the shadow player finish, so it still
        // exists but is no longer playing when snooze is pressed.
        idle(61);
        assertFalse(AlarmReceiver.Companion.getMediaPlayer().isPlaying());
        notification.actions[1].actionIntent.send();
        idle(2);
        assertNull(AlarmReceiver.Companion.getMediaPlayer());
        assertTrue(NotificationReceiver.Companion.getNotificationPlayer().isPlaying());
        shadowOf(notifications).getNotification(0).actions[0].actionIntent.send();
        idle(0);
        assertNull(NotificationReceiver.Companion.getNotificationPlayer());
    }

    /** Stores an alarm at hh:mm today with a snooze code, snoozes it and returns the stored time. */
    private long snooze(int hour, int minute, String code) {
        Calendar at = Calendar.getInstance();
        at.set(Calendar.HOUR_OF_DAY, hour);
        at.set(Calendar.MINUTE, minute);
        long id = AlarmDbHelper.getInstance(context).getWritableDatabase().insert("alarms", null,
                AlarmDbUtils.toContentValues(new Alarm(-1, at.getTimeInMillis(), "", code, new int[0])));
        // Calls the receiver directly with action "1" and the alarm's id in the "notification"
        // extra, the same request the snooze tests make, then reads back the rescheduled time.
        new NotificationReceiver().onReceive(context, new Intent("1").putExtra("notification", (int) id));
        for (Alarm alarm : AlarmDbHelper.getInstance(context).getAlarms()) {
            if (alarm.getAlarmId() == id) return alarm.getTime();
        }
        // 0 means the alarm row was not found after snoozing.
        return 0;
    }

    @Test
    public void snoozeAddsTheChosenTimeAndWrapsPastMidnight() {
        // The alarm rang with no tone saved, so no player is kept.
        Bundle ringing = new Bundle();
        // Rings an alarm that has no tone stored, before the snooze codes are checked.
        ringing.putParcelable("alarm_key", new Alarm(42));
        new AlarmReceiver().onReceive(context, new Intent().putExtra("bundle_extra", ringing));
        assertNull(AlarmReceiver.Companion.getMediaPlayer());
        SimpleDateFormat hhmm = new SimpleDateFormat("HH:mm");
        // Code "2" adds ten minutes, wrapping 23:55 to 00:05; "7" adds an hour (10:30 to 11:30)
        // and "0" a minute (6:00 to 6:01).
        assertEquals("00:05", hhmm.format(snooze(23, 55, "2")));
        assertEquals("11:30", hhmm.format(snooze(10, 30, "7")));
        assertEquals("06:01", hhmm.format(snooze(6, 0, "0")));
        // A day's snooze in the alarm's own minute keeps its date, a day on, and does not ring now.
        Calendar now = Calendar.getInstance();
        long dayOn = snooze(now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), "8");
        // Rounding to hours allows for the seconds between now and the stored time: code "8" puts
        // the alarm 24 hours on.
        assertEquals(24, Math.round((dayOn - now.getTimeInMillis()) / 3600_000.0));
        idle(2);
        // Nothing rings within the next two seconds, since the alarm moved a day ahead.
        assertNull(shadowOf(notifications).getNotification(0));
        // An alarm that is gone is dismissed instead.
        notifications.notify(99, new Notification());
        // There is no stored alarm with id 99, so the receiver takes away that notification
        // instead of snoozing.
        new NotificationReceiver().onReceive(context, new Intent("1").putExtra("notification", 99));
        assertNull(shadowOf(notifications).getNotification(99));
    }

    private SensorEvent shake(Sensor sensor, float value) {
        // Builds an accelerometer event whose only non-zero axis is x.
        return SensorEventBuilder.newBuilder(sensor, new float[] {value, 0, 0}).build();
    }

    @Test
    public void landingPageVibratesUntilAButtonOrTenShakes() throws Exception {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        AlarmLandingPageActivity page = Robolectric.buildActivity(AlarmLandingPageActivity.class).setup().get();
        assertTrue(shadowOf(vibrator).isVibrating());
        // The shadow vibrator records the exact pattern the page starts with.
        assertArrayEquals(new long[] {100, 1000, 100, 500, 100, 1000, 500, 1000, 500, 1000, 500, 1000},
                shadowOf(vibrator).getPattern());
        page.findViewById(R.id.dismiss_btn).performClick();
        assertFalse(shadowOf(vibrator).isVibrating());
        assertTrue(page.isFinishing());

        // Left by back, the closed page stops vibrating too.
        Robolectric.buildActivity(AlarmLandingPageActivity.class).setup().pause().stop().destroy();
        assertFalse(shadowOf(vibrator).isVibrating());

        page = Robolectric.buildActivity(AlarmLandingPageActivity.class).setup().get();
        page.findViewById(R.id.load_main_activity_btn).performClick();
        assertEquals(AlarmActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertFalse(shadowOf(vibrator).isVibrating());
        assertTrue(page.isFinishing());

        SensorManager sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        page = Robolectric.buildActivity(AlarmLandingPageActivity.class).setup().get();
        // Eleven events alternating x between 0 and 20 make ten swings; the page stays open until
        // the last one.
        for (int i = 0; i <= 10; i++) {
            assertFalse(page.isFinishing());
            shadowOf(sensors).sendSensorEventToListeners(shake(accelerometer, i % 2 == 0 ? 0 : 20));
            // Spaces the events 110 ms apart in real time, because the sensor events are sent
            // without any looper clock.
            Thread.sleep(110);
        }
        assertTrue(page.isFinishing());
        assertFalse(shadowOf(vibrator).isVibrating());
    }

    @Test
    public void loadAlarmsServiceHandsAllAlarmsToRegisteredReceivers() {
        for (int i = 0; i < 2; i++) {
            AlarmDbHelper.getInstance(context).getWritableDatabase().insert("alarms", null,
                    AlarmDbUtils.toContentValues(new Alarm(-1, i, "a" + i, "1", new int[0])));
        }
        List<Alarm> received = new ArrayList<>();
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                received.addAll(intent.<Alarm>getParcelableArrayListExtra("alarms_extra"));
            }
        }, new IntentFilter(LoadAlarmsService.ACTION_COMPLETE));
        // create().handleIntent() runs the IntentService's work on the test thread; idle(0) then
        // delivers the LocalBroadcastManager broadcast, which is dispatched through the main
        // looper.
        Robolectric.buildIntentService(LoadAlarmsService.class, new Intent(context, LoadAlarmsService.class))
                .create().handleIntent();
        idle(0);
        assertEquals(2, received.size());
        // Both alarms arrive in the order they were inserted.
        assertEquals("a1", received.get(1).getLabel());
    }
}
