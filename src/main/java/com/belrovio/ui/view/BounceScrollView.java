package com.belrovio.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * A ScrollView whose content follows the finger at half speed past the top or bottom edge and
 * springs back on release.
 */
public class BounceScrollView extends ScrollView {

    private float lastY;

    public BounceScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The drag may start on a child, so the start point is taken here rather than in onTouchEvent.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastY = ev.getY();
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = getChildAt(0);
        if (content != null) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    float dy = ev.getY() - lastY;
                    lastY = ev.getY();
                    float moved = content.getTranslationY();
                    if (moved != 0) {
                        float next = moved + dy / 2;
                        // Once the content is pushed back to rest the ScrollView scrolls again.
                        if (Math.signum(next) == Math.signum(moved)) {
                            content.setTranslationY(next);
                            return true;
                        }
                        content.setTranslationY(0);
                    } else if ((dy > 0 && !canScrollVertically(-1)) || (dy < 0 && !canScrollVertically(1))) {
                        content.setTranslationY(dy / 2);
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (content.getTranslationY() != 0) {
                        content.animate().translationY(0).setDuration(300).start();
                    }
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }
}
