/*
 * Robolectric tests for HelpActivity's three-page intro pager. They check that "next" advances the
 * pages and recolours the indicators, and that Done on the last page and Skip both start
 * HomeActivity and finish.
 */
package com.example.voiceclockkhasologix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.talkingclock.nightclock.speakingclock.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {

    /**
     * JUnit creates a new test instance for each test method, so every test starts with a freshly
     * set up HelpActivity on page 0.
     */
    private final HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();

    private int color(int indicator) {
        return ((TextView) help.findViewById(indicator)).getCurrentTextColor();
    }

    /**
     * Checks both that HomeActivity was started and that the help screen finished itself.
     */
    private void assertReturnedHome() {
        assertEquals(HomeActivity.class.getName(),
                shadowOf(help).getNextStartedActivity().getComponent().getClassName());
        assertTrue(help.isFinishing());
    }

    @Test
    public void nextWalksTheThreePagesAndDoneReturnsHome() {
        ViewPager pager = help.findViewById(R.id.view_pager);
        ImageView next = help.findViewById(R.id.next);
        // The indicator of the current page turns white, and the indicators of the other pages use
        // this colour.
        int dim = Color.parseColor("#FF2D58");
        assertEquals(3, pager.getAdapter().getCount());
        // Reads the activity's introPage1 field directly, so the first page must already have
        // created its view during setup.
        assertEquals(R.drawable.intro1,
                shadowOf(((ImageView) help.introPage1.getView()).getDrawable()).getCreatedFromResId());

        next.performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(dim, color(R.id.indicator1));
        assertEquals(Color.WHITE, color(R.id.indicator2));

        next.performClick();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(Color.WHITE, color(R.id.indicator3));
        assertEquals(dim, color(R.id.indicator2));
        // On the last page the next button's icon becomes ic_done, and the following click returns
        // home instead of advancing.
        assertEquals(R.drawable.ic_done, shadowOf(next.getDrawable()).getCreatedFromResId());

        next.performClick();
        assertReturnedHome();
    }

    @Test
    public void skipReturnsHome() {
        help.findViewById(R.id.skip).performClick();
        assertReturnedHome();
    }
}
