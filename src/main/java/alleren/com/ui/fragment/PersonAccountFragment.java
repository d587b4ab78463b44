/*
 * Shows the user's account balance and routes to withdrawal, payout-account binding and
 * pay-password screens. lazyLoad shows a progress dialog and getData posts the user id to the
 * balance endpoint. A 200 response is parsed into balanceResult, which every later handler reads,
 * and only then are the click listeners attached. The submit button and the right-hand menu launch
 * CommonFragmentActivity through jumpCommonFragmentActivity with request code 201 for account
 * binding or 202 for withdrawal. onActivityResult takes back the returned account and, after a
 * withdrawal that reports isUpdate, reloads the balance; any failed load closes the host activity.
 */
package alleren.com.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belrovio.callback.JSONCallback;
import com.belrovio.logger.Logger;
import com.belrovio.ui.view.CustomProgress;
import com.belrovio.util.DisplayUtil;
import com.belrovio.util.IntentUtil;
import com.belrovio.util.JsonUtil;
import com.belrovio.util.PreferenceUtil;
import com.belrovio.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

import alleren.com.R;
import alleren.com.bean.HttpResultBean;
import alleren.com.bean.UserAccountBalanceResult;
import alleren.com.custominterface.OnButtonClick;
import alleren.com.ui.activity.CommonFragmentActivity;
import alleren.com.ui.activity.PersonIntegralRecordActivity;
import alleren.com.ui.activity.SetOrResetPayPassActivity;
import alleren.com.ui.popup.CommonDialog;
import alleren.com.util.ApiKit;
import alleren.com.util.CommonUtil;
import alleren.com.util.ConstantsUtil;

/**
 * 余额管理
 */
public class PersonAccountFragment extends com.belrovio.ui.fragment.BaseFragment implements View.OnClickListener {
    private TextView tvBalance;
    private Button submitButton;
    /**
     * Null until getData parses a 200 response; onClick and jumpCommonFragmentActivity dereference
     * it, which works because the listeners are attached only once it is non-null.
     */
    private UserAccountBalanceResult balanceResult;
    private CustomProgress dialog;
    /**
     * Host activity, cast in setContentView; its right title button opens the menu, and finish()
     * ends the screen when loading fails.
     */
    private CommonFragmentActivity activity;

    @Override
    protected int setContentView() {
        // setContentView runs before lazyLoad, so the cast activity and the progress dialog exist
        // by the time lazyLoad shows the dialog; the host must be a CommonFragmentActivity or the
        // cast throws.
        activity = (CommonFragmentActivity) getActivity();
        dialog = new CustomProgress(activity);
        return R.layout.fragment_person_account;
    }

    @Override
    protected void lazyLoad() {
        dialog.show();
        submitButton = (Button) findView(R.id.btnSubmit);
        submitButton.setText(R.string.accout_carsh);
        tvBalance = (TextView) findView(R.id.tvBalance);
        getData();
    }

