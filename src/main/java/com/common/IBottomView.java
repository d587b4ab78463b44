package com.common;

import android.view.View;

/**
 * The footer shown below the content while pulling up and loading more.
 */
public interface IBottomView {
    View getView();

    /**
     * @param fraction        the pulled distance divided by bottomHeight
     * @param maxBottomHeight the furthest the footer can be pulled
     * @param bottomHeight    the footer's height while loading
     */
    void onPullingUp(float fraction, float maxBottomHeight, float bottomHeight);

    void onPullReleasing(float fraction, float maxBottomHeight, float bottomHeight);

    void startAnim(float maxBottomHeight, float bottomHeight);

    void onFinish();

    void reset();
}
