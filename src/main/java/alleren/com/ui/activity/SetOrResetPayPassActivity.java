/*
 * Menu with two rows, one for setting a new password and one for changing an existing one,
 * covering either the payment password (type 0) or the login password (any other type). setData
 * labels the rows and the title according to the "type" extra. onClick opens CheckPhoneActivity
 * for setting or WhichWayUpPassActivity for changing, and passes each target a type code it reads.
 */
package alleren.com.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.belrovio.ui.activity.BaseActivity;
import com.belrovio.util.PreferenceUtil;

import alleren.com.R;
import alleren.com.util.CommonUtil;

public class SetOrResetPayPassActivity extends BaseActivity implements View.OnClickListener {
    private TextView tvSettingPass;
    private TextView tvResettingPass;

    /**
     * 0 selects the payment password and any other value the login password; it defaults to 0 when
     * the extra is missing.
     */
    private int type;

    @Override
    protected void initView() {
        tvSettingPass = (TextView) findView(R.id.tvSettingPass);
        tvResettingPass = (TextView) findView(R.id.tvResettingPass);
        findView(R.id.rl_setting_pass).setOnClickListener(this);
        findView(R.id.rl_resetting_pass).setOnClickListener(this);
    }

    @Override
    protected void getData() {
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    protected void setData() {
        if (type == 0) {
            tvSettingPass.setText("设置支付密码");
            tvResettingPass.setText("修改支付密码");
            setCenterTitle("支付密码");
        } else {
            tvSettingPass.setText("设置登录密码");
            tvResettingPass.setText("修改登录密码");
            setCenterTitle("登录密码");
        }
        backClick();
        rightButton().setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutId(Bundle bundle) {
        return R.layout.activity_set_or_reset_pay_pass;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.rl_setting_pass:
                intent = new Intent(activity, CheckPhoneActivity.class);
                if (type == 0) {
                    // Translates this screen's type into the phone-check screen's codes: 3 for
                    // payment, 1 for login.
                    intent.putExtra("type", 3);
                } else {
                    intent.putExtra("type", 1);
                }
                // The stored phone number is passed through CommonUtil.getEntryString before it is
                // sent on.
                intent.putExtra("userPhone", CommonUtil.getEntryString(PreferenceUtil.getString("userPhone"), 1));
                startActivity(intent);
                break;
            case R.id.rl_resetting_pass:
                intent = new Intent(activity, WhichWayUpPassActivity.class);
                // The change flow receives this screen's type unchanged.
                intent.putExtra("type", type);
                startActivity(intent);
                break;
        }
    }
}
