/*
 * Keeps the wallpaper screen's ad area in step with the banner's load result through the two
 * callback methods.
 */
package app.listeners;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import adcallbacks.AdCallback;
import adcallbacks.LoadError;

import com.example.voiceclockkhasologix.WallpaperActivity;
import com.talkingclock.nightclock.speakingclock.R;

import ui.ads.NullChecks;

/**
 * Ad callback that shows the banner ad once loaded
 * and hides it when loading fails.
 */
public final class WallpaperBannerAdCallback extends AdCallback {

    public final WallpaperActivity activity;

    public WallpaperBannerAdCallback(WallpaperActivity wallpaperActivity){
        this.activity = wallpaperActivity;
    }

    @Override
    public void onLoaded() {
        ((RelativeLayout) activity.findCachedView(R.id.wallpaper_ad_layout)).setVisibility(View.VISIBLE);
        // bannerAd is read at load time and must have been assigned by the activity before then.
        ViewGroup viewGroup2 = activity.bannerAd;
        NullChecks.checkNotNull(viewGroup2);
        viewGroup2.setVisibility(View.VISIBLE);
        ((FrameLayout) activity.findCachedView(R.id.banner_ad_wallpaper)).setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailedToLoad(LoadError error) {
        // Only the banner frame is hidden on failure. wallpaper_ad_layout keeps whatever
        // visibility it had before.
        NullChecks.checkParameterNotNull(error, "p0");
        ((FrameLayout) activity.findCachedView(R.id.banner_ad_wallpaper)).setVisibility(View.GONE);
    }
}
