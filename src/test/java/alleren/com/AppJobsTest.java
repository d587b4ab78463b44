/*
 * Drives each app job end to end as a user would: a click starts an activity, started() pulls its
 * intent off the application's queue, launch() opens it, and the result is checked in UI text,
 * toasts, preferences and tables read back from the server's store. started() and startedService()
 * drain their queues as they search, so any intent skipped on the way is gone for later checks.
 * Tests that change the server's published "app" seed put the old values back in finally, so later
 * tests see no newer version. The payment and message tests call login() first, so the bridge,
 * orders and messages belong to that user.
 */
package alleren.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alipay.sdk.app.AlipayCashier;
import com.belrovio.ui.dialog.DialogSure;
import com.belrovio.util.ActivityManager;
import com.belrovio.util.PreferenceUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import alleren.com.service.JPushMessService;
import alleren.com.service.PayCancelService;
import alleren.com.ui.activity.AppAboutActivity;
import alleren.com.ui.activity.AppSplashActivity;
import alleren.com.ui.activity.AppSuggestActivity;
import alleren.com.ui.activity.CommonFragmentActivity;
import alleren.com.ui.activity.HomeActivity;
import alleren.com.ui.activity.PersonMessageListActivity;
import alleren.com.ui.activity.UserWebActivity;
import alleren.com.ui.fragment.NewsListFragment;
import alleren.com.util.ExamUtil;
import alleren.com.wxapi.WXEntryActivity;
import alleren.com.wxapi.WXPayEntryActivity;
import cn.jpush.android.api.NotificationMessage;

/** One test per app job: about, update, push, messages, web bridge, payment callbacks. */
public class AppJobsTest extends AppJobTestBase {

