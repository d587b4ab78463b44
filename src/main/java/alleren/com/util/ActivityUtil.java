/*
 * A process-wide singleton holds two login-time routines. checkDevice runs only for the "phone"
 * login type. It registers the current device id when none is stored. When the ids differ, it
 * blocks the user with a dialog that offers exit or SMS verification. initPushId gets the JPush
 * registration id and uploads it as the user's push_id. After a successful upload it sets the
 * JPush alias to the MD5 of the user id. The deviceChecked and count fields are shared instance
 * state that persists across calls.
 */
package alleren.com.util;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import cn.jpush.android.api.JPushInterface;

import com.belrovio.logger.Logger;
import com.belrovio.util.IntentUtil;
import com.belrovio.util.PreferenceUtil;

import alleren.com.R;
import alleren.com.custominterface.CommonCallBack;
import alleren.com.custominterface.OnButtonClick;
import alleren.com.task.CommonTask;
import alleren.com.task.UserTask;
import alleren.com.ui.activity.CommonFragmentActivity;
import alleren.com.ui.popup.CommonDialog;

public class ActivityUtil {


    /**
     * The holder is loaded on the first getInstance call, and JVM class initialisation creates the
     * single instance exactly once.
     */
    private static class ActivityHolder {
        private static final ActivityUtil activityUtil = new ActivityUtil();
    }

    private ActivityUtil() {

    }

    public static ActivityUtil getInstance() {
        return ActivityHolder.activityUtil;
    }

    /**
     * The flag is set before any check runs, so later calls return at once even if the first call
     * showed the dialog. Only resetDeviceCheck allows another check.
     */
    private boolean deviceChecked = false;

    public void checkDevice(Activity activity) {
        if (deviceChecked)
            return;
        deviceChecked = true;
        if ("phone".equals(PreferenceUtil.getString("loginType"))) {
            String userImie = PreferenceUtil.getString("userImei");
            String currentImie = CommonUtil.getUniqueId(activity);

            Log.e("TAG", "checkDevice: " + userImie);
            Log.e("TAG", "checkDevice: currentImie" + currentImie);

            // An empty or "0" stored id counts as no registered device. The current id is uploaded
            // and no dialog is shown.
            if (TextUtils.isEmpty(userImie) || userImie.equals("0")) {
                CommonTask.getInstance().updateImie(currentImie);
            } else {
                if (!currentImie.equals(userImie)) {
                    AlertDialog alertDialog = CommonDialog.getDialog(activity, "温馨提示",
                            "另一设备登陆过该账号，为保障用户信息安全，请进行手机短信验证，否则将无法继续使用！",
                            "退出程序", "立即验证", new OnButtonClick() {
                                @Override
                                public void button01ClickListener() {
                                    CommonTask.getInstance().appExit(activity, true);
                                }

                                @Override
                                public void button02ClickListener() {
                                    // The bundle gives CommonFragmentActivity a title, a type and
                                    // the fragment name to open for verification.
                                    Bundle bundleSend = new Bundle();
                                    bundleSend.putString("title", "验证手机");
                                    bundleSend.putString("type", "登陆验证");
                                    bundleSend.putString("fragmentName", "BindPhoneFragment");
                                    IntentUtil.getInstance().jumpActivity(activity, CommonFragmentActivity.class,
                                            false, bundleSend);
                                }
                            });
                    // Together with the next line, this stops an outside tap or the back key from
                    // dismissing the dialog, so the user must pick exit or verification.
                    alertDialog.setCanceledOnTouchOutside(false);
                    alertDialog.setCancelable(false);
                }
            }
        }
    }

    public void resetDeviceCheck() {
        deviceChecked = false;
    }

    /**
     * Attempts are counted for the life of the process, across users, and nothing here resets the
     * count. After nine uploads, later calls only refresh the stored rid.
     */
    private int count = 0;

    public void initPushId(final Context context, final String userId) {
        // The stored rid is reused only when it equals the intent action string exactly. Any other
        // value, including null or empty, is replaced by JPushInterface.getRegistrationID and
        // saved.
        String rid = PreferenceUtil.getString("rid");
        //获取用户唯一PUSH ID
        if (rid == null || rid.isEmpty() || !"cn.jpush.android.intent.REGISTRATION".equals(rid)) {
            rid = JPushInterface.getRegistrationID(context);
            PreferenceUtil.putString("rid", rid);
        }
        Logger.getDefaultLogger().e("rid:" + rid);
        // Pre-increment means attempts run while count is 1 through 9. A call without a
        // registration id gives its attempt back. The tenth attempt does nothing.
        if (++count < 10) {
            if (!TextUtils.isEmpty(rid)) {
                // The upload takes the user id from preferences, while the alias below hashes the
                // userId argument.
                UserTask.getInstance().updateUserInfo(PreferenceUtil.getString("userId"),
                        "push_id",
                        rid, "", 0, new CommonCallBack() {
                            @Override
                            public void success(String... parms) {
                                // The alias is set only after the server accepts push_id. Its
                                // sequence number comes from the key_push_number preference, and
                                // the user id is sent as its MD5 hash.
                                JPushInterface.setAlias(context,
                                        PreferenceUtil.getInt(context.getString(R.string.key_push_number)),
                                        com.belrovio.util.MD5Util.md5Encode(userId));
                            }

                            @Override
                            public void fail(int code, String msg) {

                            }
                        });
            } else {
                count--;
            }
        }
    }
}
