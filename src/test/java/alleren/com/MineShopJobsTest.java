/*
 * Drives the Mine tab's shop jobs through the app's screens. Each test logs in, taps an entry on
 * the Mine tab and opens the activity that tap started. It then checks the toasts, list rows,
 * stored preferences or later screens that follow. Helpers come from ShopJobTestBase, plus homeTab
 * from CardShopTest and text from OrderJobsTest, so changing those signatures reaches this class.
 * The steps in a test must keep their order, because each screen is opened from the intent the
 * previous click started.
 */
package alleren.com;

import static alleren.com.CardShopTest.homeTab;
import static alleren.com.OrderJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;

import com.belrovio.util.PreferenceUtil;
import com.belrovio.util.SafeUtil;

import org.junit.Test;

import java.time.Duration;

import alleren.com.service.LoginService;
import alleren.com.task.UserJSMondth;
import alleren.com.ui.activity.CommonFragmentActivity;
import alleren.com.ui.activity.HomeActivity;
import alleren.com.ui.activity.PersonLibraryCardListActivity;
import alleren.com.ui.activity.TestLibraryCardEvaluateActivity;
import alleren.com.ui.activity.UserWebActivity;

/** My coupons, my question cards and their review, applying to become a partner (which opens a talent's details). */
public class MineShopJobsTest extends ShopJobTestBase {

    @Test
    public void bindsTheNewUserCouponToTheSubjectAndGetsACard() throws Exception {
        login();
        // The subject is chosen before the coupon is used, because the confirming dialog names
        // this subject and binding it cannot be changed afterwards.
        chooseSubject("低压电工作业");
        HomeActivity home = home();
        mineTab(home).findViewById(R.id.yhj).performClick();
        CommonFragmentActivity coupons = open(startedActivity());
        ListView list = coupons.findViewById(R.id.listView);
        View row = row(list, 0);
        assertEquals("新用户赠送三天理论题卡", text(row, R.id.tvSummary));
        row.findViewById(R.id.tvUsed).performClick();
        // The dialog's message must carry the subject chosen above, and 确定 confirms the binding.
        answer("当前作业科目是:低压电工作业,一旦绑定不能更换", "确定");
        assertEquals("使用成功，理论题卡已开通", toast());
        // The used coupon leaves the list, so the adapter goes from one row to none.
        assertEquals(0, list.getAdapter().getCount());
        // The Home tab's message turning into a validity date shows that the coupon opened a
        // theory card.
        assertTrue(text(homeTab(home), R.id.tvMessage).startsWith("理论题卡有效期至"));
    }

    @Test
    public void reviewsABoughtCardOnceForCashBack() throws Exception {
        login();
        // The 48 paid here comes back below as 48.0元, the real payment on the review screen.
        paidCard(1, 48);
        View mine = mineTab(home());
        mine.findViewById(R.id.wdtk).performClick();
        PersonLibraryCardListActivity cards = open(startedActivity());
        ListView list = cards.findViewById(R.id.listView);
        View row = row(list, 0);
        assertEquals("试题搜索：共0次 已使用0次", text(row, R.id.tvRemainNum));
        assertEquals("好评返现", text(row, R.id.tvComment));
        row.findViewById(R.id.tvComment).performClick();
        // The started intent is kept so that returnResult can hand the review's result back to the
        // card list that started it.
        Intent started = startedActivity();
        TestLibraryCardEvaluateActivity review = open(started);
        assertEquals("48.0元", text(content(review), R.id.tvRealPay));
        ((RatingBar) review.findViewById(R.id.rb_star)).setRating(5);
        ((EditText) review.findViewById(R.id.et_evaluate_content)).setText("题目全，解析清楚");
        review.findViewById(R.id.tv_summit).performClick();
        // The toast is read only after settle(), once the submit's reply has been handled.
        settle();
        assertEquals("评价成功！", toast());
        returnResult(started, review, cards);
        // The row is looked up again after the result returns, so the check sees the list as it is
        // redrawn.
        row = row(list, 0);
        assertEquals("已评价", text(row, R.id.tvComment));
        row.findViewById(R.id.tvComment).performClick();
        // A second tap on a reviewed card only toasts, so a card earns its cash back once.
        assertEquals("已经评价", toast());
        mine.findViewById(R.id.wdqb).performClick();
        // The ￥5.00 balance in the wallet is the cash back from the review.
        assertEquals("cash back in the wallet", "￥5.00", text(content(open(startedActivity())), R.id.tvBalance));
    }

    @Test
    public void becomesAPromotionManagerByPayingThePlanAfterAgreeing() throws Exception {
        login();
        mineTab(home()).findViewById(R.id.hzsq).performClick();
        CommonFragmentActivity apply = open(startedActivity());
        assertEquals("推广经理", text(content(apply), R.id.rb01));
        apply.findViewById(R.id.btnSummit).performClick();
        // Without the agreement checked, submit only shows the tip_service string and nothing is
        // paid.
        assertEquals(app.getString(R.string.tip_service), toast());
        ((CheckBox) apply.findViewById(R.id.cb_agree)).setChecked(true);
        apply.findViewById(R.id.btnSummit).performClick();
        // alipayPays is arranged before the pay sheet is used, so choosing 支付宝 ends in success.
        alipayPays();
        pay(paySheet(apply), "支付宝");
        assertEquals("支付成功", toast());
        // Running LoginService updates the stored user data, which keeps the new level encrypted
        // under user_data2.
        runService(LoginService.class);
        assertEquals("销售经理", SafeUtil.decryptData(PreferenceUtil.getString("user_data2")));
        // Two seconds on the clock let the apply screen finish after the payment.
        run(Duration.ofSeconds(2));
        assertTrue(apply.isFinishing());
        View mine = mineTab(home());
        assertEquals("销售经理", text(mine, R.id.tvTag));
        // the level shows a talent's details
        mine.findViewById(R.id.rck).performClick();
        UserWebActivity talents = open(startedActivity());
        // showDetail is called straight on the page's WebView with id 1, in place of the page's
        // own script.
        UserJSMondth.showDetail(talents.findViewById(R.id.webView), 1);
        settle();
        // The talent's details are read from the last dialog still showing.
        String details = texts(showingDialogs().get(showingDialogs().size() - 1).getWindow().getDecorView());
        assertTrue(details, details.contains("姓名:张工") && details.contains("证号:T0001"));
    }

    @Test
    public void thePlanWithoutAPriceIsArrangedByPhoneInstead() throws Exception {
        login();
        mineTab(home()).findViewById(R.id.hzsq).performClick();
        CommonFragmentActivity apply = open(startedActivity());
        // The second plan, rb02, has no price, so its button turns into a phone call.
        apply.findViewById(R.id.rb02).performClick();
        assertEquals("电话咨询", text(content(apply), R.id.btnSummit));
        apply.findViewById(R.id.btnSummit).performClick();
        // Dialing fails in this run, and the toast gives the number to dial by hand; no pay sheet
        // is opened.
        assertEquals("调取手机拨号失败，请手动拨号：13800000000", toast());
        assertEquals(null, paySheet(apply));
    }
}
