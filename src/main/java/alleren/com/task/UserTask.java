/*
 * Keeps the logged-in user's state in preferences and talks to the user endpoints. `postLogin`
 * posts credentials and, when the response decodes to a `UserBean`, calls `saveUser` before
 * reporting success. `saveUser` writes profile fields, some passed through `SafeUtil` encryption,
 * and notifies other modules of the user id. The getters and `isLogin` read those same preference
 * keys back, so they reflect whatever the last `saveUser` or failed login left behind.
 * `updateUserInfo` posts account changes, and `updateUserStudyTime` starts a service that reports
 * study time.
 */
package alleren.com.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.belrovio.callback.JSONCallback;
import com.belrovio.interfaces.CommonBack;
import com.belrovio.logger.Logger;
import com.belrovio.util.AccountValidatorUtil;
import com.belrovio.util.DateUtil;
import com.belrovio.util.JsonUtil;
import com.belrovio.util.PreferenceUtil;
import com.belrovio.util.SafeUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import alleren.com.ModelUserUtil;
import alleren.com.bean.RetStringResult;
import alleren.com.bean.UserBean;
import alleren.com.custominterface.CommonCallBack;
import alleren.com.service.UpdateStudyTimeService;
import alleren.com.ui.activity.LoginActivity;
import alleren.com.ui.fragment.coursevideo.VideoFragment;
import alleren.com.util.ActivityUtil;
import alleren.com.util.ApiKit;
import alleren.com.util.CommonUtil;
import alleren.com.util.ExamUtil;

/**
 * 用户相关task
 */

public class UserTask {

    private UserTask() {
    }

    /**
     * Lazily created singleton; the JVM initializes the holder class on the first `getInstance`
     * call.
     */
    private static class UserHolder {
        private static final UserTask USER_TASK = new UserTask();

    }

    public static UserTask getInstance() {
        return UserHolder.USER_TASK;
    }

    /**
     * 存储用户相关信息
     */
    public void saveUser(Context context, UserBean userBean) {
        // An empty nick falls back to the user name, or to two spaces when the name is null. An
        // empty but non-null name therefore leaves the nick as "".
        if (TextUtils.isEmpty(userBean.getUser_nick())) {
            if (userBean.getUser_name() != null) {
                userBean.setUser_nick(userBean.getUser_name());
            } else {
                userBean.setUser_nick("  ");
            }
        }
        // Registration with the shared user module runs asynchronously, and its outcome is only
        // logged. The rest of `saveUser` proceeds without waiting for it.
        ModelUserUtil.getInstance().registerUser("2",
                userBean.getUser_id(),
                userBean.getUser_nick(), userBean.getUser_image(), new CommonBack() {
                    @Override
                    public void success(String... args) {
                        Logger.getDefaultLogger().e("公共注册:" + args[0]);
                    }

                    @Override
                    public void fail(String errorMsg) {
                        Logger.getDefaultLogger().e("公共注册:" + errorMsg);
                    }
                });
        String userId = userBean.getUser_id();
        // The id is stored twice. The RSA form under "userId" is what `isLogin` tests, and the
        // `encryptData` form under "aes_user_id" is what `getUserId` reverses with `decryptData`.
        PreferenceUtil.putString("userId", SafeUtil.rsaEncrypt(userId));
        PreferenceUtil.putString("aes_user_id", SafeUtil.encryptData(userId));
        PreferenceUtil.putString("userImei", userBean.getData3());

        PreferenceUtil.putString("userPhone", SafeUtil.encryptData(userBean.getUser_phone()));
        PreferenceUtil.putString("userImage", userBean.getUser_image());
        PreferenceUtil.putString("userNick", userBean.getUser_nick());
        PreferenceUtil.putString("user_level", userBean.getUser_level());
        VideoFragment.Login(userId);
        // `unionid` and `userPhoneRsa` are written only when their source is present (and, for the
        // phone, a valid mobile number), so otherwise a previous user's values stay in
        // preferences.
        if (!TextUtils.isEmpty(userBean.getUser_wx())) {
            PreferenceUtil.putString("unionid", SafeUtil.rsaEncrypt(userBean.getUser_wx()));
        }
        if (!TextUtils.isEmpty(userBean.getUser_phone()) && AccountValidatorUtil.isMobile(userBean.getUser_phone())) {
            PreferenceUtil.putString("userPhoneRsa", SafeUtil.rsaEncrypt(userBean.getUser_phone()));
        }
        // `user_data1` is written on every call, as an empty string when missing, so it never
        // keeps a previous user's value.
        String data1 = userBean.getData1();
        if (!TextUtils.isEmpty(data1)) {
            PreferenceUtil.putString("user_data1", SafeUtil.encryptData(data1));
        } else {
            PreferenceUtil.putString("user_data1", "");
        }
        // data2 仅在 data5 的时间未过期时保存
        String data2 = userBean.getData2();
        // If the non-empty, length and `data5` tests fail, `user_data2` is cleared. If they pass
        // but `compareTime` rejects `data5`, neither key is written and older values remain. A
        // one-character `data2` such as "x" takes the clearing branch.
        if (!TextUtils.isEmpty(data2) && data2.length() > 1 && !TextUtils.isEmpty(userBean.getData5())) {
            if (DateUtil.compareTime(userBean.getData5())) {
                PreferenceUtil.putString("user_data2", SafeUtil.encryptData(data2));
                PreferenceUtil.putString("user_data5", userBean.getData5());
            }
        } else {
            PreferenceUtil.putString("user_data2", "");
        }
        ActivityUtil.getInstance().initPushId(context, userId);
    }

