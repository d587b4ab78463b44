// Stand-in for AgentWeb's AgentWebConfig (library not served): clears the WebView disk cache of the app.
package com.just.agentweb;

import android.content.Context;

import java.io.File;

public class AgentWebConfig {

    public static void clearDiskCache(Context context) {
        delete(new File(context.getCacheDir(), "WebView"));
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
