// Stand-in for this package's ObservableScrollView: the served android-observablescrollview's view, taking this package's callbacks.
package com.observablescrollview;

import android.content.Context;
import android.util.AttributeSet;

public class ObservableScrollView extends com.github.ksoichiro.android.observablescrollview.ObservableScrollView {

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewCallbacks(final ObservableScrollViewCallbacks callbacks) {
        setScrollViewCallbacks(new com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks() {
            @Override
            public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
                callbacks.onScrollChanged(scrollY, firstScroll, dragging);
            }

            @Override
            public void onDownMotionEvent() {
                callbacks.onDownMotionEvent();
            }

            @Override
            public void onUpOrCancelMotionEvent(com.github.ksoichiro.android.observablescrollview.ScrollState state) {
                callbacks.onUpOrCancelMotionEvent(state == null ? null : ScrollState.valueOf(state.name()));
            }
        });
    }
}
