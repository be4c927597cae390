package app.ui.listeners;

import android.view.View;

import com.example.voiceclockkhasologix.ApplyClockActivity;
import com.talkingclock.nightclock.speakingclock.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Hides or shows the apply-clock controls and banner, or goes back,
 * depending on {@code kind}.
 */
public final class ApplyClockBannerListener implements View.OnClickListener {

    public final int kind;
    public final ApplyClockActivity activity;

    public ApplyClockBannerListener(ApplyClockActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // 0 hides the controls for preview, 1 restores them, and any other value goes back.
        switch (this.kind) {
            // The buttons become GONE and free their space, but the banner is only INVISIBLE and
            // keeps its slot in the layout.
            case 0: {
                ApplyClockActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.findCachedView(R.id.back).setVisibility(View.GONE);
                activity.findCachedView(R.id.apply).setVisibility(View.GONE);
                activity.findCachedView(R.id.preview).setVisibility(View.GONE);
                activity.findCachedView(R.id.apply_clock_banner_layout).setVisibility(View.INVISIBLE);
                return;
            }
            // Sets all four views back to VISIBLE, undoing case 0.
            case 1: {
                ApplyClockActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.findCachedView(R.id.back).setVisibility(View.VISIBLE);
                activity.findCachedView(R.id.apply).setVisibility(View.VISIBLE);
                activity.findCachedView(R.id.preview).setVisibility(View.VISIBLE);
                activity.findCachedView(R.id.apply_clock_banner_layout).setVisibility(View.VISIBLE);
                return;
            }
            default: {
                ApplyClockActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.onBackPressed();
                return;
            }
        }
    }
}
