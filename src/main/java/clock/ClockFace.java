/*
 * Reads the chosen image id once from preferences at construction and decodes it. draw then paints
 * black, then the scaled image centred on (centerX, centerY), then the hour and minute hands and,
 * optionally, a second hand for the time held in calendar. The geometry, handPaint, scaledBitmap
 * and calendar's time are all set from outside before draw, which never refreshes calendar itself.
 */
package clock;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Calendar;

/**
 * The live wallpaper's clock face: the wallpaper image chosen in the gallery, stored as a drawable
 * id under "wallpaper.home.lock.screen" / "image", with the hands of the time in calendar on top.
 */
public final class ClockFace {

    /**
     * Centre and radius are in surface pixels. The image fills the square of side 2 * radius
     * around the centre, and the hands scale with radius.
     */
    public int centerX;
    public int centerY;
    public int radius;
    /** The size scaledBitmap was made for (the engine sets it when it scales); -1 before. */
    public int cachedSize = -1;
    public boolean showSecondHand;
    public Paint handPaint;
    /**
     * Holds whatever time it was last set to; Calendar.getInstance starts it at the time of
     * construction.
     */
    public final Calendar calendar = Calendar.getInstance();
    public final Bitmap sourceBitmap;
    public Bitmap scaledBitmap;

    public ClockFace(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("wallpaper.home.lock.screen", Context.MODE_PRIVATE);
        String image = preferences.getString("image", null);
        // No stored id leaves sourceBitmap null; a stored id must parse as an int, or parseInt
        // throws NumberFormatException.
        sourceBitmap = image == null ? null : BitmapFactory.decodeResource(context.getResources(), Integer.parseInt(image));
    }

    public void draw(Canvas canvas) {
        // A surface keeps no pixels between frames, so every frame paints all of them.
        canvas.drawColor(Color.BLACK);
        if (scaledBitmap != null) {
            // The top-left corner sits at the centre minus radius on both axes; for example,
            // centre (540, 960) with radius 400 draws from (140, 560).
            canvas.drawBitmap(scaledBitmap, centerX - radius, centerY - radius, null);
        }
        int minute = calendar.get(Calendar.MINUTE);
        // Calendar.HOUR runs 0 to 11, so each hour is 30 degrees plus half a degree per minute;
        // 3:30 gives (3 + 30/60) * 30 = 105.
        drawHand(canvas, 0.5f, (calendar.get(Calendar.HOUR) + minute / 60f) * 30f);
        // 6 degrees per minute: minute 15 gives 90, pointing at 3 o'clock.
        drawHand(canvas, 0.7f, minute * 6f);
        if (showSecondHand) {
            // Also 6 degrees per step: second 45 gives 270, pointing at 9 o'clock.
            drawHand(canvas, 0.8f, calendar.get(Calendar.SECOND) * 6f);
        }
    }

    /** A hand of the given share of the radius, at degrees clockwise from 12 o'clock. */
    private void drawHand(Canvas canvas, float length, float degrees) {
        // 0 degrees becomes -90, giving cos 0 and sin -1, so the hand ends above the centre at 12
        // o'clock because canvas y grows downward; 90 becomes 0 and points right, to 3 o'clock.
        double angle = Math.toRadians(degrees - 90);
        canvas.drawLine(centerX, centerY, (float) (centerX + length * radius * Math.cos(angle)),
                (float) (centerY + length * radius * Math.sin(angle)), handPaint);
    }
}
