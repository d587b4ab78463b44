/*
 * Runs each account job end to end against the stub server, starting from the screen where a user
 * would start it. Each test drives real activities through the AccountTestBase and Accounts
 * helpers: clicks, typed fields, dialogs, toasts and stored preferences. Because started
 * activities are only recorded, each next screen is taken up with open() or started by hand from
 * the recorded intent. State on the server is then checked through a fresh login, a restart or a
 * direct post, so each test proves that the server kept the change and not just the local
 * preferences.
 */
package alleren.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.CheckBox;
import android.widget.TextView;

import com.belrovio.util.PreferenceUtil;
import com.belrovio.util.SafeUtil;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.List;

import alleren.com.task.UserTask;
import alleren.com.ui.activity.AppAboutActivity;
import alleren.com.ui.activity.CheckPhoneActivity;
import alleren.com.ui.activity.CommonFragmentActivity;
import alleren.com.ui.activity.HomeActivity;
import alleren.com.ui.activity.LoginActivity;
import alleren.com.ui.activity.PersonInfoActivity;
import alleren.com.ui.activity.PersonInfoEditActivity;
import alleren.com.ui.activity.SetOrResetPayPassActivity;
import alleren.com.ui.activity.SettingPayPassActivity;
import alleren.com.ui.activity.WhichWayUpPassActivity;
import alleren.com.util.ActivityUtil;
import alleren.com.util.CommonUtil;
import alleren.stub.server.StubServer;

/** The account jobs, each from where its user starts. */
public class AccountJobsTest extends AccountTestBase {

    /** A stored phone login is renewed on start: the splash starts LoginService, which logs in again. */
    @Test
    public void startLogsTheStoredUserInAgain() throws Exception {
        Accounts.registerAndLogIn(Accounts.newPhone(), "secret1");
        // the nickname changed on the server since (e.g. on another device)
        UserTask.getInstance().updateUserInfo(PreferenceUtil.getString("userId"), "user_nick", "别处改的", "", 0, expectSuccess());
        // The update is allowed to finish before the restart reads the server.
        Accounts.settle();

        restart();
        assertTrue(UserTask.getInstance().isLogin());
        // The new nickname in preferences shows that the renewed login replaced the stored user
        // data.
        assertEquals("别处改的", PreferenceUtil.getString("userNick"));
    }

    /** Mine tab, header, login screen; phone and password log in and the header shows the account. */
    @Test
    public void logInWithPhoneAndPasswordFromMineTab() throws Exception {
        String phone = Accounts.newPhone();
        Accounts.register(phone, "secret1");
        ActivityController<HomeActivity> home = homeOnMineTab();
        // While logged out, the header shows the login/register label, and tapping it opens the
        // login screen.
        assertEquals("登录/注册", ((TextView) mine(home).findViewById(R.id.tv_nick)).getText().toString());
        mine(home).findViewById(R.id.tv_nick).performClick();

        LoginActivity login = open(LoginActivity.class);
        Accounts.type(login, R.id.et_phone, phone);
        Accounts.type(login, R.id.et_pass, "secret1");
        ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
        click(login, R.id.btn_login);
        assertEquals("登录成功", toast());
        // loginType records how the session was made. A phone login stores "phone" and a WeChat
        // login stores "wx".
        assertEquals("phone", PreferenceUtil.getString("loginType"));
        // Queued work is run before checking that the login screen has closed.
        run();
        assertTrue(login.isFinishing());

        // Only after returning to Home does the Mine header show the account and no longer the
        // login label.
        back(home);
        assertEquals("账户：" + phone, ((TextView) mine(home).findViewById(R.id.tv_account)).getText().toString());
        assertFalse("登录/注册".equals(((TextView) mine(home).findViewById(R.id.tv_nick)).getText().toString()));
    }

    /** WeChat sign-in of a new account binds a phone by SMS; the next WeChat sign-in logs straight in. */
    @Test
    public void weChatLogInBindsAPhoneOnceThenLogsIn() throws Exception {
        String phone = Accounts.newPhone();
        // The unionid is built from the fresh phone number, so the stub WeChat account matches no
        // earlier account and sign-in must go through the bind screen.
        String unionid = "wx" + phone;
        // The stub WeChat answer is set through a system property as semicolon-separated key=value
        // fields.
        System.setProperty("stub.wechat.account", "unionid=" + unionid + ";nickname=微信小李;gender=1;province=河南;city=郑州");
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tvWX);

