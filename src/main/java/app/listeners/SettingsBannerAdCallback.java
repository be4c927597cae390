/*
 * When a banner ad loads, shows both the activity's bannerAd container and the banner_ad_settings
 * frame found through findCachedView.
 */
package app.listeners;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.example.voiceclockkhasologix.SettingsActivity;
import com.talkingclock.nightclock.speakingclock.R;

import ads.AdEventListener;
import util.NullChecks;

public final class SettingsBannerAdCallback extends AdEventListener {
    public final SettingsActivity activity;

    public SettingsBannerAdCallback(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override // ads.AdEventListener
    public void onAdLoaded() {
        ViewGroup viewGroup = this.activity.bannerAd;
        NullChecks.checkNotNull(viewGroup);
        // 0 is View.VISIBLE; the frame below is set the same way.
        viewGroup.setVisibility(0);
        ((FrameLayout) this.activity.findCachedView(R.id.banner_ad_settings)).setVisibility(0);
    }
}
