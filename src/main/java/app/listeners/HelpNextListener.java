/*
 * Moves the help ViewPager forward one page per click. Mode picks a switch branch, but both
 * branches run the same steps.
 */
package app.listeners;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.example.voiceclockkhasologix.HelpActivity;
import com.talkingclock.nightclock.speakingclock.R;

import kotlin.jvm.internal.Intrinsics;

public final class HelpNextListener implements View.OnClickListener{
    public final HelpActivity activity;
    public final int mode;

    public HelpNextListener(HelpActivity helpActivity, int mode){
        this.activity = helpActivity;
        this.mode = mode;
    }


    @Override
    public final void onClick(View view) {
        switch(mode)
        {
            case 0: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The pager is looked up through findCachedView on each click rather than stored,
                // so the listener holds only the activity.
                ViewPager viewPager = (ViewPager) activity.findCachedView(R.id.view_pager);
                // ViewPager clamps the index to its adapter's range. On the last of 3 pages (index
                // 2) the call asks for 3 and the pager stays at 2.
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                break;
            }

            default: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ViewPager viewPager = (ViewPager) activity.findCachedView(R.id.view_pager);
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                break;
            }
        }
    }
}
