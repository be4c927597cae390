/*
 * Combines click actions for several screens in one listener. Each constructor stores its argument
 * as an untyped target and fixes a mode matching that argument's type, and onClick casts target
 * back by mode. Mode 0 re-shows the apply-clock controls hidden by ApplyClockClickListener mode 0.
 * Mode 1 goes back from the speaking clock and mode 2 leaves the splash screen for home. Mode 3
 * opens an alarm for editing, mode 4 opens the add-alarm screen and mode 5 leaves the alarm
 * landing page. Mode and target type must stay paired, or the cast in onClick throws
 * ClassCastException.
 */
package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import androidx.core.app.ActivityCompat;
import com.example.voiceclockkhasologix.models.Alarm;
import alarm.AlarmDbUtils;
import androidx.core.content.ContextCompat;

import com.example.voiceclockkhasologix.AddEditAlarmActivity;
import com.example.voiceclockkhasologix.AlarmActivity;
import com.example.voiceclockkhasologix.ApplyClockActivity;
import com.example.voiceclockkhasologix.HomeActivity;
import com.example.voiceclockkhasologix.SpeakClockActivity;
import com.example.voiceclockkhasologix.SplashActivity;
import com.example.voiceclockkhasologix.fragments.AddAlarmFragment;
import com.example.voiceclockkhasologix.fragments.AlarmLandingPageFragment;
import com.talkingclock.nightclock.speakingclock.R;

import kotlin.jvm.internal.Intrinsics;

public final class MultiClickListener implements View.OnClickListener {

    /**
     * Typed Object so one field can hold any of the six constructor arguments. Only mode says
     * which cast is valid.
     */
    public final Object target;
    public final int mode;
    public MultiClickListener(SplashActivity splashActivity){
        this.mode = 2;
        this.target = splashActivity;
    }

    public MultiClickListener(ApplyClockActivity applyClockActivity){
        this.mode = 0;
        this.target = applyClockActivity;
    }
    public MultiClickListener(SpeakClockActivity speakClockActivity){
        this.mode = 1;
        this.target = speakClockActivity;
    }
    public MultiClickListener(AddAlarmFragment addAlarmFragment){
        this.mode  = 4;
        this.target = addAlarmFragment;
    }
    public MultiClickListener(Alarm alarm){
        this.mode = 3;
        this.target = alarm;
    }
    /**
     * Mode 5 has no case of its own. The default branch handles it, as it would any unmatched
     * mode.
     */
    public MultiClickListener(AlarmLandingPageFragment landingPageFragment){
        this.mode = 5;
        this.target = landingPageFragment;
    }

    @Override
    public final void onClick(View view) {
        switch(mode){
            case 0:
                ApplyClockActivity applyClockActivity = (ApplyClockActivity) target;
                Intrinsics.checkNotNullParameter(applyClockActivity, "this$0");
                applyClockActivity.findCachedView(R.id.back).setVisibility(View.VISIBLE);
                applyClockActivity.findCachedView(R.id.apply).setVisibility(View.VISIBLE);
                applyClockActivity.findCachedView(R.id.preview).setVisibility(View.VISIBLE);
                applyClockActivity.findCachedView(R.id.apply_clock_banner_layout).setVisibility(View.VISIBLE);
                break;

            case 1:
                SpeakClockActivity speakClockActivity = (SpeakClockActivity) target;
                Intrinsics.checkNotNullParameter(speakClockActivity, "this$0");
                speakClockActivity.onBackPressed();
                break;

            case 2:
                SplashActivity splashActivity = (SplashActivity) target;
                Intrinsics.checkNotNullParameter(splashActivity, "this$0");

                splashActivity.startActivity(new Intent(splashActivity, HomeActivity.class));
                // The ad is shown only when the splash activity holds one. A null skips it after
                // HomeActivity has already been started.
                r2.a_2 ad = splashActivity.interstitialAdLoader;
                if (ad != null)
                    ad.show(splashActivity);
                break;

            case 3:
                Alarm alarm = (Alarm) target;
                Intrinsics.checkNotNullParameter(alarm, "$alarm");
                // The clicked view's context is used because an Alarm target carries no activity
                // of its own.
                Context context = view.getContext();
                Intent intent = AddEditAlarmActivity.newIntent(context, 1);
                // putExtra accepts the Alarm only as a Parcelable or Serializable. The page extra
                // set to edit goes along with it.
                intent.putExtra("alarm_extra", alarm);
                intent.putExtra("page", "edit");
                context.startActivity(intent);
                break;

            case 4:
                AddAlarmFragment addAlarmFragment = (AddAlarmFragment) target;
                Intrinsics.checkNotNullParameter(addAlarmFragment, "this$0");
                FragmentActivity activity = addAlarmFragment.getActivity();
                // Runtime permissions exist only from API 23, so older versions skip this. A
                // result other than PERMISSION_GRANTED requests the permissions with code 1, but
                // the add screen still opens.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // getActivity returns null when the fragment is not attached, so this check
                    // throws rather than letting the permission code run without a host.
                    Intrinsics.checkNotNull(activity);
                    if (ContextCompat.checkSelfPermission(activity, "android.permission.VIBRATE") != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(activity, AlarmDbUtils.PERMISSIONS, 1);
                    }
                }
                // apply writes in the background, but position 1 is readable in memory at once.
                SharedPreferences.Editor editor = addAlarmFragment.requireContext().getSharedPreferences("myPref", Context.MODE_PRIVATE).edit();
                editor.putInt("selectedPosition", 1);
                editor.apply();
                addAlarmFragment.startActivity(AddEditAlarmActivity.newIntent(addAlarmFragment.getContext(), 2));
                ImageView secondFabButton = addAlarmFragment.fab2Button;
                Intrinsics.checkNotNull(secondFabButton);
                // After the add screen starts, both floating buttons are hidden and the fragment
                // is marked active. Each button must be non-null, or its check throws.
                secondFabButton.setVisibility(View.GONE);
                ImageView fabButton = addAlarmFragment.fabButton;
                Intrinsics.checkNotNull(fabButton);
                fabButton.setVisibility(View.GONE);
                addAlarmFragment.setActive(true);
                break;

            default:
                AlarmLandingPageFragment landingPageFragment = (AlarmLandingPageFragment) target;
                Intrinsics.checkNotNullParameter(landingPageFragment, "this$0");
                // AlarmActivity is started first, then the vibration is cancelled, and only then
                // is the host activity finished, so the landing page closes behind the new screen.
                landingPageFragment.startActivity(new Intent(landingPageFragment.getContext(), AlarmActivity.class));
                Vibrator vibrator = landingPageFragment.vibrator;
                Intrinsics.checkNotNull(vibrator);
                vibrator.cancel();
                Activity hostActivity = landingPageFragment.getActivity();
                Intrinsics.checkNotNull(hostActivity);
                // Finishing the host activity, rather than only the fragment, removes the whole
                // landing page.
                hostActivity.finish();
                break;
        }
    }
}