        CommonFragmentActivity bind = open(CommonFragmentActivity.class);
        Accounts.type(bind, R.id.etPhone, phone);
        click(bind, R.id.btnGetCode);
        // A captcha dialog has to be answered before the SMS code is sent.
        Accounts.answerCaptcha();
        assertEquals("验证码已发送", toast());
        // StubServer.smsCode returns the code the stub sent to this phone, so the right code can
        // be typed.
        Accounts.type(bind, R.id.etSMSCode, StubServer.smsCode(phone));
        Accounts.type(bind, R.id.et_pass, "secret1");
        click(bind, R.id.btnFinish);
        assertEquals("登录成功", toast());
        assertTrue(bind.isFinishing());
        assertEquals("wx", PreferenceUtil.getString("loginType"));
        // The nickname from the WeChat profile becomes the account's nickname.
        assertEquals("微信小李", PreferenceUtil.getString("userNick"));

        // Clearing userId drops the local session but leaves the server's unionid binding in
        // place.
        PreferenceUtil.putString("userId", "");
        LoginActivity again = start(LoginActivity.class);
        click(again, R.id.tvWX);
        // This time the bound unionid logs in directly and no bind screen opens.
        assertTrue("bound account logs in", again.isFinishing());
        assertEquals(phone, UserTask.getInstance().getUseroPhone());
    }

    /** Register on the login screen: phone (with an inviter), captcha, SMS code, password; then logged in. */
    @Test
    public void registerBySmsCodeAndGetLoggedIn() throws Exception {
        String inviter = Accounts.newPhone();
        // The inviter is registered first, since the inviter field takes another account's phone
        // number.
        Accounts.register(inviter, "secret1");
        String phone = Accounts.newPhone();
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tv_register);

        CheckPhoneActivity checkPhone = open(CheckPhoneActivity.class);
        Accounts.type(checkPhone, R.id.et_phone, phone);
        Accounts.type(checkPhone, R.id.et_phone_inviate, inviter);
        ((CheckBox) checkPhone.findViewById(R.id.cb_agree)).setChecked(true);
        click(checkPhone, R.id.tv_summit);
        // The shared helper steps through the SMS check and the password screen and returns their
        // activities, so the next line can check that every one of them closed.
        List<Activity> steps = passSmsCheckAndSetPassword(phone, "secret1");
        Accounts.settle();
        assertTrue(checkPhone.isFinishing() && steps.stream().allMatch(Activity::isFinishing));
        assertTrue("logged in after registering", UserTask.getInstance().isLogin());
        assertEquals(phone, UserTask.getInstance().getUseroPhone());
        // The inviter is stored encrypted under "user_data1", so it is decrypted before comparing.
        assertEquals(inviter, SafeUtil.decryptData(PreferenceUtil.getString("user_data1")));
    }

    /** "Forgot password" on the login screen resets it by SMS; the new password logs in. */
    @Test
    public void resetForgottenLoginPasswordBySms() throws Exception {
        String phone = Accounts.newPhone();
        Accounts.register(phone, "secret1");
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tv_findPass);

        CheckPhoneActivity checkPhone = open(CheckPhoneActivity.class);
        Accounts.type(checkPhone, R.id.et_phone, phone);
        click(checkPhone, R.id.tv_summit);
        List<Activity> steps = passSmsCheckAndSetPassword(phone, "newpass1");
        // The reset ends on the same success toast as other password changes.
        assertEquals("修改成功", toast());
        assertTrue(checkPhone.isFinishing() && steps.stream().allMatch(Activity::isFinishing));

        // Logging in with the new password proves the server changed it.
        Accounts.logIn(phone, "newpass1");
    }

    /** The wallet asks for a payment password; set it by SMS, then change it with the old one. */
    @Test
    public void setPaymentPasswordFromWalletThenChangeIt() throws Exception {
        String phone = Accounts.newPhone();
        Accounts.registerAndLogIn(phone, "secret1");
        ActivityController<HomeActivity> home = homeOnMineTab();
        // Opening the wallet with no payment password set shows a prompt. Confirming it leads to
        // the pay-password screen.
        mine(home).findViewById(R.id.wdqb).performClick();
        open(CommonFragmentActivity.class);
        confirm("请先设置交易的支付密码");

        SetOrResetPayPassActivity payPass = open(SetOrResetPayPassActivity.class);
        click(payPass, R.id.rl_setting_pass);
        CheckPhoneActivity checkPhone = open(CheckPhoneActivity.class);
        Accounts.type(checkPhone, R.id.et_phone, phone);
        click(checkPhone, R.id.tv_summit);
        // Setting the payment password reuses the same SMS-and-password steps as registering, with
        // the six digits 123456.
        passSmsCheckAndSetPassword(phone, "123456");
        assertEquals("修改成功", toast());

        click(payPass, R.id.rl_resetting_pass);
        WhichWayUpPassActivity which = open(WhichWayUpPassActivity.class);
        // This choice is the path that changes the password with the old one, not by SMS.
        click(which, R.id.rl_remember);
        SettingPayPassActivity change = open(SettingPayPassActivity.class);
        Accounts.type(change, R.id.et_pass, "123456");
        Accounts.type(change, R.id.et_pass_new, "654321");
        click(change, R.id.tv_summit);
        assertEquals("the server holds the first password", "修改成功", toast());
        assertTrue(change.isFinishing());
        // The restart checks that changing the payment password did not disturb the stored login.
        restart();
        assertTrue("the next start still logs in", UserTask.getInstance().isLogin());
    }

    /** Mine tab header, profile: a new nickname, an inviter's code once, a head image, and a WeChat account to log in with. */
    @Test
    public void editNicknameInviteCodeHeadImageAndWeChatBinding() throws Exception {
        String inviter = Accounts.newPhone();
        Accounts.register(inviter, "secret1");
        String phone = Accounts.newPhone();
        Accounts.registerAndLogIn(phone, "secret1");
        ActivityController<HomeActivity> home = homeOnMineTab();
        mine(home).findViewById(R.id.tv_nick).performClick();
        PersonInfoActivity info = open(PersonInfoActivity.class);

        // Each edit goes through the edit screen and hands its result back to the profile, as the
        // edit helper below does.
        edit(info, R.id.rl_nick, "小明");
        assertEquals("修改成功", toast());
        assertEquals("小明", ((TextView) info.findViewById(R.id.tv_nick)).getText().toString());
        edit(info, R.id.rl_invite, inviter);
        assertEquals(inviter, ((TextView) info.findViewById(R.id.tv_invite)).getText().toString());

        // the head image: 相册 (the device's gallery answers a picture), the cropper, the upload
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new ActivityInfo();
        gallery.activityInfo.packageName = "com.android.gallery";
        gallery.activityInfo.name = "Gallery";
        // A gallery activity is registered for the pick intent so that the intent resolves. The
        // test then answers the pick itself.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), gallery);
        click(info, R.id.iv_head);
        // tv02 in the popup is the gallery choice, following the comment above.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv02).performClick();
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        Uri picture = Uri.fromFile(new File(EnrolJobTestBase.photo("head")));
        // The pick is answered with a local picture file, which then goes to the cropper.
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        EnrolJobTestBase.crop(info);
        // The upload finishes asynchronously, so the test waits until the image URL is stored in
        // preferences.
        await("head image saved", () -> !PreferenceUtil.getString("userImage").isEmpty());
        String image = PreferenceUtil.getString("userImage");
        // The stored value must be the server's URL for the upload, not the local file.
        assertTrue(image, image.startsWith("http://www.school-sample.example/images/classes/res/mix/"));

        String unionid = "wx" + phone;
        System.setProperty("stub.wechat.account", "unionid=" + unionid + ";nickname=微信名");
        click(info, R.id.rlWX);
        // Binding WeChat on an account asks for confirmation to rebind first.
        confirm("重新绑定微信号");
        assertEquals("修改成功", toast());

        // the server now holds all three: a WeChat sign-in logs this account in with them
        PreferenceUtil.putString("userId", "");
        // A fresh WeChat sign-in reloads the user from the server, so the checks below read what
        // the server kept.
        click(start(LoginActivity.class), R.id.tvWX);
        assertEquals(phone, UserTask.getInstance().getUseroPhone());
        assertEquals("小明", PreferenceUtil.getString("userNick"));
        assertEquals(inviter, SafeUtil.decryptData(PreferenceUtil.getString("user_data1")));
        assertEquals(image, PreferenceUtil.getString("userImage"));
    }

    /** Opens the edit screen from a profile row, types the value, saves, and hands the result back. */
    private static void edit(PersonInfoActivity info, int row, String value) throws Exception {
        // The profile row starts the edit screen for a result. The shadow only records that start,
        // so the next two lines take the recorded intent and start the screen by hand.
        info.findViewById(row).performClick();
        ShadowActivity.IntentForResult request = shadowOf(info).getNextStartedActivityForResult();
        PersonInfoEditActivity edit = Accounts.start(request.intent);
        Accounts.type(edit, R.id.et_edit, value);
        click(edit, R.id.btn_right);
        // Some fields, such as the invite code, ask to confirm that they cannot be changed later,
        // and the screen finishes only after that confirmation.
        if (!edit.isFinishing()) {
            confirm("确认后将无法修改");
        }
        // The result code and intent the edit screen set are passed back to the profile by hand,
        // as a real launch would do.
        shadowOf(info).receiveResult(request.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        Accounts.settle();
    }

    /** Mine tab, settings, log out: the session is gone, the login screen opens, no re-login on start. */
    @Test
    public void logOutFromSettings() throws Exception {
        Accounts.registerAndLogIn(Accounts.newPhone(), "secret1");
        ActivityController<HomeActivity> home = homeOnMineTab();
        mine(home).findViewById(R.id.ivSet).performClick();
        AppAboutActivity about = open(AppAboutActivity.class);
        click(about, R.id.tvExit);
        confirm("是否确定退出");

        assertEquals("退出成功", toast());
        assertFalse(UserTask.getInstance().isLogin());
        // The cleared loginType means the next start has no session to renew.
        assertEquals("", PreferenceUtil.getString("loginType"));
        // startedActivity returns the intent the logout started, which must be the login screen.
        assertEquals(LoginActivity.class.getName(), startedActivity().getComponent().getClassName());
        back(home);
        assertEquals("登录/注册", ((TextView) mine(home).findViewById(R.id.tv_nick)).getText().toString());
    }

    /** Settings, cancel the account: agree to the terms, confirm; the server no longer knows it. */
    @Test
    public void cancelTheAccount() throws Exception {
        String phone = Accounts.newPhone();
        Accounts.registerAndLogIn(phone, "secret1");
        ActivityController<HomeActivity> home = homeOnMineTab();
        mine(home).findViewById(R.id.ivSet).performClick();
        AppAboutActivity about = open(AppAboutActivity.class);
        click(about, R.id.rl_account_cancel);
        List<Dialog> dialogs = showingDialogs();
        // The terms dialog is the one shown last, and its agree button leads to the final
        // confirmation.
        dialogs.get(dialogs.size() - 1).findViewById(R.id.agree).performClick();
        Accounts.settle();
        confirm("确定注销当前账户");

        assertEquals("账号已注销", toast());
        // A direct login post with the RSA-encrypted phone and password must fail, which shows the
        // server deleted the account.
        assertFalse(Accounts.post("/user/login", "key1", SafeUtil.rsaEncrypt(phone),
                "key2", SafeUtil.rsaEncrypt("secret1")).get("isOk").getAsBoolean());
    }

    /** Another device's id is bound: Home demands SMS verification, which binds this device. */
    @Test
    public void anotherDeviceForcesSmsVerification() throws Exception {
        String phone = Accounts.newPhone();
        Accounts.registerAndLogIn(phone, "secret1");
        // the account was used on another device since, which bound its id
        UserTask.getInstance().updateUserInfo(PreferenceUtil.getString("userId"), "data3", "other-device", "", 0, expectSuccess());
        Accounts.settle();
        // Logging in again brings the changed binding into this device's session.
        Accounts.logIn(phone, "secret1");
        PreferenceUtil.putInt("subjectId", 11);
        ActivityUtil.getInstance().resetDeviceCheck(); // a new process

        Activity home = start(HomeActivity.class);
        confirm("另一设备登陆过该账号");
        CommonFragmentActivity verify = open(CommonFragmentActivity.class);
        // The verification screen arrives with the account's phone already filled in.
        assertEquals(phone, ((TextView) verify.findViewById(R.id.etPhone)).getText().toString());
        click(verify, R.id.btnGetCode);
        assertEquals("验证码已发送", toast());
        Accounts.type(verify, R.id.etSMSCode, StubServer.smsCode(phone));
        click(verify, R.id.btnFinish);
        assertEquals("验证成功", toast());
        run();
        assertTrue(verify.isFinishing());
        String thisDevice = CommonUtil.getUniqueId(home);
        assertFalse(thisDevice.isEmpty());
        // After verification, this device's id is the one stored as userImei.
        assertEquals(thisDevice, PreferenceUtil.getString("userImei"));
        Accounts.logIn(phone, "secret1");
        // A fresh login reads userImei from the server, showing that the server bound this device.
        assertEquals("the server binds this device", thisDevice, PreferenceUtil.getString("userImei"));
    }
}
