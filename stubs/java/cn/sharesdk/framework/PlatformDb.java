// Stand-in for ShareSDK (sharing and sign-in, not rebuilt): the signed-in account's values.
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

/** Keys: unionid, openid, nickname, icon, gender, province, city. */
public class PlatformDb {

    private final Map<String, String> values;

    PlatformDb(Map<String, String> values) {
        this.values = new HashMap<>(values);
    }

    public String get(String key) {
        return values.get(key);
    }

    public String getUserId() {
        return values.get("openid");
    }

    public String getUserName() {
        return values.get("nickname");
    }

    public String getUserGender() {
        return values.get("gender");
    }

    public String getUserIcon() {
        return values.get("icon");
    }
}
