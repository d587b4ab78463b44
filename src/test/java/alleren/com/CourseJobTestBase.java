package alleren.com;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.json.JSONObject;
import org.junit.After;
import org.robolectric.android.controller.ActivityController;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import alleren.com.task.UserTask;
import alleren.com.ui.activity.HomeActivity;

/**
 * Steps the course jobs begin behind: a user registered on the server (captcha, SMS code) and
 * logged in through UserTask's login, a real-name record and course records made through the
 * server's own routes.
 */
abstract class CourseJobTestBase extends JobTestBase {

    /** A valid mainland ID number (check character X). */
    static final String ID_NUMBER = "11010519491231002X";
    private static final List<ActivityController<? extends Activity>> SCREENS = new ArrayList<>();

    /** Closes the screens the test opened, so their receivers don't hear the next test. */
    @After
    public void closeScreens() {
        for (ActivityController<? extends Activity> screen : SCREENS) {
            try {
                screen.pause().stop().destroy();
            } catch (RuntimeException closedAlready) {
                // finished by the app
            }
        }
        SCREENS.clear();
    }

    /** As JobTestBase's launch, and the screen is closed after the test. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T launch(Intent intent) throws Exception {
        ActivityController<? extends Activity> screen = screen(intent);
        SCREENS.add(screen);
        run();
        return (T) screen.get();
    }

    @Override
    protected <T extends Activity> T launch(Class<T> type) throws Exception {
        return launch(new Intent(app, type));
    }

    /** The course tab of the launcher's home screen. */
    protected View courseTab() throws Exception {
        HomeActivity home = launch(HomeActivity.class);
        home.getNavView().setSelectedItemId(R.id.navigation_course);
        run();
        forgetStarted();
        return shown(home);
    }

    /** Registers a new user and logs in the way LoginActivity does; returns the user id. */
    protected String login() throws Exception {
        String phone = Accounts.newPhone();
        Accounts.register(phone, "secret66");
        return Accounts.postLogin(phone, "secret66");
    }

    /** A real-name record the server approves: photos uploaded (the head is photo("face")), then the form sent. */
    protected static void certify(String userId) throws Exception {
        certify(userId, ID_NUMBER);
    }

    protected static void certify(String userId, String idNumber) throws Exception {
        String jpeg = Base64.getEncoder().encodeToString(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        String face = Base64.getEncoder().encodeToString(Files.readAllBytes(Paths.get(photo("face"))));
        String[] urls = new String[3];
        String[] kinds = {"tou", "cardPositive", "back"};
        for (int i = 0; i < 3; i++) {
            urls[i] = postJson("/mixAdmin/uploadImage/uploadAuthenticationImage", "uploadType", kinds[i], "textImage",
                    i == 0 ? face : jpeg, "userId", userId).getString("msg");
        }
        postJson("/mixAdmin/authentication/realNameAuthentication", "userId", userId, "name", "张三", "sex", "男",
                "idNumber", idNumber, "nation", "汉族", "address", "北京市", "head", urls[0], "front", urls[1],
                "back", urls[2], "authority", "北京市公安局", "validDate", "2010.01.01-2030.01.01");
    }

    protected static void addCourse(String userId, String courseId) throws Exception {
        postJson("/mixAdmin/course/addCourse", "userId", userId, "courseId", courseId);
    }

    /** A form POST to the stand-in server; the reply as JSON. */
    protected static JSONObject postJson(String path, String... pairs) throws Exception {
        return new JSONObject(post(path, pairs));
    }

    /** Runs the main thread's clock on by whole seconds (the face screens' steps). */
    protected static void tick(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Lays a screen out at phone size, so lists make their rows. */
    protected static View shown(Activity activity) {
        return shown(activity.getWindow().getDecorView());
    }

    protected static View shown(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return root;
    }

    /** Taps the text shown under root, through the nearest view that takes taps. */
    protected static void tap(View root, String text) {
        View v = withText(shown(root), text);
        if (v == null) {
            throw new AssertionError("not shown: " + text + " in " + texts(root));
        }
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** The texts of the dialog shown last. */
    protected static String lastDialog() {
        List<Dialog> dialogs = showingDialogs();
        return dialogs.isEmpty() ? "" : texts(lastDialogView());
    }

    protected static View lastDialogView() {
        List<Dialog> dialogs = showingDialogs();
        return shown(dialogs.get(dialogs.size() - 1).getWindow().getDecorView());
    }

    /** Forgets the activities started so far. */
    protected void forgetStarted() {
        while (startedActivity() != null) {
            // drained
        }
    }
}
