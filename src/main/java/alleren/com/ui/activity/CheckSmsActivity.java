/*
 * Second step of the flow: shows where the SMS code was sent, runs a two-minute validity
 * countdown, and checks the entered code with the server before opening SettingPayPassActivity
 * with phone and code passed through SafeUtil.rsaEncrypt. When the countdown ends the submit
 * button's text switches to a resend label, and onClick branches on that text, so the label
 * decides whether a tap resends or submits. A resend opens an image-captcha dialog whose answer
 * requests a new SMS and restarts the countdown. The single timer field is replaced on each
 * restart and cancelled in onDestroy, and a "register_finish" broadcast closes the screen.
 */
package alleren.com.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.belrovio.callback.JSONCallback;
import com.belrovio.logger.Logger;
import com.belrovio.ui.activity.BaseActivity;
import com.belrovio.util.AccountValidatorUtil;
import com.belrovio.util.BroadcastUtil;
import com.belrovio.util.CountDownTimer;
import com.belrovio.util.RandomUtils;
import com.belrovio.util.SafeUtil;
import com.belrovio.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.BitmapCallback;
import com.zhy.http.okhttp.cookie.store.PersistentCookieStore;

import java.util.List;

import okhttp3.Call;
import okhttp3.Cookie;

import org.sufficientlysecure.htmltextview.HtmlTextView;

import alleren.com.R;
import alleren.com.bean.RetStringResult;
import alleren.com.util.ApiKit;
import alleren.com.util.CommonUtil;

/**
 * 下一步  验证短信验证码
 */

public class CheckSmsActivity extends BaseActivity implements View.OnClickListener {
    private EditText etCode;
    private ImageView ivClearIcon;
    private TextView tvPhone;
    private HtmlTextView tvTime;
    private TextView tvSummit;
    private String phone;
    /**
     * Flow kind forwarded from CheckPhoneActivity, 0 by default; sent as int1 on resend and passed
     * on to the next screen.
     */
    private int type;
    /**
     * The one running countdown; intiTime cancels any previous one before creating another.
     */
    private CountDownTimer timer;

    @Override
    protected void initView() {
        etCode = (EditText) findView(R.id.et_code);
        tvPhone = (TextView) findView(R.id.tv_phone);
        tvTime = (HtmlTextView) findView(R.id.tv_time);
        ivClearIcon = (ImageView) findView(R.id.icon_clear);
    }

    @Override
    protected void getData() {
        type = getIntent().getIntExtra("type", 0);
        phone = getIntent().getStringExtra("userPhone");
        // Uses ivClearIcon, which initView looks up.
        ivClearIcon.setOnClickListener(this);
        // Registered under "register_finish" through BroadcastUtil and removed in onDestroy.
        BroadcastUtil.registerDataChangeReceiver(activity, finishReceiver, "register_finish");
    }

