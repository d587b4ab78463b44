/*
 * Shows one account record in detail. getData pulls the parcelable "lookBean" extra into bean, and
 * setData then fills every field from it. setData therefore depends on getData having run first
 * and having found the extra. The contact button dials the number from a string resource.
 */
package alleren.com.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import alleren.com.R;
import alleren.com.bean.IntegralRecord;
import alleren.com.task.IntentTask;

/**
 * 收支详情
 */

public class PersonIntegralRecordDetailActivity extends com.belrovio.ui.activity.BaseActivity {
    private TextView tvMoney, tvNumber, tvCompleteState, tvTime, tvType, tvState, tvMoneyType, tvInfoMoney, tvMixMoney;
    private IntegralRecord bean;

    @Override
    protected void initView() {
        tvMoney = (TextView) findViewById(R.id.tvMoney);
        tvNumber = (TextView) findViewById(R.id.tvNumber);
        tvCompleteState = (TextView) findViewById(R.id.tvCompleteState);
        tvTime = (TextView) findViewById(R.id.tvTime);
        tvType = (TextView) findViewById(R.id.tvType);
        tvState = (TextView) findViewById(R.id.tvState);
        tvMoneyType = (TextView) findViewById(R.id.tvMoneyType);
        tvInfoMoney = (TextView) findViewById(R.id.tvInfoMoney);
        tvMixMoney = (TextView) findViewById(R.id.tvMixMoney);

    }

    @Override
    protected void getData() {
        // Null if the extra is missing, in which case the first bean call in setData throws.
        bean = getIntent().getParcelableExtra("lookBean");
    }


    @Override
    protected void setData() {
        backClick();
        setCenterTitle("收支详情");
        rightButton().setVisibility(View.GONE);
        // Hundredths to units, as in the list: 1250 shows "12.5元". Both money views show the same
        // value.
        tvMoney.setText(bean.getIntegral() / 100d + "元");
        tvInfoMoney.setText(bean.getIntegral() / 100d + "元");
        // Only data1 of "2" or "3" combined with data6 of "2" shows 处理中. Every other combination,
        // including null fields, shows 交易完成.
        if ("2".equals(bean.getData1()) || "3".equals(bean.getData1())) {
            if ("2".equals(bean.getData6())) {
                tvCompleteState.setText("处理中");
            } else {
                tvCompleteState.setText("交易完成");

            }
        } else {
            tvCompleteState.setText("交易完成");

        }
        tvNumber.setText(bean.getData4());
        tvTime.setText(bean.getTime());
        tvType.setText(bean.getIntegralSummary());
        // Copies the status text set just above, so this line must stay after that block.
        tvState.setText(tvCompleteState.getText().toString());
        // Zero counts as 支出, matching the list's sign rule where only positive amounts get "+".
        if (bean.getIntegral() > 0) {
            tvMoneyType.setText("收入");
        } else {
            tvMoneyType.setText("支出");
        }
        // data5 is shown as it is with 元 appended, not divided by 100. When it is empty, the whole
        // row is hidden.
        if (!TextUtils.isEmpty(bean.getData5())) {
            tvMixMoney.setText(bean.getData5() + "元");
        } else {
            findViewById(R.id.rlMixMoney).setVisibility(View.GONE);
        }
        findViewById(R.id.tvAsk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentTask.getInstance().callPhone(activity, getString(R.string.text_phone));
            }
        });
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_integral_record_detail;
    }
}
