/*
 * Sets up the app process. It builds an AdMob unit configuration and copies its unit ids into a
 * PremiumHelper configuration builder, along with the main SKU, layouts, numeric settings and
 * legal links. It then validates that builder, creates the PremiumHelper singleton once and starts
 * MyService. The checks run top to bottom, and the first failing rule throws
 * IllegalArgumentException, which stops startup. The service start and its saved preference happen
 * only after every check passes.
 */
package com.example.voiceclockkhasologix;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.example.voiceclockkhasologix.services.MyService;
import com.talkingclock.nightclock.speakingclock.R;
import com.zipoapps.ads.config.AdManagerConfiguration;
import com.zipoapps.premiumhelper.configuration.appconfig.PremiumHelperConfiguration;
import com.zipoapps.premiumhelper.performance.StartupPerformanceTracker;

import e6.g_2;

import g6.b_2;

import java.util.Objects;

import q6.c_2;

public final class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();

         // 1. Configure Premium Helper to use Admob Ads
        AdManagerConfiguration admobConfiguration = new AdManagerConfiguration.Builder(null,null,null,
                null,null,
                null, null, null, 255, null)
                .bannerAd(getString(R.string.admob_banner_id))
                .interstitialAd(getString(R.string.admob_interstitial_id))
                .rewardedAd(getString(R.string.admob_rewarded_id))
                .nativeAd(getString(R.string.admob_native_id))
                .exitBannerAd(getString(R.string.admob_banner_id))
                .exitNativeAd(getString(R.string.admob_native_id)).build();


