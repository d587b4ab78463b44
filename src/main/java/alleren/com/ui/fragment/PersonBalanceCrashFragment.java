/*
 * Collects a withdrawal amount and the account holder's real name, confirms them in a
 * PayDetailFragment sheet, and posts the withdrawal with the entered pay password. lazyLoad reads
 * the account, balance string and fee rate from the launching bundle and derives balanceMoney, the
 * amount left after the fee. onClick validates the input, inputPayPass builds the fee summary, and
 * postBalanceCrash sends the request. On success, finishActivity returns payAccount and isUpdate
 * to the caller; a binding made from here comes back through onActivityResult under request code
 * 201.
 */
package alleren.com.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.belrovio.callback.JSONCallback;
import com.belrovio.ui.view.CustomProgress;
import com.belrovio.util.ExtraUtil;
import com.belrovio.util.IntentUtil;
import com.belrovio.util.PreferenceUtil;
import com.belrovio.util.SafeUtil;
import com.belrovio.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import pay.PayCallBack;
import pay.PayDetailFragment;
import pay.PayInfoItem;

import alleren.com.R;
import alleren.com.bean.HttpResultBean;
import alleren.com.custominterface.OnButtonClick;
import alleren.com.task.IntentTask;
import alleren.com.ui.activity.CommonFragmentActivity;
import alleren.com.ui.activity.PersonDepositResultActivity;
import alleren.com.ui.activity.SetOrResetPayPassActivity;
import alleren.com.ui.popup.CommonDialog;
import alleren.com.util.ApiKit;
import alleren.com.util.CommonUtil;

/**
 * 余额提现
 */
public class PersonBalanceCrashFragment extends com.belrovio.ui.fragment.BaseFragment implements View.OnClickListener {
    private EditText etTrueName;
    private TextView tvAliPay;
    private EditText tvMoney;
    /**
     * Fee rate as a fraction, e.g. 0.01 for one percent, read from the bundle in lazyLoad.
     */
    private double balanceBit;
    private CommonFragmentActivity activity;
    private String payAccount;
    /**
     * Withdrawable amount: the bundle balance times (1 - balanceBit), or 0 when the balance string
     * is empty. It caps the amount the user may enter.
     */
    private double balanceMoney;
    /**
     * Set once a withdrawal posts with state 200, and returned to the caller as the isUpdate
     * extra.
     */
    private boolean isUpdate;

    @Override
    protected int setContentView() {
        activity = (CommonFragmentActivity) getActivity();
        return R.layout.fragment_balance_crash;
    }

