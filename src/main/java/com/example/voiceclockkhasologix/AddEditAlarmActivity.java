/*
 * newIntent builds the launch intent. onCreate records the "page" extra in a static field. On a
 * fresh start only, it also passes the given alarm, or a new one, to a new AddEditAlarmFragment
 * placed in edit_alarm_frame.
 */
package com.example.voiceclockkhasologix;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.alarm.editor.AddEditAlarmFragment;

import com.example.voiceclockkhasologix.models.Alarm;
import com.talkingclock.nightclock.speakingclock.R;

/**
 * Hosts the alarm editor. The "page" extra, "start" for a new alarm and "edit" for a stored one, is
 * kept in mode for the save button; the alarm goes to the editor under "alarm_extra".
 */
public final class AddEditAlarmActivity extends AppCompatActivity {

    /**
     * Static, so it holds the page of the most recently created editor and outlives any one
     * activity.
     */
    public static String mode = "";

    /** Mode 1 edits the alarm given under "alarm_extra"; any other mode starts a new one. */
    public static Intent newIntent(Context context, int mode) {
        Intent intent = new Intent(context, AddEditAlarmActivity.class);
        // The mode goes in as an int under "mode_extra" as well as in the "page" string, but
        // onCreate reads only "page".
        intent.putExtra("mode_extra", mode);
        // For example, mode 1 gives "edit", while 0, 2 or -1 all give "start".
        intent.putExtra("page", mode == 1 ? "edit" : "start");
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_edit_alarm);
        // An intent not built by newIntent may lack "page", which leaves mode null.
        mode = getIntent().getStringExtra("page");
        // After a recreation the fragment manager restores the earlier fragment, so adding a
        // second one is skipped.
        if (savedInstanceState == null) {
            // newIntent does not put "alarm_extra", so callers that edit must add it; otherwise a
            // new alarm is made even in edit mode.
            Alarm alarm = getIntent().getParcelableExtra("alarm_extra");
            if (alarm == null) {
                // A new alarm takes the label of the reminder that opened the editor, if any, once.
                alarm = new Alarm();
                // SetReminder.TAG may be null, in which case the label is set to null.
                alarm.setLabel(SetReminder.TAG);
                SetReminder.TAG = null;
            }
            Bundle arguments = new Bundle();
            arguments.putParcelable("alarm_extra", alarm);
            AddEditAlarmFragment fragment = new AddEditAlarmFragment();
            fragment.setArguments(arguments);
            // replace rather than add keeps a single editor in the frame.
            getSupportFragmentManager().beginTransaction().replace(R.id.edit_alarm_frame, fragment).commit();
        }
    }
}
