/*
 * Handles JPush callbacks: it logs the registration string, and when a notification is opened it
 * parses the extras into an AppPush and picks a screen. If the app is not running or is in the
 * background, the splash activity is started with the push attached. In the foreground, the order
 * detail screen opens only for the signed-in user the push names.
 */
package alleren.com.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageService;

import com.belrovio.logger.Logger;
import com.belrovio.util.JsonUtil;
import com.belrovio.util.PreferenceUtil;
import com.belrovio.util.SafeUtil;

import alleren.com.R;
import alleren.com.bean.AppPush;
import alleren.com.ui.activity.AppSplashActivity;
import alleren.com.ui.activity.OrderDetailActivity;
import alleren.com.util.CommonUtil;

public class JPushMessService extends JPushMessageService {

    @Override
    public void onRegister(Context context, String s) {
        super.onRegister(context, s);
        Logger.getDefaultLogger().e(s);
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageArrived(context, notificationMessage);
        String data = notificationMessage.notificationExtras;
        if(!TextUtils.isEmpty(data)) {
            AppPush push = JsonUtil.fromJson(data, AppPush.class);
        }
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageOpened(context, notificationMessage);
        String data = notificationMessage.notificationExtras;
        if(!TextUtils.isEmpty(data)) {
            AppPush push = JsonUtil.fromJson(data, AppPush.class);
            Intent intent;
            // sess stays empty unless the app is in the foreground.
            String sess = "";
            if (CommonUtil.isRunning(context)) {
                if (CommonUtil.isBackground(context)) {
                    // The push is handed to the splash activity under a key from string resources;
                    // NEW_TASK is needed to start an activity from a service context, and
                    // CLEAR_TOP clears activities above an existing splash instance.
                    intent = new Intent(context, AppSplashActivity.class);
                    intent.putExtra(context.getString(R.string.key_push_message), push);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                } else {
                    // The stored id and the push's id are both decrypted before they are compared;
                    // an empty stored id or a mismatch opens nothing.
                    sess = SafeUtil.decryptData(PreferenceUtil.getString("aes_user_id"));
                    if (!TextUtils.isEmpty(sess) && sess.equals(SafeUtil.decryptData(push.getUserId()))) {
                        Bundle bundle = new Bundle();
                        // The order id comes from the push's data2 field, decrypted, and
                        // isBroadcast is false.
                        bundle.putString("orderId", SafeUtil.decryptData(push.getData2()));
                        bundle.putBoolean("isBroadcast", false);
                        intent = new Intent(context, OrderDetailActivity.class);
                        intent.putExtra("bundle", bundle);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                }
            } else {
                intent = new Intent(context, AppSplashActivity.class);
                intent.putExtra(context.getString(R.string.key_push_message), push);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            }
        }
    }

}