// 2. Configure Premium Helper
        g_2.a_2 companion = g_2.w;
        // Map b holds string settings keyed by the a field of each b_2 key; the lines below fill
        // it and the checks read it back. When its flag m is true, the three layout checks accept
        // empty arrays.
        PremiumHelperConfiguration.a_2 aVar = new PremiumHelperConfiguration.a_2(false);

        // Main Activity Class
        aVar.i = HomeActivity.class;

        // Main SKU
        String mainSubscriptionSKU = getString(R.string.default_main_sku_name);
        aVar.b.put(b_2.k.a, mainSubscriptionSKU);

        // Start Like Pro Activity Layout
        int[] startProActivityLayout = {R.layout.activity_start_like_pro_x_to_close};
        // Each layout array holds one resource; an empty array would fail its check below unless m
        // is set.
        aVar.d = startProActivityLayout;

        // Relaunch Premium Activity Layout
        int[] relaunchPremiumActivityLayout = {R.layout.activity_relaunch_premium};
        aVar.g = relaunchPremiumActivityLayout;

        // One-Time Relaunch Premium Activity Layout
        int[] relaunchOneTimeActivityLayout = {R.layout.activity_relaunch_premium_one_time};
        aVar.h = relaunchOneTimeActivityLayout;

        // Rate dialog mode
        c_2.b_2 reviewDialogMode = c_2.b_2.VALIDATE_INTENT;
        aVar.b.put(b_2.w.a, reviewDialogMode.name());

        // Ads Configuration
        String banner = admobConfiguration.getBanner();
        // Null unit ids are stored as empty strings. The interstitial id is stored exactly as
        // returned, so it may be null.
        aVar.b.put(b_2.n.a, banner == null ? "" : banner);
        aVar.b.put(b_2.o.a, admobConfiguration.getInterstitial());
        String nativeAd = admobConfiguration.getNative();
        aVar.b.put(b_2.p.a, nativeAd == null ? "" : nativeAd);
        String rewarded = admobConfiguration.getRewarded();
        aVar.b.put(b_2.q.a, rewarded == null ? "" : rewarded);
        String exitBanner = admobConfiguration.getExit_banner();
        aVar.b.put(b_2.r.a, exitBanner == null ? "" : exitBanner);
        String exitNative = admobConfiguration.getExit_native();
        aVar.b.put(b_2.s.a, exitNative == null ? "" : exitNative);

        // The flag under C is stored as the string "true". Typed settings go through aVar.a
        // instead: 20 under G and 120 under D, with SESSION under H and E.
        aVar.b.put(b_2.C.a, String.valueOf(true));
        b_2.b_3 timeUnit = b_2.b_3.SESSION;
        aVar.a(b_2.G, 20L);
        aVar.a(b_2.H, timeUnit);
        b_2.b_3 timeUnit2 = b_2.b_3.SESSION;
        aVar.a(b_2.D, 120L);
        aVar.a(b_2.E, timeUnit2);

        // Terms and Conditions url
        String termsAndConditionsUrl = getString(R.string.terms_link);
        aVar.b.put(b_2.y.a, termsAndConditionsUrl);


        // Privacy Policy url
        String privacyPolicyUrl = getString(R.string.privacy_link);
        aVar.b.put(b_2.z.a, privacyPolicyUrl);

        if (aVar.i == null) {
            throw new IllegalArgumentException("PremiumHelper: Please configure mainActivityClass.".toString());
        }
        // m exempts each layout array from its non-empty check; the one-element arrays set above
        // pass either way.
        if (!aVar.m && aVar.d.length == 0) {
            throw new IllegalArgumentException("PremiumHelper: Please configure layout for StartLikePro activity.".toString());
        }
        if (!aVar.m && aVar.g.length == 0) {
            throw new IllegalArgumentException("PremiumHelper: Please configure layout for RelaunchPremium activity.".toString());
        }
        if (!aVar.m && aVar.h.length == 0) {
            throw new IllegalArgumentException("PremiumHelper: Please configure layout for RelaunchOneTime activity.".toString());
        }
        CharSequence charSequence = aVar.b.get(b_2.k.a);
        if (charSequence == null || charSequence.length() == 0) {
            throw new IllegalArgumentException("PremiumHelper: Please configure default name for main offer SKU.".toString());
        }
        // Only a present but empty one-time SKU is rejected
        String str = aVar.b.get(b_2.l.a);
        // z becomes true when either one-time key, l or m, holds an empty string. That case skips
        // every remaining check and reaches the throw at the end of the method.
        boolean z = str != null && str.length() == 0;
        if (!z) {
            String str2 = aVar.b.get(b_2.m.a);
            z = str2 != null && str2.length() == 0;
        }
        if (!z) {
            // A non-empty l requires a non-empty m. For example, l = "x" with m absent throws
            // here, while both absent passes.
            String str3 = aVar.b.get(b_2.l.a);
            if (str3 == null || str3.length() <= 0) {
                z = false;
            } else {
                z = true;
            }
            if (z) {
                CharSequence charSequence2 = aVar.b.get(b_2.m.a);
                if (charSequence2 == null || charSequence2.length() == 0) {
                    throw new IllegalArgumentException(
                            "PremiumHelper: You must configure both ONE_TIME and ONETIME_OFFER_STRIKETHROUGH sku to show one-time relaunch view.".toString());
                }
            }
            // Any l value also needs a relaunch one-time layout unless m is set; an empty l never
            // gets this far.
            if (!aVar.m && (aVar.b.get(b_2.l.a) != null) && (aVar.h.length == 0)) {
                throw new IllegalArgumentException(
                        "PremiumHelper: You must configure relaunchOneTimeActivityLayout to show one-time relaunch view.".toString());
            }


            // Only one of the banner and interstitial ids has to be non-empty. An empty banner
            // with a non-empty interstitial passes.
            CharSequence charSequence3 = aVar.b.get(b_2.n.a);
            if (charSequence3 == null || charSequence3.length() == 0) {
                CharSequence charSequence4 = aVar.b.get(b_2.o.a);
                if (charSequence4 == null || charSequence4.length() == 0) {
                    throw new IllegalArgumentException("Please provide ads configuration.".toString());
                }
            }

            CharSequence charSequence5 = aVar.b.get(b_2.y.a);
            if (charSequence5 == null || charSequence5.length() == 0) {
                throw new IllegalArgumentException("PremiumHelper: You must configure Terms and Conditions url".toString());
            }
            CharSequence charSequence6 = aVar.b.get(b_2.z.a);
            if (charSequence6 == null || charSequence6.length() == 0) {
                throw new IllegalArgumentException("PremiumHelper: You must configure Privacy url".toString());
            }
            // The id under Y is required only when the value under W equals "APPLOVIN"; no line
            // here stores W.
            if (Objects.equals(aVar.b.get(b_2.W.a), "APPLOVIN")) {
                CharSequence charSequence7 = aVar.b.get(b_2.Y.a);
                if (charSequence7 == null || charSequence7.length() == 0) {
                    throw new IllegalArgumentException("PremiumHelper: AppLovin MREC unit ID is not defined".toString());
                }
            }

            Class cls = aVar.i;
            Objects.requireNonNull(cls);
            // Every builder field, map b included, goes into the configuration that the singleton
            // is built from.
            PremiumHelperConfiguration premiumHelperConfiguration = new PremiumHelperConfiguration(cls, aVar.j, aVar.k, aVar.c, aVar.d, aVar.e, aVar.f, aVar.g, aVar.h, aVar.a, aVar.l, aVar.m, aVar.n, aVar.b);
            // Initialise PremiumHelper once
            Objects.requireNonNull(companion);
            // The unlocked test skips the lock once g_2.y exists. The second test, inside the lock
            // on the companion, stops two threads that both saw null from each building an
            // instance.
            if (g_2.y == null) {
                synchronized (companion) {
                    if (g_2.y == null) {
                        // The tracker is created and stored in its static f when absent, so the
                        // start timestamp can be recorded just before the singleton is built.
                        StartupPerformanceTracker tracker = StartupPerformanceTracker.f;
                        if (tracker == null) {
                            tracker = new StartupPerformanceTracker(null);
                            StartupPerformanceTracker.f = tracker;
                        }
                        StartupPerformanceTracker.StartupData startupData = tracker.e;
                        if (startupData != null) {
                            startupData.setPhStartTimestamp(System.currentTimeMillis());
                        }
                        g_2.y = new g_2(this, premiumHelperConfiguration, null);
                        g_2.b(g_2.y);
                    }
                }
            }
            // Start the service if it is not already running
            if (!MyService.running) {
                // startService throws IllegalStateException when the system refuses to start the
                // service, such as while the app is in the background on newer Android releases.
                // The catch then skips the preference write, so isChecked keeps its old value.
                try {
                    Intent serviceIntent = new Intent(this, MyService.class);
                    startService(serviceIntent);

                    // Save the checked state
                    SharedPreferences sharedpref = getSharedPreferences("com.example.clockprefs", Context.MODE_PRIVATE);
                    // apply writes asynchronously; the value is stored only after startService
                    // returned without throwing.
                    SharedPreferences.Editor isChecked = sharedpref.edit().putBoolean("isChecked",true);
                    isChecked.apply();

                } catch (IllegalStateException ex) {
                    // Do nothing
                }
            }
            // Returning here means the final throw is reached only when a one-time key held an
            // empty string.
            return;
        }

        throw new IllegalArgumentException("PremiumHelper: ONE_TIME and ONETIME_OFFER_STRIKETHROUGH cannot be empty".toString());
    }
}
