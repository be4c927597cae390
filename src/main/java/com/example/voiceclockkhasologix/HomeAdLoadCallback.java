package com.example.voiceclockkhasologix;

import j2.i_2;

/**
 * Ad callback for HomeActivity.
 * Clears the stored interstitial ad and then shows the exit dialog or loads a new ad.
 */

public final class HomeAdLoadCallback extends i_2 {
    public final HomeActivity homeActivity;

    /**
     * Only requests a new interstitial. The stored one is left as it is.
     */
    @Override
    public void c() {
        HomeActivity activity = this.homeActivity;
        int defaultValue = HomeActivity.DEFAULT_ZERO;
        activity.loadInterstitialAd();
    }

    @Override
    public void a() {
        // The stored interstitial is cleared before the exit dialog opens.
        HomeActivity activity = this.homeActivity;
        activity.interstitialAd = null;
        activity.showExitDialog();
    }

    @Override
    public void b(j2.a_2 adError) {
        HomeActivity activity = this.homeActivity;
        // Cleared before reloading, so the failed ad is not kept.
        activity.interstitialAd = null;
        activity.loadInterstitialAd();
    }

    public HomeAdLoadCallback(HomeActivity homeActivity) {
        super();
        this.homeActivity = homeActivity;
    }
}
