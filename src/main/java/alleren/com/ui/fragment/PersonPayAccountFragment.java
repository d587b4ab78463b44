/*
 * Shows the payout account passed in by the host and lets the user edit it. A tap opens
 * PersonInfoEditActivity for a result, a changed value is sent to the server through UserTask, and
 * finishActivity hands the saved value back to the host's caller. payAccount holds the last saved
 * value, and isUpdate records whether any save succeeded.
 */
package alleren.com.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.belrovio.ui.view.CustomProgress;
import com.belrovio.util.PreferenceUtil;
import com.belrovio.util.ToastUtil;

import alleren.com.R;
import alleren.com.custominterface.CommonCallBack;
import alleren.com.task.UserTask;
import alleren.com.ui.activity.CommonFragmentActivity;
import alleren.com.ui.activity.PersonInfoEditActivity;
import alleren.com.util.ConstantsUtil;

/**
 * 绑定支付宝账号
 */

public class PersonPayAccountFragment extends com.belrovio.ui.fragment.BaseFragment implements View.OnClickListener {

    private static final int REQUEST_CODE = 100;     //跳转编辑活动请求码

    /**
     * Set in setContentView; the cast requires the host to be a CommonFragmentActivity.
     */
    private CommonFragmentActivity activity;

    private TextView tvPayAccount;    //支付宝账号
    private String payAccount;

    private boolean isUpdate;      //账号是否更新

    @Override
    protected int setContentView() {
        activity = (CommonFragmentActivity) getActivity();
        return R.layout.fragment_person_pay_account;
    }

    @Override
    protected void lazyLoad() {
        tvPayAccount = (TextView) findView(R.id.tvAliPay);

        // The host intent must carry a "bundle" extra. An empty payAccount leaves the layout's
        // default text in place.
        Bundle bundle = getActivity().getIntent().getBundleExtra("bundle");
        payAccount = bundle.getString("payAccount");
        if (!TextUtils.isEmpty(payAccount)) {
            tvPayAccount.setText(payAccount);
        }

        findView(R.id.rlAliPay).setOnClickListener(PersonPayAccountFragment.this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlAliPay:  //编辑支付宝账号
                Intent intent = new Intent(getActivity(), PersonInfoEditActivity.class);
                intent.putExtra(ConstantsUtil.INFO, payAccount);
                intent.putExtra("title", "绑定支付宝");
                startActivityForResult(intent, REQUEST_CODE);
                break;
        }
    }

    /**
     * Sets RESULT_OK with the new account on the host's own intent only after a successful save;
     * otherwise the host finishes with no result set.
     */
    public void finishActivity() {
        if (isUpdate) {
            Intent intent = activity.getIntent();
            intent.putExtra("payAccount", payAccount);
            activity.setResult(Activity.RESULT_OK, intent);
        }
        activity.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Empty or unchanged values are dropped. The label shows the new value at once, but
        // payAccount and isUpdate change only when the server call succeeds.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE) {
            String resultData = data.getStringExtra(ConstantsUtil.INFO);
            if (!TextUtils.isEmpty(resultData) && !resultData.equals(payAccount)) {
                tvPayAccount.setText(resultData);
                updateUserInfo(resultData);
            }
        }
    }

    private void updateUserInfo(final String resultData) {
        final CustomProgress loadDialog = new CustomProgress(getActivity());
        loadDialog.show();

        // Saves the value under field "data9" for the stored userId, and result[0] is shown as the
        // success message. The dialog is dismissed on both the success and the failure path.
        UserTask.getInstance().updateUserInfo(PreferenceUtil.getString("userId"), "data9", resultData, "", 0, new CommonCallBack() {
            @Override
            public void success(String... result) {
                loadDialog.dismiss();
                ToastUtil.show(result[0]);
                payAccount = resultData;  //更新支付宝账号
                isUpdate = true;
            }

            @Override
            public void fail(int level, String message) {
                loadDialog.dismiss();
                ToastUtil.show(message);
            }
        });
    }
}
