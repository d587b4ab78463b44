/*
 * Watches the content for a short while after each fling and, when the fling carries it to the top
 * or the bottom edge, bounces the header or footer or starts a load. onFingerFling records the
 * velocity and starts a chain of edgeCheck runs on the main thread, 10 ms apart. The chain stops
 * at the first edge reached or after CHECKS runs, and onFingerDown cancels it. velocityY and
 * checks are shared between the fling callback and those runs. Touch events pass through to the
 * wrapped decorator, but finger callbacks are not passed on.
 */
package com.common.processor;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

import com.common.CommonRefreshLayout;

/**
 * Follows a fling of the content: if it reaches the top or the bottom while still moving, the
 * header or footer bounces into view (or, with autoLoadMore, loading starts). A fling away from a
 * running refresh or load hides its header or footer.
 */
public class OverScrollDecorator extends Decorator {

    /**
     * CHECKS runs spaced CHECK_DELAY ms apart give a fling about 60 × 10 = 600 ms to reach an edge
     * before checking stops.
     */
    private static final int CHECKS = 60;
    private static final long CHECK_DELAY = 10;
    /**
     * The Handler is bound to the main looper, so edgeCheck runs on the UI thread and can read the
     * content view and start animations.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private float velocityY;
    private int checks;

    private final Runnable edgeCheck = new Runnable() {
        @Override
        public void run() {
            checks++;
            // The bounce shrinks the longer the fling took to reach the edge and is capped at 1.
            // For example, velocity 3000 at the first check gives 3000 × 59 / 60 / 5000 = 0.59,
            // and at check 30 it gives 0.3.
            float strength = Math.min(1f, Math.abs(velocityY) * (CHECKS - checks) / CHECKS / 5000f);
            // A positive velocityY moves the content toward its top. Reaching any edge ends the
            // chain, whether or not an animation was started.
            if (velocityY > 0 && !cp.canChildScrollUp()) {
                if (cp.isOverScrollTopShow() && !cp.isRefreshing()) {
                    cp.getAnimProcessor().animOverScrollTop(cp.getOsHeight() * strength, (int) velocityY);
                }
            } else if (velocityY < 0 && !cp.canChildScrollDown()) {
                // With autoLoadMore, reaching the bottom starts loading straight away instead of
                // bouncing the footer, but only while no refresh is running.
                if (cp.autoLoadMore() && cp.enableLoadmore() && !cp.isLoadingMore() && !cp.isRefreshing()) {
                    cp.getAnimProcessor().animBottomToLoad();
                } else if (cp.isOverScrollBottomShow() && cp.enableLoadmore() && !cp.isLoadingMore()) {
                    cp.getAnimProcessor().animOverScrollBottom(cp.getOsHeight() * strength, (int) velocityY);
                }
            } else if (checks < CHECKS) {
                // The runnable reposts itself only while no edge has been reached and fewer than
                // CHECKS runs have happened.
                handler.postDelayed(this, CHECK_DELAY);
            }
        }
    };

    public OverScrollDecorator(CommonRefreshLayout.CoContext cp, IDecorator decorator) {
        super(cp, decorator);
    }

    @Override
    public boolean dealTouchEvent(MotionEvent event) {
        // With no wrapped decorator, the event is reported as not handled.
        return decorator != null && decorator.dealTouchEvent(event);
    }

    @Override
    public boolean interceptTouchEvent(MotionEvent event) {
        return decorator != null && decorator.interceptTouchEvent(event);
    }

    @Override
    public void onFingerDown(MotionEvent e) {
        // A new touch cancels any pending edge check, so a fling that the finger stopped does not
        // bounce later.
        handler.removeCallbacks(edgeCheck);
    }

    @Override
    public void onFingerFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // An upward fling during a refresh, with the header still showing, hides the header at a
        // speed set by the fling.
        if (cp.isRefreshing() && velocityY < 0 && cp.getHeadOffset() > 0) {
            cp.getAnimProcessor().animHeadHideByVy((int) velocityY);
        }
        if (cp.isLoadingMore() && velocityY > 0 && cp.getBottomOffset() > 0) {
            cp.getAnimProcessor().animBottomHideByVy((int) velocityY);
        }
        this.velocityY = velocityY;
        checks = 0;
        // Any earlier chain is removed before the new one is posted, so only one chain runs and
        // checks restarts from 0.
        handler.removeCallbacks(edgeCheck);
        handler.postDelayed(edgeCheck, CHECK_DELAY);
    }

    @Override
    public void onFingerScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY, float viewHeight) {
    }
}
