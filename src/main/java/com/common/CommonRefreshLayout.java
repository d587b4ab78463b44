/*
 * Pins two zero-height FrameLayouts to the top and bottom edges to hold the header and footer. It
 * opens one by setting that container's height and shifting the content by the same amount. Every
 * touch first passes through a GestureDetector, which reports down, scroll and fling to the
 * decorator chain; the same chain decides interception and handles the touches. CoContext is the
 * processors' only view of the layout: it exposes sizes and switches, moves the views, and keeps
 * the refreshing and loading-more flags that startRefresh, finishRefreshing and finishLoadmore
 * test. Custom must run after the content view is a child, because it looks that view up and
 * caches it.
 */
package com.common;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.common.footer.FooterRefreshView;
import com.common.header.HeaderRefreshView;
import com.common.processor.AnimProcessor;
import com.common.processor.IDecorator;
import com.common.processor.OverScrollDecorator;
import com.common.processor.RefreshProcessor;

/**
 * Wraps one content view (a list, usually): pulling it down past the header's height refreshes,
 * pulling it up past the footer's height loads more. The listener's onRefresh / onLoadMore start
 * the work, and finishRefreshing() / finishLoadmore() hide the header or footer again. Touches go
 * through the decorators (RefreshProcessor, then OverScrollDecorator) and the moves through
 * AnimProcessor, which all reach this layout through its CoContext.
 */
public class CommonRefreshLayout extends RelativeLayout {

    /**
     * Header container. Its layout height is the current head offset, read and written through
     * CoContext.
     */
    private final FrameLayout mHeadLayout;
    private final FrameLayout mBottomLayout;
    /**
     * Cached content view. It is null until getTargetView finds a child, and Custom clears it so
     * it is looked up again.
     */
    private View mChildView;
    private IHeaderView mHeadView;
    private IBottomView mBottomView;
    private PullListener refreshListener;

    /**
     * These sizes are in pixels, converted from dp. The header is 60 dp while refreshing and can
     * be pulled to 120; the footer is 50 and can be pulled to 100.
     */
    private float mHeadHeight;
    private float mMaxHeadHeight;
    private float mBottomHeight;
    private float mMaxBottomHeight;
    private final float mOverScrollHeight;

    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean autoLoadMore = false;
    private boolean overScrollTopShow = true;
    private boolean overScrollBottomShow = true;

    private final CoContext cp = new CoContext();
    private final GestureDetector detector;
    private final int touchSlop;

    public CommonRefreshLayout(Context context) {
        this(context, null);
    }

    public CommonRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeadHeight = dp(60);
        mMaxHeadHeight = dp(120);
        mBottomHeight = dp(50);
        mMaxBottomHeight = dp(100);
        mOverScrollHeight = dp(60);

        mHeadLayout = new FrameLayout(context);
        // Height 0 keeps the header closed. Because it is added in the constructor, it comes
        // before any inflated children, and getTargetView skips it.
        LayoutParams headParams = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
        headParams.addRule(ALIGN_PARENT_TOP);
        addView(mHeadLayout, headParams);

        mBottomLayout = new FrameLayout(context);
        LayoutParams bottomParams = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
        bottomParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(mBottomLayout, bottomParams);

