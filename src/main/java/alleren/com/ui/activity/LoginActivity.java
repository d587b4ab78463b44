/*
 * Signs a user in either with a phone number and password or through WeChat, then closes the
 * screen once login succeeds. On the phone path the form is validated, both fields are passed
 * through SafeUtil.rsaEncrypt and handed to UserTask.postLogin. On the WeChat path the share SDK
 * supplies the user's profile, the encrypted unionid is posted to a check endpoint, and the result
 * either saves the returned user or opens a phone-binding page prefilled with the profile. A
 * receiver registered in getData and unregistered in onDestroy lets a finished registration log in
 * automatically from two stored preference values.
 */
package alleren.com.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.belrovio.callback.JSONCallback;
import com.belrovio.ui.activity.BaseActivity;
import com.belrovio.util.AccountValidatorUtil;
import com.belrovio.util.BroadcastUtil;
import com.belrovio.util.IntentUtil;
import com.belrovio.util.JsonUtil;
import com.belrovio.util.PreferenceUtil;
import com.belrovio.util.SafeUtil;
import com.belrovio.util.ToastUtil;
import com.mob.MobSDK;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;

import okhttp3.Call;

import alleren.com.R;
import alleren.com.bean.RetStringResult;
import alleren.com.bean.UserBean;
import alleren.com.custominterface.CommonCallBack;
import alleren.com.task.IntentTask;
import alleren.com.task.UserTask;
import alleren.com.ui.fragment.coursevideo.VideoFragment;
import alleren.com.util.ApiKit;
import alleren.com.util.CommonUtil;

