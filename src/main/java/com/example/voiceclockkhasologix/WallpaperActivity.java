package com.example.voiceclockkhasologix;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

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

/**
 * Three-column grid of wallpaper clock styles. It shows an interstitial on entry and a rewarded ad
 * on leaving.
 */
public class WallpaperActivity extends AppCompatActivity {

    public static final int DEFAULT_STATE = 0;

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Caches found views. Null lookups are not cached, so a later call looks the view up again.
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
        setContentView(R.layout.activity_wallpaper);
        // Three columns per row.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 3);
        RecyclerView recyclerView = ((RecyclerView) findCachedView(R.id.wallpaper_rv));
        recyclerView.setLayoutManager(layoutManager);
        WallpaperClockCatalog wallpaperCatalog = WallpaperClockCatalog.INSTANCE;
        // Comes from the cache, so this is the same view configured above.
        recyclerView = ((RecyclerView) findCachedView(R.id.wallpaper_rv));
        RecyclerView.Adapter adapter = new WallpaperAdapter(this, this, WallpaperClockCatalog.clocks);
        recyclerView.setAdapter(adapter);
        ((ImageView)findCachedView(R.id.wallpaperClockBack)).setOnClickListener(new NavClickListener(this));
        // Requested after the grid and back button are set up.
        AdHelper.showInterstitial(this);
    }

    @Override
    public void onBackPressed() {
        // The ad is requested before the normal back action closes the screen.
        AdHelper.showRewardedAd(this);
        super.onBackPressed();
    }
}
