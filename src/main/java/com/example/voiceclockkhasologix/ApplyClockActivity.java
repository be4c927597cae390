/*
 * Shows one analog clock design and offers apply, preview and back actions for it. The design's
 * layout resource id arrives as a decimal string in the "AnalogClock" extra. It is inflated into
 * the relative container and also passed to the apply listener. An interstitial is requested on
 * entry, and a rewarded ad on back unless applyDone is set.
 */
package com.example.voiceclockkhasologix;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.listeners.ApplyClockBannerListener;
import app.ui.listeners.MultiActionClickListener;

import com.talkingclock.nightclock.speakingclock.R;

import alarm.AdHelper;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public class ApplyClockActivity extends AppCompatActivity {

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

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

    /**
     * When true, back presses skip the rewarded ad; onBackPressed is its only reader here.
     */
    public boolean applyDone;

    @SuppressLint({"CommitPrefEdits"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_clock);

        AdHelper.showInterstitial(ApplyClockActivity.this);
        String clockId = null;
        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            clockId = extras.getString("AnalogClock");
        }

        LayoutInflater layoutInflater = LayoutInflater.from(this);

        // A missing bundle or extra leaves clockId null, so this throws NullPointerException. A
        // non-numeric string makes parseInt throw NumberFormatException. For example, "12345"
        // inflates resource 12345 with no parent.
        Objects.requireNonNull(clockId);
        View v = layoutInflater.inflate(Integer.parseInt(clockId), null);

        ((RelativeLayout) findCachedView(R.id.relative)).addView(v);

        //apply this clock
        findCachedView(R.id.apply).setOnClickListener(new MultiActionClickListener(this, clockId));

        //preview the clock
        findCachedView(R.id.preview).setOnClickListener(new ApplyClockBannerListener(this,0));

        // One listener class serves preview, a tap on the clock area and back, which it tells
        // apart by codes 0, 1 and 2.
        findCachedView(R.id.relative).setOnClickListener(new ApplyClockBannerListener(this,1));

        //Navigate back
        findCachedView(R.id.back).setOnClickListener(new ApplyClockBannerListener(this,2));
    }



    @Override
    public void onBackPressed() {
        if (!this.applyDone) {
            AdHelper.showRewardedAd(this);
        }
        super.onBackPressed();
    }
}
