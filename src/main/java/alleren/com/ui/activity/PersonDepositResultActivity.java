/*
 * Displays the result of a money application from a bundle the caller passes under the extra name
 * bundle.
 */
package alleren.com.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.belrovio.ui.activity.BaseActivity;

import alleren.com.R;

public class PersonDepositResultActivity extends BaseActivity {
    private TextView tvMoney, tvMixMoney, tvInfoMoney;
    private Bundle bundle;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_deposit_result;
    }

    @Override
    protected void initView() {
        tvMoney = (TextView) findViewById(R.id.tvMoney);
        tvInfoMoney = (TextView) findViewById(R.id.tvInfoMoney);
        tvMixMoney = (TextView) findViewById(R.id.tvMixMoney);
    }

    @Override
    protected void getData() {
        // The bundle is read here and used in setData, so the caller must always supply it.
        bundle = getIntent().getBundleExtra("bundle");
    }

    @Override
    protected void setData() {
        backClick();
        rightButton().setVisibility(View.GONE);
        setCenterTitle("申请结果");
        // The same money string is shown once with the suffix 元 and once with a leading minus; for
        // money "50" that gives "50元" and "-50", while mixMoney is shown unchanged.
        tvMoney.setText(bundle.getString("money") + "元");
        tvInfoMoney.setText("-" + bundle.getString("money"));
        tvMixMoney.setText(bundle.getString("mixMoney"));
    }
}
