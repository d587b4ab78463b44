/*
 * Two no-argument callbacks, one per button; neither carries data back.
 */
package com.belrovio.interfaces;

/**
 * 确定/取消按钮回调
 */
public interface OnOkCancelListener {
    void okClick();

    void cancelClick();
}
