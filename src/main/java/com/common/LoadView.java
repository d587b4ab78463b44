/*
 * Draws a 270-degree arc inset by its stroke width. While loading, each draw moves the start angle
 * by 10 degrees and asks for another frame, which forms a loop. stopLoad only clears the flag, so
 * the arc stays at its last angle.
 */
package com.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A spinning arc that shows loading, between startLoad() and stopLoad().
 */
public class LoadView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private boolean loading;
    private float angle;

    public LoadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(0xFF1E88E5);
    }

    public void startLoad() {
        loading = true;
        invalidate();
    }

    public void stopLoad() {
        loading = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is a tenth of the shorter side, but at least 2 px; a 48 px view gets 4.8.
        float stroke = Math.max(2f, Math.min(getWidth(), getHeight()) / 10f);
        paint.setStrokeWidth(stroke);
        bounds.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        canvas.drawArc(bounds, angle, 270, false, paint);
        // The loop stops when loading ends or the view is not visible.
        if (loading && getVisibility() == VISIBLE) {
            angle = (angle + 10) % 360;
            postInvalidateOnAnimation();
        }
    }
}
