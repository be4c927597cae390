/*
 * Shows the wallpaper clocks from WallpaperClockCatalog.clocks in a three-column grid, with an
 * interstitial when the screen opens. The system back shows a rewarded ad before leaving, and the
 * back view gets a NavClickListener.
 */
package com.example.voiceclockkhasologix;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import alarm.AdHelper;

import app.alarmlist.WallpaperAdapter;
import app.ui.listeners.NavClickListener;

import com.talkingclock.nightclock.speakingclock.R;

import models.WallpaperClockCatalog;

import java.util.LinkedHashMap;
import java.util.Map;

public class WallpaperActivity extends AppCompatActivity {

    public static final int DEFAULT_STATE = 0;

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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper);
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.wallpaper_rv);
        // Three items per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(new WallpaperAdapter(this, this, WallpaperClockCatalog.clocks));
        findCachedView(R.id.wallpaperClockBack).setOnClickListener(new NavClickListener(this));
        AdHelper.showInterstitial(this);
    }

    @Override
    public void onBackPressed() {
        // The ad call comes before default back handling finishes the screen.
        AdHelper.showRewardedAd(this);
        super.onBackPressed();
    }
}
