/*
 * Routes the home screen's clicks, one listener per control chosen by kind. Kinds 0 and 1 close
 * the overlay-permission dialog, and kind 0 first opens the system overlay-permission settings for
 * this package. Kinds 2 and 6 open the speaking clock and the alarms only once the activity's
 * PermissionsFlow reports the permission, and otherwise ask for it. Kinds 3 to 5 open the analog,
 * digital and wallpaper screens through startActivityIfOverlayGranted, and any other kind shows a
 * rewarded ad and opens settings. overlayDialog and permissionHelper belong to the activity and
 * must be set before the matching buttons are clicked.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import alarm.AdHelper;
import alarm.PermissionsFlow;
import com.example.voiceclockkhasologix.AlarmActivity;
import com.example.voiceclockkhasologix.AnalogClocksActivity;
import com.example.voiceclockkhasologix.DigitalClocksActivity;
import com.example.voiceclockkhasologix.HomeActivity;
import com.example.voiceclockkhasologix.SettingsActivity;
import com.example.voiceclockkhasologix.SpeakClockActivity;
import com.example.voiceclockkhasologix.WallpaperActivity;

import kotlin.jvm.internal.Intrinsics;

public final class HomeClickListener implements View.OnClickListener {

    public final int kind;
    public final HomeActivity activity;

    /**
     * The switch has only a default branch, so every kind stores the activity the same way.
     */
    public HomeClickListener(HomeActivity homeActivity, int kind) {
        this.kind = kind;
        switch (kind) {
            default:
                this.activity = homeActivity;
                return;
        }
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                HomeActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                try {
                    AdHelper.loadAds();
                    // The package: URI scopes the settings screen to this app's own package name.
                    // If no activity handles the intent, the exception is logged and the dialog is
                    // still dismissed below.
                    activity.startActivity(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse(Intrinsics.stringPlus("package:", activity.getPackageName()))));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                // `overlayDialog` must be assigned before this button can fire. If it is not, an
                // uninitialized-property exception is thrown rather than a NullPointerException.
                Dialog dialog = activity.overlayDialog;
                if (dialog != null) {
                    dialog.dismiss();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("overlyDialog");
                    throw null;
                }
                return;
            }
            case 1: {
                HomeActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // This is the dismiss-only path: no settings screen is opened, and a missing
                // dialog throws just as in kind 0.
                Dialog dialog = activity.overlayDialog;
                if (dialog != null) {
                    dialog.dismiss();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("overlyDialog");
                    throw null;
                }
                return;
            }
            case 2: {
                HomeActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A missing permissionHelper throws an uninitialized-property exception instead of
                // letting the click skip the permission check.
                PermissionsFlow permissionsFlow = activity.permissionHelper;
                if (permissionsFlow == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("appPermissionRequester");
                    throw null;
                } else if (!permissionsFlow.requester.hasPermission()) {
                    if (activity.permissionHelper != null) {
                        activity.permissionHelper.requester.request();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("appPermissionRequester");
                        throw null;
                    }
                } else {
                    activity.startActivityIfOverlayGranted(SpeakClockActivity.class);
                }
                return;
            }
            case 3: {
                HomeActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Kinds 3, 4 and 5 skip the PermissionsFlow check and pass their screen class
                // straight to startActivityIfOverlayGranted.
                activity.startActivityIfOverlayGranted(AnalogClocksActivity.class);
                return;
            }
            case 4: {
                HomeActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.startActivityIfOverlayGranted(DigitalClocksActivity.class);
                return;
            }
            case 5: {
                HomeActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.startActivityIfOverlayGranted(WallpaperActivity.class);
                return;
            }
            case 6: {
                HomeActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // This is the same permission gate as kind 2, with AlarmActivity as the screen
                // that is opened once the permission is held.
                PermissionsFlow permissionsFlow = activity.permissionHelper;
                if (permissionsFlow == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("appPermissionRequester");
                    throw null;
                } else if (!permissionsFlow.requester.hasPermission()) {
                    if (activity.permissionHelper != null) {
                        activity.permissionHelper.requester.request();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("appPermissionRequester");
                        throw null;
                    }
                } else {
                    activity.startActivityIfOverlayGranted(AlarmActivity.class);
                }
                return;
            }
            default: {
                HomeActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Settings is started right after showRewardedAd returns, in the same click,
                // without waiting on the ad.
                AdHelper.showRewardedAd(activity);
                activity.startActivity(new Intent(activity, SettingsActivity.class));
                return;
            }
        }
    }
}
