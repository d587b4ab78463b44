// Stand-in for okhttputils (not served by any registry): request builders over the served okhttp3.
package com.zhy.http.okhttp;

import android.content.Context;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.builder.PostStringBuilder;
import com.zhy.http.okhttp.cookie.store.PersistentCookieStore;

import java.util.Collections;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public class OkHttpUtils {

    private static OkHttpClient client;

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public static PostStringBuilder postString() {
        return new PostStringBuilder();
    }

    /**
     * One client for the process. Its cookies go to the PersistentCookieStore of the running
     * application, so a session cookie set by one call (the captcha image) goes with the next
     * (the SMS request) and is readable through PersistentCookieStore.getCookies().
     */
    public static synchronized OkHttpClient getOkHttpClient() {
        if (client == null) {
            client = new OkHttpClient.Builder().cookieJar(new CookieJar() {
                @Override
                public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                    Context app = currentApplication();
                    if (app != null) {
                        new PersistentCookieStore(app).saveFromResponse(url, cookies);
                    }
                }

                @Override
                public List<Cookie> loadForRequest(HttpUrl url) {
                    Context app = currentApplication();
                    return app == null ? Collections.<Cookie>emptyList()
                            : new PersistentCookieStore(app).loadForRequest(url);
                }
            }).build();
        }
        return client;
    }

    /** The running Application (nothing hands this library a Context). */
    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
