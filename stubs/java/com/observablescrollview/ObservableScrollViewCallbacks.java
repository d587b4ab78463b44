// Stand-in for this package's ObservableScrollViewCallbacks: the served android-observablescrollview's callbacks, with this package's ScrollState.
package com.observablescrollview;

public interface ObservableScrollViewCallbacks {
    void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging);

    void onDownMotionEvent();

    void onUpOrCancelMotionEvent(ScrollState scrollState);
}
