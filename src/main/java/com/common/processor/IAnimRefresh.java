package com.common.processor;

/**
 * Interface that defines refreshing with animation.
 */
public interface IAnimRefresh {

    /**
     * refresh top normally.
     */
    void animHeadToRefresh();

    /**
     * refresh bottom normally.
     */
    void animBottomToLoad();

    /**
     * top view start reset animation.
     */
    void animHeadBack();

    /**
     * bottom view start reset animation.
     */
    void animBottomBack();

    /**
     * Scroll bottom by move distance.
     */
    void scrollBottomByMove(float moveHeight);

    /**
     * Scroll top by move distance.
     */
    void scrollHeadByMove(float moveHeight);

    /**
     * top view start reset animation by fling velocity.
     */
    void animHeadHideByVy(int velocityY);

    /**
     * bottom view start reset animation by fling velocity.
     */
    void animBottomHideByVy(int velocityY);
}
