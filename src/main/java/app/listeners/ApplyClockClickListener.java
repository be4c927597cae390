/*
 * One listener type serves two apply-clock buttons, with the branch chosen by the mode given at
 * construction. MultiClickListener mode 0 undoes the hiding branch by setting the same four views
 * back to VISIBLE.
 */
package app.listeners;

import android.view.View;

import com.example.voiceclockkhasologix.ApplyClockActivity;
import com.talkingclock.nightclock.speakingclock.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Hides the apply clock controls for a preview (mode 0),
 * or goes back (any other mode).
 */
public final class ApplyClockClickListener implements View.OnClickListener {

    public final ApplyClockActivity activity;
    public final int mode;

    public ApplyClockClickListener(ApplyClockActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                // Fails fast with a Kotlin null-parameter error if no activity was passed in.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.findCachedView(R.id.back).setVisibility(View.GONE);
                activity.findCachedView(R.id.apply).setVisibility(View.GONE);
                activity.findCachedView(R.id.preview).setVisibility(View.GONE);
                // INVISIBLE, unlike the GONE used for the three buttons, keeps the banner layout's
                // space, so the rest of the screen does not shift during the preview.
                activity.findCachedView(R.id.apply_clock_banner_layout).setVisibility(View.INVISIBLE);
                break;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.onBackPressed();
                break;
        }
    }}
