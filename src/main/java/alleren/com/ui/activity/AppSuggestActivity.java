/*
 * Collects feedback text plus a contact, either an email or a mobile number, and posts them as
 * JSON to the suggestion endpoint. On tapping submit, the code checks that both fields are filled,
 * decides what kind of contact was given and puts the stored user id and the current time on an
 * AppSuggestBean. The loading dialog stays up until the request returns. The screen closes only
 * when the server answers with state code 200; any other reply leaves it open for another try.
 */
package alleren.com.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.belrovio.util.AccountValidatorUtil;
import com.belrovio.util.DateUtil;
import com.belrovio.util.JsonUtil;
import com.belrovio.util.PreferenceUtil;
import com.belrovio.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import alleren.com.R;
import alleren.com.bean.AppSuggestBean;
import alleren.com.bean.HttpResultBean;
import alleren.com.util.ApiKit;

/**
 * 意见反馈
 */

public class AppSuggestActivity extends com.belrovio.ui.activity.BaseActivity {
    private EditText et_content;
    private EditText et_phone;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_suggest;
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void initView() {
        et_content= findViewById(R.id.et_content);
        et_phone= findViewById(R.id.et_phone);
    }

    @Override
    protected void setData() {
        setCenterTitle("意见反馈");
        backClick();
        rightClick().setVisibility(View.GONE);
        findViewById(R.id.tv_summit)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String content=et_content.getText().toString().trim();
                        String phone=et_phone.getText().toString().trim();
                        // Both fields are trimmed first, so input made only of spaces counts as
                        // empty.
                        if(!TextUtils.isEmpty(content)&&!TextUtils.isEmpty(phone)){
                            //用户反馈
                            AppSuggestBean bean=new AppSuggestBean();
                            bean.setSuggestContent(content);
                            bean.setUserId(PreferenceUtil.getString("userId"));
                            // Any text containing @ is taken as an email with no further check.
                            // Anything else must pass isMobile; for example, "abc" fails both and
                            // stops here before any dialog or request.
                            if (phone.contains("@")){
                                bean.setUserEmail(phone);
                            }else if (AccountValidatorUtil.isMobile(phone)){
                                bean.setUserPhone(phone);
                            }else {
                                ToastUtil.show("请输入正确的联系方式");
                                return;
                            }
                            // The dialog is shown only after validation passes, so the early
                            // return above never leaves it open; both callbacks below dismiss it.
                            loadDialog.show();
                            // The time is stamped just before sending, after validation.
                            bean.setSuggestTime(DateUtil.getStringDate());
                            OkHttpUtils.postString().url(ApiKit.getInstance().appSuggest())
                                    .content(JsonUtil.toJson(bean))
                                    .build().execute(new StringCallback() {
                                        @Override
                                        public void onError(Call call, Exception e, int id) {
                                            loadDialog.dismiss();
                                            ToastUtil.show(getString(R.string.summit_fail));
                                        }

                                        @Override
                                        public void onResponse(String response, int id) {
                                            loadDialog.dismiss();
                                            // If parsing gives null, nothing is shown. Otherwise
                                            // the server's data text is shown whatever the code,
                                            // and only 200 closes the screen.
                                            HttpResultBean rsp=JsonUtil.fromJson(response, HttpResultBean.class);
                                            if(rsp!=null){
                                                ToastUtil.show(rsp.getData());
                                                if(rsp.getStateCode()==200){
                                                    finish();
                                                }
                                            }
                                        }
                                    });

                        }else{
                            ToastUtil.show("请完善意见信息");
                        }
                    }
                });
    }
}
