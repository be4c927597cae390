/*
 * Reacts to the home screen's service switch by starting or stopping MyService. It saves the
 * switch state under isChecked through an editor supplied by the activity.
 */
package app.ui.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.example.voiceclockkhasologix.HomeActivity;
import com.example.voiceclockkhasologix.services.MyService;
import com.talkingclock.nightclock.speakingclock.R;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceToggleListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * The editor is created outside this class and reused on every toggle; each change is written
     * with a single apply at the end.
     */
    public final SharedPreferences.Editor editor;
    public final HomeActivity activity;

    public ServiceToggleListener(SharedPreferences.Editor editor, HomeActivity activity) {
        this.editor = editor;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        HomeActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (isChecked) {
            editor.putBoolean("isChecked", true);
            // If startService throws IllegalStateException, it is logged and the starting toast is
            // skipped, but isChecked is still saved as true.
            try {
                activity.startService(new Intent(activity, MyService.class));
                Toast.makeText(activity, activity.getString(R.string.service_starting), Toast.LENGTH_SHORT).show();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        } else {
            // stopService runs after the toast and after false is put. Stopping a service that is
            // not running just returns false.
            Toast.makeText(activity, activity.getString(R.string.service_stopped), Toast.LENGTH_SHORT).show();
            editor.putBoolean("isChecked", false);
            activity.stopService(new Intent(activity, MyService.class));
        }
        // One apply saves whichever value either branch put.
        editor.apply();
    }
}
