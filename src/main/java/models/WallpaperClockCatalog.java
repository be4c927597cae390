/*
 * Fourteen wallpaper clocks, each naming one drawable, held in a fixed-size list built when the
 * class loads; a grid position indexes straight into it.
 */
package models;

import clocks.WallpaperClock;

import com.talkingclock.nightclock.speakingclock.R;

import java.util.Arrays;
import java.util.List;

/**
 * The wallpaper clocks, in the grid order that WallpaperClickListener's table of image ids
 * follows.
 */
public final class WallpaperClockCatalog {
    /**
     * The instance holds no state; callers use the static list.
     */
    public static final WallpaperClockCatalog INSTANCE = new WallpaperClockCatalog();
    /**
     * Position n holds wallpaper n+1: position 0 is wallpaper1, position 13 is wallpaper14, and
     * get(14) throws IndexOutOfBoundsException. Inserting or reordering entries shifts later
     * positions out of step with the WallpaperClickListener table that follows this order.
     */
    public static final List<WallpaperClock> clocks = Arrays.asList(
            new WallpaperClock(R.drawable.wallpaper1),
            new WallpaperClock(R.drawable.wallpaper2),
            new WallpaperClock(R.drawable.wallpaper3),
            new WallpaperClock(R.drawable.wallpaper4),
            new WallpaperClock(R.drawable.wallpaper5),
            new WallpaperClock(R.drawable.wallpaper6),
            new WallpaperClock(R.drawable.wallpaper7),
            new WallpaperClock(R.drawable.wallpaper8),
            new WallpaperClock(R.drawable.wallpaper9),
            new WallpaperClock(R.drawable.wallpaper10),
            new WallpaperClock(R.drawable.wallpaper11),
            new WallpaperClock(R.drawable.wallpaper12),
            new WallpaperClock(R.drawable.wallpaper13),
            new WallpaperClock(R.drawable.wallpaper14));
}
