package com.common.processor;

import android.view.MotionEvent;

import com.common.CommonRefreshLayout;

/**
 * Turns a vertical drag into a pull: down when the content is at its top, up when it is at its
 * bottom. A release past the header's (footer's) height refreshes (loads more); a shorter one is
 * canceled. Nothing is pulled while a refresh or a load is running. Finger gestures go on to the
 * wrapped decorator.
 */
public class RefreshProcessor extends Decorator {

    private static final int NONE = 0, HEAD = 1, BOTTOM = 2;
    private float downX, downY;
    private int pulling = NONE;

    public RefreshProcessor(CommonRefreshLayout.CoContext cp, IDecorator decorator) {
        super(cp, decorator);
    }

    @Override
    public boolean interceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                pulling = NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (startPull(ev)) {
                    return true;
                }
                break;
        }
        return decorator != null && decorator.interceptTouchEvent(ev);
    }

    private boolean startPull(MotionEvent ev) {
        if (cp.isRefreshing() || cp.isLoadingMore()) {
            return false;
        }
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        if (Math.abs(dy) <= cp.getTouchSlop() || Math.abs(dx) > Math.abs(dy)) {
            return false;
        }
        if (dy > 0 && cp.enableRefresh() && !cp.canChildScrollUp()) {
            pulling = HEAD;
        } else if (dy < 0 && cp.enableLoadmore() && !cp.canChildScrollDown()) {
            pulling = BOTTOM;
        } else {
            return false;
        }
        downY = ev.getY();
        return true;
    }

    @Override
    public boolean dealTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (pulling == NONE) {
                    startPull(ev);
                } else if (pulling == HEAD) {
                    cp.getAnimProcessor().scrollHeadByMove(ev.getY() - downY);
                } else {
                    cp.getAnimProcessor().scrollBottomByMove(downY - ev.getY());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling == HEAD) {
                    if (cp.getHeadOffset() >= cp.getHeadHeight()) {
                        cp.getAnimProcessor().animHeadToRefresh();
                    } else {
                        cp.onRefreshCanceled();
                        cp.getAnimProcessor().animHeadBack();
                    }
                } else if (pulling == BOTTOM) {
                    if (cp.getBottomOffset() >= cp.getBottomHeight()) {
                        cp.getAnimProcessor().animBottomToLoad();
                    } else {
                        cp.onLoadmoreCanceled();
                        cp.getAnimProcessor().animBottomBack();
                    }
                }
                pulling = NONE;
                break;
        }
        // Taking the whole gesture lets a drag that starts on a view that ignores touches still pull.
        return true;
    }

    @Override
    public void onFingerDown(MotionEvent e) {
        if (decorator != null) {
            decorator.onFingerDown(e);
        }
    }

    @Override
    public void onFingerFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // A fling that ends a pull belongs to the pull.
        if (pulling == NONE && decorator != null) {
            decorator.onFingerFling(e1, e2, velocityX, velocityY);
        }
    }

    @Override
    public void onFingerScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY, float viewHeight) {
        if (decorator != null) {
            decorator.onFingerScroll(e1, e2, distanceX, distanceY, viewHeight);
        }
    }
}
