// Stand-in for ShareSDK (sharing and sign-in, not rebuilt): the platforms by name.
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class ShareSDK {

    private static final Map<String, Platform> PLATFORMS = new HashMap<>();

    /** Wechat or WechatMoments (one instance each); null for any other name. */
    public static synchronized Platform getPlatform(String name) {
        Platform platform = PLATFORMS.get(name);
        if (platform == null && Wechat.NAME.equals(name)) {
            platform = new Wechat();
        } else if (platform == null && WechatMoments.NAME.equals(name)) {
            platform = new WechatMoments();
        }
        if (platform != null) {
            PLATFORMS.put(name, platform);
        }
        return platform;
    }
}
