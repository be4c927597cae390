/*
 * Live wallpaper that draws an analog clock face centered on the surface. Each engine reads the
 * "displayHandSec" preference and listens for changes to it. It posts its draw runnable to its
 * handler when constructed and whenever it becomes visible, and removes it when hidden or
 * destroyed. drawClock copies the surface center, paint, second-hand flag and current time into
 * the ClockFace, then draws a white center dot.
 */
package com.example.voiceclockkhasologix.services;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import java.util.Date;

import clock.ClockFace;

public final class ClockWallpaperService extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        return new WallpaperEngine();
    }

    public final class WallpaperEngine extends Engine implements SharedPreferences.OnSharedPreferenceChangeListener {

        public static final int initialFlag = 0;
        /**
         * Starts from the stored preference and is updated by onSharedPreferenceChanged.
         */
        public boolean showSecondHand;
        public final Paint centerPaint;
        public final Paint handPaint;
        public final Handler handler;
        public final ClockFace clockDrawer;
        /**
         * Both dimensions stay zero until the first onSurfaceChanged call.
         */
        public int surfaceWidth;
        public int surfaceHeight;

        public final SharedPreferences preferences;

        /**
         * Starts true and follows the latest visibility event. It is forced false once the surface
         * is destroyed.
         */
        public boolean visible = true;
        public final java.lang.Runnable drawRunnable;


        @SuppressLint("ResourceAsColor")
        public final void drawClock(Canvas canvas) {
            // The clock is 60% of the surface width; for example, width 1080 gives 648 px and
            // radius 324.
            int clockSize = (int) (0.6F * surfaceWidth);
            Date date = new Date();
            clockDrawer.centerX = surfaceWidth / 2;
            clockDrawer.centerY = surfaceHeight / 2;
            clockDrawer.handPaint = handPaint;
            clockDrawer.showSecondHand = showSecondHand;
            clockDrawer.calendar.setTime(date);
            // Rescaling only when the size differs from the cached one keeps per-frame bitmap
            // allocation to width changes. A missing source bitmap leaves the scaled bitmap null.
            if (clockSize != clockDrawer.cachedSize) {
                Bitmap sourceBitmap = clockDrawer.sourceBitmap;
                clockDrawer.scaledBitmap = sourceBitmap == null ? null : Bitmap.createScaledBitmap(sourceBitmap, clockSize, clockSize, false);
                clockDrawer.radius = clockSize / 2;
                clockDrawer.cachedSize = clockSize;
            }
            try {
                clockDrawer.draw(canvas);
            } catch (NullPointerException e) {
                clockDrawer.draw(canvas);
            }

            // A 15 px dot covers the hand pivot; color -1 is opaque white.
            canvas.drawCircle(surfaceWidth / 2.0F, surfaceHeight / 2.0F, 15F, centerPaint);

        }

        public WallpaperEngine() {
            handler = new Handler();
            drawRunnable = new WallpaperDrawLoop(this);

            preferences = PreferenceManager.getDefaultSharedPreferences(ClockWallpaperService.this);

            preferences.registerOnSharedPreferenceChangeListener(this);

            // Defaults to showing the second hand when the preference has never been set.
            showSecondHand = preferences.getBoolean("displayHandSec", true);
            centerPaint = new Paint();
            handPaint = new Paint();

            handPaint.setAntiAlias(true);
            handPaint.setStyle(Paint.Style.STROKE);
            handPaint.setStrokeWidth(5f);

            centerPaint.setColor(-1);

            Color.parseColor("#0000ffff");
            clockDrawer = new ClockFace(getApplicationContext());

            handler.post(drawRunnable);
        }

        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {

            if ("displayHandSec".equals(key))
                showSecondHand = sharedPreferences.getBoolean("displayHandSec", true);


        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            surfaceWidth = width;
            surfaceHeight = height;

            // Records only the new size; the next drawClock call picks it up and rescales.
            super.onSurfaceChanged(holder, format, width, height);
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {

            super.onSurfaceDestroyed(holder);
            visible = false;
            // Stops any pending draw so nothing renders to a destroyed surface. The listener
            // registered in the constructor is released with it.
            handler.removeCallbacks(drawRunnable);
            preferences.unregisterOnSharedPreferenceChangeListener(this);

        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            this.visible = visible;

            if (visible) {
                // Reposting restarts drawing when the wallpaper comes back into view.
                handler.post(drawRunnable);
            } else {
                handler.removeCallbacks(drawRunnable);
            }

        }
    }
}
