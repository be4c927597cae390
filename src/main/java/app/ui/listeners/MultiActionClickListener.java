package app.ui.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwnerKt;

import alarm.AdHelper;
import com.example.voiceclockkhasologix.ApplyClockActivity;
import com.example.voiceclockkhasologix.SetReminder;
import com.example.voiceclockkhasologix.fragments.AddAlarmFragment;
import com.talkingclock.nightclock.speakingclock.R;
import com.zipoapps.premiumhelper.ui.startlikepro.StartLikeProActivity;
import com.zipoapps.premiumhelper.ui.startlikepro.StartLikeProActivity$a;

import premium.OnboardingPage;
import premium.PremiumHelper;
import minenor.MineNor;
import runtime.CoroutineBuilders;
import runtime.Intrinsics;

/**
 * Click listener that carries a payload alongside its target: apply-clock
 * (clock name), add-alarm (context), exit-ad (activity and its
 * {@link MineNor} owner) and Start-Like-Pro (premium helper).
 */
public final class MultiActionClickListener implements View.OnClickListener {

    // Selects the action; set by the constructor that was used.
    public final int kind;
    /**
     * Its runtime type depends on `kind`: ApplyClockActivity, AddAlarmFragment, Activity or
     * StartLikeProActivity.
     */
    public final Object target;
    /**
     * String, Context, MineNor or PremiumHelper, matching `target` for the same `kind`.
     */
    public final Object payload;

    public MultiActionClickListener(ApplyClockActivity activity, String clockName) {
        this.kind = 0;
        this.target = activity;
        this.payload = clockName;
    }

    public MultiActionClickListener(AddAlarmFragment fragment, Context context) {
        this.kind = 1;
        this.target = fragment;
        this.payload = context;
    }

    public MultiActionClickListener(Activity activity, MineNor ad) {
        this.kind = 2;
        this.target = activity;
        this.payload = ad;
    }

    public MultiActionClickListener(StartLikeProActivity activity, PremiumHelper premiumHelper) {
        this.kind = 3;
        this.target = activity;
        this.payload = premiumHelper;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                ApplyClockActivity activity = (ApplyClockActivity) this.target;
                String str = (String) this.payload;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The file name "com.example.clockprefs" and the key "clock" must match wherever
                // the chosen clock is read back. Mode 0 makes the file private to the app.
                SharedPreferences.Editor edit = activity.getSharedPreferences("com.example.clockprefs", 0).edit();
                edit.putString("clock", str);
                Toast.makeText(activity, activity.getString(R.string.clock_applied), 1).show();
                edit.apply();
                // Set before the ad request and before leaving the screen, so code that runs
                // during either already sees the clock as applied.
                activity.applyDone = true;
                AdHelper.showAdForResult(activity, 1500);
                activity.onBackPressed();
                return;
            }
            case 1: {
                AddAlarmFragment fragment = (AddAlarmFragment) this.target;
                Context context = (Context) this.payload;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ImageView fabButton = fragment.fabButton;
                // Throws if the fragment has not set its button fields yet. Both buttons are
                // hidden before the reminder screen opens.
                Intrinsics.checkNotNull(fabButton);
                fabButton.setVisibility(8);
                ImageView fab2Button = fragment.fab2Button;
                Intrinsics.checkNotNull(fab2Button);
                fab2Button.setVisibility(8);
                fragment.startActivity(new Intent(context, SetReminder.class));
                return;
            }
            case 2: {
                Activity activity2 = (Activity) this.target;
                MineNor mineNor = (MineNor) this.payload;
                Intrinsics.checkNotNullParameter(activity2, "$activity");
                Intrinsics.checkNotNullParameter(mineNor, "this$0");
                // finish() only schedules the close, so the ad close container can still be looked
                // up and emptied afterwards.
                activity2.finish();
                ((ViewGroup) activity2.findViewById(R.id.ph_ad_close_container)).removeAllViews();
                // Resetting this lets the MineNor owner run its setup again next time.
                mineNor.initialized = false;
                return;
            }
            default: {
                StartLikeProActivity activity3 = (StartLikeProActivity) this.target;
                PremiumHelper ph = (PremiumHelper) this.payload;
                Intrinsics.checkNotNullParameter(activity3, "this$0");
                Intrinsics.checkNotNullParameter(ph, "$premiumHelper");
                // Nothing happens when no onboarding page is set.
                OnboardingPage onboardingPage = activity3.onboardingPage;
                if (onboardingPage != null) {
                    boolean purchased = ph.preferences.hasActivePurchase();
                    // The purchase starts unless the user already has an active purchase and the
                    // product id is empty. Only that combination closes the screen.
                    if (!purchased || onboardingPage.productId.length() != 0) {
                        ph.analytics.logPurchaseStarted("onboarding", onboardingPage.productId);
                        // The coroutine runs in the activity's lifecycle scope, so it is cancelled
                        // if the activity is destroyed.
                        CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(activity3), null, null, new StartLikeProActivity$a(ph, activity3, onboardingPage, null), 3, null);
                        return;
                    }
                    activity3.closeScreen();
                    return;
                }
                return;
            }
        }
    }
}
