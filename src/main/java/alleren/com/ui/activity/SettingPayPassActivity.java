/*
 * Sets or resets a login or payment password, or finishes registration, depending on the "type"
 * intent extra. getData reads the mode, SMS code and phone number, and setData sets the title,
 * hints and input rules for that mode. On submit, onClick checks both fields and passes them to
 * setRegister (mode 0) or setPass (modes 1, 3, 4 and 5). Both paths end in finishPage, which
 * broadcasts "register_finish" with the mode and closes the screen. A shared text watcher shows
 * each clear icon only while its field has text.
 */
package alleren.com.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.belrovio.callback.JSONCallback;
import com.belrovio.ui.activity.BaseActivity;
import com.belrovio.util.AccountValidatorUtil;
import com.belrovio.util.BroadcastUtil;
import com.belrovio.util.PreferenceUtil;
import com.belrovio.util.SafeUtil;
import com.belrovio.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import alleren.com.R;
import alleren.com.bean.RetUrlResult;
import alleren.com.custominterface.CommonCallBack;
import alleren.com.task.UserTask;
import alleren.com.util.ApiKit;

public class SettingPayPassActivity extends BaseActivity implements View.OnClickListener {
    private EditText etPassOld;
    private EditText etPassNew;
    private ImageView ivClearOld;
    private ImageView ivClearNew;
    /**
     * Selects the screen's mode: 0 finishes registration, 1 and 3 set the login or payment
     * password with the SMS code, and 4 and 5 replace the login or payment password using the old
     * one. Any other value keeps the layout's hints, and submit does nothing after the length
     * checks.
     */
    private int type;
    private String smsCode;
    private String mobile;

    @Override
    protected void initView() {
        etPassOld = (EditText) findView(R.id.et_pass);
        etPassNew = (EditText) findView(R.id.et_pass_new);
        ivClearOld = (ImageView) findView(R.id.icon_clear);
        ivClearNew = (ImageView) findView(R.id.icon_clear_new);
        ivClearOld.setOnClickListener(this);
        ivClearNew.setOnClickListener(this);
        findView(R.id.tv_summit).setOnClickListener(this);

        // Both fields share one watcher, so an edit in either field rechecks both clear icons.
        etPassOld.addTextChangedListener(watcher);
        etPassNew.addTextChangedListener(watcher);
    }

    @Override
    protected void getData() {
        // Defaults to 0, so an intent without "type" opens the registration mode.
        type = getIntent().getIntExtra("type", 0);
        smsCode = getIntent().getStringExtra("code");
        mobile = getIntent().getStringExtra("userPhone");
    }

    @Override
    protected void setData() {
        backClick();
        rightButton().setVisibility(View.GONE);
        if (type == 0) {
            setCenterTitle("设置登录密码");
            etPassOld.setHint("设置新密码");
            etPassNew.setHint("再次输入密码");
            setTextType();
        } else if (type == 1) {
            setCenterTitle("设置登录密码");
            etPassOld.setHint("设置新密码");
            etPassNew.setHint("再次输入密码");
            setTextType();
        } else if (type == 3) {
            setCenterTitle("设置支付密码");
            etPassOld.setHint("设置6位数字新支付密码");
            etPassNew.setHint("再次输入支付密码");
            setInputType();
        } else if (type == 4) {
            setCenterTitle("重置登录密码");
            etPassOld.setHint("输入旧登录密码");
            etPassNew.setHint("请设置新登录密码");
            setTextType();
        } else if (type == 5) {
            setCenterTitle("重置支付密码");
            etPassOld.setHint("输入旧支付密码");
            etPassNew.setHint("请设置6位数字新支付密码");
            setInputType();
        }
    }

    /**
     * Payment passwords are numeric and capped at 6 characters, so with the minimum length check
     * in onClick they must be exactly 6 digits.
     */
    private void setInputType() {
        etPassOld.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        etPassOld.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        etPassNew.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        etPassNew.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
    }

    /**
     * Login passwords accept any text up to 20 characters; with the 6-character minimum in
     * onClick, valid lengths are 6 to 20.
     */
    private void setTextType() {
        etPassOld.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        etPassOld.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        etPassNew.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        etPassNew.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
    }

