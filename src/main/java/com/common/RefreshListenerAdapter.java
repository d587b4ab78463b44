/*
 * Gives every PullListener callback an empty body. CoContext calls the pulling and releasing ones
 * with offsets in pixels on each move or frame. It calls the finish ones once a running refresh or
 * load has fully closed.
 */
package com.common;

/**
 * A PullListener with empty bodies, so a listener overrides only the events it needs.
 */
public abstract class RefreshListenerAdapter implements PullListener {
    @Override
    public void onPullingDown(CommonRefreshLayout refreshLayout, float over_scroll_top_by_move) {
    }

    @Override
    public void onPullingUp(CommonRefreshLayout refreshLayout, float over_scroll_bottom_by_move) {
    }

    @Override
    public void onPullDownReleasing(CommonRefreshLayout refreshLayout, float over_scroll_top_by_move) {
    }

    @Override
    public void onPullUpReleasing(CommonRefreshLayout refreshLayout, float over_scroll_bottom_by_move) {
    }

    /**
     * Called once the header reaches refresh height. The header stays open until finishRefreshing
     * is called on the layout passed in.
     */
    @Override
    public void onRefresh(CommonRefreshLayout refreshLayout) {
    }

    @Override
    public void onFinishRefresh() {
    }

    @Override
    public void onRefreshCanceled() {
    }

    @Override
    public void onLoadMore(CommonRefreshLayout refreshLayout) {
    }

    @Override
    public void onFinishLoadMore() {
    }

    @Override
    public void onLoadmoreCanceled() {
    }
}
