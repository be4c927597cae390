/*
 * Shows a three-column grid of analog clock designs taken from AnalogClockCatalog.clocks, and
 * wires its back button to a navigation listener. An interstitial ad is requested on entry and a
 * rewarded ad on a system back press. Views are looked up through a per-activity cache.
 */
package com.example.voiceclockkhasologix;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.alarmlist.AnalogClockAdapter;
import app.ui.listeners.NavClickListener;

import com.talkingclock.nightclock.speakingclock.R;

import clocks.AnalogClockCatalog;

import alarm.AdHelper;

import java.util.LinkedHashMap;
import java.util.Map;

public class AnalogClocksActivity extends AppCompatActivity {

    public Map<Integer, View> viewCache = new LinkedHashMap<>();


    /**
     * Calls findViewById only until the view is first found and caches it after that. A missing id
     * returns null and is not cached, so the next call searches again.
     */
    public View findCachedView(int id) {
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view == null) {
                return null;
            }
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onBackPressed(){
        // Requested before super.onBackPressed, whose default handling finishes the activity.
        AdHelper.showRewardedAd(AnalogClocksActivity.this);
    super.onBackPressed();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_analog_clocks);
        AdHelper.showInterstitial(AnalogClocksActivity.this);

        ((RecyclerView) findCachedView(R.id.analogClockRecycleView)).setLayoutManager(new GridLayoutManager(this, 3));
        ((RecyclerView) findCachedView(R.id.analogClockRecycleView)).setAdapter(new AnalogClockAdapter(this,this, AnalogClockCatalog.clocks));
       // navigation
        this.findCachedView(R.id.analogClockBack).setOnClickListener(new NavClickListener(this));
    }
}
