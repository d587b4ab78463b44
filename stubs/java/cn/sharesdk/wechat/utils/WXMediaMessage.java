// Stand-in for ShareSDK's WeChat message (not rebuilt): what WeChat hands the app's entry activity.
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {

    public interface IMediaObject {
    }

    public IMediaObject mediaObject;
}
