/*
 * Handles the reminder chooser. Kind 0 goes back; kinds 1 to 3, and any other kind, preset a
 * breakfast, lunch, dinner or prayer reminder and then open the alarm editor. The preset is passed
 * on through the static SetReminder.TAG, set to the localized label, and through selectedPosition
 * in the myPref preferences. The editor is then started with mode_extra 2 and page start. The four
 * reminder branches differ only in the string resource written to TAG.
 */
package app.ui.listeners;

import android.content.Context;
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

    /**
     * 0 is back, 1 breakfast, 2 lunch and 3 dinner; every other value acts as prayer.
     */
    public final int kind;
    public final SetReminder activity;

    public ReminderClickListener(SetReminder activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                SetReminder activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.onBackPressed();
                return;
            }
            case 1: {
                SetReminder activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // TAG is static, so it keeps the last chosen label across screens until another
                // click overwrites it. It is set here, before the editor is started.
                SetReminder.TAG = activity.getString(R.string.breakfast);
                SharedPreferences.Editor editor = activity.getSharedPreferences("myPref", Context.MODE_PRIVATE).edit();
                // Every reminder kind writes the same value 1, so selectedPosition does not tell
                // the reminders apart; only TAG does.
                editor.putInt("selectedPosition", 1);
                // apply writes to disk asynchronously, but reads in this process through the same
                // preferences see the new value at once.
                editor.apply();
                AdHelper.showRewardedAd(activity);
                Intent intent = new Intent(activity, AddEditAlarmActivity.class);
                // mode_extra 2 and page start, together with TAG and selectedPosition, are all the
                // editor receives about this choice.
                intent.putExtra("mode_extra", 2);
                intent.putExtra("page", "start");
                activity.startActivity(intent);
                return;
            }
            case 2: {
                SetReminder activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // These are the same steps as breakfast, with the lunch label in TAG.
                SetReminder.TAG = activity.getString(R.string.lunch);
                SharedPreferences.Editor editor = activity.getSharedPreferences("myPref", Context.MODE_PRIVATE).edit();
                editor.putInt("selectedPosition", 1);
                editor.apply();
                AdHelper.showRewardedAd(activity);
                Intent intent = new Intent(activity, AddEditAlarmActivity.class);
                intent.putExtra("mode_extra", 2);
                intent.putExtra("page", "start");
                activity.startActivity(intent);
                return;
            }
            case 3: {
                SetReminder activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // These are the same steps as breakfast, with the dinner label in TAG.
                SetReminder.TAG = activity.getString(R.string.dinner);
                SharedPreferences.Editor editor = activity.getSharedPreferences("myPref", Context.MODE_PRIVATE).edit();
                editor.putInt("selectedPosition", 1);
                editor.apply();
                AdHelper.showRewardedAd(activity);
                Intent intent = new Intent(activity, AddEditAlarmActivity.class);
                intent.putExtra("mode_extra", 2);
                intent.putExtra("page", "start");
                activity.startActivity(intent);
                return;
            }
            default: {
                SetReminder activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // These are the same steps as breakfast, with the prayer label in TAG.
                SetReminder.TAG = activity.getString(R.string.prayer);
                SharedPreferences.Editor editor = activity.getSharedPreferences("myPref", Context.MODE_PRIVATE).edit();
                editor.putInt("selectedPosition", 1);
                editor.apply();
                AdHelper.showRewardedAd(activity);
                Intent intent = new Intent(activity, AddEditAlarmActivity.class);
                intent.putExtra("mode_extra", 2);
                intent.putExtra("page", "start");
                activity.startActivity(intent);
                return;
            }
        }
    }
}
