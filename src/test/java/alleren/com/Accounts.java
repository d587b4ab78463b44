package alleren.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import com.belrovio.util.SafeUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.cookie.store.PersistentCookieStore;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.Random;

import okhttp3.Cookie;
import okhttp3.Dispatcher;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import alleren.com.custominterface.CommonCallBack;
import alleren.com.task.UserTask;
import alleren.com.ui.activity.LoginActivity;
import alleren.stub.server.StubServer;

/**
 * Accounts for job tests: a user registered with the stand-in server through the calls the
 * register screens make, and logged in through the app's own login screen. Call from a
 * JobTestBase test (the server runs and the app reaches it through the proxy setting).
 */
public final class Accounts {

    static final String HOST = "http://www.app-service.example/mixAdmin";
    private static final Random RANDOM = new Random();
    private static OkHttpClient http;

    private Accounts() {
    }

    /** A phone number no test has used yet in this run (the server keeps its users between tests). */
    public static String newPhone() {
        return "13" + (100000000 + RANDOM.nextInt(900000000));
    }

    /** Registers the phone, then logs it in through LoginActivity as its user does. */
    public static void registerAndLogIn(String phone, String password) throws Exception {
        register(phone, password);
        logIn(phone, password);
    }

    /**
     * Registers through the register screens' server calls: the captcha image, the SMS code
     * (read from the server, there is no gateway) and /user/register, RSA-encrypted as the app sends them.
     */
    public static void register(String phone, String password) throws IOException {
        String sid;
        try (Response image = client().newCall(new Request.Builder().url(HOST + "/common/codeImage").build()).execute()) {
            sid = image.header("sid");
        }
        JsonObject sent = post("/common/sms", "key1", phone, "key2", StubServer.captcha(sid), "int1", "0", "sid", sid);
        assertTrue(sent.toString(), sent.get("isOk").getAsBoolean());
        JsonObject made = post("/user/register", "key1", SafeUtil.rsaEncrypt(phone),
                "key2", SafeUtil.rsaEncrypt(StubServer.smsCode(phone)), "key3", SafeUtil.rsaEncrypt(password));
        assertTrue(made.toString(), made.get("isOk").getAsBoolean());
    }

    /** Logs in on LoginActivity's screen (phone, password, agreement, login button). */
    public static void logIn(String phone, String password) throws Exception {
        LoginActivity login = start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_pass, password);
        ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        settle();
        assertTrue("login: " + ShadowToast.getTextOfLatestToast(), UserTask.getInstance().isLogin());
    }

    /** Logs in through UserTask.postLogin with the phone and password RSA-encrypted, as LoginActivity sends them; returns the user id. */
    public static String postLogin(String phone, String password) throws Exception {
        String[] outcome = {null};
        UserTask.getInstance().postLogin(RuntimeEnvironment.getApplication(), SafeUtil.rsaEncrypt(phone), SafeUtil.rsaEncrypt(password),
                new CommonCallBack() {
                    @Override
                    public void success(String... data) {
                        outcome[0] = "ok";
                    }

                    @Override
                    public void fail(int code, String msg) {
                        outcome[0] = msg;
                    }
                });
        settle();
        assertEquals("login", "ok", outcome[0]);
        return UserTask.getInstance().getUserId();
    }

    /** Starts the activity an intent names (create, start, resume, visible) and lets it settle. */
    public static <T extends Activity> T start(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        T activity = (T) JobTestBase.screen(intent).get();
        settle();
        return activity;
    }

    /**
     * Lets the main thread and the clock run until the app's requests have come back and their
     * answers (and the requests they start) are handled; at most ten seconds.
     */
    public static void settle() throws InterruptedException {
        settle(Duration.ofMillis(60), Duration.ofSeconds(10));
    }

    /**
     * Lets the main thread and the clock run until no HTTP call of the app is running or queued and nothing is due on
     * the main thread for quietFor, or atMost has passed.
     */
    public static void settle(Duration quietFor, Duration atMost) throws InterruptedException {
        Dispatcher calls = OkHttpUtils.getOkHttpClient().dispatcher();
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long quiet = 0;
        for (long waited = 0; waited < atMost.toMillis() && quiet < quietFor.toMillis(); waited += 20) {
            Thread.sleep(20);
            main.idleFor(Duration.ofMillis(20));
            quiet = calls.runningCallsCount() + calls.queuedCallsCount() == 0 && main.isIdle() ? quiet + 20 : 0;
        }
    }

    /** Types into a text field of a screen. */
    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * Answers the captcha dialog (layout dialog_code) that is showing: reads the answer of the
     * image the app fetched (its sid is the JSESSIONID cookie it set) and taps OK.
     */
    public static void answerCaptcha() throws InterruptedException {
        List<Dialog> dialogs = JobTestBase.showingDialogs();
        Dialog dialog = dialogs.get(dialogs.size() - 1);
        ((TextView) dialog.findViewById(R.id.etCode)).setText(StubServer.captcha(appSid(RuntimeEnvironment.getApplication())));
        dialog.findViewById(R.id.tv_ok).performClick();
        settle();
    }

    private static String appSid(Context app) {
        String sid = null;
        for (Cookie cookie : new PersistentCookieStore(app).getCookies()) {
            if (cookie.name().equals("JSESSIONID")) {
                sid = cookie.value();
            }
        }
        return sid;
    }

    /** A form POST to the server as the app makes it; the RetStringResult-like reply. */
    static JsonObject post(String path, String... pairs) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            form.add(pairs[i], pairs[i + 1]);
        }
        try (Response reply = client().newCall(new Request.Builder().url(HOST + path).post(form.build()).build()).execute()) {
            return JsonParser.parseString(reply.body().string()).getAsJsonObject();
        }
    }

    private static synchronized OkHttpClient client() {
        if (http == null) {
            http = new OkHttpClient();
        }
        return http;
    }
}
