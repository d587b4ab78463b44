// Stand-in for the JPush SDK (a push service, not rebuilt): no push server, so nothing registers or arrives.
package cn.jpush.android.api;

import android.content.Context;

/**
 * The registration id is the JVM system property "stub.jpush.registrationId" ("" while unset):
 * with no push server there is none until one is set. Aliases and the rest have no server to go to.
 */
public class JPushInterface {

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static void setSmartPushEnable(Context context, boolean enable) {
    }

    public static String getRegistrationID(Context context) {
        return System.getProperty("stub.jpush.registrationId", "");
    }

    public static void setAlias(Context context, int sequence, String alias) {
    }

    public static void deleteAlias(Context context, int sequence) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
