/*
 * Draws a live analog clock preview: a face bitmap decoded from a resource id kept in shared
 * preferences, with hour, minute and second hands set from the current time. The constructor reads
 * the stored id and decodes the source bitmap once. onDraw builds the paints and reads the view
 * size on its first call only. On every call it then rescales the face, draws the hands around the
 * view centre and asks for the next redraw. facePaint is shared between draws, so settings made at
 * the end of one draw affect the next.
 */
package com.example.voiceclockkhasologix.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.talkingclock.nightclock.speakingclock.R;

import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class WallaperPreview extends View {
    public float viewHeight;
    public float viewWidth;
    public float centerX;
    public float centerY;
    public int radiusPadding;
    public int clockRadius;
    public final Calendar calendar;
    public boolean pendingRedraw;
    public Paint mBlackPaint;
    public Paint mBlackPaint2;
    public Paint mRedPaint;
    public Paint facePaint;
    public final Bitmap sourceBitmap;
    public Bitmap scaledBitmap;
    /**
     * Stays -1, and scaleSize is never negative, so the face bitmap is rescaled on every draw.
     */
    public final int lastScaleSize;
    /**
     * Set by the first onDraw; guards paint creation and the one-time capture of viewWidth and
     * viewHeight.
     */
    public boolean initialized;

    @Override
    @SuppressLint({"ResourceAsColor", "DrawAllocation"})
    public void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Paint paint;
        if (!this.initialized) {
            paint = new Paint();
            this.mBlackPaint = paint;
            // -1 is opaque white as an ARGB int; -65536 below is opaque red.
            paint.setColor(-1);
            paint.setStrokeWidth(5.0F);
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
            paint = new Paint();
            this.mBlackPaint2 = paint;
            paint.setColor(-1);
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            paint = new Paint();
            this.mRedPaint = paint;
            paint.setColor(-65536);
            paint.setStrokeWidth(5.0F);
            paint.setAntiAlias(true);
            this.facePaint = new Paint();
            this.viewHeight = (float)this.getHeight();
            this.viewWidth = (float)this.getWidth();
            this.radiusPadding = 50;
            TypedValue.applyDimension(2, 13.0F, this.getResources().getDisplayMetrics());
            // Example: a 1080x1920 view gives 1080/2 - 50 = 490, but the scaling step later in
            // this method replaces it with half the face size.
            float clockRadius = Math.min(this.viewHeight, this.viewWidth) / (float)2 - (float)this.radiusPadding;
            this.clockRadius = (int)clockRadius;
            this.initialized = true;
        }

        canvas.drawColor(Color.TRANSPARENT);
        // The face is a square 60% of the view width, e.g. 1080 gives 648 pixels.
        int scaleSize = (int)(this.viewWidth * 0.6F);
        float newX = this.viewWidth / (float)2;
        float newY = this.viewHeight / (float)2;
        Date date = new Date();
        Paint currentFacePaint = this.facePaint;
        boolean currentPendingRedraw = this.pendingRedraw;
        this.centerX = newX;
        this.centerY = newY;
        this.facePaint = currentFacePaint;
        this.pendingRedraw = currentPendingRedraw;
        // The shared calendar is moved to the current time on each draw, and the hands read their
        // fields from it.
        this.calendar.setTime(date);
        if (scaleSize != this.lastScaleSize) {
            // Scaled to a square whatever the source's aspect ratio; filter false means
            // nearest-neighbour sampling.
            this.scaledBitmap = this.sourceBitmap == null ? null : Bitmap.createScaledBitmap(this.sourceBitmap, scaleSize, scaleSize, false);
            // Half the face size, e.g. 648 gives 324, so drawing the bitmap at centre minus radius
            // centres it.
            this.clockRadius = scaleSize / 2;
        }

        // On the first draw facePaint has default settings; later it carries the white colour set
        // at the end of the previous draw, and its style is forced back to fill here.
        paint = this.facePaint;
        Intrinsics.checkNotNull(paint);
        paint.setStyle(Paint.Style.FILL);
        paint = this.facePaint;
        Intrinsics.checkNotNull(paint);
        paint.setAntiAlias(true);
        // A 22-pixel disc at the view centre, drawn before the face so the bitmap covers it.
        canvas.drawCircle(this.viewWidth / (float)2, this.viewHeight / (float)2, 22.0F, paint);
        Bitmap bitmap = this.scaledBitmap;
        // With no image preference loaded there is no bitmap, and only the hands are drawn.
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, this.centerX - (float)this.clockRadius, this.centerY - (float)this.clockRadius, null);
        }
        // Fields 13, 12 and 11 are SECOND, MINUTE and HOUR_OF_DAY, so the hour runs from 0 to 23.
        float secondStartX = (float)this.calendar.get(13);
        float minuteStartX = (float)this.calendar.get(12);
        float hourStartX = (float)this.calendar.get(11);
        float hourEndX = this.centerX;
        float hourEndY = this.centerY;
        Paint strokePaint;
        if (this.mBlackPaint == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBlackPaint");
            strokePaint = null;
        } else {
            strokePaint = this.mBlackPaint;
        }

        // The hour hand gets width 15, replacing the 5 set during initialisation.
        strokePaint.setStrokeWidth(15.0F);
        // Hand angles are measured in degrees clockwise from 12 o'clock.
        float hourStopX = (float)((double)hourEndX + (double)(0.5F * (float)this.clockRadius) * Math.cos(Math.toRadians((double)(hourStartX / 12.0F * 360.0F - 90.0F))));
        float hourStopY = (float)((double)hourEndY + (double)(0.5F * (float)this.clockRadius) * Math.sin(Math.toRadians((double)(hourStartX / 12.0F * 360.0F - 90.0F))));
        Paint hourPaint;
        if (this.mBlackPaint == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBlackPaint");
            hourPaint = null;
        } else {
            hourPaint = this.mBlackPaint;
        }

        canvas.drawLine(hourEndX, hourEndY, hourStopX, hourStopY, hourPaint);
        canvas.save();
        float minuteEndX = this.centerX;
        float minuteEndY = this.centerY;
        if (this.mBlackPaint2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBlackPaint2");
            strokePaint = null;
        } else {
            strokePaint = this.mBlackPaint2;
        }

        // Lines take the stroke width whatever the paint style, so this fill paint still draws a
        // 10-pixel minute hand.
        strokePaint.setStrokeWidth(10.0F);
        // Example: minute 15 gives 15/60*360 - 90 = 0 degrees, pointing right at 0.6 radius.
        float minuteStopX = (float)((double)minuteEndX + (double)(0.6F * (float)this.clockRadius) * Math.cos(Math.toRadians((double)(minuteStartX / 60.0F * 360.0F - 90.0F))));
        float minuteStopY = (float)((double)minuteEndY + (double)(0.6F * (float)this.clockRadius) * Math.sin(Math.toRadians((double)(minuteStartX / 60.0F * 360.0F - 90.0F))));
        Paint minutePaint;
        if (this.mBlackPaint2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBlackPaint2");
            minutePaint = null;
        } else {
            minutePaint = this.mBlackPaint2;
        }

        canvas.drawLine(minuteEndX, minuteEndY, minuteStopX, minuteStopY, minutePaint);
        canvas.save();
        float secondEndX = this.centerX;
        float secondEndY = this.centerY;
        // The second hand reaches 0.7 radius and uses the 5-pixel red paint.
        float secondStopX = (float)((double)secondEndX + (double)(0.7F * (float)this.clockRadius) * Math.cos(Math.toRadians((double)(secondStartX / 60.0F * 360.0F - 90.0F))));
        float secondStopY = (float)((double)secondEndY + (double)(0.7F * (float)this.clockRadius) * Math.sin(Math.toRadians((double)(secondStartX / 60.0F * 360.0F - 90.0F))));
        Paint secondPaint;
        if (this.mRedPaint == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRedPaint");
            secondPaint = null;
        } else {
            secondPaint = this.mRedPaint;
        }

        canvas.drawLine(secondEndX, secondEndY, secondStopX, secondStopY, secondPaint);
        canvas.save();
        float dotX = this.viewWidth / (float)2;
        float dotY = this.viewHeight / (float)2;
        Paint centerPaint = this.facePaint;
        Intrinsics.checkNotNull(centerPaint);
        // The 15-pixel centre dot is drawn last, over the hand ends.
        canvas.drawCircle(dotX, dotY, 15.0F, centerPaint);
        centerPaint = this.facePaint;
        Intrinsics.checkNotNull(centerPaint);
        centerPaint.reset();
        centerPaint = this.facePaint;
        Intrinsics.checkNotNull(centerPaint);
        centerPaint.setColor(this.getResources().getColor(R.color.white));
        centerPaint = this.facePaint;
        Intrinsics.checkNotNull(centerPaint);
        centerPaint.setStrokeWidth(5.0F);
        centerPaint = this.facePaint;
        Intrinsics.checkNotNull(centerPaint);
        centerPaint.setStyle(Paint.Style.STROKE);
        centerPaint = this.facePaint;
        Intrinsics.checkNotNull(centerPaint);
        centerPaint.setAntiAlias(true);
        // Asks for a redraw in 500 ms, while invalidate also asks for one on the next frame, so
        // onDraw keeps running while the view is shown.
        this.postInvalidateDelayed(500L);
        this.invalidate();
    }

    public WallaperPreview(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        new LinkedHashMap<>();
        Calendar calendarInstance = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(calendarInstance, "getInstance()");
        this.calendar = calendarInstance;
        Context viewContext = this.getContext();
        Bitmap bitmap = null;
        SharedPreferences sharedPreferences;
        if (viewContext == null) {
            sharedPreferences = null;
        } else {
            // Mode 0 is Context.MODE_PRIVATE.
            sharedPreferences = viewContext.getSharedPreferences("wallpaper.home.lock.screen", 0);
        }

        String image;
        if (sharedPreferences == null) {
            image = null;
        } else {
            image = sharedPreferences.getString("image", null);
        }

        // The stored preference holds a drawable resource id.
        if (image != null) {
            // A non-numeric stored value makes parseInt throw NumberFormatException, which ends
            // construction.
            int id = Integer.parseInt(image);
            bitmap = BitmapFactory.decodeResource(this.getResources(), id);
        }

        this.sourceBitmap = bitmap;
        this.lastScaleSize = -1;
    }
}
