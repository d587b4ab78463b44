/*
 * Moves the header and footer only through setHeadOffset and setBottomOffset on the shared
 * CoContext. Finger moves are damped by resist and applied at once, after canceling that side's
 * animation. Releases and programmatic moves run a decelerating ValueAnimator, whose end action
 * (such as onRefresh or onHeadBack) runs only if the animation was not canceled. Each side keeps a
 * single animator, and starting a new move cancels the old one, so the latest move wins.
 */
package com.common.processor;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;

import com.common.CommonRefreshLayout;

/**
 * Moves the header and the footer of a CommonRefreshLayout: by the finger while pulling, and by
 * animation when released, refreshing, finishing or bouncing.
 */
public class AnimProcessor implements IAnimRefresh, IAnimOverScroll {

    private final CommonRefreshLayout.CoContext cp;
    /**
     * Kept only so the next move on the same side can cancel it.
     */
    private ValueAnimator headAnimator;
    private ValueAnimator bottomAnimator;

    public AnimProcessor(CommonRefreshLayout.CoContext cp) {
        this.cp = cp;
    }

    /**
     * The offset follows the finger at first and then ever more slowly, never passing max.
     */
    private static float resist(float moveHeight, float max) {
        // Computes max·(1−e^(−d/(2·max))). With max 360 px, a 360 px move gives about 142 px and a
        // 720 px move about 228. A negative move gives 0.
        return (float) (max * (1 - Math.exp(-Math.max(0, moveHeight) / (2 * max))));
    }

    private static long duration(float from, float to, float unit) {
        // 250 ms per unit of distance, but at least 150. Closing 180 px with a unit of 180 takes
        // 250 ms; 90 px gives 125, which is raised to 150. The unit is clamped to at least 1 so a
        // zero height cannot divide by zero.
        return Math.max(150, (long) (Math.abs(from - to) / Math.max(unit, 1) * 250));
    }

    @Override
    public void scrollHeadByMove(float moveHeight) {
        // Canceling first stops a running animation from fighting the finger, and its end action
        // is skipped.
        cancel(headAnimator);
        float offset = resist(moveHeight, cp.getMaxHeadHeight());
        cp.setHeadOffset(offset);
        cp.onPullingDown(offset);
    }

    @Override
    public void scrollBottomByMove(float moveHeight) {
        cancel(bottomAnimator);
        float offset = resist(moveHeight, cp.getMaxBottomHeight());
        cp.setBottomOffset(offset);
        cp.onPullingUp(offset);
    }

    @Override
    public void animHeadToRefresh() {
        float from = cp.getHeadOffset();
        animHead(from, cp.getHeadHeight(), duration(from, cp.getHeadHeight(), cp.getHeadHeight()), false, new Runnable() {
            @Override
            public void run() {
                cp.onRefresh();
            }
        });
    }

    @Override
    public void animBottomToLoad() {
        float from = cp.getBottomOffset();
        animBottom(from, cp.getBottomHeight(), duration(from, cp.getBottomHeight(), cp.getBottomHeight()), false, new Runnable() {
            @Override
            public void run() {
                cp.onLoadMore();
            }
        });
    }

    @Override
    public void animHeadBack() {
        float from = cp.getHeadOffset();
        // Release callbacks are sent on each frame only when no refresh is running, so a header
        // closing after a refresh does not report a release.
        animHead(from, 0, duration(from, 0, cp.getHeadHeight()), !cp.isRefreshing(), new Runnable() {
            @Override
            public void run() {
                cp.onHeadBack();
            }
        });
    }

    @Override
    public void animBottomBack() {
        float from = cp.getBottomOffset();
        animBottom(from, 0, duration(from, 0, cp.getBottomHeight()), !cp.isLoadingMore(), new Runnable() {
            @Override
            public void run() {
                cp.onBottomBack();
            }
        });
    }

    /**
     * Hides the header while the refresh goes on, faster for a faster fling.
     */
    @Override
    public void animHeadHideByVy(int velocityY) {
        float from = cp.getHeadOffset();
        // The duration is the time the fling would take to cover the open height. 180 px at 3600
        // px/s gives 50 ms, raised to 100. There is no end action, so onHeadBack is not called.
        animHead(from, 0, Math.max(100, (long) (Math.abs(from * 1000 / Math.max(1, Math.abs(velocityY))))), false, null);
    }

    @Override
    public void animBottomHideByVy(int velocityY) {
        float from = cp.getBottomOffset();
        animBottom(from, 0, Math.max(100, (long) (Math.abs(from * 1000 / Math.max(1, Math.abs(velocityY))))), false, null);
    }

    /**
     * Shows the header up to offset and closes it again, for a fling that hits the top.
     */
    @Override
    public void animOverScrollTop(final float offset, int velocity) {
        // Runs 150 ms out and 250 ms back. Neither half ends with onHeadBack, so no flag changes.
        animHead(cp.getHeadOffset(), offset, 150, false, new Runnable() {
            @Override
            public void run() {
                animHead(offset, 0, 250, false, null);
            }
        });
    }

    @Override
    public void animOverScrollBottom(final float offset, int velocity) {
        animBottom(cp.getBottomOffset(), offset, 150, false, new Runnable() {
            @Override
            public void run() {
                animBottom(offset, 0, 250, false, null);
            }
        });
    }

    private void animHead(float from, float to, long duration, final boolean releasing, Runnable end) {
        // Canceling the old header animator also drops its end action, so only the newest move
        // finishes.
        cancel(headAnimator);
        headAnimator = animate(from, to, duration, new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                cp.setHeadOffset(value);
                if (releasing) {
                    cp.onPullDownReleasing(value);
                }
            }
        }, end);
    }

    private void animBottom(float from, float to, long duration, final boolean releasing, Runnable end) {
        cancel(bottomAnimator);
        bottomAnimator = animate(from, to, duration, new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                cp.setBottomOffset(value);
                if (releasing) {
                    cp.onPullUpReleasing(value);
                }
            }
        }, end);
    }

    private static ValueAnimator animate(float from, float to, long duration,
                                         ValueAnimator.AnimatorUpdateListener update, final Runnable end) {
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(duration);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(update);
        animator.addListener(new AnimatorListenerAdapter() {
            // ValueAnimator calls onAnimationEnd after onAnimationCancel as well, so this flag
            // keeps a canceled animation from running its end action.
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!canceled && end != null) {
                    end.run();
                }
            }
        });
        animator.start();
        return animator;
    }

    private static void cancel(ValueAnimator animator) {
        if (animator != null) {
            animator.cancel();
        }
    }
}
