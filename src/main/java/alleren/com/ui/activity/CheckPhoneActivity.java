/*
 * First step of a phone-based flow: checks the entered mobile number, asks the server whether it
 * is registered, and, when that state fits the flow type from the "type" extra, shows an
 * image-captcha dialog whose answer is posted with the number to request an SMS code before
 * opening CheckSmsActivity. The captcha download stores the server's "sid" header in a field that
 * the SMS request later sends, so the image must have loaded before the dialog's confirm is
 * pressed. Type 0 adds an inviter-phone field and a terms checkbox, and a local "register_finish"
 * broadcast closes the screen.
 */
package alleren.com.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.belrovio.callback.JSONCallback;
import com.belrovio.logger.Logger;
import com.belrovio.ui.activity.BaseActivity;
import com.belrovio.util.AccountValidatorUtil;
import com.belrovio.util.JsonUtil;
import com.belrovio.util.PreferenceUtil;
import com.belrovio.util.RandomUtils;
import com.belrovio.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.cookie.store.PersistentCookieStore;

import java.util.List;

import okhttp3.Call;
import okhttp3.Cookie;
import okhttp3.Response;

import alleren.com.R;
import alleren.com.bean.RetStringResult;
import alleren.com.task.IntentTask;
import alleren.com.util.ApiKit;
import alleren.com.util.CommonUtil;

/**
 * 第一步  检查手机号码是否注册
 */

