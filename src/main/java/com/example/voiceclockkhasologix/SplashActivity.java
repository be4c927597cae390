/*
 * Runs the splash screen: onCreate first sets up the ads settings object under its lock, then
 * requests a native ad and an interstitial ad, shows the ad area and spinner, hooks up the start
 * button and posts a runnable to run 4000 ms later. The interstitial load callback stores the
 * loaded ad in interstitialAdLoader and registers a SplashCallback on it. onDestroy drops that
 * reference. The native ad failure handler reads and sets nativeAdRetried, which limits
 * re-requests. Views are found through a per-id cache.
 */
package com.example.voiceclockkhasologix;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.view.View;
import android.widget.ProgressBar;

import com.google.android.gms.internal.ads.d0_2;
import com.talkingclock.nightclock.speakingclock.R;

import androidx.appcompat.app.AppCompatActivity;

import j2.j_2;

import java.util.LinkedHashMap;
import java.util.Map;

import ui.ads.ak;
import ui.ads.an;
import ui.ads.bc0;
import ui.ads.cn;
import ui.ads.do_;
import ui.ads.hl;
import ui.ads.hn;
import ui.ads.ho;
import ui.ads.hy;
import ui.ads.in;
import ui.ads.nk;
import ui.ads.pk;
import ui.ads.r20;
import ui.ads.rk;
import ui.ads.sk;
import ui.ads.tj;
import ui.ads.wu0;
import ui.ads.zc0;
import ui.ads.zm;
import ui.ads.zv;

import q2.g_2;
import q2.q0_2;

import app.listeners.AdsInitListener;
import app.listeners.MultiClickListener;

import callbacks.SplashDelayRunnable;
import callbacks.CallbackWrapper;

/**
 * Activity class for the splash screen.
 * This class manages the appearance and behavior of the splash screen when the app is launched.
 * It performs initialization tasks, loads ads, sets up UI components, and handles user interactions.
 */

public class SplashActivity extends AppCompatActivity {

