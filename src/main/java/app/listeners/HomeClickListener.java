/*
 * Dispatches the home screen's clicks by the mode given at construction. Mode 0 closes the exit
 * dialog and finishes the activity along with those below it that share its affinity. Mode 1 opens
 * the speaking clock once microphone access is granted. Mode 2 opens the digital clock screen and
 * any other mode the alarm screen, each then showing a loaded full-screen ad. The activity's
 * exitDialog and splashAd are also read by HomeMenuListener.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import activitycompat.ActivityPermissions;
import contentcompat.ContextPermissions;
import fullscreen.FullScreenAd;

import com.example.voiceclockkhasologix.AlarmActivity;
import com.example.voiceclockkhasologix.DigitalClocksActivity;
import com.example.voiceclockkhasologix.HomeActivity;
import com.example.voiceclockkhasologix.SpeakClockActivity;

import ui.ads.NullChecks;

/**
 * Click listeners that apply to the HomeActivity screen.
 */
public final class HomeClickListener implements View.OnClickListener{

    public final int mode;
    public final HomeActivity activity;

    public HomeClickListener(HomeActivity homeActivity, int mode){
        this.mode = mode;
        this.activity = homeActivity;
    }


    @Override
    public final void onClick(View view) {
        switch (mode)
        {
            case 0:
                int defaultFlag = HomeActivity.defaultFlag;
                NullChecks.checkParameterNotNull(activity, "this$0");
                Dialog dialog = activity.exitDialog;
                if (dialog != null) {
                    // The dialog is dismissed first, then finishAffinity closes this activity and
                    // the ones below it in the task with the same affinity.
                    dialog.dismiss();
                    activity.finishAffinity();
                } else {
                    NullChecks.throwUninitializedProperty("exitDialog");
                    // An unset exitDialog ends in an exception. throw null raises
                    // NullPointerException if the helper call ever returns.
                    throw null;
                }
                break;
            case 1:
                int defaultFlag1 = HomeActivity.defaultFlag;
                NullChecks.checkParameterNotNull(activity, "this$0");
                // Without RECORD_AUDIO, the click only requests it with request code 0 and does
                // not open SpeakClockActivity here. A later click after the grant opens it.
                if (ContextPermissions.checkPermission(activity, "android.permission.RECORD_AUDIO")!= PackageManager.PERMISSION_GRANTED)
                    ActivityPermissions.requestPermissions(activity,
                            new String[]{"android.permission.RECORD_AUDIO"}, 0);
                else
                    activity.startActivity(new Intent(activity, SpeakClockActivity.class));
                break;

            case 2:
                int defaultFlag2 = HomeActivity.defaultFlag;
                NullChecks.checkParameterNotNull(activity, "this$0");
                // The target screen is started before the ad. A null splashAd just skips the ad,
                // and navigation still happens.
                activity.startActivity(new Intent(activity, DigitalClocksActivity.class));
                FullScreenAd ad1 = activity.splashAd;
            if (ad1 != null)
                ad1.show((activity));
                break;

            default:
                int defaultFlag3 = HomeActivity.defaultFlag;
                NullChecks.checkParameterNotNull(activity, "this$0");
                activity.startActivity(new Intent(activity, AlarmActivity.class));
                FullScreenAd ad2 = activity.splashAd;
            if (ad2 != null)
                ad2.show(activity);
                break;
        }
    }
}
