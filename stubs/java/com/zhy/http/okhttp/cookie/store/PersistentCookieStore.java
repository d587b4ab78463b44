// Stand-in for okhttputils' cookie store (not served by any registry): the client's cookies, kept in SharedPreferences.
package com.zhy.http.okhttp.cookie.store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * The cookies live in the preferences file "okhttputils_cookies", one per line
 * ("http://domain/", a tab, the Set-Cookie form), the latest set last. Expired ones are dropped.
 */
public class PersistentCookieStore implements CookieJar {

    private static final String PREFS = "okhttputils_cookies";
    private static final String KEY = "cookies";
    private static final Object LOCK = new Object();

    private final SharedPreferences prefs;

    public PersistentCookieStore(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Unlike okhttputils, whose store keeps its cookies in memory once read and is handed to a
     * CookieJarImpl rather than being a CookieJar itself, this stub rereads and reparses the whole
     * preference string on every call, so separate instances share one state.
     */
    private Map<String, Cookie> load() {
        Map<String, Cookie> cookies = new LinkedHashMap<>();
        long now = System.currentTimeMillis();
        for (String line : prefs.getString(KEY, "").split("\n")) {
            int tab = line.indexOf('\t');
            if (tab < 0) {
                continue;
            }
            HttpUrl url = HttpUrl.parse(line.substring(0, tab));
            Cookie cookie = url == null ? null : Cookie.parse(url, line.substring(tab + 1));
            if (cookie != null && cookie.expiresAt() > now) {
                cookies.put(key(cookie), cookie);
            }
        }
        return cookies;
    }

    private static String key(Cookie cookie) {
        return cookie.name() + "@" + cookie.domain() + cookie.path();
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        synchronized (LOCK) {
            Map<String, Cookie> stored = load();
            long now = System.currentTimeMillis();
            for (Cookie cookie : cookies) {
                stored.remove(key(cookie));
                if (cookie.expiresAt() > now) {
                    stored.put(key(cookie), cookie);
                }
            }
            StringBuilder text = new StringBuilder();
            for (Cookie cookie : stored.values()) {
                text.append("http://").append(cookie.domain()).append("/\t").append(cookie).append('\n');
            }
            prefs.edit().putString(KEY, text.toString()).apply();
        }
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> matching = new ArrayList<>();
        for (Cookie cookie : getCookies()) {
            if (cookie.matches(url)) {
                matching.add(cookie);
            }
        }
        return matching;
    }

    public List<Cookie> getCookies() {
        synchronized (LOCK) {
            return new ArrayList<>(load().values());
        }
    }
}
