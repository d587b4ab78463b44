/*
 * Bridge object whose @JavascriptInterface methods can be called from page script in a WebView.
 * The methods reach the app through shared state: login status from UserTask, the foreground
 * activity from ActivityManager, the static handler on ShopFragment and the application context.
 * WebView calls these methods on a background thread rather than the main thread, so screen
 * changes are handed off through startActivity or a Handler message.
 */
package alleren.com.task;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.webkit.JavascriptInterface;

import com.belrovio.util.ActivityManager;
import com.belrovio.util.IntentUtil;
import com.belrovio.util.PreferenceUtil;
import com.belrovio.util.SafeUtil;
import com.belrovio.util.ToastUtil;

import alleren.com.app.CustomApplication;
import alleren.com.ui.activity.LoginActivity;
import alleren.com.ui.fragment.ShopFragment;
import alleren.com.ui.fragment.apply.util.PayUtils;

/**
 * @description: js和安卓端进行交互
 */

public class AndroidJsInterface {

    @JavascriptInterface
    public static void toast(String message) {

        ToastUtil.show(message);
    }

    /**
     * 获取userId
     *
     * @return
     */
    @JavascriptInterface
    public String getUserId() {
        String aes_userId = PreferenceUtil.getString("aes_user_id");
        System.out.println("userId:" + SafeUtil.decryptData(aes_userId));
        // The decrypted id is returned only while logged in; otherwise the page gets "" and a
        // login toast, so script should treat "" as logged out.
        if (UserTask.getInstance().isLogin()) {
            return SafeUtil.decryptData(PreferenceUtil.getString("aes_user_id"));
        }

        ToastUtil.show("请先登录");
        return "";
    }

    /**
     * 跳转至指定类名的页面，未登录时跳转至登录页面
     */
    @JavascriptInterface
    public void startActivity(String className) {

        try {
            if (UserTask.getInstance().isLogin()) {
                // className must be a fully qualified class name for Class.forName; an unknown
                // name lands in the catch below. When logged out, the name is never resolved and
                // the login screen opens instead.
                IntentUtil.getInstance().jumpActivity(ActivityManager.getActivityManager().currentActivity(), Class.forName(className), false);
            } else {
                IntentTask.getInstance().jumpActivity(ActivityManager.getActivityManager().currentActivity(), LoginActivity.class);
            }
        } catch (ClassNotFoundException e) {
            ToastUtil.show("跳转发生错误");
            e.printStackTrace();
        }

    }

    /**
     * 跳转支付页面
     *
     * @param price       商品的价格
     * @param applyId     商品的申请id
     * @param subjectName 商品名称
     * @param subjectId   商品的科目id
     * @param parentId    商品的父类id
     * @param payType     支付方式
     * @param isVip       是否会员
     * @see PayUtils pay 支付工具类
     */
    @JavascriptInterface
    public void shopPay(String price, String applyId, String subjectName, String subjectId, String parentId,
                        String payType, String isVip) {

        System.out.println("price:" + price);
        System.out.println("applyId:" + applyId);
        System.out.println("subjectName:" + subjectName);
        System.out.println("subjectId:" + subjectId);
        System.out.println("parentId:" + parentId);
        System.out.println("payType:" + payType);
        System.out.println("isVip:" + isVip);
        // payType must be a decimal integer string; anything else makes Integer.parseInt throw
        // NumberFormatException, which this method does not catch. The price string is passed in
        // five argument positions.
        PayUtils.pay(ActivityManager.getActivityManager().currentActivity(), price, applyId, subjectName, subjectId, parentId, Integer.parseInt(payType), price, price, price, price, isVip);

    }

    /**
     * 根据imgUrl在主页上显示一个Window
     *
     * @param imgUrl
     */
    @JavascriptInterface
    public void getPopupWindow(String imgUrl) {

        // Carries imgUrl in a bundle under what = 1; ShopFragment.handler handles it on its own
        // looper thread, not on this bridge thread.
        Message message = new Message();
        message.what = 1;
        Bundle bundle = new Bundle();
        bundle.putString("imgUrl", imgUrl);
        message.setData(bundle);
        ShopFragment.handler.sendMessage(message);
    }

    /**
     * 打电话
     *
     * @param phoneNumber
     */
    @JavascriptInterface
    public void callPhone(String phoneNumber) {

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        // Needed because the dial screen is started from the application context, which has no
        // activity task of its own.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse("tel:" + phoneNumber));
        // Opens the dialer only if checkIntent accepts the intent; otherwise the toast shows the
        // number so the user can dial by hand.
        if (IntentUtil.getInstance().checkIntent(CustomApplication.context, intent)) {
            CustomApplication.context.startActivity(intent);
        } else {
            ToastUtil.show("调取手机拨号失败，请手动拨号：" + phoneNumber);
        }
    }
}
