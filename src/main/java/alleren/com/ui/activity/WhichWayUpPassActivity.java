/*
 * Lets the user pick how to reset a password: type 1 from the intent means the login password, and
 * any other value means the payment password. setData shows the stored phone masked, or closes the
 * screen if none is stored. A click opens SettingPayPassActivity with the encrypted phone when the
 * old password is remembered, or CheckPhoneActivity when it is forgotten. Each carries a type code
 * derived from this screen's type.
 */
package alleren.com.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.belrovio.ui.activity.BaseActivity;
import com.belrovio.util.PreferenceUtil;
import com.belrovio.util.SafeUtil;

import alleren.com.R;
import alleren.com.util.CommonUtil;

public class WhichWayUpPassActivity extends BaseActivity implements View.OnClickListener {
    private int type;
    private String phone;
    private TextView tip;
    @Override
    protected void getData() {
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    protected int getLayoutId(Bundle bundle) {
        return R.layout.activity_which_way_up_pass;
    }

    @Override
    protected void initView() {
        tip = (TextView) findView(R.id.tip);
        findView(R.id.rl_remember).setOnClickListener(this);
        findView(R.id.rl_forget).setOnClickListener(this);

    }

    @Override
    protected void setData() {
        backClick();
        rightButton().setVisibility(View.GONE);


        phone = PreferenceUtil.getString("userPhone");
        phone = CommonUtil.getEntryString(phone,1);
        // finish() does not end the method, so the else is what keeps the masking off an empty
        // value.
        if (TextUtils.isEmpty(phone)){
            finish();
        }else {
            // Needs at least 11 characters: "12345678901" shows as "123****8901".
            String maskedPhone = phone.substring(0, 3) + "****" + phone.substring(7, 11);

            if (type == 1){
                setCenterTitle("重置登录密码");
                tip.setText("您正在为" + maskedPhone + "重置登录密码");
            }else {
                setCenterTitle("重置支付密码");
                tip.setText("您正在为" + maskedPhone + "重置支付密码");
            }
        }

    }

    @Override
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.rl_remember:
                //记得原始密码
                intent = new Intent(activity,SettingPayPassActivity.class);
                // Type 0 gives 5 and any other type gives 4, while the titles test for 1. So a
                // type of 2 gets the payment title and code 4.
                if (type == 0){
                    intent.putExtra("type", 5);
                }else{
                    intent.putExtra("type", 4);
                }
                intent.putExtra("userPhone",SafeUtil.rsaEncrypt(phone));
                break;
            case R.id.rl_forget:
                //忘记原始密码
                intent = new Intent(activity,CheckPhoneActivity.class);
                if (type == 0){
                    intent.putExtra("type", 3);
                }else{
                    intent.putExtra("type", 1);
                }
                break;
        }
        startActivity(intent);
    }
}
