/*
 * Contract for one stage of touch handling: raw event handling and interception each return a
 * boolean, plus callbacks for finger down, fling and scroll.
 */
package com.common.processor;

import android.view.MotionEvent;

/**
 * 装饰者模式
 */
public interface IDecorator {
    boolean dealTouchEvent(MotionEvent event);

    boolean interceptTouchEvent(MotionEvent event);

    void onFingerDown(MotionEvent e);

    void onFingerFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);

    void onFingerScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY, float viewHeight);
}
