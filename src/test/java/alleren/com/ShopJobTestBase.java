package alleren.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alipay.sdk.app.AlipayCashier;
import com.belrovio.util.JsonUtil;
import com.belrovio.util.PreferenceUtil;
import com.belrovio.util.SafeUtil;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.time.Duration;

import alleren.com.bean.HttpResultBean;
import alleren.com.bean.MixOrder;
import alleren.com.task.UserTask;
import alleren.com.ui.activity.HomeActivity;
import alleren.com.ui.fragment.PersonCenterNewFragment;
import alleren.com.util.ApiKit;
import alleren.com.wxapi.WXPayEntryActivity;
import alleren.stub.server.StubServer;
import okhttp3.CookieJar;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** What the shop jobs share: a logged-in user with a subject, the pay sheet, and the payment providers' answers. */
abstract class ShopJobTestBase extends JobTestBase {

    private static final String PASSWORD = "secret123";
    /** The tests' own calls, counted with the app's by settle(). */
    private static final OkHttpClient HTTP = OkHttpUtils.getOkHttpClient().newBuilder().cookieJar(CookieJar.NO_COOKIES).build();

    /** Lets the clock run until the app's requests are answered and it has been quiet for 200 ms (5 s at most). */
    protected static void settle() throws InterruptedException {
        Accounts.settle(Duration.ofMillis(200), Duration.ofSeconds(5));
    }

    /** Starts the activity an intent names and lets it load. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T open(Intent intent) throws Exception {
        T activity = (T) screen(intent).get();
        settle();
        return activity;
    }

    /** A new account, made through the server's captcha, SMS and register calls, logged in by UserTask as LoginActivity does. */
    protected String login() throws Exception {
        String phone = Accounts.newPhone();
        Accounts.register(phone, PASSWORD);
        Accounts.postLogin(phone, PASSWORD);
        return phone;
    }

    /** Picks a subject on the app's subject screen (its question bank downloads) as a user does from the home tab. */
    protected void chooseSubject(String name) throws Exception {
        Activity chooser = open(new Intent(app, alleren.com.controller.activity.CommonFragmentActivity.class)
                .putExtra("fragment_name", "fragment_select_subject"));
        laidOut(content(chooser));
        settle();
        TextView node = withText(laidOut(content(chooser)), name);
        assertNotNull(name + " offered", node);
        ((View) node.getParent()).performClick();
        settle();
        Dialog done = showingDialogs().get(showingDialogs().size() - 1);
        withText(done.getWindow().getDecorView(), app.getString(R.string.btn_know)).performClick();
        settle();
    }

    /** The home screen, past the privacy consent. */
    protected HomeActivity home() throws Exception {
        HomeActivity home = open(new Intent(app, HomeActivity.class));
        for (Dialog d : showingDialogs()) {
            if (d.findViewById(R.id.yes) != null) {
                d.findViewById(R.id.yes).performClick();
            }
        }
        settle();
        return home;
    }

