package com.example.voiceclockkhasologix;

import j2.i_2;

/**
 * Ad callback for HomeActivity.
 * Clears the stored splash ad where needed and loads a new one.
 */
public final class HomeAdShowCallback extends i_2 {
    /**
     * Every callback ends in loadSplashAd, so a new splash ad is requested after each outcome.
     */
    public final HomeActivity homeActivity;

    public HomeAdShowCallback(HomeActivity homeActivity) {
        super();
        this.homeActivity = homeActivity;
    }

    /**
     * Clears the splash ad and loads a new one.
     */
    @Override
    public void a() {
        HomeActivity activity = this.homeActivity;
        // a() and b() null the stored splash ad before reloading. c() keeps it while another
        // loads.
        activity.splashAd = null;
        activity.loadSplashAd();
    }

    /**
     * Clears the splash ad and loads a new one.
     *
     * @param adError The reported ad error.
     */
    @Override
    public void b(j2.a_2 adError) {
        HomeActivity activity = this.homeActivity;
        activity.splashAd = null;
        activity.loadSplashAd();
    }

    /**
     * Loads a new splash ad.
     */
    @Override
    public void c() {
        HomeActivity activity = this.homeActivity;
        int defaultValue = HomeActivity.DEFAULT_ZERO;
        activity.loadSplashAd();
    }
}
