/*
 * Screen that shows a banner ad above a three-column grid of analog clock choices. onCreate sets
 * the layout and builds a banner sized to the screen width in density-independent pixels. It then
 * attaches the banner, loads it and sets its listener, and fills the RecyclerView from the
 * catalog's clock list. findCachedView stores findViewById results in viewCache, so a later lookup
 * of the same id skips the view hierarchy search.
 */
package com.example.voiceclockkhasologix;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.alarm2.AnalogClock2;
import app.alarm2.AnalogClockCatalog;

import alarmlist.AnalogClockAdapter;

import app.listeners.MainBannerAdCallback;

import base.BaseActivity;

import bannerad.BannerRequest;
import bannerad.BannerSize;
import bannerad.BannerView;

import com.google.android.gms.ads.BaseAdView;
import com.talkingclock.nightclock.speakingclock.R;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ui.ads.NullChecks;

public class MainActivity extends BaseActivity {
    public BannerView adView;
    /**
     * Keyed by view id, and only found views are stored, so a missing view is searched for again
     * on each call.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView( R.layout.activity_main);

        this.adView = new BannerView(this);
        BannerView banner = this.adView;
        NullChecks.checkNotNull(banner);
        banner.setAdUnitId(this.getString(R.string.ad_banner));
        ((RelativeLayout)this.findCachedView(R.id.main_banner_layout)).addView(this.adView);
        BannerRequest.Builder builderAd = new BannerRequest.Builder();
        BannerRequest adRequest = new BannerRequest(builderAd);
        Display display = this.getWindowManager().getDefaultDisplay();
        NullChecks.checkValueNotNull(display, "windowManager.defaultDisplay");
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = (float)outMetrics.widthPixels;
        float density = outMetrics.density;

            // The width is converted to dp with the fraction cut off: 1080 px at density 2.75
            // gives 392.
            BannerSize adSize = BannerSize.forWidth(this, (int)(widthPixels / density));
            BaseAdView adBanner = this.adView;
            NullChecks.checkNotNull(adBanner);
            adBanner.setAdSize(adSize);
            adBanner = this.adView;
            NullChecks.checkNotNull(adBanner);
            // The size is set before loadAd, so the request is made with the computed width.
            adBanner.loadAd(adRequest);
            adBanner = this.adView;
            NullChecks.checkNotNull(adBanner);
            adBanner.setAdListener(new MainBannerAdCallback(this));




        // Three clock previews per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        ((RecyclerView)this.findCachedView(R.id.analogClockRecycleView)).setLayoutManager(layoutManager);
        AnalogClockCatalog l=AnalogClockCatalog.INSTANCE;
        List<AnalogClock2> UserList = AnalogClockCatalog.clocks;
        AnalogClockAdapter adapter = new AnalogClockAdapter(this, UserList);
        ((RecyclerView)this.findCachedView(R.id.analogClockRecycleView)).setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // adView is still null if onCreate never got as far as creating it.
        if (this.adView != null) {
            this.adView.a();
        }

    }

    public View findCachedView(int id) {
        Map map = this.viewCache;

            View view = (View)(map.get(id));

            // On a cache miss this falls back to findViewById, and a null result is returned
            // without being cached.
            if (view == null) {
                View v = this.findViewById(id);
                if (v == null) {
                    return null;
                }

                map.put(id, v);
                view = v;
            }

            return view;
        }
    }
