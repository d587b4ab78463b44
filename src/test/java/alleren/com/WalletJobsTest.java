/*
 * Drives the wallet screen reached from the mine tab, after a login and a reviewed paid card have
 * put money in the balance (￥10.00 in two tests, ￥5.00 in one). The first test binds an Alipay
 * account through the bind and edit screens, withdraws 5 with the pay password, and checks the
 * fee, the balance and the bill list. The second checks the prompt for a missing pay password and
 * the refusal at ￥5.00. The third binds the account through UserTask and checks the amount floor
 * and a wrong password. Nested screens hand their results back with returnResult, innermost first.
 */
package alleren.com;

import static alleren.com.OrderJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.belrovio.util.PreferenceUtil;

import org.junit.Test;

import alleren.com.custominterface.CommonCallBack;
import alleren.com.task.UserTask;

import alleren.com.ui.activity.CommonFragmentActivity;
import alleren.com.ui.activity.PersonDepositResultActivity;
import alleren.com.ui.activity.PersonInfoEditActivity;
import alleren.com.ui.activity.PersonIntegralRecordActivity;

/** The wallet: balance, bind an Alipay account, withdraw with the pay password, bill list; its minimum and password rules. */
public class WalletJobsTest extends ShopJobTestBase {

    @Test
    public void bindsAnAlipayAccountWithdrawsAndSeesTheBills() throws Exception {
        String phone = login();
        reviewed(paidCard(2, 100));
        payPassword(phone, "135790");
        mineTab(home()).findViewById(R.id.wdqb).performClick();
        CommonFragmentActivity wallet = open(startedActivity());
        assertEquals("￥10.00", text(content(wallet), R.id.tvBalance));

        wallet.findViewById(R.id.btnSubmit).performClick();
        // With no Alipay account bound, submit shows a dialog whose bind button opens the bind
        // screen started next.
        answer("提现需要绑定支付宝账户", "绑定");
        Intent bindStart = startedActivity();
        CommonFragmentActivity bind = open(bindStart);
        bind.findViewById(R.id.rlAliPay).performClick();
        Intent editStart = startedActivity();
        PersonInfoEditActivity edit = open(editStart);
        ((EditText) edit.findViewById(R.id.et_edit)).setText("pay@example.com");
        edit.findViewById(R.id.btn_right).performClick();
        // Results go back one level at a time, edit to bind and then bind to wallet, so the wallet
        // refreshes after the account is saved.
        returnResult(editStart, edit, bind);
        assertEquals("修改成功", toast());
        bind.findViewById(R.id.back).performClick();
        returnResult(bindStart, bind, wallet);

        wallet.findViewById(R.id.btnSubmit).performClick();
        Intent crashStart = startedActivity();
        CommonFragmentActivity crash = open(crashStart);
        assertEquals("pay@example.com", text(content(crash), R.id.tvAliPay));
        ((EditText) crash.findViewById(R.id.etTrueName)).setText("张三");
        ((EditText) crash.findViewById(R.id.tvMoney)).setText("5");
        crash.findViewById(R.id.btnSubmit).performClick();
        Dialog sheet = paySheet(crash);
        // The pay sheet for a withdrawal of 5 lists a fee of 0.03.
        assertTrue(texts(sheet.getWindow().getDecorView()).contains("0.03元"));
        sheet.findViewById(R.id.btnConfirm).performClick();
        typePassword(sheet, "135790");
        PersonDepositResultActivity result = open(startedActivity());
        assertTrue(texts(content(result)), texts(content(result)).contains("手续费\n0.03元"));
        returnResult(crashStart, crash, wallet);
        // Balance after the withdrawal: 10.00 - 5 - 0.03 fee = 4.97.
        assertEquals("￥4.97", text(content(wallet), R.id.tvBalance));

        wallet.findViewById(R.id.btn_right).performClick();
        // The right-hand button opens a popup whose account-detail item leads to the bill list.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tvAccountDetail).performClick();
        PersonIntegralRecordActivity bills = open(startedActivity());
        ListView list = bills.findViewById(R.id.listView);
        // Two rows: the cashback credit of +10.0 and the withdrawal to the bound account and name.
        assertEquals(2, list.getAdapter().getCount());
        String shown = texts(row(list, 0)) + texts(row(list, 1));
        assertTrue(shown, shown.contains("好评返现") && shown.contains("+10.0元") && shown.contains("提现到 pay@example.com;张三"));
    }

    @Test
    public void aWalletAsksForAPayPasswordAndRefusesToWithdrawFiveYuan() throws Exception {
        login();
        reviewed(paidCard(1, 48));
        mineTab(home()).findViewById(R.id.wdqb).performClick();
        CommonFragmentActivity wallet = open(startedActivity());
        answer("为保障资金安全，请先设置交易的支付密码", "取消");
        assertEquals("￥5.00", text(content(wallet), R.id.tvBalance));
        wallet.findViewById(R.id.btnSubmit).performClick();
        answer("提现需要绑定支付宝账户", "绑定");
        // Even at exactly ￥5.00 the withdrawal gives the minimum-amount toast, and the next
        // started activity is not a CommonFragmentActivity, so the withdrawal form does not open.
        assertEquals("提现金额5元起，请多赚点再来提现吧", toast());
        assertNotEquals(CommonFragmentActivity.class.getName(), startedActivity().getComponent().getClassName());
    }

    @Test
    public void aWithdrawalBelowFiveYuanOrWithAWrongPayPasswordIsRefused() throws Exception {
        String phone = login();
        reviewed(paidCard(2, 100));
        payPassword(phone, "135790");
        // Binds the Alipay account as field data9 straight through UserTask instead of through the
        // screens; the fail callback throws, so a refused update fails the test, and settle() lets
        // the call finish before the wallet opens.
        UserTask.getInstance().updateUserInfo(PreferenceUtil.getString("userId"), "data9", "pay@example.com", "", 0, new CommonCallBack() {
            @Override
            public void success(String... result) {
            }

            @Override
            public void fail(int code, String message) {
                throw new AssertionError(message);
            }
        });
        settle();
        mineTab(home()).findViewById(R.id.wdqb).performClick();
        CommonFragmentActivity wallet = open(startedActivity());
        wallet.findViewById(R.id.btnSubmit).performClick();
        CommonFragmentActivity crash = open(startedActivity());
        ((EditText) crash.findViewById(R.id.etTrueName)).setText("张三");
        ((EditText) crash.findViewById(R.id.tvMoney)).setText(".");
        crash.findViewById(R.id.btnSubmit).performClick();
        assertEquals("金额不小于5元才能体现", toast());
        ((EditText) crash.findViewById(R.id.tvMoney)).setText("4.9");
        crash.findViewById(R.id.btnSubmit).performClick();
        assertEquals("金额不小于5元才能体现", toast());
        ((EditText) crash.findViewById(R.id.tvMoney)).setText("5");
        crash.findViewById(R.id.btnSubmit).performClick();
        Dialog sheet = paySheet(crash);
        sheet.findViewById(R.id.btnConfirm).performClick();
        // 111111 differs from the pay password 135790 set above, so the wrong-password dialog
        // appears and the submit button stays visible.
        typePassword(sheet, "111111");
        answer("支付密码错误", "拨打电话");
        assertEquals(View.VISIBLE, crash.findViewById(R.id.btnSubmit).getVisibility());
    }
}