    /**
     * 学习时长超过2分钟时启动服务上传学习时间
     */
    public void updateUserStudyTime(Activity mContext, boolean actFlag) {
        String enterTime = PreferenceUtil.getString("enter_time");
        if (!TextUtils.isEmpty(enterTime)) {
            // Elapsed minutes since the stored `enter_time`. The test is strictly greater than 2,
            // so 2 minutes starts nothing and 3 minutes starts the service. No `enter_time` stored
            // means no service.
            long timeLong = DateUtil.getMinutes(DateUtil.getCommonDate(enterTime));
            if (timeLong > 2) {
                Intent intent = new Intent(mContext, UpdateStudyTimeService.class);
                intent.putExtra("enter_time", enterTime);
                intent.putExtra("end_time", DateUtil.getStringDate());
                intent.putExtra("total_time", timeLong);
                intent.putExtra("subject_name_key", ExamUtil.getInstance().getCurrentSubject(3).getSubjectName());
                intent.putExtra("subjectId", ExamUtil.getInstance().getSubjectId());
                // `actFlag` is passed through unchanged as `need_clear` for the service to act on.
                intent.putExtra("need_clear", actFlag);
                mContext.startService(intent);
            }
        }
    }

    /**
     * 登录
     */
    public void postLogin(final Context context, final String userPhone, final String userPass, final CommonCallBack callBack) {
        // The phone and password are posted as given in `key1`/`key2`. The reply's message must be
        // decoded with `getEntryString` before it parses as a `UserBean`.
        OkHttpUtils.post()
                .url(ApiKit.getInstance().userLogin())
                .addParams("key1", userPhone)
                .addParams("key2", userPass)
                .build().execute(new JSONCallback<RetStringResult>(RetStringResult.class) {
            @Override
            public void onError(Call call, Exception e, int id) {
                callBack.fail(id, e.getMessage());
            }

            @Override
            public void onResponse(RetStringResult result, int id) {
                if (result != null) {
                    if (result.isOk()) {
                        String messsage = result.getMessage();
                        String data = CommonUtil.getEntryString(messsage, 1);
                        if (!TextUtils.isEmpty(data)) {
                            UserBean userBean = JsonUtil.fromJson(data, UserBean.class);
                            if (userBean != null) {
                                saveUser(context, userBean);
                                // Written after `saveUser`, so the raw phone argument replaces any
                                // `userPhoneRsa` value `saveUser` just stored.
                                PreferenceUtil.putString("userPhoneRsa", userPhone);
                                PreferenceUtil.putString("userPassRsa", userPass);
                                PreferenceUtil.putString("loginType", "phone");
                                callBack.success();
                            } else {
                                deleteUserData(id, "用户数据不存在");
                            }
                        } else {
                            deleteUserData(id, "用户数据不存在");
                        }

                    } else {
                        // A server rejection or an unparsable reply clears "userId", which makes
                        // `isLogin` return false.
                        PreferenceUtil.putString("userId", "");
                        callBack.fail(id, result.getMessage());
                    }
                } else {
                    PreferenceUtil.putString("userId", "");
                    callBack.fail(id, "登录失败，请重试");
                }
            }

            // Only forwards the message to `callBack.fail`; no preference is changed on this path.
            private void deleteUserData(int id, String message) {
                callBack.fail(id, message);
            }
        });
    }

