package alarm;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import checks.Intrinsics;

import lifecycle.ActivityTaskRunner;

import premium.AdForResultTask;
import premium.PremiumHelper;
import premium.RewardedAdTask;

public final class AdHelper
{
    /**
     * activity must be non-null. The task runs through ActivityTaskRunner tied to that activity,
     * and requestCode is passed on to it.
     */
    public static final void showAdForResult(AppCompatActivity activity, int requestCode) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(activity, "activity");
        PremiumHelper helper = PremiumHelper.Companion.getInstance();
        Intrinsics.checkNotNullParameter(activity, "activity");
        ActivityTaskRunner.run(activity, new AdForResultTask(helper, requestCode));
    }

    public static final void showRewardedAd(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(activity, "activity");
        PremiumHelper helper = PremiumHelper.Companion.getInstance();
        Intrinsics.checkNotNullParameter(activity, "activity");
        ActivityTaskRunner.run(activity, new RewardedAdTask(helper));
    }

    public static final void loadAds() {
        PremiumHelper.Companion.getInstance().loadAds();
    }

    /**
     * Premium users never see the interstitial. The null callback means nothing follows once it is
     * dismissed or fails.
     */
    public static final void showInterstitial(Activity activity) {
        PremiumHelper sInstance = PremiumHelper.Companion.getInstance();
        if(!sInstance.isPremium()) {
            PremiumHelper.showInterstitialAdDefault(PremiumHelper.Companion.getInstance(), activity, new ActionListener(null), false,  false, 8);
        }
    }
}
