// Stand-in for MobSDK under ShareSDK (sharing and sign-in, not rebuilt): keeps the context it is started with.
package com.mob;

import android.content.Context;

public class MobSDK {

    private static Context context;

    public static void init(Context context) {
        MobSDK.context = context.getApplicationContext();
    }

    /** The user's answer to the privacy policy; with no Mob server there is nobody to tell. */
    public static void submitPolicyGrantResult(boolean granted) {
    }

    public static Context getContext() {
        return context;
    }
}
