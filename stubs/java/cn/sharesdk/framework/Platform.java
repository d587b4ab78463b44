// Stand-in for ShareSDK (sharing and sign-in, not rebuilt): a WeChat platform; sign-in answers with the configured account.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * There is no WeChat app here. showUser answers onComplete with the account that the JVM system
 * property "stub.wechat.account" holds, as ';'-separated key=value pairs, for example
 * "unionid=u1;openid=o1;nickname=Li;icon=http://host/a.png;gender=m;province=Hunan;city=Changsha",
 * and onError when the property is unset or empty.
 */
public class Platform {

    private static final int ACTION_USER_INFOR = 8;

    private final String name;
    private PlatformActionListener listener;
    private PlatformDb db;

    protected Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isAuthValid() {
        return db != null;
    }

    public void removeAccount(boolean removeCookie) {
        db = null;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void SSOSetting(boolean disableSSO) {
    }

    public PlatformDb getDb() {
        return db;
    }

    /** Signs in (if not yet) and reports the account to the listener. */
    public void showUser(String account) {
        final PlatformActionListener l = listener;
        String setting = System.getProperty("stub.wechat.account", "");
        if (setting.isEmpty()) {
            post(() -> {
                if (l != null) {
                    l.onError(this, ACTION_USER_INFOR, new IllegalStateException("no WeChat account is set"));
                }
            });
            return;
        }
        Map<String, String> values = new HashMap<>();
        for (String pair : setting.split(";")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                values.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
            }
        }
        db = new PlatformDb(values);
        final HashMap<String, Object> result = new HashMap<String, Object>(values);
        post(() -> {
            if (l != null) {
                l.onComplete(this, ACTION_USER_INFOR, result);
            }
        });
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
