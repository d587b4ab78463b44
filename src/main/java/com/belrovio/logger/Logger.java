/*
 * Process-wide logger that writes every message at error level under one tag.
 */
package com.belrovio.logger;

import android.util.Log;

/**
 * 调试日志（error 级别）
 */
public class Logger {

    private static final String TAG = "belrovio";
    private static final Logger DEFAULT = new Logger();

    public static Logger getDefaultLogger() {
        return DEFAULT;
    }

    public void e(Object msg) {
        if (msg instanceof Throwable) {
            // A throwable is logged with its stack trace; any other object goes through
            // String.valueOf, so null logs as "null".
            Log.e(TAG, ((Throwable) msg).getMessage(), (Throwable) msg);
        } else {
            Log.e(TAG, String.valueOf(msg));
        }
    }
}
