/*
 * Checks the refusals and error paths under the account jobs: bad input, wrong codes and
 * passwords, one-time fields, the device check and renewed sessions. Like AccountJobsTest, it
 * drives real screens through the AccountTestBase and Accounts helpers and reads toasts, dialogs
 * and stored preferences. Screens are often started directly from an Intent with the extras that
 * select their mode, so one case can be reached without walking the whole job.
 */
package alleren.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import com.belrovio.util.PreferenceUtil;
import com.belrovio.util.SafeUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import alleren.com.bean.UserBean;
import alleren.com.task.UserTask;
import alleren.com.ui.activity.AppAboutActivity;
import alleren.com.ui.activity.CheckPhoneActivity;
import alleren.com.ui.activity.CheckSmsActivity;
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

/** The rules and error paths the account jobs rest on. */
public class AccountRulesTest extends AccountTestBase {

    @Test
    public void loginRefusesBadEntriesAndAWrongPassword() throws Exception {
        String phone = Accounts.newPhone();
        Accounts.register(phone, "secret1");
        LoginActivity login = start(LoginActivity.class);
        CheckBox agree = login.findViewById(R.id.cb_agree);
        agree.setChecked(true);
        // A seven-digit phone is refused by its format.
        assertLoginRefused(login, "1381234", "secret1", "手机号码格式不正确");
        // Five characters are below the six-character minimum.
        assertLoginRefused(login, phone, "12345", "密码至少6位");
        agree.setChecked(false);
        // With valid fields, an unchecked agreement is refused on its own.
        assertLoginRefused(login, phone, "secret1", "请阅读并同意用户服务协议和隐私政策");
        agree.setChecked(true);
        // The last case reaches the server and is refused for the wrong password.
        assertLoginRefused(login, phone, "secret2", "账号或密码错误");
    }

    /**
     * Both fields are typed on every call, so a value from an earlier case cannot carry over. Each
     * refusal must leave no session and keep the screen open.
     */
    private static void assertLoginRefused(LoginActivity login, String phone, String password, String why) throws Exception {
        Accounts.type(login, R.id.et_phone, phone);
        Accounts.type(login, R.id.et_pass, password);
        click(login, R.id.btn_login);
        assertEquals(why, toast());
        assertFalse(UserTask.getInstance().isLogin());
        assertFalse(login.isFinishing());
    }

    @Test
    public void registerRefusesATakenPhoneAndUnequalPasswords() throws Exception {
        String taken = Accounts.newPhone();
        Accounts.register(taken, "secret1");
        CheckPhoneActivity register = start(CheckPhoneActivity.class);
        Accounts.type(register, R.id.et_phone, taken);
        click(register, R.id.tv_summit);
        // The agreement is checked before the phone is looked up.
        assertEquals("请先阅读并同意服务协议", toast());
        ((CheckBox) register.findViewById(R.id.cb_agree)).setChecked(true);
        click(register, R.id.tv_summit);
        assertEquals("该手机已经被注册", toast());
        // A taken phone is refused before any captcha dialog appears.
        assertTrue("no captcha asked", showingDialogs().isEmpty());

        // The extra type = 1 opens the forgot-password mode of the same screen, where an unknown
        // phone is refused instead.
        CheckPhoneActivity forgot = Accounts.start(new Intent(app, CheckPhoneActivity.class).putExtra("type", 1));
        String unknown = Accounts.newPhone();
        Accounts.type(forgot, R.id.et_phone, unknown);
        click(forgot, R.id.tv_summit);
        assertEquals("该手机尚未注册", toast());

        // The password screen is started directly with an encrypted phone and code, which skips
        // the SMS steps, so only the mismatch check is tested.
        SettingPayPassActivity password = Accounts.start(new Intent(app, SettingPayPassActivity.class)
                .putExtra("userPhone", SafeUtil.rsaEncrypt(unknown)).putExtra("code", SafeUtil.rsaEncrypt("123456")));
        Accounts.type(password, R.id.et_pass, "secret1");
        Accounts.type(password, R.id.et_pass_new, "secret2");
        click(password, R.id.tv_summit);
        assertEquals("两次输入的密码不一致", toast());
        assertFalse(password.isFinishing());
    }

