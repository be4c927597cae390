/*
 * Handles clicks on the meal choices in one class, with the branch fixed by the index given at
 * construction. Both reminder branches set the static SetReminder.TAG and store selectedPosition 1
 * in the private "myPref" file. They then open AddEditAlarmActivity with mode_extra 2 and page
 * "start".
 */
package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.example.voiceclockkhasologix.AddEditAlarmActivity;
import com.example.voiceclockkhasologix.SetReminder;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler for the meal options: index 0 goes back and nothing else, 1 sets "Lunch", and
 * any other index sets "Prayer".
 */
public final class MealReminderClickListener implements View.OnClickListener {
    /**
     * Fixed at construction and read on every click to pick the branch.
     */
    public final int index;
    public final SetReminder reminder;

    public MealReminderClickListener(SetReminder setReminder, int index) {
        this.index = index;
        this.reminder = setReminder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0: {
                ComponentActivity activity = this.reminder;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Goes through the dispatcher, so any registered back callbacks run before the
                // default back handling.
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 1: {
                Activity activity = this.reminder;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // TAG is static, so the last option clicked replaces any earlier value for every
                // reader.
                SetReminder.TAG = "Lunch";
                SharedPreferences.Editor editor = activity.getSharedPreferences("myPref", Context.MODE_PRIVATE).edit();
                editor.putInt("selectedPosition", 1);
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so the value is readable before AddEditAlarmActivity starts.
                editor.apply();
                Intent intent = new Intent(activity, AddEditAlarmActivity.class);
                intent.putExtra("mode_extra", 2);
                intent.putExtra("page", "start");
                activity.startActivity(intent);
                return;
            }
            // Any index but 0 and 1 lands here, for example 2 or -1, so all such indexes mean
            // Prayer.
            default: {
                Activity activity = this.reminder;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                SetReminder.TAG = "Prayer";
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