    /**
     * Caches views by resource id; only non-null views are stored.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    public v2.b_2 interstitialAd;
    /**
     * Starts false and is set once by the native failure handler; nothing shown resets it.
     */
    public boolean nativeAdRetried;
    /**
     * Written only by the interstitial load callback (ad or null) and cleared in onDestroy.
     */
    public r2.a_2 interstitialAdLoader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_splash);
        // Mobile Ads SDK initialization
        d0_2 settingManager = d0_2.a();
        Object lock = settingManager.b;
        // Three cases under the lock: if d is set the listener is only added to list a; if e is
        // set the listener completes at once with c(); otherwise d is set first and the setup
        // below runs. A repeated onCreate with d set therefore only adds the listener again.
        synchronized(lock) {
            if (settingManager.d) {
                d0_2.a().a.add(AdsInitListener.INSTANCE);
            } else if (settingManager.e) {
                AdsInitListener.INSTANCE.onComplete(settingManager.c());
            } else {
                settingManager.d = true;
                d0_2.a().a.add(AdsInitListener.INSTANCE);

                try {
                    // Creates the bc0.i instance the first time it is needed and reuses it
                    // afterwards.
                    if (bc0.i == null) {
                        bc0.i = new bc0();
                    }

                    bc0 instance = bc0.i;
                    instance.e(this, null);
                    settingManager.d(this);
                    settingManager.c.i3(new cn(settingManager));
                    settingManager.c.d3(new zv());
                    settingManager.c.b();
                    settingManager.c.x0(null, new k3.b_2<>(null));
                    ho.a(this);
                    do_<Boolean> paramName = ho.i3;
                    // The fallback path runs only when the parameter read is false and b() does
                    // not end in "0"; it then sets g and posts the listener to r20.b.
                    if (sk.d.c.a(paramName) == false  && settingManager.b().endsWith("0") == false) {
                        q0_2.f("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        settingManager.g = new wu0(settingManager);
                        r20.b.post(new g_2(settingManager, AdsInitListener.INSTANCE));
                    }
                } catch (RemoteException e) {
                    q0_2.j("MobileAdsSettingManager initialization failed", e);
                }
            }

        }

        // Both ad requests start before the splash views are made visible.
        loadNativeAd();         // Load the native ad
        loadInterstitialAd();

        this.findCachedView(R.id.splash_ad_layout).setVisibility(View.VISIBLE);
        this.findCachedView(R.id.splash_ad_frame).setVisibility(View.VISIBLE);

        // Looked up directly rather than through the cache; it may be null, and that value is
        // handed on to SplashDelayRunnable unchanged.
        ProgressBar spinner = this.findViewById(R.id.spinner);
        if (spinner != null) {
            spinner.setVisibility(View.VISIBLE);
        }


        // The delayed runnable below is posted with a Handler created on this thread and fires
        // 4000 ms after onCreate.
        this.findCachedView(R.id.splashStart).setOnClickListener(new MultiClickListener(this));
        (new Handler()).postDelayed(new SplashDelayRunnable(spinner, this), 4000L);


    }


    public final void loadInterstitialAd() {
        j2.d_2.a_2 requestBuilder = new j2.d_2.a_2();
        j2.d_2 adRequest = new j2.d_2(requestBuilder);

        String adUnitId = this.getResources().getString(R.string.interstitialSplash);

        // On failure the stored ad is set to null; on success the cast result is stored and a
        // SplashCallback is registered on it.
        r2.a_2.a(this, adUnitId, adRequest, new r2.b_2() {
            @Override
            public void a(j_2 loadAdError) {
                SplashActivity.this.interstitialAdLoader = null;
            }

            @Override
            public void b(Object loadedAd) {
                r2.a_2 ad = (r2.a_2) loadedAd;
                SplashActivity.this.interstitialAdLoader = ad;
                ad.b(new SplashCallback(SplashActivity.this));
            }
        });
    }

    @SuppressLint({"InflateParams"})
    public final void loadNativeAd() {

        String adUnitId = this.getResources().getString(R.string.native_ad1);  // Get ad unit ID
        com.google.android.gms.common.internal.d_2.f(this, "context cannot be null");   // Ensure context is not null
        pk builderFactory = rk.f.b;
        zv options = new zv();
        // The loader built by nk is cast to hl so the listener and build calls below can be made
        // on it.
        final hl adLoader = (hl) (new nk(builderFactory, this, adUnitId, options)).d(this, false);   // Create ad loader

        // Register the native ad callback
        CallbackWrapper callbackWrapper = new CallbackWrapper(this);
        // Failing to add the native listener is logged only; setup continues.
        try {
            adLoader.v3(new hy(callbackWrapper));
        } catch (RemoteException e) {
            q0_2.j("Failed to add google native ad listener", e);
        }

        // Set error callback for failed ad loading
        j2.b_2 adListener = new j2.b_2() {
            @Override
            public void c(j_2 loadAdError) {
                // Handle the failure case here
                zc0.e(loadAdError, "loadAdError");
                if (SplashActivity.this.interstitialAd != null) {
                    SplashActivity.this.interstitialAd.a();
                }
                // A failed load is requested again once; a second failure makes no new request.
                if (!SplashActivity.this.nativeAdRetried) {
                    // The flag is set before the recursive call, so a failure of the retried
                    // request sees it and stops.
                    SplashActivity.this.nativeAdRetried = true;
                    SplashActivity.this.loadNativeAd();
                }
            }
        };
        try {
            adLoader.G2(new tj(adListener));
        } catch (RemoteException e) {
            q0_2.j("Failed to set AdListener.", e);
        }

        j2.c_2 loader;
        try {
            // If adLoader.b() throws, a loader built on hn(new in()) is used instead, so the load
            // call below still runs.
            loader = new j2.c_2(this, adLoader.b(), ak.a);
        } catch (RemoteException e) {
            q0_2.g("Failed to build AdLoader.", e);
            loader = new j2.c_2(this, new hn(new in()), ak.a);
        }

        zm requestBuilder = new zm();
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        an adRequest = new an(requestBuilder);  // Build ad request
        try {
            // The request is built from requestBuilder and passed to c.K3; a RemoteException is
            // logged and the splash continues without a native ad.
            loader.c.K3(loader.a.a(loader.b, adRequest));
        } catch (RemoteException e) {
            q0_2.g("Failed to load ad.", e);
        }

    }

    /**
     * Called when the activity is about to be destroyed.
     */
    @Override
    public void onDestroy() {
        // Calls a() on interstitialAd when set, then drops the interstitial reference before
        // super.onDestroy().
        if (this.interstitialAd != null) {
            this.interstitialAd.a();
        }

        if (this.interstitialAdLoader != null) {
            this.interstitialAdLoader = null;
        }

        super.onDestroy();
    }

    /**
     * Finds and returns the view with the given ID, utilizing a cache to improve performance.
     *
     * @param id The ID of the view to find.
     * @return The view with the specified ID, or null if not found.
     */
    public View findCachedView(int id) {
        View view = this.viewCache.get(id);

        // On a miss the view is looked up and cached; a null result is returned without caching,
        // so the lookup repeats next time.
        if (view == null) {
            view = this.findViewById(id);
            if (view == null) {
                return null;
            }

            this.viewCache.put(id, view);
        }

        return view;
    }
}
