/*
 * Handles the clicks of the live-wallpaper screen. Each button gets its own listener instance,
 * told apart by the mode passed to the constructor. Mode 0 clears the current wallpaper and
 * launches the system live-wallpaper screen, preset to ClockWallpaperService, through the
 * activity's wallpaperLauncher. Modes 1 and 2 hide and restore the cancel, apply and preview
 * buttons, and any other mode hands off to ApplyWallpaperActivity.handleBackClick. The listener
 * holds only the mode and the activity; all views and the launcher belong to the activity.
 */
package app.ui.listeners;

import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import alarm.AdHelper;
import com.example.voiceclockkhasologix.ApplyWallpaperActivity;
import com.example.voiceclockkhasologix.services.ClockWallpaperService;
import com.talkingclock.nightclock.speakingclock.R;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

/**
 * Wallpaper screen click listener: sets the live clock wallpaper, hides or
 * shows the controls, or handles back, depending on {@code mode}.
 */
public final class ApplyWallpaperClickListener implements View.OnClickListener {

    /**
     * 0 applies, 1 hides the controls and 2 shows them; any other value, including negatives, goes
     * to the back handler.
     */
    public final int mode;
    public final ApplyWallpaperActivity activity;

    public ApplyWallpaperClickListener(ApplyWallpaperActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                ApplyWallpaperActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                try {
                    // The current wallpaper is cleared first. An IOException from clear is only
                    // logged, so the live-wallpaper screen is still launched even when clearing
                    // fails.
                    WallpaperManager wallpaperManager = WallpaperManager.getInstance(activity.getApplicationContext());
                    try {
                        wallpaperManager.clear();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    // The component extra names this app's ClockWallpaperService, so the system
                    // screen opens on that wallpaper rather than leaving the user to pick it.
                    Intent intent = new Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
                    intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT",
                        new ComponentName(activity, ClockWallpaperService.class));
                    // loadAds runs on every apply click, before the launch and whether or not the
                    // launch then succeeds.
                    AdHelper.loadAds();
                    // If no activity handles the intent, the outer catch logs the
                    // ActivityNotFoundException and the click ends without further effect.
                    activity.wallpaperLauncher.launch(intent);
                    return;
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    return;
                }
            }
            // Preview mode: the three buttons become GONE. Case 2 restores them to VISIBLE.
            case 1: {
                ApplyWallpaperActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.findCachedView(R.id.cancelWallpaper).setVisibility(View.GONE);
                activity.findCachedView(R.id.applyWallpaper).setVisibility(View.GONE);
                activity.findCachedView(R.id.previewWallpaper).setVisibility(View.GONE);
                return;
            }
            case 2: {
                ApplyWallpaperActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.findCachedView(R.id.cancelWallpaper).setVisibility(View.VISIBLE);
                activity.findCachedView(R.id.applyWallpaper).setVisibility(View.VISIBLE);
                activity.findCachedView(R.id.previewWallpaper).setVisibility(View.VISIBLE);
                return;
            }
            default:
                // handleBackClick is static, so it takes the activity and the clicked view
                // explicitly.
                ApplyWallpaperActivity.handleBackClick(this.activity, view);
                return;
        }
    }
}
