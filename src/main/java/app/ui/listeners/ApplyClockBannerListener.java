package app.ui.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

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
            // The buttons become GONE (8) and free their space, but the banner is only INVISIBLE
            // (4) and keeps its slot in the layout.
            case 0:
                ApplyClockActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ((ImageView) activity.findCachedView(R.id.back)).setVisibility(8);
                ((ImageView) activity.findCachedView(R.id.apply)).setVisibility(8);
                ((ImageView) activity.findCachedView(R.id.preview)).setVisibility(8);
                ((RelativeLayout) activity.findCachedView(R.id.apply_clock_banner_layout)).setVisibility(4);
                return;
            // Sets all four views back to VISIBLE (0), undoing case 0.
            case 1:
                ApplyClockActivity activity2 = this.activity;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                ((ImageView) activity2.findCachedView(R.id.back)).setVisibility(0);
                ((ImageView) activity2.findCachedView(R.id.apply)).setVisibility(0);
                ((ImageView) activity2.findCachedView(R.id.preview)).setVisibility(0);
                ((RelativeLayout) activity2.findCachedView(R.id.apply_clock_banner_layout)).setVisibility(0);
                return;
            default:
                ApplyClockActivity activity3 = this.activity;
                Intrinsics.checkNotNullParameter(activity3, "this$0");
                activity3.onBackPressed();
                return;
        }
    }
}
