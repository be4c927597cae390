/*
 * Shows the apply-clock banner once its ad has loaded, by making the activity's adView and the
 * banner_ad_apply_clock frame visible. adView is read from the activity at load time, so the
 * activity must have assigned it before the ad finishes loading.
 */
package app.listeners;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import adcallbacks.AdCallback;

import com.example.voiceclockkhasologix.ApplyClockActivity;
import com.talkingclock.nightclock.speakingclock.R;

import ui.ads.NullChecks;

public final class ApplyClockBannerAdCallback extends AdCallback {

    public final ApplyClockActivity activity;

    public ApplyClockBannerAdCallback(ApplyClockActivity applyClockActivity){
        this.activity = applyClockActivity;
    }

    @Override
    public void onLoaded() {
        ViewGroup adView = activity.adView;
        NullChecks.checkNotNull(adView);
        adView.setVisibility(View.VISIBLE);
        ((FrameLayout) activity.findCachedView(R.id.banner_ad_apply_clock)).setVisibility(View.VISIBLE);
    }
}