    @Override
    protected void setData() {
        backClick();
        setCenterTitle("验证码");
        rightButton().setVisibility(View.GONE);
        tvSummit = (TextView) findView(R.id.tv_summit);
        tvSummit.setOnClickListener(this);
        // Shows the plain number from the "userPhone" extra with a +86 prefix.
        tvPhone.setText("已发送验证码到:+86" + phone);
        intiTime();
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    ivClearIcon.setVisibility(View.GONE);
                } else {
                    ivClearIcon.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_summit) {
            String txt = tvSummit.getText().toString().trim();
            // The button doubles as resend: onFinish sets this label, and a successful resend
            // restores "下一步".
            if (txt.contains("重新获取")) {
                showCodeImage();
            }else{
                String code = etCode.getText().toString().trim();
                // Codes shorter than six characters are rejected locally; longer ones are sent
                // unchanged.
                if(TextUtils.isEmpty(code)||code.length()<6){
                    ToastUtil.show("请输入正确的验证码");
                }else {
                    checkSmsCode(code);
                }
            }
        }else if (v.getId() == R.id.icon_clear){
            etCode.setText("");
        }
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_check_sms_code;
    }

    /**
     * 显示验证码
     */
    private void showCodeImage() {
        final AlertDialog dialog = new AlertDialog.Builder(activity).create();

        // Same captcha dialog as the first screen: tv_cancel reloads the image, and confirm
        // dismisses and requests a new SMS with the answer.
        View layoutView = View.inflate(activity,R.layout.dialog_code,null);
        TextView tv_cancel = (TextView)layoutView.findViewById(R.id.tv_cancel);
        TextView tv_ok = (TextView)layoutView.findViewById(R.id.tv_ok);
        final EditText etCode = (EditText)layoutView.findViewById(R.id.etCode);
        final ImageView ivCode = (ImageView)layoutView.findViewById(R.id.ivCode);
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
                if(TextUtils.isEmpty(code)){
                    ToastUtil.show("请输入图片验证码");
                }else{
                    dialog.dismiss();
                    getSmsCode(code);
                }
            }
        });
        Window window = dialog.getWindow();
        //设置对话框大小
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        int screenWidth = CommonUtil.getScreenWidth(activity);
        // A 1080-pixel screen gives a dialog 918 pixels wide.
        layoutParams.width = (int)(screenWidth*0.85);
        window.setAttributes(layoutParams);

    }
    /**
     * 加载图片
     */
    private void loadImage(final ImageView ivCode) {
        // No sid header is captured here; the resend request carries a Cookie header instead.
        OkHttpUtils.get().url(ApiKit.getInstance().getFinalPath() + "/common/codeImage"+"?random="+ RandomUtils.getRandomNumbers(6)).build().execute(new BitmapCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.show(R.string.summit_fail);
            }
            @Override
            public void onResponse(Bitmap bitmap, int id) {

                ivCode.setImageBitmap(bitmap);
            }
        });
    }
    private void getSmsCode(String code) {
        // Stays empty when no cookies are stored, so the Cookie header is then sent empty.
        String cookieStr = "";
        List<Cookie> cookies = new PersistentCookieStore(activity).getCookies();
        if(cookies ==null||cookies.size()<1){
        }else{

            Logger.getDefaultLogger().e("cookie count: " + cookies.size());
            // Only the last stored cookie is used, formatted as name=value; for example name a and
            // value b give "a=b;".
            String name = cookies.get(cookies.size()-1).name();
            String value = cookies.get(cookies.size()-1).value();
            cookieStr = name+"="+value+";";
        }
        loadDialog.show();
        // An empty or invalid stored phone stops the resend with a toast before any request.
        if (TextUtils.isEmpty(phone)|| !AccountValidatorUtil.isMobile(phone)){
            ToastUtil.show(R.string.error_phone);
        }else{
        OkHttpUtils.post().url(ApiKit.getInstance().getSmsCode()).addParams("key1", phone).addParams("key2",code).addParams("int1", String.valueOf(type)).addHeader("Cookie",cookieStr).build().execute(
                new JSONCallback<RetStringResult>(RetStringResult.class) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loadDialog.dismiss();
                        ToastUtil.show(R.string.summit_fail);
                    }
                    @Override
                    public void onResponse(RetStringResult response, int id) {
                        loadDialog.dismiss();
                        ToastUtil.show(response.getMessage());
                        if (response.isOk()) {
                            // A successful resend restores the submit text and starts a fresh
                            // countdown; each call replaces the running timer.
                            tvSummit.setText("下一步");
                            intiTime();
                        }
                    }
                }
        );
        }
    }

    /**
     * 获取手机号码的验证码有效时间
     */
    private void intiTime() {
        tvTime.setVisibility(View.VISIBLE);
        if (timer != null) {
            timer.cancel();
        }
        // 120000 ms counted in 1000 ms steps; a tick at 119500 ms left shows 119 because the
        // integer division truncates.
        timer = new CountDownTimer(2 * 60 * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Grey label, green seconds and grey unit, rendered as HTML by HtmlTextView.
                tvTime.setHtml("<font color=\"#999999\">有效时间</font>" +
                        "<font color=\"#40c60a\">" +
                        (millisUntilFinished / 1000) +
                        "</font>" +
                        "<font color=\"#999999\">秒</font>");
            }

            @Override
            public void onFinish() {
                // INVISIBLE keeps the layout space, and the new button label switches onClick to
                // its resend branch.
                tvTime.setVisibility(View.INVISIBLE);
                tvSummit.setText("重新获取");
            }
        };
        timer.start();
    }

    /**
     * 重新检查验证码是否正确
     */
    private void checkSmsCode(String code) {
        loadDialog.show();
        // Both values are encrypted before sending, and the encrypted forms, not the plain ones,
        // go to SettingPayPassActivity as "code" and "userPhone".
        String encodePhone = SafeUtil.rsaEncrypt(phone);
        String encodeCode = SafeUtil.rsaEncrypt(code);
        OkHttpUtils.post().url(ApiKit.getInstance().getCheckResult()).addParams("key1", encodePhone).addParams("key2", encodeCode).build().execute(new JSONCallback<RetStringResult>(RetStringResult.class) {
            @Override
            public void onError(Call call, Exception e, int id) {
                loadDialog.dismiss();
                ToastUtil.show(R.string.summit_fail);
            }

            @Override
            public void onResponse(RetStringResult response, int id) {
                loadDialog.dismiss();
                // A null reply shows a retry toast; otherwise the message is toasted and only an
                // ok reply moves on.
                if (response != null) {
                    ToastUtil.show(response.getMessage());
                    if (response.isOk()) {
                        Intent intent = new Intent(activity, SettingPayPassActivity.class);
                        intent.putExtra("code", encodeCode);
                        intent.putExtra("type", type);
                        intent.putExtra("userPhone", encodePhone);
                        startActivity(intent);

                    }
                } else {
                    ToastUtil.show("检查失败，请重试");
                }
            }
        });
    }
    private BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BroadcastUtil.unregisterReceiver(activity, finishReceiver);
        // Stops further ticks from updating views of a destroyed screen.
        if (timer != null) {
            timer.cancel();
        }
    }
}
