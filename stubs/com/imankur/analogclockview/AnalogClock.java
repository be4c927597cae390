// Stand-in for the analog clock view library: a small view that draws the current time.
package com.imankur.analogclockview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Calendar;

public class AnalogClock extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AnalogClock(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, radius = Math.min(cx, cy) * 0.9f;
        paint.setStrokeWidth(radius / 20);
        canvas.drawCircle(cx, cy, radius, paint);
        Calendar now = Calendar.getInstance();
        int minute = now.get(Calendar.MINUTE);
        hand(canvas, cx, cy, radius * 0.5f, (now.get(Calendar.HOUR) + minute / 60f) * 30);
        hand(canvas, cx, cy, radius * 0.75f, minute * 6);
        paint.setStrokeWidth(radius / 50);
        hand(canvas, cx, cy, radius * 0.85f, now.get(Calendar.SECOND) * 6);
        postInvalidateDelayed(1000);
    }

    private void hand(Canvas canvas, float cx, float cy, float length, float degrees) {
        double angle = Math.toRadians(degrees);
        canvas.drawLine(cx, cy, cx + (float) (length * Math.sin(angle)), cy - (float) (length * Math.cos(angle)), paint);
    }
}
