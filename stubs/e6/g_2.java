// Stand-in for the premium helper (ads, rate dialog, purchases): purchase state is always unpaid and no ad is ever shown.
package e6;

import android.app.Activity;
import android.content.Context;

import ads.AdCallback;
import ads.AdError;

import com.zipoapps.premiumhelper.configuration.appconfig.PremiumHelperConfiguration;

import q6.c_2;

public final class g_2 {
    /** Companion: a() returns the instance that App created. */
    public static final a_2 w = new a_2();
    public static volatile g_2 y;

    /** Rate dialog helper, answering from the configuration App built. */
    public final c_2 l;
    /** Decides whether a back press may proceed. */
    public final BackGate j;

    public g_2(Context context, PremiumHelperConfiguration configuration, Object unused) {
        this.l = new c_2(context, configuration);
        this.j = new BackGate();
    }

    /** Called once after creation; there is no ad or billing service to start. */
    public static void b(g_2 helper) {
    }

    public boolean isPremium() {
        return false;
    }

    /** No ads are loaded. */
    public void loadAds() {
    }

    /** Nothing to track: no ad is shown when the app comes back from an outside activity. */
    public void onExternalActivityStarted() {
    }

    /** No interstitial is shown; the callback hears at once that it failed, so the caller goes on. */
    public static void showInterstitialAdDefault(g_2 helper, Activity activity, AdCallback callback,
            boolean unused1, boolean unused2, int unused3) {
        if (callback != null) {
            callback.onFailed(new AdError("Ads are not shown"));
        }
    }

    public static final class a_2 {
        public g_2 a() {
            g_2 helper = y;
            if (helper == null) {
                throw new IllegalStateException("The premium helper has not been created by App");
            }
            return helper;
        }
    }

    public static final class BackGate {
        /** Nothing is shown on back, so back always may proceed. */
        public boolean g(Activity activity) {
            return true;
        }
    }
}
