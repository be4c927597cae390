/*
 * Exercises the alarm list, its add and delete buttons, the add/edit editor with its day selection
 * and AlarmManager schedule, and the reminder shortcuts, all under Robolectric. Alarms are written
 * straight into the "alarms" table through AlarmDbUtils, and the screens are checked against what
 * AlarmDbHelper reads back. The helper singleton and SetReminder's static TAG outlive each test,
 * so setUp resets both first. The list is measured and laid out by hand so that RecyclerView
 * creates its rows, and the main looper is idled after steps that post their work. Schedules are
 * read back from the shadow AlarmManager.
 */
package com.example.voiceclockkhasologix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.recyclerview.widget.RecyclerView;

import com.example.voiceclockkhasologix.models.Alarm;
import com.talkingclock.nightclock.speakingclock.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;

import alarm.AlarmDbUtils;
import database.AlarmDbHelper;

/** The alarm list, its delete and add buttons, the editor with its schedule, and the reminders. */
@RunWith(RobolectricTestRunner.class)
public class AlarmsTest {

    private Context context;

    @Before
    public void setUp() {
        // Spinners tell their listener of a new selection with the selected view, as on a device.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        context = RuntimeEnvironment.getApplication();
        // Drops the helper singleton an earlier test left, so each test starts from a new one.
        if (AlarmDbHelper.instance != null) AlarmDbHelper.instance.close();
        AlarmDbHelper.instance = null;
        // The reminder test shows this static carries a reminder's label into the next editor, so
        // it is cleared here.
        SetReminder.TAG = null;
    }

