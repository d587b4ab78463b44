/*
 * Single-method callback; HeaderRefreshView.onFinish calls it one second after showing its
 * finished state.
 */
package com.common;

/**
 * 动画结束回调接口
 */
public interface OnAnimEndListener {
    void onAnimEnd();
}
