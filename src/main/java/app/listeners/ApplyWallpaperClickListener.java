/*
 * Handles the apply-wallpaper screen's buttons by mode. Mode 0 hides the cancel, apply and preview
 * buttons with GONE. Any other mode casts the activity to ComponentActivity and calls b() on its l
 * field. The non-zero mode of WallpaperClickListener shows the same three buttons again, so the
 * two listeners toggle one preview state.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;

import androidx.activity.ComponentActivity;

import com.example.voiceclockkhasologix.ApplyWallpaperActivity;
import com.talkingclock.nightclock.speakingclock.R;

import ui.ads.NullChecks;

public final class ApplyWallpaperClickListener implements View.OnClickListener{

    public final ApplyWallpaperActivity activity;
    /**
     * Fixed at construction: 0 selects the hiding branch and every other value the second branch.
     */
    public final int mode;

    public ApplyWallpaperClickListener(ApplyWallpaperActivity activity, int mode){
        this.mode = mode;
        this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
        switch(mode)
        {
            case 0:
                int DEFAULT_FLAG = ApplyWallpaperActivity.DEFAULT_FLAG;
                NullChecks.checkParameterNotNull(activity, "this$0");
                ((ImageView) activity.findCachedView(R.id.cancelWallpaper)).setVisibility(View.GONE);
                ((ImageView) activity.findCachedView(R.id.applyWallpaper)).setVisibility(View.GONE);
                ((ImageView) activity.findCachedView(R.id.previewWallpaper)).setVisibility(View.GONE);
                break;

            default:
                DEFAULT_FLAG = ApplyWallpaperActivity.DEFAULT_FLAG;
                NullChecks.checkParameterNotNull(activity, "this$0");
                ((ComponentActivity) activity).l.b();
                break;
        }
    }
}
