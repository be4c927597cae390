/*
 * Shows a full-screen clock that can appear over the lock screen, wake the display and keep it on.
 * onCreate can replace the default clock view with a layout whose resource id is stored as a
 * decimal string under "clock" in the "com.example.clockprefs" preferences. If that id can't be
 * used, the default clock is shown instead. A battery receiver is registered in onCreate and
 * unregistered in onDestroy; it writes the charge percentage and closes the screen on a custom
 * action. A double tap also closes the screen after clearing MyService.screenOff.
 */
package com.example.voiceclockkhasologix;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.BatteryManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.voiceclockkhasologix.services.MyService;
import com.talkingclock.nightclock.speakingclock.R;

import java.util.LinkedHashMap;
import java.util.Map;

import r6.b_2;

public final class ClockActivity extends AppCompatActivity implements b_2.b_3 {
  // region Member Variables

  public Map<Integer, View> viewCache = new LinkedHashMap<>();

  /** Battery receiver */
  public BroadcastReceiver batteryReceiver =
      new BroadcastReceiver() {
        @SuppressLint("SetTextI18n")
        @Override
        public void onReceive(Context context, Intent intent) {
          // Both extras default to -1 when absent; a full charge normally reports a level of 100
          // on a scale of 100.
          int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
          int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
          // Integer division truncates: a level of 37 on a scale of 50 gives 3700 / 50 = 74, shown
          // as "74%".
          int batteryPct = level * 100 / scale;
          ((TextView) findCachedView(R.id.batteryTxt)).setText(batteryPct + "%");
          // The percentage text above is written for every intent, including this custom action,
          // before the screen closes.
          if ("com.hello.action".equals(intent.getAction())) {
            finish();
          }
        }
      };

  /**
   * Memoizes findViewById per id; a null result is not stored, so a later call retries the lookup.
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

  @SuppressLint("CommitPrefEdits")
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // These flags let the window show above the lock screen, switch the display on and stop it
    // from sleeping.
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
    getWindow()
        .setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    // The layout must be set before any findCachedView call, or every lookup returns null.
    setContentView(R.layout.activity_clock);
    SharedPreferences pref = getSharedPreferences("com.example.clockprefs", MODE_PRIVATE);
    // Null means no clock was ever picked, so the default clock view stays visible.
    String clockLayout = pref.getString("clock", null);
    if (clockLayout != null) {
      findCachedView(R.id.Clock).setVisibility(View.GONE);
      try {
        // The empty string left by an earlier failure throws NumberFormatException here, so every
        // later launch falls back to the default clock again.
        View clockView = LayoutInflater.from(this).inflate(Integer.parseInt(clockLayout), null);
        ((RelativeLayout) findCachedView(R.id.ClockScreen)).addView(clockView);
      } catch (Resources.NotFoundException | NumberFormatException e) {
        // On failure the stored choice becomes an empty string and the default clock shows again.
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("clock", "");
        editor.apply();
        findCachedView(R.id.Clock).setVisibility(View.VISIBLE);
      }
    }
    // DoubleTapListener is abstract, so an empty anonymous subclass is needed to create one.
    findCachedView(R.id.clockScreen).setOnClickListener(new DoubleTapListener() {
        });
    // battery
    IntentFilter batteryFilter = new IntentFilter();
    batteryFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
    batteryFilter.addAction("com.hello.action");
    // ACTION_BATTERY_CHANGED is sticky, so the last battery intent reaches the receiver right
    // after registration and fills in the percentage at once.
    this.registerReceiver(batteryReceiver, batteryFilter);
  }

  @Override
  public void onDestroy() {
    // Matches the registration in onCreate; without it the receiver would stay registered after
    // the activity is gone.
    unregisterReceiver(batteryReceiver);
    super.onDestroy();
  }

  /** Finishes the activity when the screen is tapped twice within a short delay. */
  public abstract class DoubleTapListener implements View.OnClickListener {
    /**
     * Starts at 0, so the first tap is never close enough to a previous one to close the screen.
     */
    public long lastClickTime;

    @Override
    public void onClick(View v) {
      final int DELAY = 300;
      long clickTime = System.currentTimeMillis();
      // Taps at 1000 ms and 1250 ms differ by 250, which is under 300, so the screen closes; taps
      // at 1000 ms and 1400 ms do not.
      if ((clickTime - lastClickTime) < DELAY) {
        MyService.screenOff = false;

        finish();
      }
      // Every tap is measured against the one just before it, whether or not that tap closed the
      // screen.
      lastClickTime = clickTime;
    }
  }
}
