/*
 * Static entry points for ads, each of which gets a helper from g_2.w.a(). Ads shown for a result
 * and rewarded ads are wrapped in tasks that ActivityTaskRunner runs against the given activity.
 * Loading is forwarded straight to the helper. Interstitials are skipped for premium users.
 */
package alarm;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

import lifecycle.ActivityTaskRunner;

import premium.AdForResultTask;
import e6.g_2;
import premium.RewardedAdTask;

public final class AdHelper
{
    public static final void showAdForResult(AppCompatActivity activity, int requestCode) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(activity, "activity");
        g_2 helper = g_2.w.a();
        Intrinsics.checkNotNullParameter(activity, "activity");
        // The request code goes into the task, so the caller can match the result to this request.
        ActivityTaskRunner.run(activity, new AdForResultTask(helper, requestCode));
    }

    public static final void showRewardedAd(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(activity, "activity");
        g_2 helper = g_2.w.a();
        Intrinsics.checkNotNullParameter(activity, "activity");
        ActivityTaskRunner.run(activity, new RewardedAdTask(helper));
    }

    public static final void loadAds() {
        g_2.w.a().loadAds();
    }

    public static final void showInterstitial(Activity activity) {
        g_2 sInstance = g_2.w.a();
        // Premium users get no interstitial. Otherwise it is shown through the default entry point
        // with an ActionListener holding no callback, so nothing runs when the ad closes or fails.
        if(!sInstance.isPremium()) {
            g_2.showInterstitialAdDefault(g_2.w.a(), activity, new ActionListener(null), false,  false, 8);
        }
    }
}
