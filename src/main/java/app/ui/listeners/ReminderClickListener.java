package app.ui.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.example.voiceclockkhasologix.AddEditAlarmActivity;
import com.example.voiceclockkhasologix.SetReminder;
import com.talkingclock.nightclock.speakingclock.R;

import alarm.AdHelper;
import kotlin.jvm.internal.Intrinsics;

/**
 * Reminder screen click handler: back, or pick a breakfast / lunch /
 * dinner / prayer reminder and open the alarm editor.
 */
public final class ReminderClickListener implements View.OnClickListener {

    public final int kind;
    public final SetReminder activity;

    public ReminderClickListener(SetReminder activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // 0 goes back. Kinds 1–3 and any other value differ only in the label stored in the static
        // `SetReminder.TAG`, so the most recent tap decides it.
        switch (this.kind) {
            case 0:
                SetReminder activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.onBackPressed();
                return;
            case 1:
                SetReminder activity2 = this.activity;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                SetReminder.TAG = activity2.getString(R.string.breakfast);
                SharedPreferences.Editor edit = activity2.getSharedPreferences("myPref", 0).edit();
                // Every reminder type writes the same value, 1, to "selectedPosition" in "myPref".
                edit.putInt("selectedPosition", 1);
                edit.apply();
                AdHelper.showRewardedAd(activity2);
                Intent intent = new Intent(activity2, AddEditAlarmActivity.class);
                // Mode 2 with the "start" page opens the editor for a new entry, unlike the "edit"
                // page used for existing alarms.
                intent.putExtra("mode_extra", 2);
                intent.putExtra("page", "start");
                activity2.startActivity(intent);
                return;
            case 2:
                SetReminder activity3 = this.activity;
                Intrinsics.checkNotNullParameter(activity3, "this$0");
                SetReminder.TAG = activity3.getString(R.string.lunch);
                SharedPreferences.Editor edit2 = activity3.getSharedPreferences("myPref", 0).edit();
                edit2.putInt("selectedPosition", 1);
                edit2.apply();
                AdHelper.showRewardedAd(activity3);
                Intent intent2 = new Intent(activity3, AddEditAlarmActivity.class);
                intent2.putExtra("mode_extra", 2);
                intent2.putExtra("page", "start");
                activity3.startActivity(intent2);
                return;
            case 3:
                SetReminder activity4 = this.activity;
                Intrinsics.checkNotNullParameter(activity4, "this$0");
                SetReminder.TAG = activity4.getString(R.string.dinner);
                SharedPreferences.Editor edit3 = activity4.getSharedPreferences("myPref", 0).edit();
                edit3.putInt("selectedPosition", 1);
                edit3.apply();
                AdHelper.showRewardedAd(activity4);
                Intent intent3 = new Intent(activity4, AddEditAlarmActivity.class);
                intent3.putExtra("mode_extra", 2);
                intent3.putExtra("page", "start");
                activity4.startActivity(intent3);
                return;
            // Any `kind` outside 0–3 creates a prayer reminder.
            default:
                SetReminder activity5 = this.activity;
                Intrinsics.checkNotNullParameter(activity5, "this$0");
                SetReminder.TAG = activity5.getString(R.string.prayer);
                SharedPreferences.Editor edit4 = activity5.getSharedPreferences("myPref", 0).edit();
                edit4.putInt("selectedPosition", 1);
                edit4.apply();
                AdHelper.showRewardedAd(activity5);
                Intent intent4 = new Intent(activity5, AddEditAlarmActivity.class);
                intent4.putExtra("mode_extra", 2);
                intent4.putExtra("page", "start");
                activity5.startActivity(intent4);
                return;
        }
    }
}
