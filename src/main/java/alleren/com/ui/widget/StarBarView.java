/*
 * Draws five stars from one Path, which onSizeChanged builds for the current star size. onDraw
 * paints each star grey, then clips it to its filled fraction and paints it again in gold.
 * onTouchEvent turns the touch x into a star count. starSize is shared by all three methods and
 * stays 0 until the first layout, so nothing is drawn and touches fall through until then.
 */
package alleren.com.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A five-star rating bar. It shows the rating, a fraction as a part-filled star. Once a listener
 * is set it also takes input: a touch on the n-th star sets the rating to n and reports it.
 */
public class StarBarView extends View {

    public interface OnStarNumberListener {
        void onStarNumber(float star);
    }

    private static final int STARS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private float starSize;
    private float starRating;
    private OnStarNumberListener listener;

    public StarBarView(Context context) {
        this(context, null);
    }

    public StarBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getStarRating() {
        return starRating;
    }

    public void setStarRating(float starRating) {
        // Clamps the value to 0..5: for example, 7 gives 5 and -1 gives 0. invalidate then
        // schedules a redraw with the new fill.
        this.starRating = Math.max(0, Math.min(STARS, starRating));
        invalidate();
    }

    public void setStarRating(int starRating) {
        setStarRating((float) starRating);
    }

    public void setOnStarNumberListene(OnStarNumberListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Each star takes a square of the smaller of the height and a fifth of the width. For
        // example, w=300 and h=40 give min(40, 60)=40, leaving 100 px empty on the right.
        starSize = Math.min(h, w / (float) STARS);
        // A five-pointed star in a starSize square: outer and inner corners alternate every 36°.
        star.reset();
        float c = starSize / 2;
        for (int i = 0; i < 10; i++) {
            // Even points lie on the outer radius and odd points on the inner one. Starting at
            // -90° puts the first point straight up, and ten points at 36° steps go once around.
            double r = (i % 2 == 0 ? 0.48 : 0.2) * starSize;
            double a = Math.toRadians(-90 + 36 * i);
            float x = (float) (c + r * Math.cos(a));
            float y = (float) (c + r * Math.sin(a));
            if (i == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < STARS; i++) {
            canvas.save();
            // Shifts to the i-th square and centres it vertically. For example, a height of 60
            // with starSize 40 moves it down 10.
            canvas.translate(i * starSize, (getHeight() - starSize) / 2);
            paint.setColor(Color.parseColor("#DDDDDD"));
            canvas.drawPath(star, paint);
            // For a rating of 3.4: stars 0 to 2 get 1 (full), star 3 gets 0.4, and star 4 gets
            // -0.6, which is skipped.
            float fill = Math.min(1, starRating - i);
            if (fill > 0) {
                // The clip is applied after the grey pass so only the gold is cut to the fraction.
                // It lasts until restore.
                canvas.clipRect(0, 0, starSize * fill, starSize);
                paint.setColor(Color.parseColor("#FFB400"));
                canvas.drawPath(star, paint);
            }
            // Undoes both the translate and the clip before the next star.
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no listener, or before the first size, the view stays display-only and the default
        // View handling applies.
        if (listener == null || starSize <= 0) {
            return super.onTouchEvent(event);
        }
        // ceil picks the star under the finger. For example, starSize 40 and x=85 give 2.125,
        // rounded up to 3. x=0 gives 0, clamped up to 1, and a touch past the last star gives 5.
        int rating = Math.max(1, Math.min(STARS, (int) Math.ceil(event.getX() / starSize)));
        // The listener hears only a change. A move inside the same star reports nothing, but a
        // fractional rating such as 3.5 always differs, so a tap on star 4 reports.
        if (rating != starRating) {
            setStarRating(rating);
            listener.onStarNumber(rating);
        }
        // Returning true consumes the down event, so the move events that follow also arrive and
        // dragging updates the rating.
        return true;
    }
}
