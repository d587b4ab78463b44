// Stand-in for ShareSDK's WeChat entry activity (not rebuilt): WeChat would start it; there is no WeChat app here.
// It hands the intent it is started with to the matching handler, then finishes. The intent, in a plain form:
// extra "_wxapi_command_type" (int) the message kind, ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX (3, a request from
// WeChat: onGetMessageFromWXReq) or ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX (4, a message to show:
// onShowMessageFromWXReq); extra "_wxappextendobject_extInfo" (String), where present, the extInfo of the
// message's app-extend object (WXAppExtendObject). These are the keys of the WeChat SDK's request bundles (BaseReq,
// WXAppExtendObject). Any other kind is ignored.
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;

public class WechatHandlerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXMediaMessage message = new WXMediaMessage();
        String extInfo = getIntent().getStringExtra("_wxappextendobject_extInfo");
        if (extInfo != null) {
            WXAppExtendObject object = new WXAppExtendObject();
            object.extInfo = extInfo;
            message.mediaObject = object;
        }
        int kind = getIntent().getIntExtra("_wxapi_command_type", 0);
        if (kind == ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX) {
            onGetMessageFromWXReq(message);
        } else if (kind == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX) {
            onShowMessageFromWXReq(message);
        }
        finish();
    }

    public void onGetMessageFromWXReq(WXMediaMessage message) {
    }

    public void onShowMessageFromWXReq(WXMediaMessage message) {
    }
}
