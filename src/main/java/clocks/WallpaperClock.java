/*
 * Wraps a single drawable id in an immutable value for the wallpaper catalog.
 */
package clocks;

/** One wallpaper clock: the image its face is drawn on. */
public final class WallpaperClock {
    public final int imageResource;

    public WallpaperClock(int imageResource) {
        this.imageResource = imageResource;
    }
}
