package alleren.com;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.webkit.JsPromptResult;
import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;

import com.belrovio.util.PreferenceUtil;
import com.belrovio.util.SafeUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import alleren.com.task.UserTask;
import alleren.com.ui.activity.AppAboutActivity;
import alleren.com.ui.activity.HomeActivity;
import alleren.com.ui.activity.UserWebActivity;
import alleren.stub.server.StubServer;

/** Helpers of the app jobs' tests (about, update, push, messages, web bridge, payment callbacks). */
public abstract class AppJobTestBase extends JobTestBase {

    /**
     * Registers a new phone user on the server (captcha, SMS code, register) and logs in through
     * UserTask.postLogin with RSA-encrypted phone and password, as the login screen does; returns the user id.
     */
    protected String login() throws Exception {
        String phone = Accounts.newPhone();
        Accounts.register(phone, "secret12");
        return Accounts.postLogin(phone, "secret12");
    }

    /** HomeActivity with the privacy consent accepted on its dialog. */
    protected HomeActivity openHome() throws Exception {
        HomeActivity home = launch(HomeActivity.class);
        showingDialogs().stream().filter(d -> d.findViewById(R.id.yes) != null)
                .forEach(d -> d.findViewById(R.id.yes).performClick());
        return home;
    }

    protected AppAboutActivity openAbout() throws Exception {
        HomeActivity home = openHome();
        home.getNavView().setSelectedItemId(R.id.navigation_wode);
        home.findViewById(R.id.ivSet).performClick();
        return launch(started(AppAboutActivity.class));
    }

    /** Settings → user service agreement: a UserWebActivity page with the app bridge. */
    protected UserWebActivity openAgreementPage() throws Exception {
        openAbout().findViewById(R.id.rl_service_clause).performClick();
        return launch(started(UserWebActivity.class));
    }

    /** An order of the user, created on the server as the app's order calls create it (RSA-encrypted JSON). */
    protected static void createOrder(String userId, String type) throws Exception {
        String order = new JSONObject().put("userId", userId).put("truePayPrice", "49.0").put("orderType", type)
                .put("serviceUserId", SafeUtil.rsaEncrypt("1")).toString();
        post("/mix/mixOrder/create", "keyWord", SafeUtil.rsaEncrypt(order));
    }

    /**
     * On the agreement page the logged-in user buys the video course through the bridge and confirms the
     * pay dialog with its default, WeChat; the app creates the order and the WeChat payment on the server
     * and hands the request to WeChat. Returns the payment's trade id.
     */
    protected String payVideoCourseByWeChat() throws Exception {
        installWeChat();
        UserWebActivity page = openAgreementPage();
        callBridge(page.findViewById(R.id.webView), "buyTestDo", 99.0, 49.0, "1;2");
        DialogFragment pay = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("payDetailFragment");
        pay.getDialog().findViewById(R.id.btnConfirm).performClick();
        await("the WeChat pay request", () -> !PreferenceUtil.getString("wxPreference", "tradeString").isEmpty());
        String payId = PreferenceUtil.getString("wxPreference", "tradeString");
        assertTrue("WeChat payment requested", serverTable("payments").stream()
                .anyMatch(p -> payId.equals(p.get("payId")) && "wx".equals(p.get("channel"))));
        return payId;
    }

    /** The next activity started for this class or action, skipping others; null if none. */
    protected Intent started(String classOrAction) {
        for (Intent i = startedActivity(); i != null; i = startedActivity()) {
            if (classOrAction.equals(i.getAction())
                    || i.getComponent() != null && classOrAction.equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        return null;
    }

    protected Intent started(Class<?> type) {
        return started(type.getName());
    }

    /** The next service started of this class, skipping others; null if none. */
    protected Intent startedService(Class<?> type) {
        for (Intent i = shadowOf(app).getNextStartedService(); i != null; i = shadowOf(app).getNextStartedService()) {
            if (type.getName().equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        return null;
    }

    /** WeChat on this device (the SDK only looks for its package when the app skips the signature check). */
    protected void installWeChat() {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(wechat);
    }

    /** A page's call of the injected "webView" object: what its script hands to prompt(); returns the reply. */
    protected static JSONObject callBridge(WebView view, String method, Object... args) throws Exception {
        JsPromptResult result = new JsPromptResult(r -> { });
        String message = new JSONObject().put("method", method).put("args", new JSONArray(args)).toString();
        shadowOf(view).getWebChromeClient().onJsPrompt(view, view.getUrl(), message, "webView", result);
        run(Duration.ofMillis(100));
        return new JSONObject(result.getStringResult());
    }

    /** A table of the stand-in server's state (its store is private to the server). */
    @SuppressWarnings("unchecked")
    protected static List<Map<String, Object>> serverTable(String name) throws Exception {
        return (List<Map<String, Object>>) storeCall("table", name);
    }

    @SuppressWarnings("unchecked")
    protected static Map<String, Object> serverSeed(String name) throws Exception {
        return (Map<String, Object>) storeCall("seedMap", name);
    }

    private static Object storeCall(String method, String name) throws Exception {
        Field field = StubServer.class.getDeclaredField("store");
        field.setAccessible(true);
        Object store = field.get(null);
        Method m = store.getClass().getDeclaredMethod(method, String.class);
        m.setAccessible(true);
        return m.invoke(store, name);
    }
}
