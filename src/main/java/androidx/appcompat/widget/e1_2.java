package androidx.appcompat.widget;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

import com.example.voiceclockkhasologix.services.ClockWallpaperService;

/**
 * The live wallpaper engine's draw loop: draws the clock on the engine's surface and, while the
 * wallpaper is visible, posts itself again a second later.
 */
public final class e1_2 implements Runnable {

    public final ClockWallpaperService.WallpaperEngine engine;

    public e1_2(ClockWallpaperService.WallpaperEngine engine) {
        this.engine = engine;
    }

    @Override
    public void run() {
        SurfaceHolder holder = engine.getSurfaceHolder();
        Canvas canvas = holder.lockCanvas();
        if (canvas != null) {
            try {
                engine.drawClock(canvas);
            } finally {
                holder.unlockCanvasAndPost(canvas);
            }
        }
        engine.handler.removeCallbacks(this);
        if (engine.visible) {
            engine.handler.postDelayed(this, 1000L);
        }
    }
}
