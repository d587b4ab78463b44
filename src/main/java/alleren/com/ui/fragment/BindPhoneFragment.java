/*
 * Lets a user verify a phone number in one of two modes, chosen by the "type" string in the
 * activity's bundle. The "登陆验证" mode only checks an SMS code for the stored phone number. Any
 * other mode links a phone number and a new password to the user passed in as "user". lazyLoad
 * finds the views and calls getData, which sets up the mode and sends every button click through
 * onClick. The get-code button disables itself and requests an SMS: directly in "登陆验证" mode, or
 * after a picture-code dialog when binding. It stays disabled until a request fails, the dialog is
 * cancelled, or the two-minute countdown in intiTime ends.
 */
package alleren.com.ui.fragment;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.belrovio.callback.JSONCallback;
import com.belrovio.ui.fragment.BaseFragment;
import com.belrovio.ui.view.CustomProgress;
import com.belrovio.util.AccountValidatorUtil;
import com.belrovio.util.CountDownTimer;
import com.belrovio.util.JsonUtil;
import com.belrovio.util.PreferenceUtil;
import com.belrovio.util.RandomUtils;
import com.belrovio.util.SafeUtil;
import com.belrovio.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.BitmapCallback;
import com.zhy.http.okhttp.cookie.store.PersistentCookieStore;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Cookie;

import alleren.com.R;
import alleren.com.bean.RetStringResult;
import alleren.com.bean.UserBean;
import alleren.com.task.CommonTask;
import alleren.com.task.UserTask;
import alleren.com.ui.activity.CommonFragmentActivity;
import alleren.com.util.ApiKit;
import alleren.com.util.CommonUtil;

public class BindPhoneFragment extends BaseFragment implements View.OnClickListener {

    private Button btnGetCode;
    private Button btnFinish;
    private EditText etPhone, etSMSCode, etPass;
    private ImageView ivClearSMS;
    private ImageView ivCLearPhone, ivClearPass;
    /**
     * Taken from the launch bundle. Binding reads its profile fields and, after success, its
     * user_wx value; the "登陆验证" flow never reads it.
     */
    private UserBean user;
    /**
     * Holds the bundle's "type". Only the value "登陆验证" is tested, so any other value, null
     * included, selects the binding flow.
     */
    private String checkType;
    /**
     * Borrowed from the host activity in setContentView, so the host must be a
     * CommonFragmentActivity or that cast throws. Each SMS and submit request shows it, and the
     * matching callbacks dismiss it.
     */
    private CustomProgress loadDialog;
    /**
     * Countdown started after an SMS is sent, kept so a later start or onDestroy can cancel it.
     */
    private CountDownTimer timer;

    @Override
    protected int setContentView() {
        loadDialog = ((CommonFragmentActivity) activity).loadDialog;
        return R.layout.fragment_bind_phone;
    }

    @Override
    protected void lazyLoad() {
        etPhone = (EditText) findView(R.id.etPhone);
        etSMSCode = (EditText) findView(R.id.etSMSCode);
        etPass = (EditText) findView(R.id.et_pass);
        ivCLearPhone = (ImageView) findView(R.id.ivClearPhone);
        ivClearSMS = (ImageView) findView(R.id.ivClearSMS);
        ivClearPass = (ImageView) findView(R.id.ivClearPass);
        btnGetCode = (Button) findView(R.id.btnGetCode);
        btnFinish = (Button) findView(R.id.btnFinish);
        getData();
    }

    private void getData() {
        // Requires the launching intent to carry a "bundle" extra; without it bundle is null and
        // the next line throws.
        Bundle bundle = activity.getIntent().getBundleExtra("bundle");
        user = bundle.getParcelable("user");
        checkType = bundle.getString("type");
        // In "登陆验证" mode the phone comes from the encrypted "userPhone" preference and is locked
        // against editing. Other modes show the ll_pass row because binding requires a password.
        if ("登陆验证".equals(checkType)) {
            etPhone.setFocusable(false);
            etPhone.setFocusableInTouchMode(false);
            etPhone.setText(SafeUtil.decryptData(PreferenceUtil.getString("userPhone")));
        } else {
            findView(R.id.ll_pass).setVisibility(View.VISIBLE);
        }
        btnGetCode.setOnClickListener(this);
        btnFinish.setOnClickListener(this);
        ivClearSMS.setOnClickListener(this);
        ivCLearPhone.setOnClickListener(this);
        ivClearPass.setOnClickListener(this);
        // Each field is paired with its own clear icon, so an icon is visible only while its field
        // has text.
        addWatch(etPhone, ivCLearPhone);
        addWatch(etSMSCode, ivClearSMS);
        addWatch(etPass, ivClearPass);
    }

