/*
 * Lists the digital clocks from DigitalClockCatalog.clocks in a vertical RecyclerView and shows an
 * interstitial when the screen opens. Leaving, by the system back or by the back view, shows a
 * rewarded ad first.
 */
package com.example.voiceclockkhasologix;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.alarmlist.DigitalClockAdapter;
import app.ui.listeners.NavClickListener;

import alarm.AdHelper;

import com.talkingclock.nightclock.speakingclock.R;

import clocks.DigitalClockCatalog;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DigitalClocksActivity extends AppCompatActivity {
  // region member variable

  public Map<Integer, View> viewCache = new LinkedHashMap<>();

  /** Back button handler: shows the ad and leaves the screen. */
  public static void onBackClicked(DigitalClocksActivity activity, View view) {
    AdHelper.showRewardedAd(activity);
    // Goes through the private helper instead of onBackPressed, because that override would show
    // the rewarded ad a second time.
    activity.callSuperOnBackPressed();
  }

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

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_digital_clocks);
    RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.digitalClockRecycleView);
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    layoutManager.setOrientation(RecyclerView.VERTICAL);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setAdapter(new DigitalClockAdapter(this, this, DigitalClockCatalog.clocks));
    AdHelper.showInterstitial(this);
    // The back view's NavClickListener receives this activity.
    findCachedView(R.id.digitalClockBack)
        .setOnClickListener(new NavClickListener(this));
  }

  @Override
  public void onBackPressed() {
    AdHelper.showRewardedAd(this);
    super.onBackPressed();
  }

  /**
   * Runs the framework's back handling directly, skipping this class's override and its ad call.
   */
  private void callSuperOnBackPressed() {
    super.onBackPressed();
  }
}
