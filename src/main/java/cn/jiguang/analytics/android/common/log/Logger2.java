/*
 * Static pass-throughs to android.util.Log at debug, warn and error levels, with the tag and
 * message unchanged. The private constructor prevents instances.
 */
package cn.jiguang.analytics.android.common.log;

import android.util.Log;

/**
 * The analytics module's logger, writing to logcat.
 */
public final class Logger2 {

    private Logger2() {
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
