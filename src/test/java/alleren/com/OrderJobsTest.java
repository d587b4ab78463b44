/*
 * Drives orders through My orders and the order detail screen. Orders are made with order(), paid
 * through the pay sheet, and their state is read back from list rows and the detail screen. detail
 * opens OrderDetailActivity straight from an order id, and list picks one tab's ListView out of
 * the order screen's fragments. text is also used by other test classes. The VIP test checks when
 * the upgrade button shows, then drives the upgrade through the page's JavaScript interface.
 */
package alleren.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belrovio.util.PreferenceUtil;

import org.junit.Test;

import alleren.com.bean.AgentInterface;
import alleren.com.service.PayCancelService;
import alleren.com.ui.activity.OrderDetailActivity;
import alleren.com.ui.activity.PersonOrderListActivity;
import alleren.com.ui.activity.UserWebActivity;
import alleren.com.ui.activity.WebFileActivity;
import alleren.com.ui.fragment.OrderListFragment;

/** My orders: pay, see progress, delete; cancel; the VIP upgrade rule and the upgrade's payment. */
public class OrderJobsTest extends ShopJobTestBase {

    /**
     * The card is given as semicolon-separated key=value pairs for order(); its name is the text
     * the order row shows.
     */
    private static final String CARD = "name=低压电工作业理论题卡;subjectId=11;parentId=100;modelId=1";

    @Test
    public void paysAnOpenOrderFromMyOrdersSeesItsProgressAndDeletesIt() throws Exception {
        login();
        // The 48.0 order starts unpaid, so the first tab's row reads 待付款.
        order("试题卡", CARD, 48.0);
        mineTab(home()).findViewById(R.id.wddd).performClick();
        PersonOrderListActivity orders = open(startedActivity());
        ListView all = list(orders, 0);
        View row = row(all, 0);
        assertEquals("待付款", text(row, R.id.tv_order_state));
        assertEquals("低压电工作业理论题卡", text(row, R.id.order_type));

        // On an unpaid row text2 pays; once the order is paid, the same button opens its details
        // instead.
        row.findViewById(R.id.text2).performClick();
        alipayPays();
        pay(paySheet(orders), "支付宝");
        row = row(all, 0);
        assertEquals("交易成功", text(row, R.id.tv_order_state));
        row.findViewById(R.id.text2).performClick();
        OrderDetailActivity detail = open(startedActivity());
        assertEquals("等待您的评价", text(content(detail), R.id.tv_order_state));
        // A paid order's detail names its Alipay transaction.
        assertEquals("支付宝交易号:", text(content(detail), R.id.tvPayWay));

        detail.findViewById(R.id.text2).performClick();
        Intent progress = startedActivity();
        assertEquals(UserWebActivity.class.getName(), progress.getComponent().getClassName());
        // Progress is a web page whose path carries the order's data.
        assertTrue(progress.getStringExtra("webPath").contains("/mixOrder/progress?data1="));
        detail.findViewById(R.id.text1).performClick();
        answer("订单删除后将不再显示", "确定");
        assertTrue(detail.isFinishing());
        // Deleting the order finishes the detail screen and empties the first tab's list.
        assertEquals(0, all.getAdapter().getCount());
    }

    @Test
    public void aPaymentWeChatCancelsIsReportedAndTheOrderCanThenBeCancelled() throws Exception {
        login();
        String id = order("试题卡", CARD, 48.0);
        OrderDetailActivity detail = detail(id);
        assertEquals("待付款", text(content(detail), R.id.tv_order_state));
        detail.findViewById(R.id.text2).performClick();
        // WeChat is installed before the pay sheet is used, so that choosing 微信支付 can start a
        // WeChat payment.
        installWeChat();
        pay(paySheet(detail), "微信支付");
        // The trade string is read right after the pay request and before the cancel, so the
        // provider can be asked about it afterwards.
        String trade = PreferenceUtil.getString("wxPreference", "tradeString");
        // Answering with code -2 leads the app to toast that the payment was cancelled.
        weChatAnswers(-2);
        assertEquals("支付已取消", toast());
        // PayCancelService is run by hand; after it runs, the provider reports FAIL for the trade.
        runService(PayCancelService.class);
        assertEquals("a cancelled payment is not taken", "FAIL", providerConfirms(trade));

        // On an unpaid order text1 cancels; once confirmed, the order reads closed and unpaid.
        detail.findViewById(R.id.text1).performClick();
        answer("订单取消后将无法恢复", "确定");
        assertEquals("交易关闭", text(content(detail), R.id.tv_order_state));
        assertEquals("未付款", text(content(detail), R.id.tvTruePaySate));
    }

    @Test
    public void theVipUpgradeIsOfferedOnlyOnACompletedEnrolmentThatIsNotVip() throws Exception {
        login();
        // There are three enrolments: one unpaid, one paid VIP and one paid without VIP. Only the
        // last qualifies for the upgrade.
        String open = order("报名", "name=低压电工作业;isVip=0", 300);
        String vip = order("报名", "name=低压电工作业;isVip=1", 330);
        paid(vip, 330);
        String done = order("报名", "name=低压电工作业;isVip=0", 300);
        paid(done, 300);
        assertEquals(View.GONE, detail(open).findViewById(R.id.tvShare).getVisibility());
        assertEquals(View.GONE, detail(vip).findViewById(R.id.tvShare).getVisibility());
        TextView upgrade = detail(done).findViewById(R.id.tvShare);
        assertEquals("升级VIP班", upgrade.getText().toString());
        upgrade.performClick();
        Intent page = startedActivity();
        assertEquals(WebFileActivity.class.getName(), page.getComponent().getClassName());
        // The upgrade page's URL carries the completed enrolment's order id.
        assertTrue(page.getBundleExtra("bundle").getString("url").contains("updateVipView?id=" + done));

        // the page's upgrade (AgentInterface.updateVip), paid by Alipay, makes the enrolment VIP
        ViewGroup content = open(page).findViewById(R.id.flContent);
        // The WebView sits two levels down inside the page's flContent container.
        WebView web = (WebView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        // alipayPays is arranged first, so the upgrade's Alipay payment succeeds.
        alipayPays();
        ((AgentInterface) shadowOf(web).getJavascriptInterface("webView")).updateVip("30", done, "低压电工作业", 2);
        settle();
        // Once the enrolment is VIP, the upgrade button hides.
        assertEquals(View.GONE, detail(done).findViewById(R.id.tvShare).getVisibility());
    }

    /**
     * Builds the bundle the detail screen reads, holding the order id with isBroadcast true, and
     * opens the screen.
     */
    private OrderDetailActivity detail(String orderId) throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        bundle.putBoolean("isBroadcast", true);
        return open(new Intent(app, OrderDetailActivity.class).putExtra("bundle", bundle));
    }

    /**
     * Returns the ListView of the tab-th OrderListFragment, in fragment-manager order. seen counts
     * only OrderListFragments, so for fragments [other, A, B] and tab 1, seen is 0 at A (no match)
     * and 1 at B, which returns B's list. With fewer tabs it throws AssertionError.
     */
    private static ListView list(PersonOrderListActivity orders, int tab) {
        int seen = 0;
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderListFragment && seen++ == tab) {
                return ((OrderListFragment) f).listView;
            }
        }
        throw new AssertionError("no tab " + tab);
    }

    /**
     * Reads the text of the TextView with this id under root. It throws ClassCastException when
     * the view is not a TextView, and NullPointerException when the id is absent.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
