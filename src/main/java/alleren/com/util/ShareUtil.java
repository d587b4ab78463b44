/*
 * Opens the ShareSDK one-key share screen for one piece of content. showShare fills an OnekeyShare
 * with a title, links, text and an image. It pins a platform if one is given, attaches a listener
 * and shows the screen using the context that MobSDK holds.
 */
package alleren.com.util;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.mob.MobSDK;

import java.util.HashMap;

public class ShareUtil {

    /**
     * type is a ShareSDK platform name. When it is null, no platform is set. titleUrl and url are
     * final only because the anonymous listener could capture them; the listener never reads them.
     */
    public static void showShare(String type,
                                 String title,
                                 final String titleUrl,
                                 String text,
                                 String imageUrl,
                                 final String url) {
        OnekeyShare oks = new OnekeyShare();

        // title标题，微信、QQ和QQ空间等平台使用
        oks.setTitle(title);
        // titleUrl QQ和QQ空间跳转链接
        oks.setTitleUrl(titleUrl);
        // text是分享文本，所有平台都需要这个字段
        oks.setText(text);
        //imageUrl网络图片 QQ和QQ空间必须使用此参数分享网络图片
        oks.setImageUrl(imageUrl);
        // url在微信、微博，Facebook等平台中使用
        oks.setUrl(url);

        //指定分享平台
        if (type != null) {
            oks.setPlatform(type);
        }
        //分享回调
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
            }

            @Override
            public void onCancel(Platform platform, int i) {
            }
        });
        // The screen is shown with MobSDK's stored context instead of a caller's Activity, so
        // callers need not pass a Context.
        oks.show(MobSDK.getContext());
    }

}