    @Override
    protected int getLayoutId(Bundle SavedInstanceState) {
        return R.layout.activity_setting_pay_pass;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.icon_clear:
                etPassOld.setText("");
                break;
            case R.id.icon_clear_new:
                etPassNew.setText("");
                break;
            case R.id.tv_summit:
                // Surrounding spaces are trimmed before the checks, so a field with only spaces
                // counts as empty.
                String passOld = etPassOld.getText().toString().trim();
                String passNew = etPassNew.getText().toString().trim();
                if (TextUtils.isEmpty(passNew) || TextUtils.isEmpty(passOld)) {
                    ToastUtil.show("请先完善信息");
                    return;
                }
                // Both fields need at least 6 characters, even in modes 4 and 5 where the first
                // field holds the old password.
                if (passNew.length() < 6 || passOld.length() < 6) {
                    ToastUtil.show("密码长度太短");
                    return;
                }
                if (type == 3) {
                    // The final true makes setPass require both entries to match, as in mode 1.
                    // The SMS code from the intent is sent as the proof.
                    setPass("data8", passNew, passOld, smsCode, 1, true);
                } else if (type == 5) {
                    // In modes 4 and 5, false makes setPass send the old password, encrypted, in
                    // place of a code. The two fields are allowed to differ.
                    setPass("data8", passNew, passOld, "", 0, false);
                } else if (type == 4) {
                    setPass("user_password", passNew, passOld, "", 0, false);
                } else if (type == 1) {
                    setPass("user_password", passNew, passOld, smsCode, 1, true);
                } else if (type == 0) {
                    // In registration mode the two fields are a password and its confirmation, so
                    // they must be equal before anything is sent.
                    if (passNew.equals(passOld)) {
                        setRegister(passNew);
                    } else {
                        ToastUtil.show(R.string.pass_not_same);
                    }
                }
                break;
        }
    }

    /**
     * Posts the registration with key1 as the phone, key2 as the SMS code and key3 as the
     * RSA-encrypted password. key4 is added only when a stored invite phone exists and passes the
     * mobile check.
     */
    private void setRegister(String userPass) {
        Map<String, String> param = new HashMap<>();
        param.put("key1", mobile);
        param.put("key2", smsCode);
        String pass = SafeUtil.rsaEncrypt(userPass);
        param.put("key3", pass);

        String invitePhone = PreferenceUtil.getString("inviate_phone");
        if (!TextUtils.isEmpty(invitePhone) && AccountValidatorUtil.isMobile(invitePhone))
            param.put("key4", SafeUtil.rsaEncrypt(invitePhone));

        // The phone and encrypted password are stored before the request starts, so they stay
        // saved even when registration fails.
        PreferenceUtil.putString("rKey1", mobile);
        PreferenceUtil.putString("rKey2", pass);
        loadDialog.show();

        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(ApiKit.getInstance().userRegister());
        postFormBuilder.params(param)
                .build()
                .execute(new JSONCallback<RetUrlResult>(RetUrlResult.class) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loadDialog.dismiss();
                        ToastUtil.show(R.string.summit_fail);
                    }

                    @Override
                    public void onResponse(RetUrlResult response, int id) {
                        loadDialog.dismiss();
                        // The server's message is shown on every response, and the registration
                        // only counts as finished when isOk is true.
                        ToastUtil.show(response.getMessage());
                        if (response.isOk()) {
                            PreferenceUtil.putBoolean("register_finish", true);
                            // Stored as a ready-made query string; a returned money value of 5
                            // becomes "?money=5".
                            PreferenceUtil.putString("packetMoney", "?money=" + response.getMoney());
                            finishPage();
                        }
                    }
                });
    }

    /**
     * Registration and every password mode end here. The broadcast carries the field type, not
     * setPass's parameter, so listeners can tell which mode finished.
     */
    private void finishPage() {
        Intent intent = new Intent("register_finish");
        intent.putExtra("type", type);
        BroadcastUtil.sendDataChangeBroadcast(activity, intent);
        finish();
    }

    /**
     * Inside this method, type is the parameter (1 with an SMS code, 0 without) and hides the
     * field of the same name. When isNotSame is true, newPass and oldPass must match and code is
     * used unchanged. Otherwise code is replaced with the encrypted old password.
     */
    private void setPass(String key, String newPass, String oldPass, String code, int type, boolean isNotSame) {
        if (isNotSame) {
            if (!newPass.equals(oldPass)) {
                ToastUtil.show(getString(R.string.pass_not_same));
                return;
            }
        } else {
            code = SafeUtil.rsaEncrypt(oldPass);
        }
        loadDialog.show();
        // The request is keyed by the phone number from the intent, and key chooses which field to
        // update: "data8" for the payment password or "user_password" for the login password.
        UserTask.getInstance().updateUserInfo(mobile, key, newPass,
                code, type, new CommonCallBack() {
                    @Override
                    public void success(String... strings) {
                        loadDialog.dismiss();
                        ToastUtil.show(strings[0]);
                        // Only a login password change updates the locally stored encrypted
                        // password. A payment password is not kept on the device.
                        if ("user_password".equals(key)) {
                            PreferenceUtil.putString("userPassRsa", SafeUtil.rsaEncrypt(newPass));
                        }
                        finishPage();
                    }

                    @Override
                    public void fail(int code, String message) {
                        ToastUtil.show(message);
                        loadDialog.dismiss();
                    }
                });
    }

    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Each clear icon follows its own field, so the icons are hidden when their fields are
            // empty.
            if (TextUtils.isEmpty(etPassNew.getText()))
                ivClearNew.setVisibility(View.GONE);
            else ivClearNew.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(etPassOld.getText()))
                ivClearOld.setVisibility(View.GONE);
            else ivClearOld.setVisibility(View.VISIBLE);
        }
    };
}
