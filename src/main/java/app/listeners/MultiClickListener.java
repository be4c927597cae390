package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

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

/**
 * One listener for six targets. Each constructor fixes mode to match its target type, and onClick
 * casts target by mode. Both fields are final and set only here, so the cast always matches.
 */
public final class MultiClickListener implements View.OnClickListener {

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
    public MultiClickListener(AlarmLandingPageFragment landingPageFragment){
        this.mode = 5;
        this.target = landingPageFragment;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 shows the four apply clock controls that ApplyClockClickListener mode 0 hides.
        switch(mode){
            case 0:
                int DEFAULT_FLAG = ApplyClockActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter((ApplyClockActivity)target, "this$0");
                ((ImageView) ((ApplyClockActivity)target).findCachedView(R.id.back)).setVisibility(View.VISIBLE);
                ((ImageView) ((ApplyClockActivity)target).findCachedView(R.id.apply)).setVisibility(View.VISIBLE);
                ((ImageView) ((ApplyClockActivity)target).findCachedView(R.id.preview)).setVisibility(View.VISIBLE);
                ((RelativeLayout) ((ApplyClockActivity)target).findCachedView(R.id.apply_clock_banner_layout)).setVisibility(View.VISIBLE);
                break;

            case 1:
                int DEFAULT_ZERO = SpeakClockActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter((SpeakClockActivity)target, "this$0");
                ((SpeakClockActivity)target).onBackPressed();
                break;

            // Starts HomeActivity first, then shows the interstitial over it. A null loader skips
            // the ad.
            case 2:
                DEFAULT_ZERO = SplashActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter((SplashActivity)target, "this$0");

                ((SplashActivity)target).startActivity(new Intent(((SplashActivity)target), HomeActivity.class));
                r2.a_2 ad = ((SplashActivity)target).interstitialAdLoader;
            if (ad != null)
                ad.show( ((SplashActivity)target));
                break;

            case 3:
                Alarm alarm = ((Alarm) target);
            Intrinsics.checkNotNullParameter(alarm, "$alarm");
            // The context comes from the clicked view, so this mode keeps no activity of its own.
            Context context = view.getContext();
            Intent intent = AddEditAlarmActivity.newIntent(context, 1);
            // The alarm is handed to the edit screen under alarm_extra, with page set to edit.
            intent.putExtra("alarm_extra", alarm);
            intent.putExtra("page", "edit");
            context.startActivity(intent);
                break;

            case 4:
                int INITIAL_INDEX = AddAlarmFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter((AddAlarmFragment) target, "this$0");
                AlarmDbUtils alarmDbTable = AlarmDbUtils.INSTANCE;
                FragmentActivity activity = ((AddAlarmFragment) target).getActivity();
                // Runtime permissions exist only from API 23, so older versions skip this. A
                // result other than 0 (PERMISSION_GRANTED) requests the permissions with code 1,
                // but the add screen still opens.
                if (Build.VERSION.SDK_INT >= 23) {
                    Intrinsics.checkNotNull(activity);
                    if (ContextCompat.checkSelfPermission(activity, "android.permission.VIBRATE") != 0) {
                        ActivityCompat.requestPermissions(activity, AlarmDbUtils.PERMISSIONS, 1);
                    }
                }
                // Mode 0 is MODE_PRIVATE. apply writes in the background, but position 1 is
                // readable in memory at once.
                String File_Name = "myPref";
                SharedPreferences sharedPreferences = ((AddAlarmFragment) target).requireContext().getSharedPreferences(File_Name, 0);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putInt("selectedPosition", 1);
                editor.apply();
                ((AddAlarmFragment) target).startActivity(AddEditAlarmActivity.newIntent(((AddAlarmFragment) target).getContext(), 2));
                // Both buttons must be non-null. A null one throws here, after the new screen was
                // already requested.
                ImageView secondFabButton = ((AddAlarmFragment) target).fab2Button;
                Intrinsics.checkNotNull(secondFabButton);
                secondFabButton.setVisibility(View.GONE);
                ImageView fabButton = ((AddAlarmFragment) target).fabButton;
                Intrinsics.checkNotNull(fabButton);
                fabButton.setVisibility(View.GONE);
                ((AddAlarmFragment) target).setActive(true);
                break;

            default:
                // Mode 5 opens AlarmActivity, stops the vibration and finishes the host activity.
                // A null vibrator or host throws partway through.
                INITIAL_INDEX = AlarmLandingPageFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter((AlarmLandingPageFragment) target, "this$0");
                ((AlarmLandingPageFragment) target).startActivity(new Intent(((AlarmLandingPageFragment) target).getContext(), AlarmActivity.class));
                Vibrator vibrator = ((AlarmLandingPageFragment) target).vibrator;
                Intrinsics.checkNotNull(vibrator);
                vibrator.cancel();
                Activity activity1 = ((AlarmLandingPageFragment) target).getActivity();
            Intrinsics.checkNotNull(activity1);
            activity1.finish();
                break;
        }
    }
}
