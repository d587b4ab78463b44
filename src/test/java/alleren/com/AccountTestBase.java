package alleren.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.belrovio.util.PreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import alleren.com.custominterface.CommonCallBack;
import alleren.com.service.LoginService;
import alleren.com.ui.activity.AppSplashActivity;
import alleren.com.ui.activity.CheckSmsActivity;
import alleren.com.ui.activity.HomeActivity;
import alleren.com.ui.activity.SettingPayPassActivity;
import alleren.com.ui.fragment.PersonCenterNewFragment;
import alleren.stub.server.StubServer;

/** What the account jobs' tests share: the screens the app opens, the Mine tab, dialogs and toasts. */
public abstract class AccountTestBase extends JobTestBase {

    /** This device's id (the app reads it once a process). */
    @Before
    public void thisDevice() {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "this-device");
    }

    @After
    public void noWeChatAccount() {
        System.clearProperty("stub.wechat.account");
    }

    /** Launches the screen the app started last, which must be of the given type. */
    protected <T extends Activity> T open(Class<T> type) throws Exception {
        Intent next = startedActivity();
        assertNotNull(type.getSimpleName() + " not started", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Accounts.start(next);
    }

    protected <T extends Activity> T start(Class<T> type) throws Exception {
        return Accounts.start(new Intent(app, type));
    }

    protected static void click(Activity activity, int id) throws InterruptedException {
        activity.findViewById(id).performClick();
        Accounts.settle();
    }

    /**
     * After CheckPhoneActivity sent the phone: answers the captcha, types the SMS code on CheckSmsActivity and the new
     * password twice on SettingPayPassActivity; returns those two screens.
     */
    protected List<Activity> passSmsCheckAndSetPassword(String phone, String password) throws Exception {
        Accounts.answerCaptcha();
        CheckSmsActivity checkSms = open(CheckSmsActivity.class);
        Accounts.type(checkSms, R.id.et_code, StubServer.smsCode(phone));
        click(checkSms, R.id.tv_summit);
        SettingPayPassActivity set = open(SettingPayPassActivity.class);
        Accounts.type(set, R.id.et_pass, password);
        Accounts.type(set, R.id.et_pass_new, password);
        click(set, R.id.tv_summit);
        return List.of(checkSms, set);
    }

    /** Taps the OK button (tv_ok) of the showing dialog whose texts hold the given text. */
    protected static void confirm(String text) throws InterruptedException {
        List<Dialog> dialogs = showingDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (texts(dialogs.get(i).getWindow().getDecorView()).contains(text)) {
                dialogs.get(i).findViewById(R.id.tv_ok).performClick();
                Accounts.settle();
                return;
            }
        }
        throw new AssertionError("no dialog shows " + text);
    }

    /** A new start of the app: the splash screen, and the LoginService it starts (none if it starts none). */
    protected void restart() throws Exception {
        PreferenceUtil.putString("userId", "");
        start(AppSplashActivity.class);
        for (Intent service; (service = shadowOf(app).getNextStartedService()) != null; ) {
            if (service.getComponent().getClassName().equals(LoginService.class.getName())) {
                Robolectric.buildService(LoginService.class, service).create().startCommand(0, 1);
                Accounts.settle();
            }
        }
    }

    /** Home, past the first-run consent, on its Mine tab. */
    protected ActivityController<HomeActivity> homeOnMineTab() throws Exception {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup().visible();
        Accounts.settle();
        for (Dialog dialog : showingDialogs()) {
            View yes = dialog.findViewById(R.id.yes);
            if (yes != null) {
                yes.performClick();
            }
        }
        home.get().getNavView().setSelectedItemId(R.id.navigation_wode);
        return home;
    }

    protected static View mine(ActivityController<HomeActivity> home) {
        for (Fragment fragment : home.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PersonCenterNewFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no Mine tab");
    }

    /** Home comes back to the front (its tabs refresh on resume). */
    protected static void back(ActivityController<HomeActivity> home) throws InterruptedException {
        home.pause().resume();
        Accounts.settle();
    }

    /** A callback for an app call made to set up a test: it must succeed. */
    protected static CommonCallBack expectSuccess() {
        return new CommonCallBack() {
            @Override
            public void success(String... data) {
            }

            @Override
            public void fail(int code, String message) {
                throw new AssertionError(message);
            }
        };
    }
}
