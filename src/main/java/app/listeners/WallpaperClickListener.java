/*
 * Handles two apply-wallpaper buttons by mode. Mode 0 clears the current wallpaper and opens the
 * system live-wallpaper chooser preset to ClockWallpaperService. Any other mode shows the cancel,
 * apply and preview buttons that ApplyWallpaperClickListener mode 0 hides.
 */
package app.listeners;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import com.example.voiceclockkhasologix.ApplyWallpaperActivity;
import com.example.voiceclockkhasologix.services.ClockWallpaperService;
import com.talkingclock.nightclock.speakingclock.R;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public final class WallpaperClickListener implements View.OnClickListener{

    public final ApplyWallpaperActivity activity;
    public final int mode;

    public WallpaperClickListener(ApplyWallpaperActivity applyWallpaperActivity, int mode){
        this.mode = mode;
        this.activity = applyWallpaperActivity;
    }

    @Override
    public final void onClick(View view) {
        switch(mode){
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                WallpaperManager wallpaperManager = WallpaperManager.getInstance(activity.getApplicationContext());
                try {
                    // Clearing resets to the system default wallpaper, so the default stays if the
                    // chooser is then cancelled. An IOException is only printed, and the chooser
                    // still opens.
                    wallpaperManager.clear();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
                // The extra names this app's wallpaper service, so the chooser opens straight on
                // its preview instead of the full list.
                intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", new ComponentName(activity, ClockWallpaperService.class));
                activity.startActivity(intent);
                break;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.findCachedView(R.id.cancelWallpaper).setVisibility(View.VISIBLE);
                activity.findCachedView(R.id.applyWallpaper).setVisibility(View.VISIBLE);
                activity.findCachedView(R.id.previewWallpaper).setVisibility(View.VISIBLE);
                break;
        }
    }
}
