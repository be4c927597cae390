/*
 * Robolectric tests for SettingsActivity. They check that the toolbar's up button finishes it,
 * that the first preference row opens HelpActivity, and that the second row opens a chooser around
 * a plain-text share of the app's store link. row reads the laid-out rows of the preference
 * fragment's RecyclerView.
 */
package com.example.voiceclockkhasologix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.talkingclock.nightclock.speakingclock.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private final SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();

    private View row(int position) {
        SettingsActivity.SettingsFragment fragment = (SettingsActivity.SettingsFragment)
                settings.getSupportFragmentManager().findFragmentById(R.id.settings);
        RecyclerView list = fragment.getListView();
        // getChildAt counts laid-out children, so it matches the preference position only while
        // the list is unscrolled. Position 0 is help and position 1 is share.
        return list.getChildAt(position);
    }

    @Test
    public void toolbarBackClosesSettings() {
        Toolbar toolbar = settings.findViewById(R.id.toolbar);
        // The navigation button has no id, so every ImageButton child of the toolbar is clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertTrue(settings.isFinishing());
    }

    @Test
    public void helpOpensHelpAndShareOffersTheStoreLink() {
        row(0).performClick();
        assertEquals(HelpActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        row(1).performClick();
        Intent chooser = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual share intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The shared text is built from the package name plus a referrer parameter, so it follows
        // the installed package name.
        assertEquals("https://play.google.com/store/apps/details?id=" + settings.getPackageName()
                + "&referrer=utm_source%3Dshare_my_app", share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
