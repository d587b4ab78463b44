/*
 * Callbacks for a CommonRefreshLayout's pull gestures in both directions: pulling and releasing
 * pass the layout and a move-based overscroll value, refresh and load-more starts pass the layout,
 * and the finish and cancel notices take no arguments.
 */
package com.common;

/**
 * 下拉刷新上拉加载更多事件接口
 *
 */
public interface PullListener {

    void onPullingDown(CommonRefreshLayout refreshLayout, float over_scroll_top_by_move);

    void onPullingUp(CommonRefreshLayout refreshLayout, float over_scroll_bottom_by_move);

    void onPullDownReleasing(CommonRefreshLayout refreshLayout, float over_scroll_top_by_move);

    void onPullUpReleasing(CommonRefreshLayout refreshLayout, float over_scroll_bottom_by_move);

    void onRefresh(CommonRefreshLayout refreshLayout);

    void onFinishRefresh();

    void onRefreshCanceled();

    void onLoadMore(CommonRefreshLayout refreshLayout);

    void onFinishLoadMore();

    void onLoadmoreCanceled();
}
