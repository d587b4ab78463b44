package com.common;

import android.view.View;

/**
 * The header shown above the content while pulling down and refreshing.
 */
public interface IHeaderView {
    View getView();

    /**
     * @param fraction      the pulled distance divided by headHeight; above 1 a release refreshes
     * @param maxHeadHeight the furthest the header can be pulled
     * @param headHeight    the header's height while refreshing
     */
    void onPullingDown(float fraction, float maxHeadHeight, float headHeight);

    void onPullReleasing(float fraction, float maxHeadHeight, float headHeight);

    void startAnim(float maxHeadHeight, float headHeight);

    /**
     * Shows the end of the refresh; the listener is called when the header may be hidden.
     */
    void onFinish(OnAnimEndListener animEndListener);

    void reset();
}
