/*
 * Click handler for two reminder options chosen by the index passed in: 0 sets SetReminder.TAG to
 * "BrekFast" and any other index sets "Dinner". Both branches then store selectedPosition 1 in
 * "myPref" and open AddEditAlarmActivity with mode_extra 2 and page "start".
 */
package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.example.voiceclockkhasologix.AddEditAlarmActivity;
import com.example.voiceclockkhasologix.SetReminder;

import kotlin.jvm.internal.Intrinsics;

public final class ReminderOptionClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; only 0 gets its own case, and every other value takes the Dinner
     * branch.
     */
    public final int index;
    public final SetReminder reminder;

    public ReminderOptionClickListener(SetReminder setReminder, int index) {
        this.index = index;
        this.reminder = setReminder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0: {
                Activity activity = this.reminder;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The tag is stored exactly as spelled here, so any comparison against it must use
                // the same spelling.
                SetReminder.TAG = "BrekFast";
                SharedPreferences.Editor editor = activity.getSharedPreferences("myPref", Context.MODE_PRIVATE).edit();
                editor.putInt("selectedPosition", 1);
                // apply saves asynchronously, but the new value is already readable from this
                // preferences file when the next activity starts.
                editor.apply();
                Intent intent = new Intent(activity, AddEditAlarmActivity.class);
                intent.putExtra("mode_extra", 2);
                intent.putExtra("page", "start");
                activity.startActivity(intent);
                return;
            }
            default: {
                Activity activity = this.reminder;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                SetReminder.TAG = "Dinner";
                SharedPreferences.Editor editor = activity.getSharedPreferences("myPref", Context.MODE_PRIVATE).edit();
                editor.putInt("selectedPosition", 1);
                editor.apply();
                Intent intent = new Intent(activity, AddEditAlarmActivity.class);
                intent.putExtra("mode_extra", 2);
                intent.putExtra("page", "start");
                activity.startActivity(intent);
                return;
            }
        }
    }
}
