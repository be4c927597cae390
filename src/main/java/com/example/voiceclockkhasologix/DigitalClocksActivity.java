package com.example.voiceclockkhasologix;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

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

/**
 * Vertical list of digital clock styles from the catalog. It shows an interstitial on entry and a
 * rewarded ad on leaving.
 */
public final class DigitalClocksActivity extends AppCompatActivity {
  // region member variable

  public Map<Integer, View> viewCache = new LinkedHashMap<>();

  /** Back button handler: shows the ad and leaves the screen. */
  public static void onBackClicked(DigitalClocksActivity activity, View view) {
    AdHelper.showRewardedAd(activity);
    activity.callSuperOnBackPressed();
  }

  /**
   * Caches found views. Null lookups are not stored and are retried on the next call.
   */
  public View findCachedView(int p) {
    Map<Integer, View> map = viewCache;
    View v = map.get(p);
    if (v == null) {
      v = findViewById(p);
      if (v == null) {
        v = null;
      } else {
        map.put(p, v);
      }
    }
    return v;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_digital_clocks);
    RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.digitalClockRecycleView);
    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
    ((LinearLayoutManager) layoutManager).setOrientation(RecyclerView.VERTICAL);
    recyclerView.setLayoutManager(layoutManager);
    DigitalClockCatalog catalog = DigitalClockCatalog.INSTANCE;
    RecyclerView.Adapter adap = new DigitalClockAdapter(this, this, DigitalClockCatalog.clocks);
    ((RecyclerView) findCachedView(R.id.digitalClockRecycleView)).setAdapter(adap);
    // Requested only after the list is populated, so the screen is ready behind the ad.
    AdHelper.showInterstitial(this);
    ((ImageView) findCachedView(R.id.digitalClockBack))
        .setOnClickListener(new NavClickListener(this));
  }

  @Override
  public void onBackPressed() {
    AdHelper.showRewardedAd(this);
    super.onBackPressed();
  }

  /**
   * Lets the static back handler skip this class's override and the ad call inside it.
   */
  private void callSuperOnBackPressed() {
    super.onBackPressed();
  }
}
