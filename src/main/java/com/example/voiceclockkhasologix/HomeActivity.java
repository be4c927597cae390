/*
 * Home screen that sets up the notification permission flow, an overlay-permission dialog, a
 * switch for the background service, and tiles that pass HomeClickListener codes. The overlay
 * dialog is built in onCreate. On API 26 and up, showOverlayDialog shows it only when permission
 * to draw over other apps is missing. That happens after the permission flow grants, or when a
 * screen is opened through startActivityIfOverlayGranted. onBackPressed reads configuration to
 * decide between offering a rate dialog and continuing back handling.
 */
package com.example.voiceclockkhasologix;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;

import alarm.PermissionsFlow;

import app.ui.listeners.HomeClickListener;
import app.ui.listeners.ServiceToggleListener;

import com.example.voiceclockkhasologix.services.MyService;
import com.talkingclock.nightclock.speakingclock.R;

import e6.g_2;
import e6.l_2;

import m3.m_2;

import q6.c_2;

import r6.a_2;
import r6.v_2;

import java.util.LinkedHashMap;
import java.util.Map;

public class HomeActivity extends AppCompatActivity
    implements a_2, PermissionsFlow.PermissionCallback {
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

  public PermissionsFlow permissionHelper;
  /**
   * Built once in onCreate; showOverlayDialog dereferences it, so that method must not run before
   * onCreate.
   */
  public Dialog overlayDialog;

  // region Helper Functions
  public final void showOverlayDialog() {
    // Below API 26, or when the permission is already held, nothing is shown.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      if (!Settings.canDrawOverlays(this)) {
        // A missing view, or one of another type, yields null, and the null checks below then skip
        // its listener.
        ImageView cancel =
            overlayDialog.findViewById(R.id.ic_overlay_no) instanceof ImageView
                ? (ImageView) overlayDialog.findViewById(R.id.ic_overlay_no)
                : null;
        ImageView permission =
            overlayDialog.findViewById(R.id.ic_overlay_yes) instanceof ImageView
                ? (ImageView) overlayDialog.findViewById(R.id.ic_overlay_yes)
                : null;
        if (permission != null) {
          // Code 0 is wired to the yes view and code 1 to the no view.
          permission.setOnClickListener(new HomeClickListener(this,0));
        }
        if (cancel != null) {
          cancel.setOnClickListener(new HomeClickListener(this,1));
        }
        overlayDialog.show();
      }
    }
  }

  /**
   * On API 26 and up without overlay permission, the dialog appears and the requested screen is
   * not opened; otherwise the screen starts.
   */
  public final void startActivityIfOverlayGranted(Class<?> screen) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !Settings.canDrawOverlays(this)) {
      showOverlayDialog();
    } else {
      startActivity(new Intent(this, screen));
    }
  }

  // region Listeners

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_home);
    // region Permission Initialization
    permissionHelper =
        new PermissionsFlow(
            /* activity = */ this,
            /* permissions = */ (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                ? new String[] {Manifest.permission.POST_NOTIFICATIONS}
                : new String[] {},
            /* callback = */ this);
    overlayDialog = new Dialog(this);
    overlayDialog.setContentView(R.layout.overlay_permission);
    Window window = overlayDialog.getWindow();
    // getWindow can return null, so the transparent background is set only when a window exists.
    if (window != null) window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    // endregion

    // region Switch Toggle Configuration
    if (!MyService.running) {
      SharedPreferences pref = getSharedPreferences("com.example.clockprefs", MODE_PRIVATE);
      SharedPreferences.Editor editor = pref.edit();
      editor.putBoolean("isChecked", false);
      editor.apply();
    }
    AppCompatCheckBox checkBox = findViewById(R.id.on_off);
    SharedPreferences pref = this.getSharedPreferences("com.example.clockprefs", MODE_PRIVATE);
    SharedPreferences.Editor editor = pref.edit();
    checkBox.setChecked(pref.getBoolean("isChecked", false));
    // The listener receives an editor for the same preferences that the switch state was read
    // from.
    checkBox.setOnCheckedChangeListener(new ServiceToggleListener(editor, this));
    // endregion

    // region Setup Clickable ImageViews in Home Activity
    findCachedView(R.id.speakClock)
            .setOnClickListener(new HomeClickListener(this,2));

    findCachedView(R.id.analogClock)
            .setOnClickListener(new HomeClickListener(this,3));
    findCachedView(R.id.digitalClock)
            .setOnClickListener(new HomeClickListener(this,4));
    findCachedView(R.id.wallpaperClock)
            .setOnClickListener(new HomeClickListener(this,5));

    findCachedView(R.id.addAlarm)
            .setOnClickListener(new HomeClickListener(this, 6));

    findCachedView(R.id.settings)
        .setOnClickListener(new HomeClickListener(this, 7));
  }

  @Override
  public void b(v_2 result) {
    // Skips the dialog when the activity is already finishing.
    if (!isFinishing()) {
      showOverlayDialog();
    }
  }

  @Override
  public void onGranted() {
    // The overlay dialog follows directly once the permission flow reports a grant.
    showOverlayDialog();
  }

  @Override
  public void onBackPressed() {
    g_2 helper = g_2.w.a();
    c_2 rateHelper = helper.l;
    // When this flag is false the rate dialog is never offered.
    boolean rateEnabled = rateHelper.a.g(g6.b_2.C).booleanValue();
    boolean allowBack = false;
    boolean showRateDialog;
    // Decide from the configured mode whether the rate dialog is shown on back
    if (rateEnabled) {
      c_2.b_2 rateMode = rateHelper.a.f(g6.b_2.w);
      showRateDialog = true;
      switch (rateMode) {
        // VALIDATE_INTENT offers the dialog only when the stored "rate_intent" value equals
        // "positive".
        case VALIDATE_INTENT:
          showRateDialog = "positive".equals(g6.a_2.a_3.a(rateHelper.b, "rate_intent", ""));
          break;
        case ALL:
          break;
        case NONE:
          showRateDialog = false;
          break;
        default:
          // Any mode other than the three handled above throws.
          throw new m_2(4);
      }
    } else {
      showRateDialog = false;
    }
    if (showRateDialog) {
      // While the rate dialog is offered, allowBack stays false and back handling does not
      // continue here.
      helper.l.c(this, new l_2(this, helper));
    } else {
      // Otherwise the boolean from helper.j.g decides whether default back handling runs.
      allowBack = helper.j.g(this);
    }
    if (allowBack) {
      super.onBackPressed();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
  }
}
