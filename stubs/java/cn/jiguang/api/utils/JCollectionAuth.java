// Stand-in for the JCore SDK under JPush (a push service, not rebuilt): its consent switches; nothing is collected here.
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {

    public static void enableAutoWakeup(Context context, boolean enable) {
    }

    public static void setAuth(Context context, boolean auth) {
    }
}
