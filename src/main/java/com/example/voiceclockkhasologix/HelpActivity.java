/*
 * Runs a three-page intro: each HelpPageFragment gets an image, the fragments go into a
 * list-backed pager adapter, and a ViewPager shows them. The skip and next views get
 * HelpClickListener instances built with numeric codes. On each page change, the next view's icon
 * and code are swapped: the done icon and code 2 on the last page, the next icon and code 3
 * elsewhere. The page indicators are recolored at the same time. returnToHome opens HomeActivity
 * and finishes this screen.
 */
package com.example.voiceclockkhasologix;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.alarm.editor.HelpPageFragment;
import app.ui.listeners.HelpClickListener;

import com.talkingclock.nightclock.speakingclock.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class HelpActivity extends AppCompatActivity {
  /**
   * Set to this in onCreate and used as the Intent context in returnToHome, so it is null until
   * onCreate runs.
   */
  public Activity activity;

  // region Member Variables

  public Map<Integer, View> viewCache = new LinkedHashMap<>();

  /**
   * Memoizes findViewById per id; null results are not cached, so a missing view is looked up
   * again next time.
   */
  public View findCachedView(int id) {
    View v = viewCache.get(id);
    if (v == null) {
      v = findViewById(id);
      if (v != null) {
        viewCache.put(id, v);
      }
    }
    return v;
  }

  /**
   * Created with the activity; their images are set in onCreate, before the pager shows them.
   */
  public final HelpPageFragment introPage1 = new HelpPageFragment();
  public final HelpPageFragment introPage2 = new HelpPageFragment();
  public final HelpPageFragment introPage3 = new HelpPageFragment();
  public FragmentListPagerAdapter pagerAdapter;

  // region Lifecycle Override Functions

  @SuppressLint("UseCompatLoadingForDrawables")
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.activity_help);
    this.activity = this;
    // region Setup Pages
    introPage1.setImage(R.drawable.intro1);
    introPage2.setImage(R.drawable.intro2);
    introPage3.setImage(R.drawable.intro3);
    FragmentManager fragmentManager = getSupportFragmentManager();
    pagerAdapter = new FragmentListPagerAdapter(fragmentManager);
    // The order of these adds is the page order, and all three go in before setAdapter, so the
    // pager reads a count of 3.
    pagerAdapter.fragments.add(introPage1);
    pagerAdapter.fragments.add(introPage2);
    pagerAdapter.fragments.add(introPage3);
    ((ViewPager) findCachedView(R.id.view_pager)).setAdapter(pagerAdapter);
    // endregion

    // region setup Listeners
    findCachedView(R.id.skip).setOnClickListener(new HelpClickListener(this,0));
    // Code 1 applies only until the first page change, after which onPageSelected installs code 2
    // or 3.
    findCachedView(R.id.next)
        .setOnClickListener(new HelpClickListener(this,1));
    ((ViewPager) findCachedView(R.id.view_pager))
        .addOnPageChangeListener(
            new ViewPager.OnPageChangeListener() {
              @Override
              public void onPageScrolled(
                  int position, float positionOffset, int positionOffsetPixels) {}

              @SuppressLint("SetTextI18n")
              @Override
              public void onPageSelected(int position) {
                // With three pages the last index is 3 - 1 = 2, so only the third page gets the
                // done icon.
                if (position == pagerAdapter.getCount() - 1) {
                  ((ImageView) findCachedView(R.id.next)).setImageResource(R.drawable.ic_done);
                  findCachedView(R.id.next)
                      .setOnClickListener(new HelpClickListener(HelpActivity.this,2));
                } else {
                  ((ImageView) findCachedView(R.id.next)).setImageResource(R.drawable.ic_next);
                  findCachedView(R.id.next)
                      .setOnClickListener(new HelpClickListener(HelpActivity.this,3));
                }
                // Highlights the current page's indicator in white and dims
                // the other two. A page beyond index 2 matches no case and leaves the colors
                // unchanged, so a fourth page needs its own case and indicator.
                switch (((ViewPager) findCachedView(R.id.view_pager)).getCurrentItem()) {
                  case 0:
                    ((TextView) findCachedView(R.id.indicator1)).setTextColor(Color.WHITE);
                    ((TextView) findCachedView(R.id.indicator2))
                        .setTextColor(Color.parseColor("#FF2D58"));
                    ((TextView) findCachedView(R.id.indicator3))
                        .setTextColor(Color.parseColor("#FF2D58"));
                    // Each case makes the next view visible again.
                    findCachedView(R.id.next).setVisibility(View.VISIBLE);
                    break;
                  case 1:
                    ((TextView) findCachedView(R.id.indicator1))
                        .setTextColor(Color.parseColor("#FF2D58"));
                    ((TextView) findCachedView(R.id.indicator2)).setTextColor(Color.WHITE);
                    ((TextView) findCachedView(R.id.indicator3))
                        .setTextColor(Color.parseColor("#FF2D58"));
                    findCachedView(R.id.next).setVisibility(View.VISIBLE);
                    break;
                  case 2:
                    ((TextView) findCachedView(R.id.indicator1))
                        .setTextColor(Color.parseColor("#FF2D58"));
                    ((TextView) findCachedView(R.id.indicator2))
                        .setTextColor(Color.parseColor("#FF2D58"));
                    ((TextView) findCachedView(R.id.indicator3)).setTextColor(Color.WHITE);
                    findCachedView(R.id.next).setVisibility(View.VISIBLE);
                    break;
                }
              }

              @Override
              public void onPageScrollStateChanged(int state) {}
            });
    // endregion
  }

  /**
   * Opens HomeActivity and then finishes, so going back from home does not return to the intro.
   */
  public final void returnToHome() {
    startActivity(new Intent(activity, HomeActivity.class));
    finish();
  }

  /**
   * Serves fragments from a public list that the caller fills before attaching the adapter to the
   * pager.
   */
  public static final class FragmentListPagerAdapter extends FragmentPagerAdapter {

    public final List<Fragment> fragments = new ArrayList<>();

    public FragmentListPagerAdapter(FragmentManager fm) {
      super(fm);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
      // List.get throws IndexOutOfBoundsException outside 0 to size - 1; the pager only asks for
      // positions below getCount.
      return fragments.get(position);
    }

    @Override
    public int getCount() {
      // The page count follows the list size, which is 3 here.
      return fragments.size();
    }
  }
}
