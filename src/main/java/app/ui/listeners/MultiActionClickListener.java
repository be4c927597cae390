package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import alarm.AdHelper;
import com.example.voiceclockkhasologix.ApplyClockActivity;
import com.example.voiceclockkhasologix.SetReminder;
import com.example.voiceclockkhasologix.fragments.AddAlarmFragment;
import com.talkingclock.nightclock.speakingclock.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener that carries a payload alongside its target: apply-clock
 * (clock name) and add-alarm (context).
 */
public final class MultiActionClickListener implements View.OnClickListener {

    // Selects the action; set by the constructor that was used.
    public final int kind;
    /**
     * Its runtime type depends on `kind`: ApplyClockActivity or AddAlarmFragment.
     */
    public final Object target;
    /**
     * String or Context, matching `target` for the same `kind`.
     */
    public final Object payload;

    public MultiActionClickListener(ApplyClockActivity activity, String clockName) {
        this.kind = 0;
        this.target = activity;
        this.payload = clockName;
    }

    public MultiActionClickListener(AddAlarmFragment fragment, Context context) {
        this.kind = 1;
        this.target = fragment;
        this.payload = context;
    }


    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                ApplyClockActivity activity = (ApplyClockActivity) this.target;
                String clockName = (String) this.payload;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The file name "com.example.clockprefs" and the key "clock" must match wherever
                // the chosen clock is read back.
                SharedPreferences.Editor editor = activity.getSharedPreferences("com.example.clockprefs", Context.MODE_PRIVATE).edit();
                editor.putString("clock", clockName);
                Toast.makeText(activity, activity.getString(R.string.clock_applied), Toast.LENGTH_LONG).show();
                editor.apply();
                // Set before the ad request and before leaving the screen, so code that runs
                // during either already sees the clock as applied.
                activity.applyDone = true;
                AdHelper.showAdForResult(activity, 1500);
                activity.onBackPressed();
                return;
            }
            case 1: {
                AddAlarmFragment fragment = (AddAlarmFragment) this.target;
                Context context = (Context) this.payload;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ImageView fabButton = fragment.fabButton;
                // Throws if the fragment has not set its button fields yet. Both buttons are
                // hidden before the reminder screen opens.
                Intrinsics.checkNotNull(fabButton);
                fabButton.setVisibility(View.GONE);
                ImageView fab2Button = fragment.fab2Button;
                Intrinsics.checkNotNull(fab2Button);
                fab2Button.setVisibility(View.GONE);
                fragment.setActive(true);
                fragment.startActivity(new Intent(context, SetReminder.class));
                return;
            }
        }
    }
}
