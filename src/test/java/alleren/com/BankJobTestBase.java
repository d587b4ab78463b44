package alleren.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.belrovio.util.PreferenceUtil;
import com.belrovio.util.SafeUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.time.Duration;

import alleren.com.service.DownDoLibraryService;
import alleren.com.ui.activity.HomeActivity;
import alleren.com.ui.activity.LoginActivity;

/**
 * What the question-bank jobs share: a user signed up on the server and logged in on the app's login
 * screen, the subject chosen on the app's subject screen, cards granted by the server's own flows,
 * and the exam screen driven as its user does.
 */
public abstract class BankJobTestBase extends JobTestBase {

    protected String phone;
    /** The subject chosen on the Home tab. */
    private int subject = 11;

    /** Starts an activity through create, start, resume and visible, without waiting for the server. */
    protected static <T extends Activity> T open(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        T activity = (T) screen(intent).get();
        return activity;
    }

    /** The screen the app starts next, once it has. */
    protected Intent next() throws InterruptedException {
        await("a screen opens", () -> shadowOf(app).peekNextStartedActivity() != null);
        return startedActivity();
    }

    /** The showing dialog that says this, once it shows. */
    protected static Dialog dialog(String text) throws InterruptedException {
        Dialog[] found = new Dialog[1];
        await("dialog " + text, () -> {
            for (Dialog d : showingDialogs()) {
                if (texts(d.getWindow().getDecorView()).contains(text)) {
                    found[0] = d;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Signs a new user up on the server (captcha, SMS code, register), then logs in on LoginActivity. */
    protected void logIn() throws Exception {
        phone = Accounts.newPhone();
        Accounts.register(phone, "secret1");
        PreferenceUtil.putBoolean("isYES", true);
        Accounts.logIn(phone, "secret1");
    }

    /** Opens the question-bank tab, where the user starts. */
    protected HomeActivity home() throws Exception {
        return open(new Intent(app, HomeActivity.class));
    }

    /**
     * On the subject screen the Home tab opened: picks the department in the spinner, taps the
     * subject, waits for the bank to download and confirms the success dialog.
     */
    protected void chooseSubject(Intent subjectScreen, String department, String subject) throws Exception {
        assertEquals("fragment_select_subject", subjectScreen.getStringExtra("fragment_name"));
        Activity select = open(subjectScreen);
        Spinner spinner = select.findViewById(R.id.spinner);
        await("subjects listed", () -> spinner.getCount() > 0);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (department.equals(((TextView) spinner.getAdapter().getView(i, null, spinner)).getText().toString())) {
                spinner.setSelection(i);
            }
        }
        ListView tree = select.findViewById(R.id.rightListView);
        await(subject + " listed", () -> {
            layout(tree);
            return withText(tree, subject) != null;
        });
        View cell = withText(tree, subject);
        while (cell.getId() != R.id.ll_node) {
            cell = (View) cell.getParent();
        }
        cell.performClick();
        clickText(dialog("题库下载成功").getWindow().getDecorView(), "知道了");
        assertTrue(select.isFinishing());
    }

    /** Opens the Home tab, chooses 低压电工作业 on the subject screen it opens, and lets the practical bank sync. */
    protected HomeActivity homeOnSubject() throws Exception {
        return homeOnSubject("低压电工作业", 11);
    }

    /** The same with another subject of 特种作业; the records then are that subject's. */
    protected HomeActivity homeOnSubject(String name, int id) throws Exception {
        subject = id;
        HomeActivity home = home();
        Intent subjects = startedActivity();
        chooseSubject(subjects, "特种作业", name);
        Intent sync = shadowOf(app).getNextStartedService();
        Robolectric.buildService(DownDoLibraryService.class, sync).create().startCommand(0, 1);
        await("practical bank synced", () -> !"0".equals(PreferenceUtil.getString(id + "TestDoUpdateTime")));
        shadowOf(home).receiveResult(subjects, -2, new Intent());
        await("card checked", () -> !PreferenceUtil.getString("homeCardMessage").isEmpty());
        return home;
    }

    /** Taps a Home tab entry and returns the screen it opens, confirming the free-trial warning if it shows. */
    protected Intent enter(HomeActivity home, int entry) throws Exception {
        home.findViewById(entry).performClick();
        await("a screen or a warning", () -> shadowOf(app).peekNextStartedActivity() != null
                || showingDialogs().stream().anyMatch(d -> texts(d.getWindow().getDecorView()).contains("免费试题")));
        if (shadowOf(app).peekNextStartedActivity() == null) {
            clickText(dialog("免费试题").getWindow().getDecorView(), "确定");
        }
        return next();
    }

    /** Uses the coupon the server gave the new user: a three-day theory card for the subject. */
    protected void useCoupon(int subjectId) throws Exception {
        String userId = PreferenceUtil.getString("userId");
        JsonObject list = call("/mixAdmin/userCoupon/unUsedList", "userId", userId);
        String coupons = SafeUtil.decryptData(list.get("message").getAsString());
        String id = new Gson().fromJson(coupons, JsonObject[].class)[0].get("id").getAsString();
        JsonObject used = call("/mixAdmin/userCoupon/useCoupon", "userId", userId, "recordId", id,
                "subjectId", String.valueOf(subjectId));
        assertTrue(used.toString(), used.get("isOk").getAsBoolean());
    }

    /**
     * Buys the theory-and-practical card (model 2) for the subject: the order and its WeChat payment
     * as the buy screen asks for them, then the payment provider's notice that the user paid.
     */
    protected void payPracticalCard(int subjectId) throws Exception {
        JsonObject order = new JsonObject();
        order.addProperty("userId", SafeUtil.decryptData(PreferenceUtil.getString("aes_user_id")));
        order.addProperty("orderType", "试题卡");
        order.addProperty("goodsId", "2");
        order.addProperty("truePayPrice", "100");
        order.addProperty("goodsInfo", "name=实操题卡;subjectId=" + subjectId + ";modelId=2");
        JsonObject created = call("/mix/mixOrder/create", "keyWord", SafeUtil.rsaEncrypt(order.toString()));
        String orderId = SafeUtil.decryptData(created.get("data").getAsString());
        JsonObject pay = call("/mix/wx/pay/order/info", "data1", PreferenceUtil.getString("userId"),
                "data4", SafeUtil.rsaEncrypt(orderId), "data5", SafeUtil.rsaEncrypt("wx"));
        String tradeNo = new Gson().fromJson(SafeUtil.decryptData(pay.get("data").getAsString()), JsonObject.class)
                .get("trade_string").getAsString();
        assertEquals("SUCCESS", post("/mix/pay/notify", "trade_no", tradeNo));
    }

    // ---- the exam screen ----

    /** The right options of the subject's theory questions, by a part of each; in the seed every practical one's is A. */
    private static final String[][] RIGHT = {{"我国安全电压", "D"}, {"电流的单位", "A"}, {"检修电气设备", "B"},
            {"电气火灾", "A"}, {"绝缘安全用具", "ABC"}, {"测量绝缘电阻", "B"}, {"章节：", "A"}};

    /** Opens the exam screen and waits for its questions. */
    protected static Activity exam(Intent intent) throws Exception {
        Activity exam = open(intent);
        await("questions loaded", () -> text(exam, R.id.total_num).startsWith("/"));
        return exam;
    }

    /** The page the exam screen shows now. */
    protected static View page(Activity exam) throws ReflectiveOperationException {
        ViewPager pager = exam.findViewById(R.id.viewPager);
        Field position = ViewPager.LayoutParams.class.getDeclaredField("position");
        position.setAccessible(true);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (position.getInt(child.getLayoutParams()) == pager.getCurrentItem()) {
                return child;
            }
        }
        throw new AssertionError("no page shown");
    }

    protected static String question(Activity exam) throws ReflectiveOperationException {
        return ((TextView) page(exam).findViewById(R.id.tv_title)).getText().toString();
    }

    /** Answers the shown question rightly or wrongly, confirming a multiple choice. */
    protected static void answer(Activity exam, boolean right) throws Exception {
        String question = question(exam);
        String letters = null;
        for (String[] q : RIGHT) {
            if (question.contains(q[0])) {
                letters = right ? q[1] : q[1].startsWith("A") ? "B" : "A";
            }
        }
        assertNotNull(question, letters);
        View page = page(exam);
        int[] options = {R.id.rl_answerA, R.id.rl_answerB, R.id.rl_answerC, R.id.rl_answerD, R.id.rl_answerE};
        for (char c : letters.toCharArray()) {
            page.findViewById(options[c - 'A']).performClick();
        }
        View confirm = page.findViewById(R.id.tv_confirm_answer);
        if (confirm.getVisibility() == View.VISIBLE) {
            confirm.performClick();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** Submits the exam from its screen and returns the result screen it starts. */
    protected Intent submit(Activity exam) throws Exception {
        exam.findViewById(R.id.tv_summit).performClick();
        clickText(dialog("提交").getWindow().getDecorView(), "提交成绩");
        Intent result = next();
        assertEquals("fragment_exam_result", result.getStringExtra("fragment_name"));
        return result;
    }

    // ---- the server, as the app reaches it ----

    protected static JsonObject call(String path, String... pairs) throws Exception {
        return new Gson().fromJson(post(path, pairs), JsonObject.class);
    }

    /** The user's mock-exam records of a library, as the record screen asks for them. */
    protected String records(String library) {
        try {
            return SafeUtil.decryptData(call("/mixAdmin/testRecord/studentTestRecord", "key1", SafeUtil.rsaEncrypt(phone),
                    "key2", String.valueOf(subject), "key3", library).get("data").getAsString());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- what a screen shows ----

    protected static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, Math.max(view.getMeasuredHeight(), 1920));
    }

    protected static void clickText(View root, String text) {
        TextView view = withText(root, text);
        assertNotNull(text + " shown", view);
        assertTrue(view.performClick());
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The latest dialog showing, as the user sees it. */
    protected static String dialogText() {
        return texts(showingDialogs().get(showingDialogs().size() - 1).getWindow().getDecorView());
    }

    protected static String shown(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }
}