    /** Mine tab settings → version, service call, agreements, feedback to the server, clear cache. */
    @Test
    public void aboutShowsVersionCallsServiceSendsFeedbackAndClearsCache() throws Exception {
        // openAbout() accepts the privacy dialog on home, switches to the Mine tab and taps the
        // settings icon before launching the about screen.
        AppAboutActivity about = openAbout();
        assertEquals("1.0(1)", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());

        // The dialer is registered for exactly this intent, its tel: data included, so the package
        // manager has an activity that resolves it.
        Intent dial = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + app.getString(R.string.service_phone)));
        ResolveInfo dialer = new ResolveInfo();
        dialer.activityInfo = new android.content.pm.ActivityInfo();
        dialer.activityInfo.packageName = "com.android.dialer";
        dialer.activityInfo.name = "Dialer";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(dial, dialer);
        about.findViewById(R.id.rlPhone).performClick();
        // started() skips every queued intent until one has the ACTION_DIAL action, so this also
        // proves the number was dialled and not only that some screen opened.
        assertEquals("tel:" + app.getString(R.string.service_phone), started(Intent.ACTION_DIAL).getDataString());

        about.findViewById(R.id.privacy).performClick();
        Intent privacy = started(UserWebActivity.class);
        assertEquals("隐私政策", privacy.getStringExtra("title"));
        // Only the end of webPath is checked, so the test does not depend on the base URL.
        assertTrue(privacy.getStringExtra("webPath").endsWith("privacyPolicy.html"));

        about.findViewById(R.id.rl_share).performClick();
        Intent share = started(UserWebActivity.class);
        // The false default of getBooleanExtra makes a missing isHasMore extra fail the check.
        assertTrue(share.getStringExtra("webPath").endsWith("/common/share") && share.getBooleanExtra("isHasMore", false));

        about.findViewById(R.id.rl_feedback).performClick();
        // The feedback screen is launched from the intent the tap queued.
        AppSuggestActivity suggest = launch(started(AppSuggestActivity.class));
        ((EditText) suggest.findViewById(R.id.et_content)).setText("希望增加夜间模式");
        ((EditText) suggest.findViewById(R.id.et_phone)).setText("13912345678");
        suggest.findViewById(R.id.tv_summit).performClick();
        // The pending work is run first, so the server's reply has been handled before the toast
        // and the finish are checked.
        run();
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(suggest.isFinishing());
        // One suggestion row must carry both the typed content and the typed phone number.
        assertTrue(serverTable("suggestions").stream().anyMatch(s -> "希望增加夜间模式".equals(s.get("suggestContent"))
                && "13912345678".equals(s.get("userPhone"))));

        // The one-byte file gives clearing the cache something to delete, and its absence is
        // checked right after the tap, before any run().
        File cached = new File(app.getCacheDir(), "page.tmp");
        Files.write(cached.toPath(), new byte[]{1});
        about.findViewById(R.id.rlDelete).performClick();
        assertFalse(cached.exists());
        // The latest showing dialog is the confirmation; its sure button closes the app, leaving
        // no current activity.
        DialogSure done = (DialogSure) showingDialogs().get(showingDialogs().size() - 1);
        done.getSureTextView().performClick();
        assertNull("app closed", ActivityManager.getActivityManager().currentActivity());
    }

    /** On start HomeActivity checks the server's version; a newer one is offered and downloaded. */
    @Test
    public void homeOffersNewerVersionAndDownloadsIt() throws Exception {
        // The seed is changed to version 2 with code "2.0", and the finally block puts back 1 and
        // "1.0".
        Map<String, Object> published = serverSeed("app");
        published.put("version", 2);
        published.put("code", "2.0");
        try {
            openHome();
            run();
            // getLatestDialog() returns the last AlertDialog shown, the update offer here.
            AlertDialog offer = (AlertDialog) ShadowAlertDialog.getLatestDialog();
            assertTrue(offer.isShowing());
            String shown = texts(offer.getWindow().getDecorView());
            // The offer must show the new code and the update notes, each note on its own line.
            assertTrue(shown, shown.contains("2.0") && shown.contains("题库练习;\n模拟考试"));
            // The preference key is the subject id followed by the suffix; a subject id of 11
            // gives "11test_do_new_version".
            assertEquals(1, PreferenceUtil.getInt(ExamUtil.getInstance().getSubjectId() + "test_do_new_version"));
            offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // toast() can be null before any toast; String.valueOf turns null into "null", so
            // startsWith does not throw while polling.
            await("the package is downloaded", () -> String.valueOf(toast()).startsWith("新版本已下载"));
            assertTrue(new File(app.getFilesDir(), "update/alleren.apk").exists());
        } finally {
            published.put("version", 1);
            published.put("code", "1.0");
        }
    }

    /** A system notification opened while the app is not running goes splash → home → its page. */
    @Test
    public void systemNotificationOpensItsPage() throws Exception {
        JPushMessService service = Robolectric.setupService(JPushMessService.class);
        NotificationMessage message = new NotificationMessage();
        // The URL comes with escaped slashes as the push console writes it; home strips the backslashes.
        message.notificationExtras = "{\"title\":\"欢迎使用\",\"pushType\":\"系统通知\","
                + "\"url\":\"http:\\\\/\\\\/www.app-service.example\\\\/app\\\\/doc\\\\/share_doc.html\"}";
        // The service itself is passed as the Context, and no activity is running, so the app is
        // expected to start with its splash.
        service.onNotifyMessageOpened(service, message);

        launch(started(AppSplashActivity.class));
        // The main looper advances three seconds, so work the splash delays up to then runs before
        // HomeActivity is looked for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        launch(started(HomeActivity.class));
        // The page opens in the library's WebActivity, not UserWebActivity, and its webPath has
        // the backslashes removed.
        Intent page = started(com.belrovio.ui.activity.WebActivity.class);
        assertEquals("http://www.app-service.example/app/doc/share_doc.html", page.getStringExtra("webPath"));
        assertEquals("欢迎使用", page.getStringExtra("title"));
    }

    /** Mine tab messages list the logged-in user's messages from the server. */
    @Test
    public void myMessagesListTheUsersMessages() throws Exception {
        // Creating an order for the new user is what gives the server messages for them: one that
        // the order was created and one that it awaits payment.
        createOrder(login(), "视频课");
        HomeActivity home = openHome();
        home.getNavView().setSelectedItemId(R.id.navigation_wode);
        home.findViewById(R.id.ivMsg).performClick();
        PersonMessageListActivity messages = launch(started(PersonMessageListActivity.class));
        View list = messages.findViewById(R.id.listView);
        // The ListView is measured and laid out so its adapter's rows become child views that
        // texts() can read.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        String shown = texts(list);
        assertTrue(shown, shown.contains("订单已创建") && shown.contains("视频课订单待付款"));
    }

    /**
     * A page in UserWebActivity has an order's balance paid (Alipay, under a new trade number; the cashier answers
     * unpaid, then pays once with the provider's notice) and opens an app screen by name through the "webView" bridge.
     */
    @Test
    public void webPageOpensAppScreenThroughBridge() throws Exception {
        // The user must be logged in before the bridge's pay calls.
        login();
        UserWebActivity page = openAgreementPage();
        WebView web = page.findViewById(R.id.webView);
        // The first attempt runs with the cashier's default answer; the failure toast and the
        // started PayCancelService are the expected result.
        payBalance(page, web);
        await("the cashier's answer", () -> "支付失败".equals(toast()));
        assertNotNull(startedService(PayCancelService.class));
        // From here the cashier pays: the trade number is cut from the order info by the regex,
        // e.g. "a=1&trade_no=T9&b=2" gives "T9", and is sent to the notify call; SUCCESS maps to
        // "9000", anything else to "4000".
        AlipayCashier.answers(info -> {
            AlipayCashier.unpaid();
            try {
                return post("/mix/pay/notify", "trade_no", info.replaceAll(".*trade_no=([^&]*).*", "$1")).equals("SUCCESS") ? "9000" : "4000";
            } catch (Exception e) {
                // The lambda cannot throw a checked exception, so the failure of post is wrapped.
                throw new IllegalStateException(e);
            }
        });
        payBalance(page, web);
        Intent[] progress = new Intent[1];
        // started() consumes the intents it passes over, so the first found intent is kept in the
        // array and later polls return it instead of searching again.
        await("the order's progress page", () -> (progress[0] = progress[0] == null ? started(UserWebActivity.class) : progress[0]) != null);
        assertEquals("服务进度", progress[0].getStringExtra("title"));

        // The bridge's reply carries code 200 when the screen is opened by the fragment's name,
        // with a title and 0 as its arguments.
        assertEquals(200, callBridge(web, "openFragment", "NewsListFragment", "行业资讯", 0).getInt("code"));
        CommonFragmentActivity screen = launch(started(CommonFragmentActivity.class));
        assertTrue(texts(screen.getWindow().getDecorView()).contains("行业资讯"));
        // The screen must hold a NewsListFragment, found by type among its fragments.
        assertNotNull(screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof NewsListFragment).findFirst().orElse(null));
    }

    /** The bridge's endMoneyPay: the balance of order 20240101, 50 元, by Alipay on the pay sheet. */
    private static void payBalance(UserWebActivity page, WebView web) throws Exception {
        // endMoneyPay takes the order number and the amount, both as strings, and shows the pay
        // sheet under the "payDetailFragment" tag.
        callBridge(web, "endMoneyPay", "20240101", "50");
        Dialog sheet = ((DialogFragment) page.getSupportFragmentManager().findFragmentByTag("payDetailFragment")).getDialog();
        ListView rows = sheet.findViewById(R.id.infoListView);
        // The last row of the info list is the pay-way row; clicking it shows the list of pay
        // ways.
        int way = rows.getCount() - 1;
        rows.performItemClick(rows.getAdapter().getView(way, null, rows), way, way);
        ListView ways = sheet.findViewById(R.id.payTypeListView);
        // The first pay way is picked; position and id are both its index.
        ways.performItemClick(ways.getAdapter().getView(0, null, ways), 0, 0);
        sheet.findViewById(R.id.btnConfirm).performClick();
    }

    /** A video course bought on a page and paid by WeChat; WeChat's success answer updates the screens. */
    @Test
    public void weChatSuccessAnswerCompletesThePayment() throws Exception {
        login();
        payVideoCourseByWeChat();
        // The buy type was stored when the pay request was made, before WeChat answers.
        assertEquals("buyVideo", PreferenceUtil.getString("wxPreference", "buyType"));
        List<String> heard = new ArrayList<>();
        // The receiver is registered before the answer so its broadcast is counted; exactly one is
        // expected.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard.add(intent.getAction());
            }
        }, new IntentFilter(app.getString(R.string.action_update_test_do_buy_fragment)));

        // The pay entry activity is built directly and handed the response, as WeChat would.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        // errCode 0 is the only code taken as success.
        resp.errCode = 0;
        entry.onResp(resp);
        run();
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, heard.size());
        // The stored trade string is cleared to empty on success.
        assertEquals("", PreferenceUtil.getString("wxPreference", "tradeString"));
        assertTrue(entry.isFinishing());
        // A success starts no PayCancelService.
        assertNull("no cancel reported", startedService(PayCancelService.class));

        // WeChat starts WXEntryActivity: a request from it (e.g. a shared app message opened there) brings the app up,
        // a message to show toasts its app-extend object's extInfo.
        launch(new Intent(app, WXEntryActivity.class).putExtra("_wxapi_command_type", ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX));
        assertNotNull(started(AppSplashActivity.class));
        // The show-message request carries the extInfo text, and the toast must show it unchanged.
        launch(new Intent(app, WXEntryActivity.class).putExtra("_wxapi_command_type", ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX)
                .putExtra("_wxappextendobject_extInfo", "报名活动"));
        assertEquals("报名活动", ShadowToast.getTextOfLatestToast());
    }
}
