/*
 * Handles clicks on the help pager screen. Kinds 0 and 2 leave through HelpActivity.returnToHome,
 * while kind 1 and any other kind move the activity's ViewPager forward by one page.
 */
package app.ui.listeners;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.example.voiceclockkhasologix.HelpActivity;
import com.talkingclock.nightclock.speakingclock.R;

import kotlin.jvm.internal.Intrinsics;

public final class HelpClickListener implements View.OnClickListener {

    public final int kind;
    public final HelpActivity activity;

    /**
     * Every branch stores the same activity, so kind only matters later in onClick.
     */
    public HelpClickListener(HelpActivity helpActivity, int kind) {
        this.kind = kind;
        if (kind == 1) {
            this.activity = helpActivity;
        } else if (kind != 2) {
            this.activity = helpActivity;
        } else {
            this.activity = helpActivity;
        }
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                HelpActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.returnToHome();
                return;
            }
            case 1: {
                HelpActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The pager is looked up by id through the activity's view cache on each click,
                // not kept in a field.
                ViewPager viewPager = (ViewPager) activity.findCachedView(R.id.view_pager);
                // Adds one to the current index. ViewPager clamps an index past the end to the
                // last page, so on the final page, for example index 3 of 4 pages, the request for
                // 4 leaves the pager on 3.
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                return;
            }
            case 2: {
                HelpActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.returnToHome();
                return;
            }
            default: {
                HelpActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ViewPager viewPager = (ViewPager) activity.findCachedView(R.id.view_pager);
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                return;
            }
        }
    }
}