    /** Stores an alarm at hh:mm today with the given days (1 Monday to 7 Sunday) and returns it as read back. */
    private Alarm store(int hour, int minute, String label, int... days) {
        // Only hour and minute are set; seconds and milliseconds stay those of the moment the test
        // runs.
        Calendar time = Calendar.getInstance();
        time.set(Calendar.HOUR_OF_DAY, hour);
        time.set(Calendar.MINUTE, minute);
        Alarm alarm = new Alarm(-1, time.getTimeInMillis(), label, "1", days);
        AlarmDbHelper.getInstance(context).getWritableDatabase().insert("alarms", null, AlarmDbUtils.toContentValues(alarm));
        List<Alarm> alarms = AlarmDbHelper.getInstance(context).getAlarms();
        // The last row read back is taken to be the one just inserted.
        return alarms.get(alarms.size() - 1);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RecyclerView list(AlarmActivity activity) {
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        // Without a measure and layout pass the RecyclerView creates no child views, and
        // getChildAt(0) would return null.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1080, 1920);
        return recycler;
    }

    @Test
    public void alarmListShowsStoredAlarmsAndDeleteAllEmptiesIt() {
        store(7, 5, "Gym", 1, 3);
        AlarmActivity activity = Robolectric.buildActivity(AlarmActivity.class).setup().get();
        RecyclerView recycler = list(activity);
        assertEquals(View.GONE, activity.findViewById(R.id.empty_view).getVisibility());
        View row = recycler.getChildAt(0);
        // Time and AM/PM sit in separate views, so 7:05 in the morning shows as "7:05" and "AM".
        assertEquals("7:05", ((TextView) row.findViewById(R.id.ar_time)).getText().toString());
        assertEquals("AM", ((TextView) row.findViewById(R.id.ar_am_pm)).getText().toString());
        assertEquals("Gym", ((TextView) row.findViewById(R.id.ar_label)).getText().toString());
        Spanned days = (Spanned) ((TextView) row.findViewById(R.id.days)).getText();
        // Each enabled day is one ForegroundColorSpan over the day names; days 1 and 3 give two
        // spans, and the first one covers "Mon".
        ForegroundColorSpan[] highlighted = days.getSpans(0, days.length(), ForegroundColorSpan.class);
        assertEquals(2, highlighted.length);
        assertEquals("Mon", days.subSequence(days.getSpanStart(highlighted[0]), days.getSpanEnd(highlighted[0])).toString());

        activity.findViewById(R.id.delete_all).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The delete runs as work posted to the main looper, so the list and empty view change
        // only after idling.
        idle();
        assertTrue(AlarmDbHelper.getInstance(context).getAlarms().isEmpty());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_view).getVisibility());
        // An empty list hides the RecyclerView and shows the empty view in its place.
        assertEquals(View.GONE, recycler.getVisibility());
    }

    @Test
    public void deleteOneAsksFirstAndRemovesOnlyThatAlarm() {
        store(6, 0, "First", 1);
        store(8, 30, "Second", 2);
        AlarmActivity activity = Robolectric.buildActivity(AlarmActivity.class).setup().get();
        RecyclerView recycler = list(activity);

        recycler.getChildAt(0).findViewById(R.id.ar_delete).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(2, AlarmDbHelper.getInstance(context).getAlarms().size());

        recycler.getChildAt(0).findViewById(R.id.ar_delete).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        List<Alarm> left = AlarmDbHelper.getInstance(context).getAlarms();
        assertEquals(1, left.size());
        assertEquals("Second", left.get(0).getLabel());
        // After the confirmed delete, the adapter and the database both hold only "Second".
        assertEquals(1, recycler.getAdapter().getItemCount());
        assertEquals(context.getString(R.string.alarm_delete_successful), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reloadingTheListLeavesTheOldAdapterUnobserved() {
        ActivityController<AlarmActivity> controller = Robolectric.buildActivity(AlarmActivity.class).setup();
        RecyclerView.Adapter<?> old = list(controller.get()).getAdapter();
        // Pausing and resuming reloads the list; the old adapter must have no observers left once
        // it is replaced.
        controller.pause().resume();
        assertFalse(old.hasObservers());
    }

    @Test
    public void addButtonsShowTheOptionsThatOpenEditorAndReminders() {
        AlarmActivity activity = Robolectric.buildActivity(AlarmActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_view).getVisibility());
        View fab = activity.findViewById(R.id.fab);
        View fab2 = activity.findViewById(R.id.fab2);
        // fab1 reveals both option buttons, fab for the editor and fab2 for reminders.
        activity.findViewById(R.id.fab1).performClick();
        assertEquals(View.VISIBLE, fab.getVisibility());
        assertEquals(View.VISIBLE, fab2.getVisibility());

        fab.performClick();
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddEditAlarmActivity.class.getName(), editor.getComponent().getClassName());
        // A new alarm opened from the list carries page "start"; editing an existing one carries
        // "edit".
        assertEquals("start", editor.getStringExtra("page"));
        // Choosing one option hides the other, so one more tap on fab1 is needed to show both
        // again.
        assertEquals(View.GONE, fab2.getVisibility());

        // Back from the editor, one tap shows the options again.
        activity.findViewById(R.id.fab1).performClick();
        assertEquals(View.VISIBLE, fab2.getVisibility());
        fab2.performClick();
        assertEquals(SetReminder.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.GONE, fab.getVisibility());
        activity.findViewById(R.id.fab1).performClick();
        assertEquals(View.VISIBLE, fab.getVisibility());

        activity.findViewById(R.id.alarmBack).performClick();
        assertTrue(activity.isFinishing());
    }

    private AddEditAlarmActivity openEditor(Intent intent) {
        return Robolectric.buildActivity(AddEditAlarmActivity.class, intent).setup().get();
    }

    private static RadioButton[] days(AddEditAlarmActivity editor) {
        // Button order is Monday to Sunday, matching index below.
        int[] ids = {R.id.edit_alarm_mon, R.id.edit_alarm_tues, R.id.edit_alarm_wed, R.id.edit_alarm_thurs,
                R.id.edit_alarm_fri, R.id.edit_alarm_sat, R.id.edit_alarm_sun};
        RadioButton[] buttons = new RadioButton[7];
        for (int i = 0; i < 7; i++) buttons[i] = editor.findViewById(ids[i]);
        return buttons;
    }

    /** Calendar.DAY_OF_WEEK as the editor's index, Monday 0 to Sunday 6. */
    private static int index(Calendar day) {
        // Calendar gives Sunday 1 to Saturday 7: Monday (2 + 5) % 7 = 0, Sunday (1 + 5) % 7 = 6.
        return (day.get(Calendar.DAY_OF_WEEK) + 5) % 7;
    }

    @Test
    public void editorSavesANewAlarmAndSchedulesItsNextDay() {
        AddEditAlarmActivity editor = openEditor(AddEditAlarmActivity.newIntent(context, 2));
        TimePicker picker = editor.findViewById(R.id.edit_alarm_time_picker);
        picker.setHour(6);
        picker.setMinute(45);
        ((EditText) editor.findViewById(R.id.edit_alarm_label)).setText("Walk");
        ((SeekBar) editor.findViewById(R.id.seekbar)).setProgress(3);
        // The seek bar sets the music stream volume directly; progress 3 gives volume 3.
        assertEquals(3, ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).getStreamVolume(AudioManager.STREAM_MUSIC));
        RadioButton[] days = days(editor);
        Calendar now = Calendar.getInstance();
        int today = index(now);
        // A new alarm starts with today already selected.
        assertTrue(days[today].isChecked());
        // The tone picker confirmed with no tone picked keeps the stored tone.
        editor.findViewById(R.id.edit_ringtones).performClick();
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
        // A picker result with no URI leaves the "alarm" preference unset.
        assertNull(context.getSharedPreferences("mypref", Context.MODE_PRIVATE).getString("alarm", null));
        days[today].performClick();
        assertFalse(days[today].isChecked());
        // Today is switched off and the day two ahead switched on, so the next ring must be two
        // days away.
        days[(today + 2) % 7].performClick();
        editor.findViewById(R.id.save1).performClick();

        assertEquals(context.getString(R.string.update_complete), ShadowToast.getTextOfLatestToast());
        assertTrue(editor.isFinishing());
        List<Alarm> alarms = AlarmDbHelper.getInstance(context).getAlarms();
        assertEquals(1, alarms.size());
        assertEquals("Walk", alarms.get(0).getLabel());
        // isDayEnabled counts from 1, one above the editor's index.
        assertTrue(alarms.get(0).isDayEnabled((today + 2) % 7 + 1));

        ShadowAlarmManager.ScheduledAlarm next = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm();
        Calendar ring = Calendar.getInstance();
        ring.setTimeInMillis(next.getTriggerAtMs());
        assertEquals(6, ring.get(Calendar.HOUR_OF_DAY));
        assertEquals(45, ring.get(Calendar.MINUTE));
        assertEquals((today + 2) % 7, index(ring));
        assertTrue(ring.getTimeInMillis() > now.getTimeInMillis());
        // Two days ahead at 6:45 lies after now and less than three days away.
        assertTrue(ring.getTimeInMillis() < now.getTimeInMillis() + 3 * 24 * 3600_000L);
    }

    @Test
    public void nextRingTimeComesFromTheChosenDays() {
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Only today, at a minute already past: the next ring is a week on.
        Calendar now = Calendar.getInstance();
        // A minute ago, with only today selected, has already passed, so the schedule skips to the
        // same weekday a week later.
        now.add(Calendar.MINUTE, -1);
        AddEditAlarmActivity editor = openEditor(AddEditAlarmActivity.newIntent(context, 2));
        TimePicker picker = editor.findViewById(R.id.edit_alarm_time_picker);
        picker.setHour(now.get(Calendar.HOUR_OF_DAY));
        picker.setMinute(now.get(Calendar.MINUTE));
        editor.findViewById(R.id.save1).performClick();
        long ring = shadowOf(manager).peekNextScheduledAlarm().getTriggerAtMs();
        // Rounding to whole days leaves out the seconds between now and the picker's minute.
        long days = Math.round((ring - now.getTimeInMillis()) / (24 * 3600_000.0));
        assertEquals(7, days);

        // Two new alarms keep two schedules.
        openEditor(AddEditAlarmActivity.newIntent(context, 2)).findViewById(R.id.save1).performClick();
        assertEquals(2, shadowOf(manager).getScheduledAlarms().size());

        // No day at all: the alarm is saved and its schedule cancelled.
        Alarm stored = AlarmDbHelper.getInstance(context).getAlarms().get(0);
        // Mode 1 with the stored alarm as "alarm_extra" opens the editor on that alarm.
        editor = openEditor(AddEditAlarmActivity.newIntent(context, 1).putExtra("alarm_extra", stored));
        // Unchecks every selected day, leaving the alarm with no day.
        for (RadioButton day : days(editor)) if (day.isChecked()) day.performClick();
        editor.findViewById(R.id.save1).performClick();
        // Only the other alarm stays scheduled.
        assertEquals(1, shadowOf(manager).getScheduledAlarms().size());
    }

    @Test
    public void editingUpdatesTheStoredAlarmInsteadOfAddingOne() {
        store(9, 0, "Old", 5);
        AlarmActivity list = Robolectric.buildActivity(AlarmActivity.class).setup().get();
        // Tapping the row's icon opens the editor on that alarm.
        list(list).getChildAt(0).findViewById(R.id.ar_icon).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals("edit", intent.getStringExtra("page"));
        AddEditAlarmActivity editor = openEditor(intent);
        EditText label = editor.findViewById(R.id.edit_alarm_label);
        assertEquals("Old", label.getText().toString());
        label.setText("New");
        editor.findViewById(R.id.save1).performClick();
        List<Alarm> alarms = AlarmDbHelper.getInstance(context).getAlarms();
        assertEquals(1, alarms.size());
        assertEquals("New", alarms.get(0).getLabel());
    }

    @Test
    public void remindersOpenTheEditorWithTheirLabel() {
        SetReminder reminders = Robolectric.buildActivity(SetReminder.class).setup().get();
        // This shortcut opens the editor with the lunch label filled in.
        reminders.findViewById(R.id.linear2).performClick();
        Intent intent = shadowOf(reminders).getNextStartedActivity();
        AddEditAlarmActivity editor = openEditor(intent);
        assertEquals(context.getString(R.string.lunch),
                ((EditText) editor.findViewById(R.id.edit_alarm_label)).getText().toString());
        // A plain new alarm afterwards starts without that label.
        editor = openEditor(AddEditAlarmActivity.newIntent(context, 2));
        // The new editor's label starts empty, so the reminder's label does not carry over.
        assertEquals("", ((EditText) editor.findViewById(R.id.edit_alarm_label)).getText().toString());

        reminders.findViewById(R.id.reminderBack).performClick();
        assertTrue(reminders.isFinishing());
    }
}