    /**
     * 是否登录
     */
    public boolean isLogin() {
        // Only checks that a value is stored under "userId"; the stored value is not decrypted or
        // validated.
        String userId = PreferenceUtil.getString("userId");
        return !TextUtils.isEmpty(userId);
    }

    /**
     * 获取用户ID
     */
    public String getUserId() {
        // Reverses the `encryptData` form written by `saveUser`; before any login, the result
        // depends on what `decryptData` does with an empty preference.
        return SafeUtil.decryptData(PreferenceUtil.getString("aes_user_id"));
    }

    /**
     * 获取用户头像
     */
    public String getUserImage() {
        return PreferenceUtil.getString("userImage");
    }

    /**
     * 获取用户昵称
     */
    public String getUserNick() {
        return PreferenceUtil.getString("userNick");
    }

    /**
     * 获取用户电话
     */
    public String getUseroPhone() {
        return SafeUtil.decryptData(PreferenceUtil.getString("userPhone"));
    }

    /**
     * 跳转到登录界面
     */
    public void jumpLoginActivity(Activity mContext) {
        // Returns early when the caller is already the login screen, so a second login activity is
        // not stacked on top of it.
        if (mContext instanceof LoginActivity) {
            return;
        }
        mContext.startActivity(new Intent(mContext, LoginActivity.class));
    }

    /**
     * 更新用户的信息接口
     */
    public void updateUserInfo(final String flag, final String userId, final String userNewPass, final String userPhone, int descriptionCount, final CommonCallBack infoCallBack) {
        // The password and user id are RSA-encrypted, while `flag` and the phone go in plain text.
        // The phone is sent only when non-empty, and `descriptionCount` is sent as a decimal
        // string. On success, the server message is passed to the callback.
        Map<String, String> map = new HashMap<>();
        map.put("key1", flag);
        map.put("key2", SafeUtil.rsaEncrypt(userNewPass));
        map.put("key3", SafeUtil.rsaEncrypt(userId));
        if (!TextUtils.isEmpty(userPhone)) {
            map.put("key4", userPhone);
        }
        map.put("int2", "" + descriptionCount);
        OkHttpUtils.post()
                .url(ApiKit.getInstance().userUpdate())
                .params(map)
                .build().execute(new JSONCallback<RetStringResult>(RetStringResult.class) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The network-error message differs from the null-result message below, so the two
                // failures can be told apart.
                infoCallBack.fail(id, "服务异常，请稍候重试");
            }

            @Override
            public void onResponse(RetStringResult result, int id) {
                if (result != null) {
                    if (result.isOk()) {
                        infoCallBack.success(result.getMessage());
                    } else {
                        infoCallBack.fail(id, result.getMessage());
                    }
                } else {
                    infoCallBack.fail(id, "服务异常，请退出重试");
                }
            }
        });

    }
}
