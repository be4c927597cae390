/*
 * Reacts to an interstitial ad's display events by asking the splash activity to load another ad;
 * on dismissal or a failed display it first clears the activity's loader reference.
 */
package com.example.voiceclockkhasologix;

import ads.AdDisplayCallback;
import ads.AdDisplayError;

public final class SplashCallback extends AdDisplayCallback
{

    public final SplashActivity activity;

    @Override
    public void onDismissed()
    {
        activity.interstitialAdLoader = null;
        activity.loadInterstitialAd();
    }

    @Override
    public void onShowFailed(AdDisplayError error)
    {
        activity.interstitialAdLoader = null;
        activity.loadInterstitialAd();
    }

    @Override
    public void onShown()
    {
        // Unlike the other two callbacks, this one keeps the existing loader reference.
        activity.loadInterstitialAd();
    }

    public SplashCallback(SplashActivity splashactivity)
    {
        super();
        activity = splashactivity;
    }
}
