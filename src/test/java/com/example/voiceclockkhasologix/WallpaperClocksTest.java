/*
 * Robolectric tests for the wallpaper clocks. They check the 14-item gallery, the apply screen
 * with its WallaperPreview, and the live wallpaper engine in ClockWallpaperService. A tapped
 * wallpaper's drawable id is stored as a string under "image" in the "wallpaper.home.lock.screen"
 * preferences, and both the apply screen and the engine read it from there. GraphicsMode.NATIVE
 * makes Canvas drawing produce real pixels, so the tests can read colours from a Bitmap.
 */
package com.example.voiceclockkhasologix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.alarmlist.WallpaperAdapter;

import com.example.voiceclockkhasologix.services.ClockWallpaperService;
import com.example.voiceclockkhasologix.views.WallaperPreview;
import com.talkingclock.nightclock.speakingclock.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import models.WallpaperClockCatalog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperClocksTest {

    /**
     * Returns null when no wallpaper has been chosen.
     */
    private static String storedImage(Context context) {
        return context.getSharedPreferences("wallpaper.home.lock.screen", 0).getString("image", null);
    }

    @Test
    public void tappingAWallpaperStoresItsImageAndOpensApply() {
        WallpaperActivity activity = Robolectric.buildActivity(WallpaperActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = activity.findViewById(R.id.wallpaper_rv);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(14, grid.getAdapter().getItemCount());

        // The second laid-out cell stores wallpaper2's resource id, as a decimal string, and then
        // opens the apply screen.
        grid.getChildAt(1).findViewById(R.id.wallpaper_gv).performClick();
        assertEquals(String.valueOf(R.drawable.wallpaper2), storedImage(activity));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ApplyWallpaperActivity.class.getName(), next.getComponent().getClassName());

        activity.findViewById(R.id.wallpaperClockBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void everyPositionStoresTheImageItShows() {
        WallpaperActivity activity = Robolectric.buildActivity(WallpaperActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.wallpaper_rv);
        WallpaperAdapter adapter = (WallpaperAdapter) grid.getAdapter();
        for (int position = 0; position < adapter.getItemCount(); position++) {
            // Creates and binds a fresh holder for each position, so positions beyond the laid-out
            // rows are covered too. Each click must store exactly the catalog image for that
            // position.
            WallpaperAdapter.WallpaperViewHolder holder = (WallpaperAdapter.WallpaperViewHolder) adapter.createViewHolder(grid, 0);
            adapter.bindViewHolder(holder, position);
            holder.image.performClick();
            assertEquals("position " + position,
                    String.valueOf(WallpaperClockCatalog.clocks.get(position).imageResource), storedImage(activity));
        }
    }

    @Test
    public void applyOpensTheLivePickerForTheClockAndPreviewTogglesControls() {
        Context app = RuntimeEnvironment.getApplication();
        // apply() updates the in-memory preferences at once, so the activity built next already
        // sees the image.
        app.getSharedPreferences("wallpaper.home.lock.screen", 0).edit()
                .putString("image", String.valueOf(R.drawable.wallpaper3)).apply();
        ApplyWallpaperActivity activity = Robolectric.buildActivity(ApplyWallpaperActivity.class).setup().get();
        WallaperPreview preview = (WallaperPreview) ((android.view.ViewGroup) activity.findViewById(R.id.wallpaper_preview_activity)).getChildAt(0);
        // With a stored image the preview has a source bitmap.
        assertTrue(preview.sourceBitmap != null);

        // Preview hides the apply and cancel buttons, and a tap on the preview area shows them
        // again.
        activity.findViewById(R.id.previewWallpaper).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.applyWallpaper).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.cancelWallpaper).getVisibility());
        activity.findViewById(R.id.wallpaper_preview_activity).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.applyWallpaper).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.previewWallpaper).getVisibility());

        activity.findViewById(R.id.applyWallpaper).performClick();
        // Apply starts the live wallpaper picker for a result, naming ClockWallpaperService as the
        // component to set.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("android.service.wallpaper.CHANGE_LIVE_WALLPAPER", picker.getAction());
        assertEquals(new ComponentName(activity, ClockWallpaperService.class),
                picker.getParcelableExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT"));
        // A cancelled picker keeps the screen open. Only RESULT_OK finishes it.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_CANCELED, null);
        assertFalse(activity.isFinishing());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, null);
        assertTrue(activity.isFinishing());

        ApplyWallpaperActivity other = Robolectric.buildActivity(ApplyWallpaperActivity.class).setup().get();
        other.findViewById(R.id.cancelWallpaper).performClick();
        assertTrue(other.isFinishing());
    }

    @Test
    public void thePreviewDrawsItsHandsBeforeAnyImageIsChosen() {
        ApplyWallpaperActivity activity = Robolectric.buildActivity(ApplyWallpaperActivity.class).setup().get();
        WallaperPreview preview = (WallaperPreview) ((android.view.ViewGroup) activity.findViewById(R.id.wallpaper_preview_activity)).getChildAt(0);
        // With nothing stored there is no source bitmap, but the hands must still be drawn.
        assertTrue(preview.sourceBitmap == null);
        // The view has no real parent layout here, so it is given 400 by 600 bounds before
        // drawing.
        preview.layout(0, 0, 400, 600);
        Bitmap frame = Bitmap.createBitmap(400, 600, Bitmap.Config.ARGB_8888);
        preview.draw(new Canvas(frame));
        int hands = 0;
        for (int x = 0; x < 400; x++) {
            for (int y = 0; y < 600; y++) {
                // More than 100 white pixels means the hands were drawn on the frame.
                if (frame.getPixel(x, y) == Color.WHITE) hands++;
            }
        }
        assertTrue(hands > 100);
    }

    @Test
    public void engineDrawsTheStoredImageWithHandsAndRedrawsWhileVisible() {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("wallpaper.home.lock.screen", 0).edit()
                .putString("image", String.valueOf(R.drawable.wallpaper5)).apply();
        ClockWallpaperService service = Robolectric.setupService(ClockWallpaperService.class);
        ClockWallpaperService.WallpaperEngine engine = (ClockWallpaperService.WallpaperEngine) service.onCreateEngine();
        // A 400 by 600 surface puts the centre at (200, 300). A 240 px face then spans x from 80
        // to 320 and y from 180 to 420.
        engine.onSurfaceChanged(engine.getSurfaceHolder(), 0, 400, 600);

        Bitmap frame = Bitmap.createBitmap(400, 600, Bitmap.Config.ARGB_8888);
        engine.drawClock(new Canvas(frame));
        // The face is 240 px wide around the centre (200, 300), in the stored image's colour.
        assertEquals(0xFFFFA726, frame.getPixel(85, 185));
        // (70, 170) lies outside that span and stays black, and the centre pixel is white.
        assertEquals(Color.BLACK, frame.getPixel(70, 170));
        assertEquals(Color.WHITE, frame.getPixel(200, 300));
        int hands = 0;
        // Counts black pixels inside the face, where the hands are drawn over the image colour.
        for (int x = 85; x < 315; x++) {
            for (int y = 185; y < 415; y++) {
                if (frame.getPixel(x, y) == Color.BLACK) hands++;
            }
        }
        assertTrue(hands > 100);

        // While the engine is visible, drawRunnable keeps reposting itself. After being hidden no
        // callback is pending, and becoming visible schedules it again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(engine.handler.hasCallbacks(engine.drawRunnable));
        engine.onVisibilityChanged(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(engine.handler.hasCallbacks(engine.drawRunnable));
        engine.onVisibilityChanged(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(engine.handler.hasCallbacks(engine.drawRunnable));
    }
}
