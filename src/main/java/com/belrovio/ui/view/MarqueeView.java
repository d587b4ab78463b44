/*
 * startWithList rebuilds the children as one TextView per notice, and flipping starts only when
 * there is more than one, so a single notice stays still. Each change slides the new line in from
 * below and the old one out upward over 500 ms.
 */
package com.belrovio.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * A one-line notice ticker: each notice slides up in turn, every three seconds.
 */
public class MarqueeView extends ViewFlipper {

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float from, float to) {
        // Offsets are fractions of the view's own height: 1 to 0 brings the next line up from just
        // below, and 0 to -1 moves the current line up out of sight.
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, from, Animation.RELATIVE_TO_SELF, to);
        animation.setDuration(500);
        return animation;
    }

    public void startWithList(List<String> notices) {
        // Stopping and clearing first lets the method be called again with a new list; an empty
        // list leaves the view blank.
        stopFlipping();
        removeAllViews();
        for (String notice : notices) {
            TextView textView = new TextView(getContext());
            textView.setText(notice);
            textView.setSingleLine();
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (notices.size() > 1) {
            startFlipping();
        }
    }
}
