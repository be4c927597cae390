/*
 * Each run locks the engine's surface, draws one frame, posts it, then reschedules itself on the
 * engine's handler. The engine's visible flag decides whether the loop goes on.
 */
package com.example.voiceclockkhasologix.services;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

/**
 * The live wallpaper engine's draw loop: draws the clock on the engine's surface and, while the
 * wallpaper is visible, posts itself again a second later.
 */
public final class WallpaperDrawLoop implements Runnable {

    public final ClockWallpaperService.WallpaperEngine engine;

    public WallpaperDrawLoop(ClockWallpaperService.WallpaperEngine engine) {
        this.engine = engine;
    }

    @Override
    public void run() {
        SurfaceHolder holder = engine.getSurfaceHolder();
        Canvas canvas = holder.lockCanvas();
        // lockCanvas returns null when the surface is not ready; that frame is skipped, but
        // rescheduling still happens.
        if (canvas != null) {
            try {
                engine.drawClock(canvas);
            } finally {
                // In finally, so an exception from drawClock still unlocks and posts the surface.
                holder.unlockCanvasAndPost(canvas);
            }
        }
        // Removing pending posts first keeps at most one run queued, even if the engine has also
        // posted this runnable.
        engine.handler.removeCallbacks(this);
        if (engine.visible) {
            // Once visible is false, no further run is queued, so whatever sets visible true must
            // post the loop again.
            engine.handler.postDelayed(this, 1000L);
        }
    }
}