        // Creates the AnimProcessor and the decorator chain, which the gesture listener and the
        // touch methods reach through cp. Both are null until this runs.
        cp.init();
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                cp.decorator.onFingerDown(e);
                // dispatchTouchEvent ignores the detector's result, so these return values change
                // nothing.
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                cp.decorator.onFingerScroll(e1, e2, distanceX, distanceY, getHeight());
                return false;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                cp.decorator.onFingerFling(e1, e2, velocityX, velocityY);
                return false;
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // By now all inflated children have been added, so the content view can be found.
        Custom();
    }

    /**
     * Puts in the library's own header and footer (HeaderRefreshView, FooterRefreshView) and takes
     * the content view. Inflated layouts do this by themselves; a layout built in code calls it
     * after adding its content view.
     */
    public void Custom() {
        // Clearing the cache makes getTargetView search again, in case the children changed since
        // an earlier call.
        mChildView = null;
        // Replaces any header or footer set earlier through setHeaderView or setBottomView.
        setHeaderView(new HeaderRefreshView(getContext()));
        setBottomView(new FooterRefreshView(getContext()));
        cp.getTargetView();
    }

    public void setHeaderView(IHeaderView headerView) {
        mHeadLayout.removeAllViews();
        mHeadView = headerView;
        // The view sits at the bottom of its container at full refresh height. As the container
        // grows from 0, the header's lower edge shows first, just above the content.
        mHeadLayout.addView(headerView.getView(), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, (int) mHeadHeight, Gravity.BOTTOM));
    }

    public void setBottomView(IBottomView bottomView) {
        mBottomLayout.removeAllViews();
        mBottomView = bottomView;
        // Gravity TOP is the mirror of the header case: the footer's upper edge shows first as its
        // container grows.
        mBottomLayout.addView(bottomView.getView(), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, (int) mBottomHeight, Gravity.TOP));
    }

    public void setOnRefreshListener(PullListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    /**
     * Opens the header and refreshes as if the user had pulled.
     */
    public void startRefresh() {
        // Posted, so the check runs later on the UI thread. A refresh or load that started
        // meanwhile, or refresh being disabled, prevents this one.
        post(new Runnable() {
            @Override
            public void run() {
                if (enableRefresh && !cp.isRefreshing() && !cp.isLoadingMore()) {
                    cp.animProcessor.animHeadToRefresh();
                }
            }
        });
    }

    public void finishRefreshing() {
        // The header first shows its end state; only its callback starts closing. When the closing
        // ends, onHeadBack clears the refreshing flag.
        if (cp.isRefreshing() && mHeadView != null) {
            mHeadView.onFinish(new OnAnimEndListener() {
                @Override
                public void onAnimEnd() {
                    cp.animProcessor.animHeadBack();
                }
            });
        }
    }

    public void finishLoadmore() {
        if (cp.isLoadingMore()) {
            if (mBottomView != null) {
                mBottomView.onFinish();
            }
            // The footer is closed at once, without waiting for an end animation. onBottomBack
            // clears loadingMore when the closing ends.
            cp.animProcessor.animBottomBack();
        }
    }

    public void setEnableRefresh(boolean enableRefresh) {
        this.enableRefresh = enableRefresh;
    }

    public void setEnableLoadmore(boolean enableLoadmore) {
        this.enableLoadmore = enableLoadmore;
        // GONE also takes the footer container out of layout.
        mBottomLayout.setVisibility(enableLoadmore ? VISIBLE : GONE);
    }

    /**
     * When true, a fling that reaches the end of the content loads more without a pull.
     */
    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
    }

    /**
     * When true, a fling that reaches the end of the content briefly shows the footer.
     */
    public void setOverScrollBottomShow(boolean overScrollBottomShow) {
        this.overScrollBottomShow = overScrollBottomShow;
    }

    /**
     * The footer's height while loading, in dp.
     */
    public void setBottomHeight(float bottomHeightDp) {
        // Stored in pixels. A footer already set is resized at once, and later load animations
        // open the footer to the new height.
        mBottomHeight = dp(bottomHeightDp);
        if (mBottomView != null) {
            mBottomView.getView().getLayoutParams().height = (int) mBottomHeight;
            mBottomView.getView().requestLayout();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every event reaches the detector first, even events a child goes on to consume, so the
        // decorators see the whole gesture.
        detector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The decorator chain decides whether the layout takes the gesture away from the content
        // view.
        return cp.decorator.interceptTouchEvent(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return cp.decorator.dealTouchEvent(ev) || super.onTouchEvent(ev);
    }

    /**
     * Converts dp to pixels for the display's density; for example, 60 dp at density 3 gives 180
     * px.
     */
    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * What the processors see of the layout: its sizes and switches, the views they move, and the
     * events they report, which it hands on to the header, the footer and the listener.
     */
    public class CoContext {
        private AnimProcessor animProcessor;
        private IDecorator decorator;
        /**
         * Set when the header or footer reaches its working height. Cleared only when the same
         * side has closed, in onHeadBack or onBottomBack.
         */
        private boolean refreshing;
        private boolean loadingMore;

        private void init() {
            animProcessor = new AnimProcessor(this);
            decorator = new RefreshProcessor(this, new OverScrollDecorator(this, null));
        }

        public AnimProcessor getAnimProcessor() {
            return animProcessor;
        }

        /**
         * The content view: the first child that is neither the header nor the footer.
         */
        public View getTargetView() {
            // Once found, the view is cached. If no content child exists yet, null is returned and
            // the search runs again on the next call.
            if (mChildView == null) {
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    if (child != mHeadLayout && child != mBottomLayout) {
                        mChildView = child;
                        break;
                    }
                }
            }
            return mChildView;
        }

        public float getHeadHeight() {
            return mHeadHeight;
        }

        public float getMaxHeadHeight() {
            return mMaxHeadHeight;
        }

        public float getBottomHeight() {
            return mBottomHeight;
        }

        public float getMaxBottomHeight() {
            return mMaxBottomHeight;
        }

        public float getOsHeight() {
            return mOverScrollHeight;
        }

        public int getTouchSlop() {
            return touchSlop;
        }

        public boolean enableRefresh() {
            return enableRefresh;
        }

        public boolean enableLoadmore() {
            return enableLoadmore;
        }

        public boolean autoLoadMore() {
            return autoLoadMore;
        }

        public boolean isOverScrollTopShow() {
            return overScrollTopShow;
        }

        public boolean isOverScrollBottomShow() {
            return overScrollBottomShow;
        }

        public boolean isRefreshing() {
            return refreshing;
        }

        public boolean isLoadingMore() {
            return loadingMore;
        }

        public boolean canChildScrollUp() {
            // A negative direction asks whether the content can scroll toward its top; the
            // positive one asks about its bottom, as in View.canScrollVertically.
            return canScroll(getTargetView(), -1);
        }

        public boolean canChildScrollDown() {
            return canScroll(getTargetView(), 1);
        }

        /**
         * A wrapper that does not scroll itself can still hold the list that does.
         */
        private boolean canScroll(View view, int direction) {
            // An invisible or gone view does not count, and neither do its children.
            if (view == null || view.getVisibility() != VISIBLE) {
                return false;
            }
            if (view.canScrollVertically(direction)) {
                return true;
            }
            // Depth first: the first scrollable descendant found makes the whole content count as
            // scrollable.
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    if (canScroll(group.getChildAt(i), direction)) {
                        return true;
                    }
                }
            }
            return false;
        }

        public float getHeadOffset() {
            // Offsets are read back from the layout height, so they are whole pixels.
            return mHeadLayout.getLayoutParams().height;
        }

        /**
         * Opens the header to the given height and moves the content down by as much.
         */
        public void setHeadOffset(float offset) {
            // The height is truncated to whole pixels, but the translation keeps the exact value;
            // 59.8 becomes a height of 59 and a shift of 59.8.
            mHeadLayout.getLayoutParams().height = (int) offset;
            mHeadLayout.requestLayout();
            View target = getTargetView();
            if (target != null) {
                target.setTranslationY(offset);
            }
        }

        public float getBottomOffset() {
            return mBottomLayout.getLayoutParams().height;
        }

        /**
         * Opens the footer to the given height and moves the content up by as much.
         */
        public void setBottomOffset(float offset) {
            mBottomLayout.getLayoutParams().height = (int) offset;
            mBottomLayout.requestLayout();
            View target = getTargetView();
            if (target != null) {
                // Negative translation, so the content moves up as the footer opens.
                target.setTranslationY(-offset);
            }
        }

        public void onPullingDown(float offset) {
            if (mHeadView != null) {
                // The header gets the offset as a fraction of the refresh height; 90 px over a 180
                // px refresh height gives 0.5. The listener gets the raw pixels.
                mHeadView.onPullingDown(offset / mHeadHeight, mMaxHeadHeight, mHeadHeight);
            }
            if (refreshListener != null) {
                refreshListener.onPullingDown(CommonRefreshLayout.this, offset);
            }
        }

        public void onPullingUp(float offset) {
            if (mBottomView != null) {
                mBottomView.onPullingUp(offset / mBottomHeight, mMaxBottomHeight, mBottomHeight);
            }
            if (refreshListener != null) {
                refreshListener.onPullingUp(CommonRefreshLayout.this, offset);
            }
        }

        public void onPullDownReleasing(float offset) {
            if (mHeadView != null) {
                mHeadView.onPullReleasing(offset / mHeadHeight, mMaxHeadHeight, mHeadHeight);
            }
            if (refreshListener != null) {
                refreshListener.onPullDownReleasing(CommonRefreshLayout.this, offset);
            }
        }

        public void onPullUpReleasing(float offset) {
            if (mBottomView != null) {
                mBottomView.onPullReleasing(offset / mBottomHeight, mMaxBottomHeight, mBottomHeight);
            }
            if (refreshListener != null) {
                refreshListener.onPullUpReleasing(CommonRefreshLayout.this, offset);
            }
        }

        /**
         * The header has reached its refresh height: the refresh starts.
         */
        public void onRefresh() {
            // Set before the listener runs, so a finishRefreshing call made inside onRefresh
            // already sees the refresh as running.
            refreshing = true;
            if (mHeadView != null) {
                mHeadView.startAnim(mMaxHeadHeight, mHeadHeight);
            }
            if (refreshListener != null) {
                refreshListener.onRefresh(CommonRefreshLayout.this);
            }
        }

        /**
         * The footer has reached its loading height: loading starts.
         */
        public void onLoadMore() {
            // As in onRefresh, the flag is set first, so finishLoadmore works even when called
            // from inside onLoadMore.
            loadingMore = true;
            if (mBottomView != null) {
                mBottomView.startAnim(mMaxBottomHeight, mBottomHeight);
            }
            if (refreshListener != null) {
                refreshListener.onLoadMore(CommonRefreshLayout.this);
            }
        }

        public void onRefreshCanceled() {
            if (refreshListener != null) {
                refreshListener.onRefreshCanceled();
            }
        }

        public void onLoadmoreCanceled() {
            if (refreshListener != null) {
                refreshListener.onLoadmoreCanceled();
            }
        }

        /**
         * The header is closed; a refresh that was running is over.
         */
        public void onHeadBack() {
            if (mHeadView != null) {
                mHeadView.reset();
            }
            // When the header closes with no refresh running, only the view is reset and the
            // listener hears nothing.
            if (refreshing) {
                refreshing = false;
                if (refreshListener != null) {
                    refreshListener.onFinishRefresh();
                }
            }
        }

        /**
         * The footer is closed; loading that was running is over.
         */
        public void onBottomBack() {
            if (mBottomView != null) {
                mBottomView.reset();
            }
            if (loadingMore) {
                loadingMore = false;
                if (refreshListener != null) {
                    refreshListener.onFinishLoadMore();
                }
            }
        }
    }
}
