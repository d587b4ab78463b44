package com.common.processor;

/**
 * Interface that defines scrolling with animation.
 */
public interface IAnimOverScroll {

    /**
     * Scroll to top with velocity.
     *
     * @param velocity The velocity to animate.
     */
    void animOverScrollTop(float offset, int velocity);

    /**
     * Scroll to bottom with velocity.
     *
     * @param velocity The velocity to animate.
     */
    void animOverScrollBottom(float offset, int velocity);
}
