/*
 * Collects a star rating and a text review for a bought card, or for a registration when type is
 * 4, and posts them as form parameters to the release endpoint. The intent supplies the card id,
 * subject and paid amount in fen. The amount is shown in yuan but sent unchanged. When the reply
 * parses with isOk, the screen sets RESULT_OK and closes; any other outcome keeps it open with a
 * toast.
 */
package alleren.com.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.belrovio.util.DateUtil;
import com.belrovio.util.JsonUtil;
import com.belrovio.util.PreferenceUtil;
import com.belrovio.util.SafeUtil;
import com.belrovio.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import alleren.com.R;
import alleren.com.bean.RetStringResult;
import alleren.com.bean.ServiceCommentBean;
import alleren.com.util.ApiKit;

public class TestLibraryCardEvaluateActivity extends com.belrovio.ui.activity.BaseActivity implements View.OnClickListener {
    private RatingBar ratingBar;
    private EditText etEvaluateContent;

    private TextView tvSubject;

    private TextView tvRealPay;

    private String subjectName;

    /**
     * 评价类型，4 为报名评价
     */
    private int type;
    private String subjectId;
    private String cardId;
    /**
     * Created here but not read anywhere in this class.
     */
    private ServiceCommentBean bean = new ServiceCommentBean();

    // 实际支付金额(单位：分)
    private String money;


    @Override
    protected int getLayoutId(Bundle savedInstanceState) {

        return R.layout.activity_test_card_evaluate;
    }

    @Override
    protected void initView() {
        ratingBar = (RatingBar) findViewById(R.id.rb_star);
        etEvaluateContent = (EditText) findViewById(R.id.et_evaluate_content);
        tvSubject = (TextView) findViewById(R.id.tv_subject);
        tvRealPay = (TextView) findViewById(R.id.tvRealPay);
    }

    @Override
    protected void getData() {
        // Without a "type" extra it is -1, so the title falls back to card review.
        type = getIntent().getIntExtra("type", -1);
        cardId = getIntent().getStringExtra("card_id");
        subjectId = getIntent().getStringExtra("subjectId");
        subjectName = getIntent().getStringExtra("subject_name_key");
        tvSubject.setText(subjectName);

        money = getIntent().getStringExtra("money");
        Log.e("TAG", "getData: "+money );
        // An absent amount becomes "0" so parseDouble below cannot fail on null or empty; "1990"
        // shows as 19.9元.
        if (TextUtils.isEmpty(money)) {
            money = "0";
        }
        tvRealPay.setText((Double.parseDouble(money) / 100) + "元");
        // finish() does not stop this method, so the remaining lines still run for a card without
        // an id.
        if (TextUtils.isEmpty(cardId)) {
            ToastUtil.show("请求出错，请退出重试");
            finish();
        }

    }

    @Override
    protected void setData() {
        setCenterTitle(type == 4 ? "报名评价" : "题卡评价");
        rightButton().setVisibility(View.GONE);
        backClick();
        findView(R.id.tv_summit).setOnClickListener(this);
        // With a step of 0.5, the smallest nonzero rating is 0.5, so onClick treats anything below
        // that as no rating given.
        ratingBar.setStepSize(0.5f);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_summit) {
            String content = etEvaluateContent.getText().toString().trim();
            float star = ratingBar.getRating();
            // Empty content is checked before the rating, so only one toast shows even when both
            // are missing.
            if (TextUtils.isEmpty(content)) {
                ToastUtil.show("亲，您忘写评价内容了，快去写点东西吧！");
            } else if (star < 0.5) {
                ToastUtil.show("亲，您忘记打分了！");
            } else {
                Map<String, String> params = new HashMap<>();
                params.put("coment_star", String.valueOf(star));
                params.put("comment_content", content);
                params.put("user_id", PreferenceUtil.getString("userId"));
                // The service user id is the RSA-encrypted service_phone string resource.
                params.put("service_user_id", SafeUtil.rsaEncrypt(getString(R.string.service_phone)));
                params.put("device_type", "0");
                params.put("type", String.valueOf(type));
                params.put("data1", subjectName);
                // The amount is sent as the raw fen string, after the "0" default from getData.
                params.put("data2", money);
                params.put("data3", DateUtil.getStringDateShort());
                params.put("data4", subjectId);
                // 发送加密后的题卡 id
                params.put("data5", SafeUtil.rsaEncrypt(cardId));
                loadDialog.show();
                uploadComment(params);
            }
        }
    }


    private void uploadComment(Map<String, String> params) {
        loadDialog.show();
        OkHttpUtils.post()
                .params(params)
                .url(ApiKit.getInstance().releaseNew())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loadDialog.dismiss();
                        ToastUtil.show(R.string.tip_submit_fail);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("TAG", "onResponse: "+response);
                        loadDialog.dismiss();
                        // An empty body counts as failure; otherwise the JSON is parsed, and isOk
                        // decides between closing with RESULT_OK and showing the server message.
                        if (!TextUtils.isEmpty(response)) {
                            RetStringResult f =  JsonUtil.fromJson(response,RetStringResult.class);
                            if(f.isOk()){
                                ToastUtil.show("评价成功！");
                                setResult(RESULT_OK);
                                finish();

                            }else{
                                ToastUtil.show(f.getMessage());
                            }
                        }else {
                            ToastUtil.show("评价失败，请重试！");
                        }
                    }
                });
    }
}
