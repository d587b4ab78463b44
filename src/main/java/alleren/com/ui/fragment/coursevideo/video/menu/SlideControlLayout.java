/*
 * Turns touches on a plain View into gestures through a GestureDetector and reports them to a
 * Listener: a confirmed single tap, a double tap, and slides. The first scroll in a gesture fixes
 * the slide type for the rest of that drag. onTouchEvent reports the end of a slide when the
 * finger lifts or the gesture is cancelled, then clears the type.
 */
package alleren.com.ui.fragment.coursevideo.video.menu;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * 手势层：单击显示/隐藏菜单，双击暂停/播放，左右滑动调节进度，左半边上下滑动调节亮度，右半边上下滑动调节音量
 */
public class SlideControlLayout extends View {

    public static final int SLIDE_PROGRESS = 1;
    public static final int SLIDE_BRIGHTNESS = 2;
    public static final int SLIDE_VOLUME = 3;

    public interface Listener {
        void onClick();

        void onDoubleClick();

        /**
         * @param type   SLIDE_PROGRESS、SLIDE_BRIGHTNESS或SLIDE_VOLUME
         * @param offset 从按下处起的滑动量占控件宽（进度）或高（亮度、音量）的比例，向右、向上为正
         */
        void onSlide(int type, float offset);

        void onSlideEnd(int type);
    }

    private Listener mListener;
    /**
     * 0 means no slide has started in the current gesture; otherwise it holds one of the SLIDE_
     * constants. It is reset on each down and after each slide end.
     */
    private int mSlideType;
    private final GestureDetector mGestureDetector;

    public SlideControlLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                mSlideType = 0;
                // Returning true on down makes onTouchEvent return true, so the view keeps
                // receiving the rest of the gesture and taps and scrolls can be detected.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mListener != null) {
                    mListener.onClick();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (mListener != null) {
                    mListener.onDoubleClick();
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // e1 can be null, and a zero width or height would cause a division by zero below.
                if (e1 == null || mListener == null || getWidth() == 0 || getHeight() == 0) {
                    return false;
                }
                float dx = e2.getX() - e1.getX();
                // dy is the reverse of the screen y change, so upward moves are positive.
                float dy = e1.getY() - e2.getY();
                if (mSlideType == 0) {
                    // If the horizontal move is larger, the slide adjusts progress; otherwise the
                    // x of the touch-down decides. On a 1080 px wide view, a down at x 300 is
                    // below 540 and gives brightness.
                    mSlideType = Math.abs(dx) > Math.abs(dy) ? SLIDE_PROGRESS
                            : e1.getX() < getWidth() / 2f ? SLIDE_BRIGHTNESS : SLIDE_VOLUME;
                }
                // Offsets are measured from the down point, not from the previous event, so each
                // call carries the total. A 270 px rightward drag on a 1080 px view sends 0.25.
                mListener.onSlide(mSlideType, mSlideType == SLIDE_PROGRESS ? dx / getWidth() : dy / getHeight());
                return true;
            }
        });
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = mGestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // This runs after the detector, so a scroll in the same event is reported before the end.
        // Taps never set the type, so they never trigger onSlideEnd.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && mSlideType != 0) {
            if (mListener != null) {
                mListener.onSlideEnd(mSlideType);
            }
            mSlideType = 0;
        }
        return handled;
    }
}
