// Stand-in for ShareSDK's share panel (sharing, not rebuilt): there is no WeChat app here, so a share ends in onError.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

public class OnekeyShare {

    private static final int ACTION_SHARE = 9;

    private String platform;
    private PlatformActionListener callback;

    public void setTitle(String title) {
    }

    public void setTitleUrl(String titleUrl) {
    }

    public void setText(String text) {
    }

    public void setImageUrl(String imageUrl) {
    }

    public void setUrl(String url) {
    }

    /** The platform to share to; unset, the user would pick one (only WeChat ones here). */
    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void show(Context context) {
        final PlatformActionListener l = callback;
        final Platform target = ShareSDK.getPlatform(platform != null ? platform : Wechat.NAME);
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(() ->
                    l.onError(target, ACTION_SHARE, new IllegalStateException("WeChat is not installed")));
        }
    }
}
