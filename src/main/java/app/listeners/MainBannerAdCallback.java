/*
 * Shows the main screen's banner once its ad loads, by making the activity's adView and the
 * banner_ad_main frame visible. Nothing is overridden for a failed load.
 */
package app.listeners;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import adcallbacks.AdCallback;

import com.example.voiceclockkhasologix.MainActivity;
import com.talkingclock.nightclock.speakingclock.R;

import ui.ads.NullChecks;

/**
 * Callback to handle the behavior of a banner ad when it
 * has been loaded successfully.
 */
public final class MainBannerAdCallback extends AdCallback {

    public final MainActivity activity;

    public MainBannerAdCallback(MainActivity mainActivity){
        this.activity = mainActivity;
    }

    @Override
    public void onLoaded() {
        // adView is read when the load completes, so MainActivity must have assigned it by then.
        ViewGroup viewGroup = activity.adView;
        NullChecks.checkNotNull(viewGroup);
        viewGroup.setVisibility(View.VISIBLE);
        ((FrameLayout) activity.findCachedView(R.id.banner_ad_main)).setVisibility(View.VISIBLE);
    }
}
