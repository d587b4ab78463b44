package alleren.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belrovio.util.PreferenceUtil;

import com.alipay.sdk.app.AlipayCashier;

import org.junit.Test;

import java.util.concurrent.atomic.AtomicReference;

import alleren.com.service.PayCancelService;

import alleren.com.ui.activity.HomeActivity;
import alleren.com.ui.activity.TestLibraryCardBuyActivity;
import alleren.com.ui.activity.TestLibraryCardBuyNewActivity;
import alleren.com.ui.activity.TestLibrarySearchActivity;
import alleren.com.ui.activity.UserWebActivity;
import alleren.com.ui.fragment.HomeFragment;

/** Buying a question card, and searching a question with a search card. */
public class CardShopTest extends ShopJobTestBase {

    @Test
    public void buysATheoryCardFromHomeWithWeChat() throws Exception {
        login();
        chooseSubject("低压电工作业");
        View tab = homeTab(home());
        TextView message = tab.findViewById(R.id.tvMessage);
        // Before buying, the message shows the no-card text; the last assertion reads this same
        // TextView object, so the tab must update in place rather than be rebuilt.
        assertEquals("还没有题卡", message.getText().toString());

        // The tab is laid out first because a ListView has no child rows until layout; the first
        // row's card image opens the buy screen.
        ListView cards = (ListView) laidOut(tab).findViewById(R.id.cardListView);
        cards.getChildAt(0).findViewById(R.id.ivItemCard).performClick();
        TestLibraryCardBuyNewActivity buy = open(startedActivity());
        buy.findViewById(R.id.tvBuy).performClick();
        Dialog sheet = paySheet(buy);
        // The pay sheet's shown texts must include the price 48.0元 for this card.
        assertTrue(texts(sheet.getWindow().getDecorView()).contains("48.0元"));
        installWeChat();
        pay(sheet, "微信支付");
        // The trade the app stored under wxPreference/tradeString must be confirmed as SUCCESS by
        // the provider before WeChat's result is delivered.
        String trade = PreferenceUtil.getString("wxPreference", "tradeString");
        assertEquals("SUCCESS", providerConfirms(trade));
        // A WeChat result of 0 must finish the buy screen.
        weChatAnswers(0);
        assertTrue(buy.isFinishing());
        settle();
        assertTrue("the same Home shows it", message.getText().toString().startsWith("理论题卡有效期至"));
    }

    @Test
    public void searchesAQuestionBuysASearchCardWithAlipayAndSeesTheAnswer() throws Exception {
        login();
        chooseSubject("低压电工作业");
        HomeActivity home = home();
        View tab = homeTab(home);
        tab.findViewById(R.id.ivSearch).performClick();
        TestLibrarySearchActivity search = open(startedActivity());
        // find types the question and requires exactly one hit; without a search card, tapping it
        // brings up the purchase prompt, which is answered with 购买.
        ListView found = find(search, "安全电压的额定值");
        click(found, 0);
        settle();
        answer("本功能为付费功能，请先去购买搜索卡", "购买");

        TestLibraryCardBuyActivity buy = open(startedActivity());
        // Row 2 of the card list is chosen; the Alipay answer is set up before the sheet's 支付宝
        // entry is tapped, so the cashier already has a reply.
        click(buy.findViewById(R.id.listView), 2);
        buy.findViewById(R.id.tvBuy).performClick();
        settle();
        alipayPays();
        pay(paySheet(buy), "支付宝");
        settle();
        // The toast is passed as the assertion message, so a failed payment shows why.
        assertTrue(toast(), buy.isFinishing());
        // The first search screen is closed and a new one opened from the same tab, so the second
        // lookup runs with the bought card.
        search.finish();

        tab.findViewById(R.id.ivSearch).performClick();
        search = open(startedActivity());
        click(find(search, "安全电压的额定值"), 0);
        settle();
        // With a card, the hit opens UserWebActivity whose extras carry the answer 220V, and the
        // counter reads 49 lookups left after this one.
        Intent answer = startedActivity();
        assertEquals(UserWebActivity.class.getName(), answer.getComponent().getClassName());
        assertTrue(answer.getExtras().toString().contains("220V"));
        assertEquals("搜题剩余49次", ((TextView) search.findViewById(R.id.tv_count)).getText().toString());
    }

    @Test
    public void anUnpaidPaymentIsReportedCancelledAndItsOrderBlocksTheNextPurchaseUntilCancelled() throws Exception {
        login();
        TestLibraryCardBuyActivity buy = open(new Intent(app, TestLibraryCardBuyActivity.class));
        click(buy.findViewById(R.id.listView), 0);
        buy.findViewById(R.id.tvBuy).performClick();
        AtomicReference<String> asked = new AtomicReference<>();
        // The stubbed cashier records the order string it was handed and answers 6001; the app
        // must then show 支付失败 and keep the buy screen open.
        AlipayCashier.answers(orderInfo -> {
            asked.set(orderInfo);
            return "6001";
        });
        pay(paySheet(buy), "支付宝");
        assertEquals("支付失败", toast());
        assertFalse(buy.isFinishing());
        // After PayCancelService runs, the provider must report FAIL for the trade number taken
        // from the recorded order string.
        runService(PayCancelService.class);
        assertEquals("a cancelled payment is not taken", "FAIL", providerConfirms(tradeNo(asked.get())));

        // The pending order now stops the next tap from opening a pay sheet; a dialog offers to
        // cancel it, and only after that does a third tap show the sheet.
        buy.findViewById(R.id.tvBuy).performClick();
        settle();
        assertNull(paySheet(buy));
        answer("您有待付款的试题卡订单", "取消订单");
        assertEquals("订单取消成功，请重新购买", toast());
        buy.findViewById(R.id.tvBuy).performClick();
        assertTrue(paySheet(buy).isShowing());
    }

    /**
     * Sets the search text, waits until the result list has an adapter, and requires exactly one
     * result, so the test fails on no hits or on several.
     */
    private static ListView find(TestLibrarySearchActivity search, String words) throws InterruptedException {
        ((EditText) search.findViewById(R.id.et_search)).setText(words);
        ListView found = search.findViewById(R.id.listView);
        await("search results", () -> found.getAdapter() != null);
        assertEquals(1, found.getAdapter().getCount());
        return found;
    }

    /**
     * Returns the view of the first HomeFragment attached to home, and throws AssertionError when
     * none is attached; it is package-visible so other tests can reach the tab.
     */
    static View homeTab(HomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no home tab");
    }
}