    protected static String post(String url, String... pairs) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            form.add(pairs[i], pairs[i + 1]);
        }
        try (Response response = HTTP.newCall(new Request.Builder().url(url).post(form.build()).build()).execute()) {
            return response.body().string();
        }
    }

    // ---- the payment providers (test-only): they alone can report a payment as made ----

    /** WeChat is on the device, so the app's WeChat checks pass and it hands payments to it. */
    protected void installWeChat() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(weChat);
    }

    /** WeChat answers the app's pay request: delivers its BaseResp (0 paid, -2 cancelled) to WXPayEntryActivity. */
    protected WXPayEntryActivity weChatAnswers(int errCode) throws Exception {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = bundle;
        args.content = "weixin://sendresp";
        MMessageActV2.send(app, args);
        Intent sent = startedActivity();
        while (sent != null && !WXPayEntryActivity.class.getName().equals(sent.getComponent().getClassName())) {
            sent = startedActivity();
        }
        assertNotNull("WeChat's answer reaches WXPayEntryActivity", sent);
        return open(sent);
    }

    /** The provider's notice to the server that a payment (its trade number) was made: what makes the server fulfil the order. */
    protected static String providerConfirms(String tradeNo) throws Exception {
        return post(ApiKit.getInstance().getBasePath() + "/pay/notify", "trade_no", tradeNo);
    }

    /** An order placed with the server's order call the way the buy screens place it; returns its id. */
    protected static String order(String type, String goodsInfo, double price) throws Exception {
        MixOrder order = new MixOrder();
        order.setUserId(UserTask.getInstance().getUserId());
        order.setOrderType(type);
        order.setGoodsInfo(goodsInfo);
        order.setGoodsAttribute(type);
        order.setGoodsCount(1);
        order.setTruePayPrice(String.valueOf(price));
        order.setOriginalPrice(String.valueOf(price));
        order.setOrderData4("0");
        order.setServiceUserId(SafeUtil.rsaEncrypt("1"));
        HttpResultBean reply = JsonUtil.fromJson(post(ApiKit.getInstance().orderCreate(),
                "keyWord", SafeUtil.rsaEncrypt(JsonUtil.toJson(order))), HttpResultBean.class);
        return SafeUtil.decryptData(reply.getData());
    }

    /** A question card of a seed model (1 theory, 2 theory + practice, 3 search), ordered and paid by Alipay; returns the order id. */
    protected static String paidCard(int model, double price) throws Exception {
        String id = order("试题卡", "name=低压电工作业题卡;subjectId=11;parentId=100;modelId=" + model, price);
        paid(id, price);
        return id;
    }

    /** Pays an order: Alipay's pay request, then the provider's notice. */
    protected static void paid(String orderId, double price) throws Exception {
        HttpResultBean reply = JsonUtil.fromJson(post(ApiKit.getInstance().aliPay(), "data1", PreferenceUtil.getString("userId"),
                "data2", SafeUtil.rsaEncrypt(String.valueOf(price)), "data3", SafeUtil.rsaEncrypt("pay"),
                "data4", SafeUtil.rsaEncrypt(orderId), "keyWord", SafeUtil.rsaEncrypt("试题卡")), HttpResultBean.class);
        assertEquals("SUCCESS", providerConfirms(tradeNo(SafeUtil.decryptData(reply.getData()))));
    }

    protected static String tradeNo(String alipayOrderString) {
        return alipayOrderString.replaceAll(".*trade_no=([^&]*).*", "$1");
    }

    /** A card's first review, through the server's review call as TestLibraryCardEvaluateActivity sends it (好评返现). */
    protected static void reviewed(String cardId) throws Exception {
        String reply = post(ApiKit.getInstance().releaseNew(), "coment_star", "5.0", "comment_content", "题目全", "type", "5",
                "user_id", PreferenceUtil.getString("userId"), "data5", SafeUtil.rsaEncrypt(cardId));
        assertTrue(reply, reply.contains("评价成功"));
    }

    /** A pay password set with an SMS code, through the server's SMS and profile calls as the pay password screens send them. */
    protected static void payPassword(String phone, String password) throws Exception {
        post(ApiKit.getInstance().getSmsSend(), "key1", PreferenceUtil.getString("userId"), "key2", phone);
        String reply = post(ApiKit.getInstance().userUpdate(), "key1", SafeUtil.rsaEncrypt(phone), "key2", SafeUtil.rsaEncrypt(password),
                "key3", SafeUtil.rsaEncrypt("data8"), "key4", SafeUtil.rsaEncrypt(StubServer.smsCode(phone)), "int2", "1");
        assertTrue(reply, reply.contains("修改成功"));
    }

    /** Alipay takes the next payments: it tells the server, then answers the app "9000". */
    protected static void alipayPays() {
        AlipayCashier.answers(orderInfo -> {
            try {
                return "SUCCESS".equals(providerConfirms(tradeNo(orderInfo))) ? "9000" : "4000";
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /** A fresh app per test: no in-app broadcast receivers of the screens of earlier tests, Alipay unpaid again. */
    @Before
    @After
    public void freshApp() throws Exception {
        Field instance = LocalBroadcastManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        AlipayCashier.unpaid();
    }

    // ---- screens ----

    /** The pay sheet (PayDetailFragment) an activity shows, or null. */
    protected static Dialog paySheet(FragmentActivity activity) throws InterruptedException {
        settle();
        Fragment sheet = activity.getSupportFragmentManager().findFragmentByTag("payDetailFragment");
        return sheet == null ? null : ((DialogFragment) sheet).getDialog();
    }

    /** Picks a payment way ("支付宝" / "微信支付") on the pay sheet and confirms. */
    protected static void pay(Dialog sheet, String way) throws InterruptedException {
        ListView info = sheet.findViewById(R.id.infoListView);
        int last = info.getAdapter().getCount() - 1;
        click(info, last);
        ListView ways = sheet.findViewById(R.id.payTypeListView);
        for (int i = 0; i < ways.getAdapter().getCount(); i++) {
            if (way.equals(texts(ways.getAdapter().getView(i, null, ways)).trim())) {
                click(ways, i);
            }
        }
        sheet.findViewById(R.id.btnConfirm).performClick();
        settle();
    }

    /** Hands the result a finished activity set back to the activity that started it. */
    protected static void returnResult(Intent started, Activity child, Activity host) throws InterruptedException {
        assertTrue(child.isFinishing());
        shadowOf(host).receiveResult(started, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        settle();
    }

    /** Types a pay password on the pay sheet's keypad. */
    protected static void typePassword(Dialog sheet, String password) throws InterruptedException {
        View keypad = sheet.findViewById(R.id.custom_key_board);
        for (char digit : password.toCharArray()) {
            withText(keypad, String.valueOf(digit)).performClick();
        }
        settle();
    }

    /** Runs the last service of this type the app started, as the system would. */
    protected <T extends Service> void runService(Class<T> type) throws InterruptedException {
        Intent started = null;
        for (Intent i = shadowOf(app).getNextStartedService(); i != null; i = shadowOf(app).getNextStartedService()) {
            started = type.getName().equals(i.getComponent().getClassName()) ? i : started;
        }
        assertNotNull(type.getSimpleName() + " started", started);
        Robolectric.buildService(type, started).create().startCommand(0, 1);
        settle();
    }

    /** The Mine tab of the home screen. */
    protected static View mineTab(HomeActivity home) throws InterruptedException {
        home.getNavView().setSelectedItemId(R.id.navigation_wode);
        settle();
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof PersonCenterNewFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no Mine tab");
    }

    /** A list row as the list shows it. */
    protected static View row(AdapterView<?> list, int position) {
        return laidOut(list.getAdapter().getView(position, null, (ViewGroup) list));
    }

    protected static void click(AdapterView<?> list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, (ViewGroup) list), position, position);
    }

    /** Lays a view out on a phone-sized screen so its lists bind their rows. */
    protected static View laidOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, 1920);
        return view;
    }

    /** The latest dialog showing: checks it says this and taps the button with that text. */
    protected static void answer(String says, String button) throws InterruptedException {
        Dialog dialog = showingDialogs().get(showingDialogs().size() - 1);
        View shown = dialog.getWindow().getDecorView();
        assertTrue(texts(shown), texts(shown).contains(says));
        withText(shown, button).performClick();
        settle();
    }

    protected static View content(Activity activity) {
        return activity.getWindow().getDecorView();
    }
}
