/*
 * Logs the user in again in the background from credentials kept in preferences, then refreshes
 * the question library. A "phone" login type posts the stored phone number and password through
 * UserTask. Any other type, including none, checks the stored unionid with the server and saves
 * the user it returns. Each branch ends with stopSelf, whether it succeeds, fails or has nothing
 * stored.
 */
package alleren.com.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.belrovio.callback.JSONCallback;
import com.belrovio.util.JsonUtil;
import com.belrovio.util.PreferenceUtil;
import com.belrovio.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

import alleren.com.bean.RetStringResult;
import alleren.com.bean.UserBean;
import alleren.com.custominterface.CommonCallBack;
import alleren.com.task.UserTask;
import alleren.com.util.ApiKit;
import alleren.com.util.CommonUtil;
import alleren.com.util.ExamUtil;

public class LoginService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String type = PreferenceUtil.getString("loginType");
        if ("phone".equals(type)) {
            String phone = PreferenceUtil.getString("userPhoneRsa");
            String psw = PreferenceUtil.getString("userPassRsa");

            // Both stored values must be present; if either is empty, no request is made.
            if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(psw)) {
                UserTask.getInstance().postLogin(getApplicationContext(), phone, psw, new CommonCallBack() {
                    @Override
                    public void success(String... data) {
                        ExamUtil.getInstance().updateDoLibrary(getApplicationContext());
                        stopSelf();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        stopSelf();
                    }
                });
            } else {
                stopSelf();
            }
        } else {
            String unionid = PreferenceUtil.getString("unionid");
            if (!TextUtils.isEmpty(unionid)) {
                OkHttpUtils
                        .post()
                        .url(ApiKit.getInstance().wxCheckPhone())
                        .addParams("key1", unionid)
                        .build()
                        .execute(new JSONCallback<RetStringResult>(RetStringResult.class) {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                stopSelf();
                            }

                            @Override
                            public void onResponse(RetStringResult response, int id) {
                                // A null reply, or one that is not ok, stops the service with no
                                // message.
                                if (response != null && response.isOk()) {
                                    // The user JSON is taken from the reply's data through
                                    // CommonUtil.getEntryString with argument 1; an empty result
                                    // or a null parsed user shows the message passed to
                                    // deleteUserData.
                                    String data = CommonUtil.getEntryString(response.getData(), 1);
                                    if (!TextUtils.isEmpty(data)) {
                                        UserBean user = JsonUtil.fromJson(data, UserBean.class);
                                        if (user != null) {
                                            ExamUtil.getInstance().updateDoLibrary(getApplicationContext());
                                            UserTask.getInstance().saveUser(getApplicationContext(), user);
                                            // Saving records the login type as "wx", which keeps
                                            // later starts on this branch.
                                            PreferenceUtil.putString("loginType", "wx");
                                            stopSelf();
                                        } else {
                                            deleteUserData(id, "用户数据不存在");
                                        }
                                    } else {
                                        deleteUserData(id, "用户数据不存在");
                                    }
                                } else {
                                    stopSelf();
                                }
                            }

                            // Shows the given message as a toast and stops the service.
                            private void deleteUserData(int id, String msg) {
                                ToastUtil.show(msg);
                                stopSelf();
                            }
                        });
            } else {
                stopSelf();
            }
        }
        // Returns before any request finishes; the callbacks do the stopping.
        return super.onStartCommand(intent, flags, startId);
    }

}