public class LoginActivity extends BaseActivity implements View.OnClickListener {
    private EditText etPhone, etPass;
    private Button btnWX;
    private ImageView ivClearPhone, ivClearPass;
    /**
     * Phone login is refused with a toast until this box is checked.
     */
    private CheckBox cb_agree;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_user_login;
    }

    @Override
    protected void initView() {
        etPass = (EditText) findView(R.id.et_pass);
        etPhone = (EditText) findView(R.id.et_phone);
        ivClearPhone = (ImageView) findView(R.id.icon_clear);
        ivClearPass = (ImageView) findView(R.id.icon_clear_pass);
        cb_agree = (CheckBox) findView(R.id.cb_agree);
        ivClearPass.setOnClickListener(this);
        ivClearPhone.setOnClickListener(this);
        findView(R.id.btn_login).setOnClickListener(this);
        btnWX = (Button) findView(R.id.tvWX);
        btnWX.setOnClickListener(this);
        findViewById(R.id.tv_register).setOnClickListener(this);
        findViewById(R.id.tv_findPass).setOnClickListener(this);
        findView(R.id.tv_service).setOnClickListener(this);
        findView(R.id.tv_secret_service).setOnClickListener(this);

    }

    /**
     * Built when the field is initialized, so the instance registered in getData is the same one
     * unregistered in onDestroy; replacing it between those calls would leave the registered
     * receiver behind.
     */
    private BroadcastReceiver finishReceiver = getReceiver();

    //注册成功的广播处理
    private BroadcastReceiver getReceiver() {
        return new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent != null) {
                    // A missing type extra defaults to 0, so an intent without it is handled like
                    // type 0, while any other type is ignored.
                    int intExtra = intent.getIntExtra("type", 0);
                    if (intExtra == 0) {
                        boolean booleanValue = PreferenceUtil.getBoolean("register_finish", false);
                        if (booleanValue) {
                            // The flag is cleared before logging in, so a repeated broadcast does
                            // not start a second login.
                            PreferenceUtil.putBoolean("register_finish", false);
                            String rKey1 = PreferenceUtil.getString("rKey1");
                            String rKey2 = PreferenceUtil.getString("rKey2");
                            // Both stored values must be non-empty; they are passed to phoneLogin
                            // unchanged, with isRegister set to true.
                            if (!TextUtils.isEmpty(rKey2) && !TextUtils.isEmpty(rKey1)) {
                                loadDialog.show();
                                phoneLogin(rKey1, rKey2, true);
                            }
                        } else {
                            // When no registration has just finished, the stored values are
                            // blanked so a later broadcast cannot log in with them.
                            PreferenceUtil.putString("rKey1", "");
                            PreferenceUtil.putString("rKey2", "");
                        }
                    }
                }

            }
        };
    }


    @Override
    protected void getData() {
        // Both fields share one watcher, which re-checks both fields on any change.
        etPass.addTextChangedListener(watcher);
        etPhone.addTextChangedListener(watcher);
        // Registered with the key register_finish; it must stay registered until onDestroy so a
        // registration finished on another screen still reaches this one.
        BroadcastUtil.registerDataChangeReceiver(activity, finishReceiver, "register_finish");

    }

    @Override
    protected void setData() {
        backClick();
        setCenterTitle("登录");
        rightButton().setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.icon_clear_pass:
                etPass.setText("");
                break;
            case R.id.icon_clear:
                etPhone.setText("");
                break;
            case R.id.tv_findPass:
                // Type 1 goes to the phone check for password recovery and type 0 for
                // registration; the same value is also the request code.
                jumpCheckPhone(1);
                break;
            case R.id.btn_login:
                CommonUtil.hideInputSoft(activity, etPass);// 提升体验度，隐藏键盘
                String phone = etPhone.getText().toString().trim();
                String et_pass = etPass.getText().toString().trim();
                // The checks run in order and stop at the first failure with a toast: empty phone,
                // phone rejected by AccountValidatorUtil.isMobile, empty password, password under
                // 6 characters after trimming, then the unchecked agreement. For example, a valid
                // phone with password "12345" stops at the length check.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.show(getString(R.string.tip_no_phone));
                    return;
                }
                if (!AccountValidatorUtil.isMobile(phone)) {
                    ToastUtil.show(getString(R.string.error_phone));
                    return;
                }

                if (TextUtils.isEmpty(et_pass)) {
                    ToastUtil.show(getString(R.string.tip_no_pass));
                    return;
                }
                if (et_pass.length() < 6) {
                    ToastUtil.show("密码至少6位");
                    return;
                }
                if (!cb_agree.isChecked()) {
                    ToastUtil.show("请阅读并同意用户服务协议和隐私政策");
                    return;
                }
                // The dialog shown here is dismissed in both the success and the fail callback of
                // phoneLogin.
                loadDialog.show();
                // The manual path passes isRegister false, unlike the automatic login in the
                // receiver.
                phoneLogin(SafeUtil.rsaEncrypt(phone), SafeUtil.rsaEncrypt(et_pass), false);
                break;
            case R.id.tv_register://注册
                jumpCheckPhone(0);
                break;
            case R.id.tvWX:
                wexConfirmLogin();
                break;
            case R.id.tv_secret_service://隐私政策
                IntentTask.getInstance().
                        jumpUserWebActivity(activity, "http://www.app.example/patch/html/privacyPolicy.html", "隐私政策", true, false, true);
                break;
            case R.id.tv_service://用户协议
                IntentTask.getInstance().
                        jumpUserWebActivity(activity, "http://www.app.example/patch/html/user.html", "用户服务协议", true, false, true);
                break;
        }
    }


    /**
     * Records policy consent with MobSDK before any WeChat call, and disables the button to block
     * repeated taps; the listener callbacks and the server check re-enable it on error, cancel or
     * missing data.
     */
    private void wexConfirmLogin() {
        MobSDK.submitPolicyGrantResult(true);
        btnWX.setClickable(false);
        loginWX();
    }

    /**
     * Shared by manual and automatic login. On success it records the login type as phone, shows a
     * toast and posts finish 1000 ms later on a new Handler, so the toast appears before the
     * screen closes.
     */
    private void phoneLogin(String phone, String password, boolean isRegister) {
        UserTask.getInstance().postLogin(activity, phone, password, new CommonCallBack() {
            @Override
            public void success(String... object) {
                PreferenceUtil.putString("loginType", "phone");
                loadDialog.dismiss();
                ToastUtil.show(getString(R.string.tip_login_success));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 1000);
            }

            @Override
            public void fail(int errCode, String errMessage) {
                loadDialog.dismiss();
                ToastUtil.show(errMessage);

            }
        });
    }


    /**
     * A still-valid earlier authorization is removed first, so each attempt asks WeChat again; the
     * listener is set before showUser starts the request.
     */
    private void loginWX() {
        ToastUtil.show("正在调起微信，请稍候...");
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        if (wechat == null) {
            return;
        }
        if (wechat.isAuthValid()) {
            wechat.removeAccount(true);
        }
        wechat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
                // Only a non-null PlatformDb moves on to the server check; otherwise the button is
                // simply made clickable again.
                PlatformDb db = platform.getDb();
                if (db != null) {
                    wxLogin(db);
                } else {
                    btnWX.setClickable(true);
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                btnWX.setClickable(true);
                System.out.println("微信登录错误" + throwable.toString());
            }

            @Override
            public void onCancel(Platform platform, int i) {
                btnWX.setClickable(true);
                System.out.println("微信登录已取消");

            }
        });
        wechat.SSOSetting(true);
        wechat.showUser(null);
    }

    /**
     * Reads the profile from the PlatformDb and posts the encrypted unionid to wxCheckPhone. An ok
     * response whose entry parses to a UserBean logs in directly; an ok response without usable
     * user data clears userId and shows a message; a null or non-ok response counts as an unknown
     * user and opens the binding page.
     */
    private void wxLogin(PlatformDb db) {
        db.getUserId(); // 获取用户账号id
        final String userName = db.getUserName(); // 获取用户名字
        final String userSex = db.getUserGender(); // 获取用户性别
        final String userImage = db.getUserIcon(); //获取用户头像
        final String unionid = db.get("unionid");
        db.get("openid");
        final String city = db.get("city");
        final String province = db.get("province");
        OkHttpUtils.post().url(ApiKit.getInstance().wxCheckPhone()).addParams("key1", SafeUtil.rsaEncrypt(unionid))
                .build().execute(new JSONCallback<RetStringResult>(RetStringResult.class) {
            @Override
            public void onError(Call call, Exception e, int id) {
                btnWX.setClickable(true);
                PreferenceUtil.putString("userId", "");
            }

            @Override
            public void onResponse(RetStringResult response, int id) {
                if (response != null && response.isOk()) {
                    String data = response.getData();
                    // The user JSON is taken from the response data through
                    // CommonUtil.getEntryString with index 1; an empty result is treated as
                    // missing user data.
                    String json = CommonUtil.getEntryString(data, 1);
                    if (!TextUtils.isEmpty(json)) {
                        final UserBean userData = JsonUtil.fromJson(json, UserBean.class);
                        if (userData != null) {
                            //用户存在，直接登录
                            UserTask.getInstance().saveUser(activity, userData);//保存用户数据
                            PreferenceUtil.putString("loginType", "wx");
                            // The unionid is stored encrypted, in the same form that was sent to
                            // the server.
                            PreferenceUtil.putString("unionid", SafeUtil.rsaEncrypt(unionid));
                            ToastUtil.show(getString(R.string.tip_login_success));
                            finish();

                        } else {
                            deleteUserData(id, "用户数据不存在");
                        }
                    } else {
                        deleteUserData(id, "用户数据不存在");

                    }
                } else {
                    //用户不存在
                    Bundle bundle = new Bundle();
                    // The WeChat profile is carried to the binding page as a Parcelable, so it can
                    // prefill the new account; fragmentName tells CommonFragmentActivity to show
                    // BindPhoneFragment.
                    UserBean user = new UserBean();
                    user.setUser_nick(userName);
                    user.setUser_image(userImage);
                    user.setUser_sex(userSex);
                    user.setUser_city(city);
                    user.setUser_province(province);
                    user.setUser_wx(unionid);
                    bundle.putParcelable("user", user);
                    bundle.putString("title", "绑定手机");
                    bundle.putString("type", "微信绑定");
                    bundle.putString("fragmentName", "BindPhoneFragment");
                    IntentUtil.getInstance().jumpActivity(activity, CommonFragmentActivity.class, true, bundle);
                }
            }

            private void deleteUserData(int id, String msg) {
                btnWX.setClickable(true);
                PreferenceUtil.putString("userId", "");
                ToastUtil.show(msg);
            }

        });


    }


    /**
     * Ignores which field changed and re-evaluates both, so each clear icon is visible only while
     * its own field is non-empty.
     */
    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (!TextUtils.isEmpty(etPhone.getText().toString())) {
                ivClearPhone.setVisibility(View.VISIBLE);
            } else ivClearPhone.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(etPass.getText().toString())) {
                ivClearPass.setVisibility(View.VISIBLE);
            } else ivClearPass.setVisibility(View.GONE);
        }
    };

    /**
     * The type is sent both as the type extra and as the request code of startActivityForResult.
     */
    private void jumpCheckPhone(int type) {
        Intent intent = new Intent(activity, CheckPhoneActivity.class);
        intent.putExtra("type", type);
        startActivityForResult(intent, type);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // VideoFragment.Certification is called with null on every destroy, before the receiver
        // registered in getData is removed.
        VideoFragment.Certification(activity, null);
        BroadcastUtil.unregisterReceiver(activity, finishReceiver);
    }
}