public class CheckPhoneActivity extends BaseActivity implements View.OnClickListener {
    private EditText etPhone;
    private EditText  etInvitePhone;
    private String phone;
    private ImageView iconClear;
    private ImageView iconClearInvite;
    /**
     * Flow kind from the launching intent, 0 when the extra is missing: 0 is registration, 1
     * password recovery and 3 payment-password reset, going by the titles set in setData; 2 only
     * changes the already-registered message.
     */
    private int type;
    private CheckBox cbAgree;
    /**
     * Captcha session id from the image response header, sent as the "sid" parameter of the SMS
     * request; each image reload overwrites it, so it matches the most recently fetched image.
     */
    String sid;
    /**
     * Shared by the phone field and, for type 0, the inviter field; each change re-checks both
     * fields so each clear icon shows only while its field has text.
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
                iconClear.setVisibility(View.VISIBLE);
            } else {
                iconClear.setVisibility(View.GONE);
            }
            // The inviter views are looked up only for type 0, in setData.
            if (type == 0) {
                if (etInvitePhone != null && !TextUtils.isEmpty(etInvitePhone.getText().toString())) {
                    iconClearInvite.setVisibility(View.VISIBLE);
                } else {
                    iconClearInvite.setVisibility(View.GONE);
                }
            }
        }
    };


    @Override
    protected void initView() {
        iconClear = (ImageView) findView(R.id.icon_clear);
        etPhone = (EditText) findView(R.id.et_phone);
        iconClear.setOnClickListener(this);
        findView(R.id.tv_summit).setOnClickListener(this);
        etPhone.addTextChangedListener(watcher);
        findViewById(R.id.tv_service).setOnClickListener(this);
        // Lets a later step of the flow close this screen by sending the "register_finish" local
        // broadcast; the receiver is unregistered in onDestroy.
        LocalBroadcastManager.getInstance(activity).registerReceiver(receiver, new IntentFilter("register_finish"));
    }

    @Override
    protected void getData() {
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    protected void setData() {
        backClick();
        // Only registration wires the inviter field, its clear icon and the terms checkbox, so
        // etInvitePhone, iconClearInvite and cbAgree stay null for other types.
        if (type == 0) {
            findView(R.id.ll_service).setVisibility(View.VISIBLE);
            etInvitePhone = (EditText) findView(R.id.et_phone_inviate);
            iconClearInvite = (ImageView) findView(R.id.icon_clear_inviate);
            iconClearInvite.setOnClickListener(this);
            etInvitePhone.addTextChangedListener(watcher);
            cbAgree = (CheckBox) findView(R.id.cb_agree);
            setCenterTitle(getResources().getString(R.string.btn_regirst));
        } else if (type == 1) {
            setCenterTitle(getResources().getString(R.string.find_pass));
        } else if (type == 3) {
            setCenterTitle("重置支付密码");
        }
        rightButton().setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.icon_clear:
                etPhone.setText("");
                break;
            case R.id.icon_clear_inviate:
                etInvitePhone.setText("");
                break;
            case R.id.tv_summit:
                CommonUtil.hideInputSoft(activity, etPhone);
                phone = etPhone.getText().toString().trim();
                // Checks run in order: empty, then format via AccountValidatorUtil.isMobile, then,
                // for registration only, the terms checkbox; only a number passing all of them
                // reaches the server.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.show(getString(R.string.tip_no_phone));
                } else if (!AccountValidatorUtil.isMobile(phone)) {
                    ToastUtil.show(getString(R.string.error_phone));
                } else {
                    if (type == 0) {
                        if (cbAgree.isChecked()) {
                            checkPhoneRegistered(phone);
                        } else {
                            ToastUtil.show(getString(R.string.tip_service));
                        }
                    } else {
                        //判断用户是否注册
                        checkPhoneRegistered(phone);

                    }
                }
                break;
            case R.id.tv_service:
                // Opens the service terms page in the in-app web screen, titled with the terms
                // string.
                IntentTask.getInstance().jumpUserWebActivity(activity, "http://www.service-portal.example/images/classes/res/mix/html/register_service.html", getResources().getString(R.string.regirst_service), false, false, true);

                break;
        }
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_check_phone;
    }

    /**
     * 判断是否注册过
     */
    private void checkPhoneRegistered(final String phone) {
        loadDialog.show();
        // Posts the trimmed phone as key1; an ok reply's message carries the state, "0" for not
        // registered and "1" for registered, while a non-ok reply has its message shown as a
        // toast.
        OkHttpUtils.post().url(ApiKit.getInstance().checkPhone()).addParams("key1", phone).build().execute(new JSONCallback<RetStringResult>(RetStringResult.class) {
            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.getDefaultLogger().e(e.toString());
                loadDialog.dismiss();
                ToastUtil.show(getString(R.string.summit_fail));
            }

            @Override
            public void onResponse(RetStringResult response, int id) {
                loadDialog.dismiss();
                Logger.getDefaultLogger().e(JsonUtil.toJson(response));
                if (response != null) {
                    if (response.isOk()) {
                        // Any other message value only closes the loading dialog; an unregistered
                        // number goes on only in registration, where the inviter number, possibly
                        // empty, is saved under "inviate_phone".
                        if ("0".equals(response.getMessage())) {
                            //手机号未注册
                            if (type == 0) {
                                //注册时字段
                                PreferenceUtil.putString("inviate_phone", etInvitePhone.getText().toString().trim());
                                tipDialog(phone);
                            } else {
                                ToastUtil.show("该手机尚未注册");
                            }
                        } else if ("1".equals(response.getMessage())) {
                            //手机号已经注册
                            if (type == 0) {
                                // For a registered number, registration and type 2 stop here with
                                // a toast, while every other type continues to the captcha dialog.
                                ToastUtil.show("该手机已经被注册");
                            } else if (type == 2) {
                                ToastUtil.show("该手机已经被使用");
                            } else {
                                tipDialog(phone);
                            }
                        }
                    } else {
                        ToastUtil.show(response.getMessage());
                    }
                } else {
                    ToastUtil.show("数据返回失败，请重试");

                }

            }
        });
    }

    /**
     * 显示图片验证码对话框
     */
    private void tipDialog(final String phone) {
        // The phone argument is not passed on; the captcha confirm reads the activity's phone
        // field instead.
        showCodeImage();
    }

    /**
     * 显示验证码
     */
    private void showCodeImage() {
        // Builds the captcha dialog: image, input, a refresh control (tv_cancel reloads the image
        // rather than cancelling) and a confirm that closes the dialog and requests the SMS code.
        final AlertDialog dialog = new AlertDialog.Builder(activity).create();

        View layoutView = View.inflate(activity,R.layout.dialog_code,null);
        TextView tv_cancel = (TextView)layoutView.findViewById(R.id.tv_cancel);
        TextView tv_ok = (TextView)layoutView.findViewById(R.id.tv_ok);
        final EditText etCode = (EditText)layoutView.findViewById(R.id.etCode);
        final ImageView ivCode = (ImageView)layoutView.findViewById(R.id.ivCode);
        // Loading starts before the dialog shows; the bitmap is set asynchronously when the
        // download finishes.
        loadImage(ivCode);
        dialog.setView(layoutView);
        dialog.show();
        //点击刷新
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadImage(ivCode);
            }
        });
        //确定
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = etCode.getText().toString();
                // An empty answer keeps the dialog open; any non-empty text is sent and judged by
                // the server.
                if(TextUtils.isEmpty(code)){
                    ToastUtil.show("请输入图片验证码");
                }else{
                    dialog.dismiss();
                    getSmsCode(phone,code);
                }
            }
        });
        // Width is set after show(); a 1080-pixel screen gives 1080 × 0.85 = 918 pixels, truncated
        // by the int cast.
        Window window = dialog.getWindow();
        //设置对话框大小
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        int screenWidth = CommonUtil.getScreenWidth(activity);
        layoutParams.width = (int)(screenWidth*0.85);
        window.setAttributes(layoutParams);

    }
    /**
     * 加载图片
     */
    private void loadImage(final ImageView ivCode) {
        // A six-digit random query value makes each request URL distinct, so each refresh asks for
        // a new image.
        OkHttpUtils.get().url(ApiKit.getInstance().getFinalPath() + "/common/codeImage"+"?random="+ RandomUtils.getRandomNumbers(6)).build().execute(new Callback() {


            @Override
            public Object parseNetworkResponse(Response response, int id) throws Exception {

                // Read here because onResponse receives only the decoded bitmap, not the headers.
                sid = response.headers().get("sid");
                return BitmapFactory.decodeStream(response.body().byteStream());
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.getDefaultLogger().e(e.toString());
                ToastUtil.show(getString(R.string.summit_fail));
            }

            @Override
            public void onResponse(Object response, int id) {
                // The object is the value returned by parseNetworkResponse.
                Bitmap bitmap = (Bitmap) response;
                ivCode.setImageBitmap(bitmap);
            }
        });
    }

    private void jumpCheckCode() {
        // Stores a value derived from the phone under "userPhone", while the intent carries the
        // plain number and the flow type to CheckSmsActivity.
        PreferenceUtil.putString("userPhone", CommonUtil.getEntryString(phone, 0));
        Intent intent = new Intent(activity, CheckSmsActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("userPhone", phone);
        startActivity(intent);
    }

    /**
     * 发送短信验证码
     */
    public void getSmsCode(final String phoneNum,final String code) {
        List<Cookie> cookies = new PersistentCookieStore(activity).getCookies();
        String first = "";
        String last = "";
        if (cookies != null && cookies.size() != 0) {
            Logger.getDefaultLogger().e("cookie count: " + cookies.size());
            first = cookies.get(cookies.size() - 1).name();
            last = cookies.get(cookies.size() - 1).value();
        }
        loadDialog.show();
        // Sends phone, captcha answer, flow type as int1 and the sid from the last image load; the
        // server's message is toasted either way, and only an ok reply moves on to the SMS screen.
        OkHttpUtils.post().url(ApiKit.getInstance().getSmsCode()).addParams("key1", phoneNum).addParams("key2",code).addParams("int1", String.valueOf(type)).addParams("sid", sid).build().execute(new JSONCallback<RetStringResult>(RetStringResult.class) {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.show(R.string.summit_fail);
                loadDialog.dismiss();
            }

            @Override
            public void onResponse(RetStringResult response, int id) {
                loadDialog.dismiss();
                ToastUtil.show(response.getMessage());
                if (response.isOk()) {
                    jumpCheckCode();
                }
            }
        });
    }

    /**
     * Finishes this screen when the "register_finish" broadcast arrives.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(receiver);
    }
}