    /** The captcha and SMS steps: a wrong captcha or code stops there; a code that ran out is sent again. */
    @Test
    public void smsStepRefusesWrongCodesAndResendsAfterTwoMinutes() throws Exception {
        String phone = Accounts.newPhone();
        CheckPhoneActivity register = start(CheckPhoneActivity.class);
        Accounts.type(register, R.id.et_phone, phone);
        ((CheckBox) register.findViewById(R.id.cb_agree)).setChecked(true);
        click(register, R.id.tv_summit);
        Dialog captcha = showingDialogs().get(0);
        ((TextView) captcha.findViewById(R.id.etCode)).setText("x");
        captcha.findViewById(R.id.tv_ok).performClick();
        Accounts.settle();
        assertEquals("图形验证码错误", toast());
        assertNull("no SMS step", startedActivity());
        click(register, R.id.tv_summit);
        Accounts.answerCaptcha();

        CheckSmsActivity sms = open(CheckSmsActivity.class);
        // A five-digit code is refused by its length.
        Accounts.type(sms, R.id.et_code, "12345");
        click(sms, R.id.tv_summit);
        assertEquals("请输入正确的验证码", toast());
        String code = StubServer.smsCode(phone);
        // The typed code is always six digits and never the real one. If the real code is 000000
        // the test types 111111, otherwise it types 000000.
        Accounts.type(sms, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        click(sms, R.id.tv_summit);
        assertEquals("验证码错误", toast());
        assertNull("no password step", startedActivity());

        // Idling 121 s, just past two minutes, lets the code run out so the button turns into the
        // resend button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121));
        TextView next = sms.findViewById(R.id.tv_summit);
        assertEquals("重新获取", next.getText().toString());
        click(sms, R.id.tv_summit);
        Accounts.answerCaptcha();
        assertEquals("验证码已发送", toast());
        // After a resend, the button goes back to the next-step label.
        assertEquals("下一步", next.getText().toString());
        Accounts.type(sms, R.id.et_code, StubServer.smsCode(phone));
        click(sms, R.id.tv_summit);
        open(SettingPayPassActivity.class);
    }

    /** Changing the login password with the old one: a wrong old password is refused, the right one changes it. */
    @Test
    public void changingTheLoginPasswordNeedsTheOldOne() throws Exception {
        String phone = Accounts.newPhone();
        Accounts.registerAndLogIn(phone, "secret1");
        // The extra type = 1 opens this screen for the login password instead of the payment
        // password.
        SetOrResetPayPassActivity passwords = Accounts.start(new Intent(app, SetOrResetPayPassActivity.class).putExtra("type", 1));
        click(passwords, R.id.rl_resetting_pass);
        click(open(WhichWayUpPassActivity.class), R.id.rl_remember);
        SettingPayPassActivity change = open(SettingPayPassActivity.class);
        Accounts.type(change, R.id.et_pass, "wrong12");
        Accounts.type(change, R.id.et_pass_new, "newpass1");
        click(change, R.id.tv_summit);
        assertEquals("原密码错误", toast());
        assertFalse(change.isFinishing());
        // Only the old password is typed again. The new one is still in its field from the first
        // try.
        Accounts.type(change, R.id.et_pass, "secret1");
        click(change, R.id.tv_summit);
        assertEquals("修改成功", toast());

        restart();
        // The restart's re-login succeeds only if the password stored for it was updated to the
        // new one.
        assertTrue("the next start logs in with the new password", UserTask.getInstance().isLogin());
    }

    /** The start's re-login: a WeChat session renews through its unionid; a password the server refuses ends the session. */
    @Test
    public void startRenewsAWeChatSessionAndDropsARefusedOne() throws Exception {
        String phone = Accounts.newPhone();
        Accounts.registerAndLogIn(phone, "secret1");
        String unionid = "wx" + phone;
        // The unionid is bound to the account on the server through the user_wx field.
        UserTask.getInstance().updateUserInfo(PreferenceUtil.getString("userId"), "user_wx", unionid, "", 0, expectSuccess());
        Accounts.settle();
        System.setProperty("stub.wechat.account", "unionid=" + unionid);
        // The WeChat sign-in makes this a wx session, so the restart renews it through the
        // unionid.
        click(start(LoginActivity.class), R.id.tvWX);
        assertEquals("wx", PreferenceUtil.getString("loginType"));
        restart();
        assertTrue(UserTask.getInstance().isLogin());
        assertEquals(phone, UserTask.getInstance().getUseroPhone());

        String other = Accounts.newPhone();
        // A second account replaces the session before its password is changed on the server.
        Accounts.registerAndLogIn(other, "secret1");
        // the password is changed elsewhere
        UserTask.getInstance().updateUserInfo(PreferenceUtil.getString("userId"), "user_password", "secret2",
                SafeUtil.rsaEncrypt("secret1"), 0, expectSuccess());
        Accounts.settle();
        restart();
        // The restart's re-login uses the old password, the server refuses it, and the session
        // ends.
        assertFalse(UserTask.getInstance().isLogin());
    }

    /** The device check: a first login binds this device without asking, and this device is not asked again. */
    @Test
    public void deviceCheckBindsTheFirstDeviceAndPassesIt() throws Exception {
        String phone = Accounts.newPhone();
        Accounts.registerAndLogIn(phone, "secret1");
        PreferenceUtil.putInt("subjectId", 11);
        // Resetting the device check makes Home check again, as it would in a new process.
        ActivityUtil.getInstance().resetDeviceCheck();
        start(HomeActivity.class);
        assertNoDeviceDialog();

        // Logging in again reads the server's binding, which must now be this device.
        Accounts.logIn(phone, "secret1");
        assertFalse(CommonUtil.getUniqueId(app).isEmpty());
        assertEquals("the server holds this device", CommonUtil.getUniqueId(app), PreferenceUtil.getString("userImei"));
        ActivityUtil.getInstance().resetDeviceCheck();
        start(HomeActivity.class);
        assertNoDeviceDialog();
    }

    private static void assertNoDeviceDialog() {
        // The dialogs are searched for the other-device phrase, so an unrelated dialog does not
        // fail the check.
        assertTrue(showingDialogs().stream().noneMatch(d -> texts(d.getWindow().getDecorView()).contains("另一设备")));
    }

    /** The SMS check screen, in both its uses, refuses a wrong code: no WeChat account is made, no device bound. */
    @Test
    public void smsCheckScreenRefusesAWrongCode() throws Exception {
        String phone = Accounts.newPhone();
        // A user carrying only a unionid reaches the bind screen in the same way a first WeChat
        // sign-in does.
        UserBean weChat = new UserBean();
        weChat.setUser_wx("wx" + phone);
        CommonFragmentActivity bind = startBindPhone("微信绑定", weChat);
        Accounts.type(bind, R.id.etPhone, phone);
        click(bind, R.id.btnGetCode);
        Accounts.answerCaptcha();
        // As above, the wrong code is six digits and never equal to the real one.
        String wrong = StubServer.smsCode(phone).equals("000000") ? "111111" : "000000";
        Accounts.type(bind, R.id.etSMSCode, wrong);
        Accounts.type(bind, R.id.et_pass, "secret1");
        click(bind, R.id.btnFinish);
        assertEquals("短信验证码错误", toast());
        assertFalse(UserTask.getInstance().isLogin());

        Accounts.registerAndLogIn(phone, "secret1");
        String bound = PreferenceUtil.getString("userImei");
        // The verify mode is given no user and works on the logged-in account.
        CommonFragmentActivity verify = startBindPhone("登陆验证", null);
        click(verify, R.id.btnGetCode);
        Accounts.type(verify, R.id.etSMSCode, StubServer.smsCode(phone).equals("000000") ? "111111" : "000000");
        click(verify, R.id.btnFinish);
        assertEquals("验证码错误", toast());
        run();
        assertFalse(verify.isFinishing());
        // The bound device id is unchanged, so the wrong code bound nothing.
        assertEquals(bound, PreferenceUtil.getString("userImei"));
    }

    /**
     * The bundle names the fragment that CommonFragmentActivity hosts and the mode string it runs
     * in. user may be null.
     */
    private CommonFragmentActivity startBindPhone(String type, UserBean user) throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString("fragmentName", "BindPhoneFragment");
        bundle.putString("type", type);
        bundle.putParcelable("user", user);
        return Accounts.start(new Intent(app, CommonFragmentActivity.class).putExtra("bundle", bundle));
    }

