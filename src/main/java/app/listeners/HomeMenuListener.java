/*
 * Mode picks the action. Mode 0 dismisses the exit dialog, mode 1 opens MainActivity and then
 * shows splashAd when it is loaded, mode 2 opens WallpaperActivity, and any other mode opens
 * SettingsActivity.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import fullscreen.FullScreenAd;

import com.example.voiceclockkhasologix.HomeActivity;
import com.example.voiceclockkhasologix.MainActivity;
import com.example.voiceclockkhasologix.SettingsActivity;
import com.example.voiceclockkhasologix.WallpaperActivity;

import ui.ads.NullChecks;

/**
 * Handles clicks on the home screen: closing the exit dialog
 * or opening another screen.
 */
public final class HomeMenuListener implements View.OnClickListener{
    public final HomeActivity activity;
    public final int mode;

    public HomeMenuListener(HomeActivity homeActivity, int mode){
        this.activity = homeActivity;
        this.mode = mode;
    }
    @Override
    public final void onClick(View view) {
        switch(mode)
        {
            case 0:
                int defaultFlag = HomeActivity.defaultFlag;
                NullChecks.checkParameterNotNull(activity, "this$0");
                Dialog dialog = activity.exitDialog;
                if (dialog != null) {
                    // Unlike HomeClickListener mode 0, this leaves the activity running. The break
                    // sits inside the if because the else branch ends by throwing, so nothing
                    // falls through to case 1.
                    dialog.dismiss();
                    break;
                } else {
                    // An exitDialog that was never assigned raises an exception instead of being
                    // skipped.
                    NullChecks.throwUninitializedProperty("exitDialog");
                    throw null;
                }

            case 1:
                int defaultFlag1 = HomeActivity.defaultFlag;
                NullChecks.checkParameterNotNull(activity, "this$0");
                activity.startActivity(new Intent(activity, MainActivity.class));
                FullScreenAd ad1 = activity.splashAd;
                // Only this branch shows the full-screen ad. A null splashAd skips it without
                // blocking navigation.
                if (ad1 != null)
                    ad1.show(activity);
                break;

            case 2:
                int defaultFlag2 = HomeActivity.defaultFlag;
                NullChecks.checkParameterNotNull(activity, "this$0");
                activity.startActivity(new Intent(activity, WallpaperActivity.class));
                break;

            default:
                int defaultFlag3 = HomeActivity.defaultFlag;
                NullChecks.checkParameterNotNull(activity, "this$0");
                activity.startActivity(new Intent(activity, SettingsActivity.class));
                break;
        }
    }
}
