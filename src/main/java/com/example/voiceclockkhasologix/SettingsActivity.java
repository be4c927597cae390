/*
 * Builds the settings screen: onCreate creates a banner ad view, sizes it to the screen width,
 * requests an ad and attaches a listener, then wires six image buttons to two listener classes.
 * Each listener class is passed an index of 0, 1 or 2 to tell its buttons apart. onDestroy calls
 * a() on the same banner view that onCreate stored in bannerAd. Views are looked up through
 * findCachedView, which keeps found views in viewCache so repeated lookups skip findViewById.
 */
package com.example.voiceclockkhasologix;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.talkingclock.nightclock.speakingclock.R;

import f.h_2;

import app.listeners.SettingsBannerAdCallback;
import app.listeners.SettingsNavClickListener;
import app.listeners.SettingsShareClickListener;

import j2.g_2;

import java.util.LinkedHashMap;
import java.util.Map;

import ui.ads.zc0;

/**
 * Settings screen with a banner ad and buttons for going back, rating, more apps,
 * privacy policy, help and sharing.
 */

public class SettingsActivity extends h_2 {
    public static final int DEFAULT_ZERO = 0;
    /**
     * Maps a layout resource id to its view and only ever holds non-null views.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Set in onCreate and read again in onDestroy; it stays null if onCreate never reached its
     * creation.
     */
    public g_2 bannerAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_settings);
        // The new view is stored in the field and kept in a local, so the unit id and the frame
        // container apply to the same object.
        g_2 adView = this.bannerAd = new g_2(this);
        zc0.c(adView);
        adView.setAdUnitId(this.getString(R.string.ad_banner));
        ((FrameLayout) this.findCachedView(R.id.banner_ad_settings)).addView((View)this.bannerAd);
        j2.d_2.a_2 requestBuilder = new j2.d_2.a_2();
        j2.d_2 adRequest = new j2.d_2(requestBuilder);
        Display display = this.getWindowManager().getDefaultDisplay();
        zc0.d(display, "windowManager.defaultDisplay");
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = (float)outMetrics.widthPixels;
        float density = outMetrics.density;
        // Converts pixel width to density-independent width, truncated toward zero: for example
        // 1080 px at density 2.75 gives 392.7, stored as 392.
        int adWidth = (int)(widthPixels / density);
        j2.e_2 adSize = j2.e_2.a(this, adWidth);
        com.google.android.gms.ads.b_2 baseAdView = this.bannerAd;
        zc0.c(baseAdView);
        // The size is set before b(adRequest) is called, so the request goes out for a view whose
        // size is already known.
        baseAdView.setAdSize(adSize);
        baseAdView = this.bannerAd;
        zc0.c(baseAdView);
        baseAdView.b(adRequest);
        baseAdView = this.bannerAd;
        zc0.c(baseAdView);
        // The listener is attached only after the request has been passed to b(), on the same
        // stored banner view.
        baseAdView.setAdListener(new SettingsBannerAdCallback(this));
        ((ImageView) this.findCachedView(R.id.settingsBack)).setOnClickListener(new SettingsNavClickListener(this, 0));
        ((ImageView) this.findCachedView(R.id.rateApp)).setOnClickListener(new SettingsShareClickListener(this, 0));
        ((ImageView) this.findCachedView(R.id.moreApps)).setOnClickListener(new SettingsNavClickListener(this, 1));
        ((ImageView) this.findCachedView(R.id.privacyPolicy)).setOnClickListener(new SettingsShareClickListener(this, 1));
        ((ImageView) this.findCachedView(R.id.settingsHelp)).setOnClickListener(new SettingsNavClickListener(this, 2));
        ((ImageView) this.findCachedView(R.id.shareApp)).setOnClickListener(new SettingsShareClickListener(this, 2));
    }

    @Override
    public void onDestroy() {
        com.google.android.gms.ads.b_2 adView = this.bannerAd;
        // Guards against onDestroy running when onCreate never assigned the banner view.
        if (adView != null) {
            adView.a();
        }

        super.onDestroy();
    }

    public View findCachedView(int id) {
        Map<Integer, View> cache = this.viewCache;
        View cached = cache.get(id);
        View view = cached;

        // On a miss the view is fetched and cached; a null result is not stored, so an id absent
        // from the layout is looked up again on every call.
        if (cached == null) {
            View found = this.findViewById(id);
            view = found;

            if (found == null) {
                return null;
            }

            cache.put(id, found);
        }

        return view;
    }
}