    // 获取网络数据
    private void getData() {
        // Posts the stored user id as data1. Each callback dismisses the dialog, and every outcome
        // except a parsed 200 response shows a toast and finishes the activity, so the screen
        // never stays open without balanceResult.
        OkHttpUtils.post().url(ApiKit.getInstance().userBalance())
                .addParams("data1", PreferenceUtil.getString("userId")).build()
                .execute(new JSONCallback<HttpResultBean>(HttpResultBean.class) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dialog.dismiss();
                        ToastUtil.show(R.string.summit_fail);
                        activity.finish();
                    }

                    @Override
                    public void onResponse(HttpResultBean response, int id) {
                        dialog.dismiss();
                        Logger.getDefaultLogger().e(JsonUtil.toJson(response));
                        if (response != null) {
                            if (response.getStateCode() == 200) {
                                // The payload string is pulled from the response data with
                                // CommonUtil.getEntryString at index 1, then parsed as JSON into
                                // UserAccountBalanceResult.
                                String result = CommonUtil.getEntryString(response.getData(), 1);
                                Logger.getDefaultLogger().e(result);
                                balanceResult = JsonUtil.fromJson(result, UserAccountBalanceResult.class);
                                if (balanceResult != null) {
                                    // Listeners are attached only here, so onClick is reached only
                                    // after balanceResult has been set.
                                    submitButton.setOnClickListener(PersonAccountFragment.this);
                                    activity.getRightButton().setOnClickListener(PersonAccountFragment.this);
                                    if (!TextUtils.isEmpty(balanceResult.getAccountBalance())) {
                                        // An empty balance leaves the text view as laid out;
                                        // otherwise the string must parse as a double, e.g. "12.5"
                                        // is shown as the money prefix followed by
                                        // CommonUtil.getTwoLittle(12.5).
                                        tvBalance.setText(ConstantsUtil.MONEY_CODE + CommonUtil.getTwoLittle(Double.parseDouble(balanceResult.getAccountBalance())));
                                    }
                                    // Runs after every successful load, including the reload that
                                    // follows a withdrawal.
                                    checkPayPass();
                                } else {
                                    ToastUtil.show(response.getMessage());
                                    activity.finish();
                                }
                            } else {
                                ToastUtil.show(response.getMessage());
                                activity.finish();
                            }
                        } else {
                            ToastUtil.show(R.string.summit_fail);
                            activity.finish();
                        }
                    }
                });

    }

    //检测是否已设置交易密码
    private void checkPayPass() {
        // With no pay password set, the dialog offers Cancel, which does nothing, or Set, which
        // opens SetOrResetPayPassActivity; the balance screen stays open either way.
        if (!balanceResult.isHasPayPass()) {
            CommonDialog.getDialog(getActivity(), "温馨提示", "为保障资金安全，请先设置交易的支付密码",
                    "取消", "设置", new OnButtonClick() {
                        @Override
                        public void button01ClickListener() {

                        }

                        @Override
                        public void button02ClickListener() {
                            IntentUtil.getInstance().jumpActivity(activity, SetOrResetPayPassActivity.class, false);
                        }
                    });
        }
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        // Withdrawal needs a bound payout account. Without one, the dialog offers the binding
        // fragment (201); otherwise the withdrawal fragment opens (202). Both pass checkBalance
        // true, so the 5.0 minimum also gates binding from here.
        if (vId == R.id.btnSubmit) {
            if (TextUtils.isEmpty(balanceResult.getPayAccount())) {
                CommonDialog.getDialog(getActivity(), "温馨提示", "提现需要绑定支付宝账户",
                        "取消", "绑定", new OnButtonClick() {
                            @Override
                            public void button01ClickListener() {

                            }

                            @Override
                            public void button02ClickListener() {
                                jumpCommonFragmentActivity(getString(R.string.balance_account),
                                        "PersonPayAccountFragment", 201, true);
                            }
                        });

            } else {
                jumpCommonFragmentActivity("提现",
                        "PersonBalanceCrashFragment", 202, true);
            }

        } else if (vId == R.id.btn_right) {
            // The menu is inflated fresh on each tap, and each of its three entries dismisses the
            // popup before navigating.
            @SuppressLint("InflateParams") final View popupView = View.inflate(activity, R.layout.popupwindow_account, null);
            final PopupWindow mPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            popupView.findViewById(R.id.tvAccountDetail).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopupWindow.dismiss();
                    IntentUtil.getInstance().jumpActivity(activity, PersonIntegralRecordActivity.class, false);
                }
            });

            popupView.findViewById(R.id.tvBalanceAccount).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopupWindow.dismiss();
                    jumpCommonFragmentActivity(getString(R.string.balance_account),
                            "PersonPayAccountFragment", 201, false);
                }
            });

            popupView.findViewById(R.id.tvPayPass).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopupWindow.dismiss();
                    IntentUtil.getInstance().jumpActivity(activity, SetOrResetPayPassActivity.class, false);
                }
            });

            // A non-null background drawable, together with outside-touchable and focusable, lets
            // a touch outside the popup or the back key dismiss the full-screen popup.
            popupView.setFocusableInTouchMode(true);
            popupView.setFocusable(true);
            mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.update();
            mPopupWindow.setTouchable(true);
            mPopupWindow.setFocusable(true);

            // 需要特殊处理androi7.0
            if (Build.VERSION.SDK_INT < 24) {
                // Below API 24 the popup drops down under the right button with a 2-pixel y
                // offset.
                mPopupWindow.showAsDropDown(activity.getRightButton(), 0, 2, Gravity.BOTTOM);
                // 兼容7.0
            } else {
                // From API 24 the popup is placed with showAtLocation at a y of the status bar
                // height plus 144, rather than anchored below the button.
                mPopupWindow.showAtLocation(activity.getRightButton(), Gravity.NO_GRAVITY, 0, DisplayUtil.getStatusBarHeight(activity) + 144);
            }
        }
    }

    /**
     * Every launch of CommonFragmentActivity from here carries the balance, rate and account in
     * the bundle that the child fragment reads in lazyLoad. checkBalance is false only for the
     * menu's account binding, which is no withdrawal.
     */
    private void jumpCommonFragmentActivity(String title, String fragmentName, int requestCode, boolean checkBalance) {
        // For example, a balance of "5.00" is refused with the 5-yuan toast and "5.01" passes; an
        // empty balance is always refused when checkBalance is true.
        String balance = balanceResult.getAccountBalance();
        if (!checkBalance || (!TextUtils.isEmpty(balance) && Double.parseDouble(balance) > 5.0)) {
            Bundle bundle = new Bundle();
            bundle.putString("title", title);
            bundle.putString("fragmentName", fragmentName);
            bundle.putString("payAccount", balanceResult.getPayAccount());
            bundle.putString("money", balanceResult.getAccountBalance());
            // balanceBit is the fee rate that the withdrawal fragment multiplies against the
            // balance to work out the withdrawable amount.
            bundle.putDouble("balanceBit", balanceResult.getAccountBalanceBit());
            IntentUtil.getInstance().jumpActivityForResult(activity, CommonFragmentActivity.class, false, bundle, requestCode);
        } else {
            ToastUtil.show("提现金额5元起，请多赚点再来提现吧");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //提现成功刷新余额
        if (resultCode == Activity.RESULT_OK) {
            // The account is copied back for either request code, so a binding made inside the
            // withdrawal screen reaches this screen too; this relies on result data being present
            // whenever RESULT_OK is set, as the withdrawal fragment's finishActivity does.
            balanceResult.setPayAccount(data.getStringExtra("payAccount"));
            if (requestCode == 202) {
                // Only a withdrawal that posted with state 200 sets isUpdate, and then getData
                // fetches the balance again.
                if (data.getBooleanExtra("isUpdate", false)) {
                    getData();
                }
            }
        }
    }
}
