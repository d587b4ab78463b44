/*
 * Reports success with any number of string values, or failure with one message.
 */
package com.belrovio.interfaces;

/**
 * 通用结果回调
 */
public interface CommonBack {
    void success(String... data);

    void fail(String msg);
}
