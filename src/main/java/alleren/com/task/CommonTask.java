/*
 * Lazily created singleton that groups shared server calls and logout. loadBanner posts paging
 * parameters to the splash endpoint and returns the response's data string through the callback.
 * updateImie stores a device identifier through UserTask.updateUserInfo and only logs the outcome.
 * appExit clears push alias, cookies and stored login preferences, and can also finish every
 * activity and kill the process.
 */
package alleren.com.task;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.belrovio.callback.JSONCallback;
import com.belrovio.logger.Logger;
import com.belrovio.util.ActivityManager;
import com.belrovio.util.PreferenceUtil;
import com.belrovio.util.SafeUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import alleren.com.R;
import alleren.com.bean.HttpResultBean;
import alleren.com.custominterface.CommonCallBack;
import alleren.com.util.ActivityUtil;
import alleren.com.util.ApiKit;
import alleren.com.util.CommonUtil;

/**
 * @类名 ：CommonTask
 * @description ：通用功能相关
 */
public class CommonTask {


    /**
     * 获取单类
     */
    private static class CommonHolder {

        /**
         * Holder idiom: the JVM builds this instance once, on the first getInstance call, with
         * class initialisation making it thread-safe.
         */
        private static final CommonTask commonTask = new CommonTask();
    }

    private CommonTask() {
    }

    public static CommonTask getInstance() {
        return CommonHolder.commonTask;
    }


    /**
     * 加载Banner数据
     */
    public void loadBanner(final Context context, String sType, String userId, int pageSize,
                           final CommonCallBack callBack) {

        Map<String, String> params = new HashMap<>(4);
        //数据类型（字符串）
        params.put("data1", sType);
        params.put("data2", "1");
        //当前页
        params.put("pageNow", "1");
        //用户id
        if (!TextUtils.isEmpty(userId)) {
            // The key is left out entirely when userId is null or empty; when present it is sent
            // RSA-encrypted.
            params.put("userId", SafeUtil.rsaEncrypt(userId));
        }
        //页面数量
        params.put("pageSize", String.valueOf(pageSize));

        OkHttpUtils.post().url(ApiKit.getInstance().appSplash())
                .params(params).build().execute(
                new JSONCallback<HttpResultBean>(HttpResultBean.class) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The callback receives the request id as its code here, not a fixed 404
                        // as in AliPayTask.
                        callBack.fail(id, context.getString(R.string.tip_submit_fail));
                    }

                    @Override
                    public void onResponse(HttpResultBean response, int id) {
                        if (response == null || response.getStateCode() != 200) {
                            callBack.fail(id, context.getString(R.string.tip_no_data));
                        } else {
                            // Only the raw data string is passed on; the caller parses it.
                            callBack.success(response.getData());
                        }
                    }
                });

    }

    /**
     * 更新设备唯一标识符
     *
     * @param currentImie
     */
    public void updateImie(final String currentImie) {
        // Writes currentImie into the "data3" field for the id in the "userId" preference; a
        // failure is only logged and never retried.
        UserTask.getInstance().updateUserInfo(PreferenceUtil.getString("userId"), "data3", currentImie, "", 0, new CommonCallBack() {
            @Override
            public void success(String... appAdvertise) {
                Logger.getDefaultLogger().e(currentImie);
            }

            @Override
            public void fail(int code, String msg) {
                Logger.getDefaultLogger().e(msg);
            }
        });
    }

    /**
     * 退出APP
     */
    public void appExit(Activity activity, boolean isExit) {

        //退出之前取消检测设备问题
        ActivityUtil.getInstance().resetDeviceCheck();

        // The stored push number minus one is passed to JPush as the request sequence, e.g. a
        // stored 5 sends 4.
        int pushNumber = PreferenceUtil.getInt(activity.getString(R.string.key_push_number)) - 1;
        //取消推送别名
        JPushInterface.deleteAlias(activity, pushNumber);

        CommonUtil.removeCookie(activity);

        // Keys are overwritten with empty strings rather than removed, so later reads see ""
        // instead of any default.
        PreferenceUtil.putString("userPassword", "");
        PreferenceUtil.putString("userId", "");
        PreferenceUtil.putString("aes_user_id", "");
        PreferenceUtil.putString("userPhone", "");
        PreferenceUtil.putString("userImage", "");
        PreferenceUtil.putString("userPassRsa", "");
        PreferenceUtil.putString("userPhoneRsa", "");
        PreferenceUtil.putString("userNick", "");
        PreferenceUtil.putString("unionid", "");
        PreferenceUtil.putString("homeCardMessage", "");
        PreferenceUtil.putString("loginType", "");
        PreferenceUtil.putString("sub_subject", "");
        // Runs after the clears, so it logs the two emptied values, giving "/".
        Logger.getDefaultLogger().e(PreferenceUtil.getString("loginType") + "/" + PreferenceUtil.getString("userPassRsa"));
        //返回默认值
        PreferenceUtil.putInt("subjectId", 0);
        PreferenceUtil.putInt("parentId", 0);
        PreferenceUtil.putString("subject_name_key", "");

        // Without isExit the app keeps running in a logged-out state; with it every tracked
        // activity is finished and System.exit(0) ends the process.
        if (isExit) {
            ActivityManager.getActivityManager().appExit(activity);
            System.exit(0);
        }
    }


}
