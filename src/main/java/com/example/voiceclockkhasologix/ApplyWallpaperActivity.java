/*
 * Lets the user apply, preview or cancel a wallpaper through four views. They share
 * ApplyWallpaperClickListener and are told apart by codes 0 to 3. Results of screens started
 * through wallpaperLauncher go to ScreenResultCallback. Both the system back press and
 * handleBackClick request a rewarded ad before closing.
 */
package com.example.voiceclockkhasologix;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.talkingclock.nightclock.speakingclock.R;

import app.listeners.ScreenResultCallback;
import app.ui.listeners.ApplyWallpaperClickListener;

import alarm.AdHelper;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ApplyWallpaperActivity extends AppCompatActivity {
  public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public View findCachedView(int id) {
        Map<Integer, View> cache = viewCache;
        View view = cache.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view == null) {
                return null;
            }
            cache.put(id, view);
        }
        return view;
    }

   public ActivityResultLauncher<Intent> wallpaperLauncher;

   public ApplyWallpaperActivity() {
      // Registered in the constructor because activity result launchers must be registered before
      // the activity reaches the STARTED state.
      this.wallpaperLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ScreenResultCallback(this));
   }

   @Override
   public void onBackPressed(){

         AdHelper.showRewardedAd(this);

      super.onBackPressed();

   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_apply_wallpaper);

      //apply this wallpaper
      findCachedView(R.id.applyWallpaper).setOnClickListener(new ApplyWallpaperClickListener(this, 0));



      //preview the wallpaper
      findCachedView(R.id.previewWallpaper).setOnClickListener(new ApplyWallpaperClickListener(this, 1));

      findCachedView(R.id.wallpaper_preview_activity).setOnClickListener(new ApplyWallpaperClickListener(this, 2));

      findCachedView(R.id.cancelWallpaper).setOnClickListener(new ApplyWallpaperClickListener(this, 3));

   }

   /**
    * For callers outside the activity, such as click listeners. It requests a rewarded ad and then
    * runs the default back handling directly.
    */
   public static void handleBackClick(ApplyWallpaperActivity activity, View view) {

         AdHelper.showRewardedAd(activity);

      // Skip this class's onBackPressed so the ad is not shown twice
      activity.callSuperOnBackPressed();
   }

   /**
    * Runs AppCompatActivity's back handling, bypassing the override above and its ad request.
    */
   private void callSuperOnBackPressed() {
      super.onBackPressed();
   }

}