    @Override
    protected void lazyLoad() {
        // Reads the Bundle the caller placed under the "bundle" extra; PersonAccountFragment
        // supplies payAccount, money and balanceBit there.
        Bundle params = activity.getIntent().getBundleExtra("bundle");
        payAccount = params.getString("payAccount");
        String money = params.getString("money");
        balanceBit = params.getDouble("balanceBit");
        if (!TextUtils.isEmpty(money)) {
            // For example, money "100" with balanceBit 0.01 gives 100 * 0.99 = 99.0 withdrawable.
            balanceMoney = Double.parseDouble(money) * (1 - balanceBit);
        }
        tvAliPay = (TextView) findView(R.id.tvAliPay);
        tvAliPay.setText(payAccount);
        tvMoney = (EditText) findView(R.id.tvMoney);
        tvMoney.setHint("可提现金额" + CommonUtil.getTwoLittle(balanceMoney) + "元");
        etTrueName = (EditText) findView(R.id.etTrueName);
        Button btnSubmit = (Button) findView(R.id.btnSubmit);
        btnSubmit.setText(R.string.accout_carsh);
        btnSubmit.setText(R.string.submit_text);
        btnSubmit.setOnClickListener(this);
        TextView tvBalanceTip = (TextView) findView(R.id.tvBalanceTip);
        // Link-styled, underlined label built with Html.fromHtml; tapping it opens the withdrawal
        // notes page in a web activity.
        tvBalanceTip.setText(Html.fromHtml("<span>查看&nbsp;<u><font color=\"#0099ff\">" + "提现说明" + "</font></u></span>"));
        tvBalanceTip.setOnClickListener(this);
        findView(R.id.rlAliPay).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rlAliPay) {
            // The binding result returns as request 201 and is applied by setPayAccount.
            jumpCommonFragmentActivity(getString(R.string.balance_account), "PersonPayAccountFragment", 201);
        } else if (id == R.id.btnSubmit) {
            String realName = etTrueName.getText().toString().trim();
            // Checks run in order: bound account, then non-empty real name, then amount; only the
            // first failing check shows its toast.
            if (TextUtils.isEmpty(payAccount)) {
                ToastUtil.show("请绑定支付宝账户");
            } else if (TextUtils.isEmpty(realName)) {
                ToastUtil.show("请输入支付宝真实姓名");
            } else {
                String moneyText = tvMoney.getText().toString().trim();
                if (!TextUtils.isEmpty(moneyText)) {
                    double money;
                    // Unparseable text becomes 0, so it fails the range check instead of throwing.
                    try {
                        money = Double.parseDouble(moneyText);
                    } catch (NumberFormatException e) {
                        money = 0;
                    }
                    // Accepted amounts run from 5 up to balanceMoney inclusive, e.g. 50 passes
                    // with balanceMoney 99.0; amounts above balanceMoney get the same toast as
                    // amounts below 5.
                    if (money >= 5 && money <= balanceMoney) {
                        inputPayPass(money);
                    } else {
                        ToastUtil.show("金额不小于5元才能体现");
                    }
                } else {
                    ToastUtil.show("请输入不小于5元的提现金额");
                }
            }
        } else if (id == R.id.tvBalanceTip) {
            IntentTask.getInstance().jumpWebActivity(activity, "http://www.app-host.example/app/doc/balance_doc.html", "提现说明", false);
        }
    }

    /**
     * Builds the four summary rows for the pay sheet: amount, fee rate, fee and payment method.
     * For example, 50 at rate 0.01 shows the rate as "1.0%" from plain double concatenation and
     * the fee as getTwoLittle(0.5).
     */
    private void inputPayPass(final double money) {
        ArrayList<PayInfoItem> items = new ArrayList<>();
        PayInfoItem infoItem = new PayInfoItem();
        infoItem.setKeyString("提现金额");
        infoItem.setValueString(CommonUtil.getTwoLittle(money) + "元");
        items.add(infoItem);

        infoItem = new PayInfoItem();
        infoItem.setKeyString("提现费率");
        infoItem.setValueString(balanceBit * 100 + "%");
        items.add(infoItem);

        infoItem = new PayInfoItem();
        infoItem.setKeyString("手续费用");
        infoItem.setValueString(CommonUtil.getTwoLittle(balanceBit * money) + "元");
        items.add(infoItem);

        infoItem = new PayInfoItem();
        infoItem.setKeyString("支付方式");
        infoItem.setValueString("余额支付");
        infoItem.setTypeTitle("选择支付方式");
        infoItem.setHasMore(false);
        items.add(infoItem);

        final PayDetailFragment fragment = new PayDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("infoItems", items);
        bundle.putString("infoTitle", "余额提现");
        bundle.putBoolean("isYuE", true);
        fragment.setArguments(bundle);
        fragment.show(activity.getSupportFragmentManager(), "payDetailFragment");
        // Of these callbacks, only passComplete and forgetPayPass do anything.
        fragment.setPayCallBack(new PayCallBack() {
            @Override
            public void aliPay() {

            }

            @Override
            public void wxPay() {

            }

            @Override
            public void passComplete(String password) {
                // The request carries the user id, the amount as String.valueOf of the double
                // (e.g. "50.0"), the pay password passed through SafeUtil.rsaEncrypt, and keyWord,
                // which is the account and real name joined with ";" and passed through the same
                // encryption.
                Map<String, String> params = new HashMap<>();
                params.put("data1", PreferenceUtil.getString("userId"));
                params.put("data2", String.valueOf(money));
                params.put("data3", SafeUtil.rsaEncrypt(password));
                params.put("keyWord", SafeUtil.rsaEncrypt(payAccount + ";" + etTrueName.getText().toString().trim()));
                postBalanceCrash(params, money);
            }

            @Override
            public void forgetPayPass() {
                IntentUtil.getInstance().jumpActivity(activity, SetOrResetPayPassActivity.class, false);
            }
        });
    }

    private void postBalanceCrash(Map<String, String> params, final double money) {
        final CustomProgress dialog = new CustomProgress(activity);
        dialog.show();
        // Posts to the integralDeposit endpoint with its own progress dialog; a network error only
        // shows a toast, so the user can retry from this screen.
        OkHttpUtils.post().url(ApiKit.getInstance().integralDeposit())
                .params(params).build().execute(new JSONCallback<HttpResultBean>(HttpResultBean.class) {
            @Override
            public void onError(Call call, Exception e, int id) {
                dialog.dismiss();
                ToastUtil.show(activity.getString(R.string.tip_submit_fail));
            }

            @Override
            public void onResponse(HttpResultBean response, int id) {
                dialog.dismiss();
                // A null response just closes the dialog and shows nothing.
                if (response != null) {
                    if (response.getStateCode() == 200) {
                        isUpdate = true;
                        // Deducts the amount plus its fee, e.g. 99.0 - 50 * 1.01 = 48.5, before
                        // finishActivity closes the screen.
                        balanceMoney -= money * (balanceBit + 1);
                        tvMoney.setText("");
                        tvMoney.setHint("可提现金额" + CommonUtil.getTwoLittle(balanceMoney) + "元");
                        Bundle bundle = new Bundle();
                        bundle.putString("money", CommonUtil.getTwoLittle(money));
                        // The result screen gets the amount and the fee, e.g. 50 at rate 0.01
                        // gives getTwoLittle(0.5) followed by the yuan suffix.
                        bundle.putString("mixMoney", CommonUtil.getTwoLittle((money * balanceBit)) + "元");
                        IntentUtil.getInstance().jumpActivity(activity, PersonDepositResultActivity.class, false, bundle);
                        finishActivity();
                    } else {
                        // A non-200 response shows the server's message in a dialog that offers
                        // ways to contact support.
                        showFailTip(response.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Unlike the account screen's version, this one passes only the title, fragment name and
     * account, and applies no balance check.
     */
    private void jumpCommonFragmentActivity(String title, String fragmentName, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("fragmentName", fragmentName);
        bundle.putString("payAccount", payAccount);
        IntentUtil.getInstance().jumpActivityForResult(getActivity(), CommonFragmentActivity.class, false, bundle, requestCode);
    }

    //显示失败提示框
    private void showFailTip(String message) {
        // The first button contacts customer service through ExtraUtil; the second dials the
        // support number from R.string.text_phone through IntentTask.
        CommonDialog.getDialog(activity, "失败提示", message, "QQ客服", "拨打电话", new OnButtonClick() {
            @Override
            public void button01ClickListener() {
                ExtraUtil.jumpQQ(activity, getString(R.string.service_qq));
            }

            @Override
            public void button02ClickListener() {
                IntentTask.getInstance().callPhone(activity, getString(R.string.text_phone));
            }
        });
    }

    public void finishActivity() {
        // Reuses the launching intent as the result, adding payAccount and isUpdate, which
        // PersonAccountFragment's onActivityResult reads under request code 202.
        Intent data = activity.getIntent();
        data.putExtra("payAccount", payAccount);
        data.putExtra("isUpdate", isUpdate);
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            //支付宝数据保存
            if (requestCode == 201) {
                // A bound account comes back as the payAccount extra; setPayAccount stores it for
                // the next submit and displays it.
                setPayAccount(data);
            }
        }
    }

    private void setPayAccount(Intent data) {
        payAccount = data.getStringExtra("payAccount");
        tvAliPay.setText(payAccount);
    }
}