    /**
     * afterTextChanged is the only callback that does work. It hides iv when et becomes empty,
     * which includes the moment a clear icon sets the text to "".
     */
    private void addWatch(final EditText et, final ImageView iv) {
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    iv.setVisibility(View.GONE);
                } else {
                    iv.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The trimmed phone is read on every click, including clicks on the clear icons, which
        // ignore it.
        String phone = etPhone.getText().toString().trim();
        switch (v.getId()) {
            // Checks run in order: empty phone first, then isMobile, each with its own toast. Only
            // a number passing both reaches getSMSCode.
            case R.id.btnGetCode:
                if (!TextUtils.isEmpty(phone)) {
                    if (AccountValidatorUtil.isMobile(phone)) {
                        getSMSCode(phone);
                    } else {
                        ToastUtil.show(R.string.error_phone);
                    }
                } else {
                    ToastUtil.show(R.string.tip_no_phone);
                }
                break;
            case R.id.btnFinish:
                // The keyboard is hidden before validation, so it closes even when a check fails.
                CommonUtil.hideInputSoft(activity, btnFinish);
                if (!TextUtils.isEmpty(phone)) {
                    if (AccountValidatorUtil.isMobile(phone)) {
                        String code = etSMSCode.getText().toString().trim();
                        if (!TextUtils.isEmpty(code)) {
                            // Login verification sends only the RSA-encrypted phone and code to
                            // the check endpoint; no password or profile data is involved.
                            if ("登陆验证".equals(checkType)) {
                                loadDialog.show();
                                String key1 = SafeUtil.rsaEncrypt(phone);
                                String key2 = SafeUtil.rsaEncrypt(code);
                                OkHttpUtils.post().url(ApiKit.getInstance().getCheckResult()).
                                        addParams("key1", key1).
                                        addParams("key2", key2).
                                        build().
                                        execute(new JSONCallback<RetStringResult>(RetStringResult.class) {
                                            @Override
                                            public void onError(Call call, Exception e, int id) {
                                                loadDialog.dismiss();
                                                ToastUtil.show(R.string.summit_fail);
                                            }

                                            @Override
                                            public void onResponse(RetStringResult response, int id) {
                                                loadDialog.dismiss();
                                                // The server message is shown whether or not the
                                                // check passed.
                                                ToastUtil.show(response.getMessage());
                                                if (response.isOk()) {
                                                    //获取imie值,提交到后台
                                                    String imie = CommonUtil.getUniqueId(activity);
                                                    CommonTask.getInstance().updateImie(imie);
                                                    PreferenceUtil.putString("userImei", imie);
                                                    ToastUtil.show("验证成功");
                                                    new Handler().postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            activity.finish();
                                                        }
                                                    }, 1000);
                                                }
                                            }
                                        });
                            } else {
                                // The form goes into a map so empty values are left out rather
                                // than sent blank. key1 and key2 are the encrypted phone and code,
                                // which are already known to be non-empty here. key3 is the
                                // encrypted user_wx, and key4 to key8 are the unencrypted profile
                                // fields.
                                Map<String, String> params = new HashMap<>();
                                if (!TextUtils.isEmpty(phone)) {
                                    params.put("key1", SafeUtil.rsaEncrypt(phone));
                                }
                                if (!TextUtils.isEmpty(code)) {
                                    params.put("key2", SafeUtil.rsaEncrypt(code));
                                }
                                if (!TextUtils.isEmpty(user.getUser_wx())) {
                                    params.put("key3", SafeUtil.rsaEncrypt(user.getUser_wx()));
                                }
                                if (!TextUtils.isEmpty(user.getUser_sex())) {
                                    params.put("key4", user.getUser_sex());
                                }
                                if (!TextUtils.isEmpty(user.getUser_nick())) {
                                    params.put("key5", user.getUser_nick());
                                }
                                if (!TextUtils.isEmpty(user.getUser_image())) {
                                    params.put("key6", user.getUser_image());
                                }
                                if (!TextUtils.isEmpty(user.getUser_province())) {
                                    params.put("key7", user.getUser_province());
                                }
                                if (!TextUtils.isEmpty(user.getUser_city())) {
                                    params.put("key8", user.getUser_city());
                                }
                                // The password is required and must be at least six characters
                                // after trimming. For example, "12345" only shows a toast and
                                // sends nothing, while "123456" is encrypted into key9 and the
                                // whole map is posted to linkPhone.
                                String password = etPass.getText().toString().trim();
                                if (!TextUtils.isEmpty(password)) {
                                    if (password.length() >= 6) {
                                        loadDialog.show();
                                        params.put("key9", SafeUtil.rsaEncrypt(password));
                                        ((PostFormBuilder) OkHttpUtils.post().url(ApiKit.getInstance().linkPhone())).
                                                params(params).build().
                                                execute(new JSONCallback<RetStringResult>(RetStringResult.class) {
                                                    @Override
                                                    public void onError(Call call, Exception e, int id) {
                                                        loadDialog.dismiss();
                                                        ToastUtil.show(R.string.tip_submit_fail);
                                                    }

                                                    @Override
                                                    public void onResponse(RetStringResult response, int id) {
                                                        loadDialog.dismiss();
                                                        if (response.isOk()) {
                                                            // The user JSON is pulled out of the response data
                                                            // with getEntryString(..., 1). An empty string or a
                                                            // null parse result falls back to showing the server
                                                            // message.
                                                            String json = CommonUtil.getEntryString(response.getData(), 1);
                                                            if (!TextUtils.isEmpty(json)) {
                                                                // This local user shadows the field, which is why
                                                                // the "unionid" line must reach the passed-in user
                                                                // through BindPhoneFragment.this.user.
                                                                UserBean user = JsonUtil.fromJson(json, UserBean.class);
                                                                if (user != null) {
                                                                    //登录成功标记
                                                                    UserTask.getInstance().saveUser(activity, user);
                                                                    // After saving the returned user, the login type is
                                                                    // recorded as "wx" and the encrypted user_wx is
                                                                    // stored under "unionid" before the activity closes.
                                                                    PreferenceUtil.putString("loginType", "wx");
                                                                    PreferenceUtil.putString("unionid", SafeUtil.rsaEncrypt(BindPhoneFragment.this.user.getUser_wx()));
                                                                    ToastUtil.show(getString(R.string.tip_login_success));
                                                                    BindPhoneFragment.this.activity.finish();
                                                                } else {
                                                                    ToastUtil.show(response.getMessage());
                                                                }
                                                            } else {
                                                                ToastUtil.show(response.getMessage());
                                                            }
                                                        } else {
                                                            ToastUtil.show(response.getMessage());
                                                        }
                                                    }
                                                });
                                    } else {
                                        ToastUtil.show("密码不能少于6位");
                                    }
                                } else {
                                    ToastUtil.show("请设置手机登录密码");
                                }
                            }
                        } else {
                            ToastUtil.show(R.string.tip_no_code);
                        }
                    } else {
                        ToastUtil.show(R.string.error_phone);
                    }
                } else {
                    ToastUtil.show(R.string.tip_no_phone);
                }
                break;
            // The clear icons only empty their field; the watcher from addWatch then hides the
            // icon.
            case R.id.ivClearPhone:
                etPhone.setText("");
                break;
            case R.id.ivClearSMS:
                etSMSCode.setText("");
                break;
            case R.id.ivClearPass:
                etPass.setText("");
                break;
        }
    }


    private void getSMSCode(String phone) {
        // The button goes unclickable before any request, and every error, failed response or
        // cancelled dialog turns it back on. Success leaves it off until the countdown ends.
        btnGetCode.setClickable(false);
        loadDialog.show();
        String path = ApiKit.getInstance().getSmsSend();
        Map<String, String> params = new HashMap<>();
        params.put("deviceType", String.valueOf(0));
        // Login mode posts straight to the SMS send endpoint with the stored userId as key1, the
        // plain phone as key2, and the deviceType and sms_type values.
        if ("登陆验证".equals(checkType)) {
            params.put("key1", PreferenceUtil.getString("userId"));
            params.put("key2", phone);
            params.put("sms_type", String.valueOf(2));
            ((PostFormBuilder) OkHttpUtils.post().url(path)).params(params).build().execute(new JSONCallback<RetStringResult>(RetStringResult.class) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    loadDialog.dismiss();
                    ToastUtil.show(R.string.summit_fail);
                    btnGetCode.setClickable(true);
                }

                @Override
                public void onResponse(RetStringResult response, int id) {
                    loadDialog.dismiss();
                    ToastUtil.show(response.getMessage());
                    if (response.isOk()) {
                        // A successful send starts the countdown, which keeps the button disabled
                        // and shows the seconds remaining.
                        intiTime();
                    } else {
                        btnGetCode.setClickable(true);
                    }
                }
            });
        } else {
            // Binding mode sends no SMS request at this point. It opens the picture-code dialog,
            // and getSCode posts to the getSmsCode URL once a picture code is entered.
            final String url = ApiKit.getInstance().getSmsCode();
            params.put("key1", phone);
            params.put("int1", String.valueOf(4));
            showCodeImage(url, phone);        //弹窗显示图片验证码
        }
    }

    //弹窗显示图片验证码
    private void showCodeImage(final String url, final String phone) {
        // The dialog holds a picture code, an input and two actions. Cancelling it by back press
        // or outside touch dismisses loadDialog and re-enables the get-code button.
        final AlertDialog dialog = new AlertDialog.Builder(activity).create();
        View view = View.inflate(activity, R.layout.dialog_code, null);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_ok = (TextView) view.findViewById(R.id.tv_ok);
        final EditText etCode = (EditText) view.findViewById(R.id.etCode);
        final ImageView ivCode = (ImageView) view.findViewById(R.id.ivCode);
        loadImage(ivCode);
        dialog.setView(view);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                loadDialog.dismiss();
                btnGetCode.setClickable(true);
            }
        });
        dialog.show();
        // tv_cancel does not close the dialog; it fetches a fresh picture into ivCode.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadImage(ivCode);
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // tv_ok needs non-empty text. It then closes the dialog with dismiss, which does
                // not fire the cancel listener, so the button stays disabled while getSCode runs.
                String code = etCode.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.show("请输入图片验证码");
                } else {
                    dialog.dismiss();
                    getSCode(url, phone, code);
                }
            }
        });
        //得到窗口对象
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The width is changed after show() and set to 85% of the screen; a 1080 px wide screen
        // gives 918 px.
        attributes.width = (int) (CommonUtil.getScreenWidth(activity) * 0.85);
        window.setAttributes(attributes);
    }

    //加载图片验证码
    private void loadImage(final ImageView iv) {
        // A six-digit random query value gives each request a different URL, so a cached image is
        // not reused. A load error shows a toast and the previous image stays.
        OkHttpUtils.get().url(ApiKit.getInstance().getFinalPath() + "/common/codeImage?random=" + RandomUtils.getRandomNumbers(6)).build().
                execute(new BitmapCallback() {
                    @Override
                    public void onResponse(Bitmap response, int id) {
                        //绘制验证码到条目
                        iv.setImageBitmap(response);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.show(R.string.summit_fail);
                    }
                });
    }

    //发送验证码
    private void getSCode(String url, String phone, String code) {
        // Only the last cookie in the persistent store is forwarded, as name=value followed by a
        // semicolon. A last cookie named S with value v gives "S=v;", and an empty store sends an
        // empty Cookie header.
        String cookies = "";
        PersistentCookieStore cookieStore = new PersistentCookieStore(activity);
        List<Cookie> list = cookieStore.getCookies();
        if (list != null && list.size() >= 1) {
            cookies = list.get(list.size() - 1).name() + "=" + list.get(list.size() - 1).value() + ";";
        }
        loadDialog.show();
        // The phone is validated again here, and a number that fails sends nothing and shows a
        // toast.
        if (!TextUtils.isEmpty(phone) && AccountValidatorUtil.isMobile(phone)) {
            // The request carries the plain phone, the typed picture code as key2, and the int1
            // value.
            OkHttpUtils.post().url(ApiKit.getInstance().getSmsCode()).
                    addParams("key1", phone).
                    addParams("key2", code).
                    addParams("int1", String.valueOf(4)).
                    addHeader("Cookie", cookies).
                    build().
                    execute(new JSONCallback<RetStringResult>(RetStringResult.class) {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            loadDialog.dismiss();
                            ToastUtil.show(R.string.summit_fail);
                            btnGetCode.setClickable(true);
                        }

                        @Override
                        public void onResponse(RetStringResult response, int id) {
                            loadDialog.dismiss();
                            ToastUtil.show(response.getMessage());
                            if (response.isOk()) {
                                intiTime();
                            } else {
                                btnGetCode.setClickable(true);
                            }
                        }
                    });
        } else {
            ToastUtil.show(R.string.error_phone);
        }
    }

    private void intiTime() {
        //获取验证码成功后，显示倒计时
        if (timer != null) {
            timer.cancel();
        }
        // The countdown runs 120000 ms in 1000 ms ticks, and each tick shows the whole seconds
        // left. For example, 119400 ms shows 119, and 999 ms shows 0. onFinish re-enables the
        // button and swaps in the retry text.
        timer = new CountDownTimer(120000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                btnGetCode.setText(Html.fromHtml("<font color=\"#999999\">有效时间</font><font color=\"#40c60a\">" + millisUntilFinished / 1000 + "</font><font color=\"#999999\">秒</font>"));
            }

            @Override
            public void onFinish() {
                //可以重新发送验证码
                btnGetCode.setClickable(true);
                btnGetCode.setText("重新获取");
            }
        };
        timer.start();
    }

    @Override
    public void onDestroy() {
        // Cancelling here stops ticks and onFinish from touching the button after the fragment is
        // destroyed.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

}
