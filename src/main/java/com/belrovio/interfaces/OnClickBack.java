/*
 * One no-argument callback, so it carries no data back to the caller.
 */
package com.belrovio.interfaces;

/**
 * 单按钮点击回调
 */
public interface OnClickBack {
    void click();
}