    /** The invite code must be a phone number and is bound once only. */
    @Test
    public void inviteCodeIsAPhoneNumberBoundOnce() throws Exception {
        String inviter = Accounts.newPhone();
        Accounts.register(inviter, "secret1");
        Accounts.registerAndLogIn(Accounts.newPhone(), "secret1");
        PersonInfoActivity info = start(PersonInfoActivity.class);
        click(info, R.id.rl_invite);
        ShadowActivity.IntentForResult request = shadowOf(info).getNextStartedActivityForResult();
        PersonInfoEditActivity edit = Accounts.start(request.intent);
        Accounts.type(edit, R.id.et_edit, "12345");
        click(edit, R.id.btn_right);
        // Five digits are not a phone number, so they are refused before any confirmation.
        assertEquals("手机号码格式不正确", toast());
        Accounts.type(edit, R.id.et_edit, inviter);
        click(edit, R.id.btn_right);
        // The confirmation dialog shows the inviter's number.
        confirm(inviter);
        // RESULT_OK is passed explicitly, since the result is delivered by hand.
        shadowOf(info).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        Accounts.settle();

        click(info, R.id.rl_invite);
        assertEquals("邀请码已经绑定，不能进行修改！", toast());
        // Once bound, the invite row shows a toast and starts no edit screen.
        assertNull(shadowOf(info).getNextStartedActivityForResult());
    }

    /** Settings while logged out: log out goes to the login screen, cancelling an account is refused. */
    @Test
    public void settingsWithoutALoginSendToLogin() throws Exception {
        AppAboutActivity about = start(AppAboutActivity.class);
        click(about, R.id.tvExit);
        // Logged out, the exit row goes straight to the login screen.
        assertEquals(LoginActivity.class.getName(), startedActivity().getComponent().getClassName());
        click(about, R.id.rl_account_cancel);
        assertEquals("未登录任何账号", toast());
        // Cancelling while logged out is refused without showing a dialog.
        assertTrue(showingDialogs().isEmpty());
    }
}
