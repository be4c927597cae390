/*
 * Reacts only to the load event: onLoaded shows the activity's bannerAd and the banner_ad_home
 * frame. No failure handler is overridden here.
 */
package app.listeners;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import adcallbacks.AdCallback;

import com.example.voiceclockkhasologix.HomeActivity;
import com.talkingclock.nightclock.speakingclock.R;

import ui.ads.NullChecks;

/**
 * Callback to handle the behavior of a banner ad when it
 * has been loaded successfully.
 */
public final class HomeBannerAdCallback extends AdCallback {

    public final HomeActivity activity;
    public HomeBannerAdCallback(HomeActivity homeActivity){
        this.activity = homeActivity;
    }

    @Override
    public void onLoaded() {
        ViewGroup viewGroup = activity.bannerAd;
        // bannerAd is read at load time, so HomeActivity must have set it before the ad finishes
        // loading.
        NullChecks.checkNotNull(viewGroup);
        viewGroup.setVisibility(View.VISIBLE);
        ((FrameLayout) activity.findCachedView(R.id.banner_ad_home)).setVisibility(View.VISIBLE);
    }
}
