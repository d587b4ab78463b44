package alleren.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belrovio.util.PreferenceUtil;
import com.belrovio.util.SafeUtil;

import org.junit.Before;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.List;

import alleren.com.task.AndroidJsInterface;
import alleren.com.task.UserTask;
import alleren.com.ui.activity.HomeActivity;
import alleren.com.ui.groupApply.GroupAppleActivity;
import alleren.com.ui.groupApply.GroupPayActivity;
import alleren.com.util.CommonUtil;

/** Shared steps of the enrolment, agent and talent jobs: an account, the Mine tab, camera and picker answers. */
abstract class EnrolJobTestBase extends JobTestBase {

    static final String PASSWORD = "abc12345";

    /** Registers the phone (captcha, SMS code, register, as the sign-up screens send them) and logs in through UserTask. */
    protected void login(String phone) throws Exception {
        Accounts.register(phone, PASSWORD);
        Accounts.postLogin(phone, PASSWORD);
    }

    /**
     * Lets the clock run until the app is quiet: no HTTP call running or queued and nothing due on the main thread for a
     * quarter second (a background step such as a picture's compression or a payment task fits in that gap).
     */
    protected static void settle() throws InterruptedException {
        Accounts.settle(Duration.ofMillis(250), Duration.ofSeconds(8));
    }

    /** Starts the activity an intent names (create, start, resume, visible) and lets it load. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T start(Intent intent) throws Exception {
        T activity = (T) screen(intent).get();
        settle();
        return activity;
    }

    protected <T extends Activity> T start(Class<T> type) throws Exception {
        return start(new Intent(app, type));
    }

    /** Home with the consent given and the flag the splash fetched, opened on the Mine tab; returns the tab's view. */
    protected View mineTab(String applyShow) throws Exception {
        PreferenceUtil.putBoolean("isYES", true);
        PreferenceUtil.putString("applyShow", applyShow);
        HomeActivity home = start(HomeActivity.class);
        home.getNavView().setSelectedItemId(R.id.navigation_wode);
        settle();
        while (startedActivity() != null) {
            // the question-bank tab asks for a subject first; that screen is not this job's
        }
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof alleren.com.ui.fragment.PersonCenterNewFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no Mine tab");
    }

    /** Taps a view and starts the screen it opens. */
    protected <T extends Activity> T open(View view) throws Exception {
        view.performClick();
        settle();
        Intent next = startedActivity();
        assertTrue("nothing opened", next != null);
        return start(next);
    }

    private static Intent asked;

    @Before
    public void grantDevicePermissions() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Starts the screen the caller started for a result (camera, picker, cropper, area list). */
    protected static Activity screenFor(Activity caller) throws Exception {
        asked = shadowOf(caller).getNextStartedActivityForResult().intent;
        Class<? extends Activity> type = Class.forName(asked.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(type, asked).setup().get();
        settle();
        return screen;
    }

    /** Hands the screen's result back to the caller. */
    protected static void deliver(Activity caller, Activity screen) throws Exception {
        shadowOf(caller).receiveResult(asked, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        settle();
    }

    /** Runs the camera, picker or cropper the caller started for a result and hands its answer back. */
    protected static void answer(Activity caller) throws Exception {
        deliver(caller, screenFor(caller));
    }

    /** Confirms the cropper the caller started (its last button) and hands the cut picture back. */
    protected static void crop(Activity caller) throws Exception {
        Activity cropper = screenFor(caller);
        ViewGroup screen = (ViewGroup) ((ViewGroup) cropper.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup buttons = (ViewGroup) screen.getChildAt(screen.getChildCount() - 1);
        buttons.getChildAt(buttons.getChildCount() - 1).performClick();
        deliver(caller, cropper);
    }

    /** The class names of the screens started since the last call. */
    protected String startedScreens() {
        StringBuilder names = new StringBuilder();
        for (Intent i = startedActivity(); i != null; i = startedActivity()) {
            names.append(i.getComponent().getClassName()).append('\n');
        }
        return names.toString();
    }

    /** Taps 拍照 on the photo sheet the last tap opened (popup_sex: 拍照 / 相册 / 取消). */
    protected static void takePhoto() throws Exception {
        PopupWindow sheet = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        sheet.getContentView().findViewById(R.id.tv01).performClick();
        settle();
    }

    /** Taps the button, then 拍照 on the sheet it opens, and hands the photo back to the screen. */
    protected static void photograph(Activity screen, int button) throws Exception {
        screen.findViewById(button).performClick();
        takePhoto();
        answer(screen);
    }

    /** The dialog showing last. */
    protected static Dialog dialog() {
        List<Dialog> showing = showingDialogs();
        return showing.get(showing.size() - 1);
    }

    /** Lays a view out on a phone-sized screen and returns the texts it shows. */
    protected static String shown(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return texts(view);
    }

    /** The orders the server holds for the logged-in user, as the order list asks for them (decrypted JSON). */
    protected static String myOrders() throws Exception {
        String body = post("/mix/mixOrder/personList", "data1", PreferenceUtil.getString("userId"),
                "data2", SafeUtil.rsaEncrypt("全部"), "data3", SafeUtil.rsaEncrypt("user"));
        return CommonUtil.getEntryString(new org.json.JSONObject(body).getString("data"), 1);
    }

    /** The services started since the last call, by class name. */
    protected String startedServices() {
        StringBuilder names = new StringBuilder();
        for (Intent i = shadowOf(app).getNextStartedService(); i != null; i = shadowOf(app).getNextStartedService()) {
            names.append(i.getComponent().getClassName()).append('\n');
        }
        return names.toString();
    }

    /**
     * A group enrolment as the shop page's bridge reaches it (webView.startActivity with the class name): five on the
     * first subject's ordinary class, then 团报; returns the payment screen it opens.
     */
    protected GroupPayActivity groupEnrolment() throws Exception {
        new AndroidJsInterface().startActivity(GroupAppleActivity.class.getName());
        GroupAppleActivity group = start(startedActivity());
        shown(group.getWindow().getDecorView());
        RecyclerView subjects = group.findViewById(R.id.listView);
        RecyclerView tiers = subjects.getChildAt(0).findViewById(R.id.price_list);
        View add = tiers.getChildAt(0).findViewById(R.id.add);
        for (int i = 0; i < 4; i++) {
            add.performClick();
            settle();
        }
        group.findViewById(R.id.pay).performClick();
        assertEquals("最少五人团报", toast());
        add.performClick();
        settle();
        assertTrue(texts(group.getWindow().getDecorView()), texts(group.getWindow().getDecorView()).contains("已优惠：20.0"));
        group.findViewById(R.id.pay).performClick();
        settle();
        return start(startedActivity());
    }

    /** Waits for a toast from work the app does off the HTTP client (a recognition service call, say). */
    protected static void awaitToast(String text) throws InterruptedException {
        for (int i = 0; i < 40 && !text.equals(toast()); i++) {
            settle();
        }
        assertEquals(text, toast());
    }
}
