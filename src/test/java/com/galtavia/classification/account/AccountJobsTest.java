/*
 * Runs each account job end to end against the fake backend. Screens are opened through ARouter,
 * fields are typed into directly and buttons are tapped; results are read from toasts, from the
 * session stored in UserPrefs, from the server's access log and sent codes, and from calls made
 * straight through ApiService. setUp must start the server before freshStart and before taking the
 * service, and every test ends in noCrash, which fails if Rx reported an uncaught error in
 * between. Each test uses its own phone numbers, and users made by AppTest.signedInUser log in
 * with pw123456, as the later login checks show.
 */
package com.galtavia.classification.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.network.ApiClient;
import app.network.ApiService;
import app.user.UserPrefs;
import app.user.model.UserInfo;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galtavia.classification.R;
import com.galtavia.classification.module.account.AccountActivity;
import com.galtavia.classification.module.account.changepassword.ChangePasswordFragment;
import com.galtavia.classification.module.account.forgetpassword.ForgetPasswordFragment;
import com.galtavia.classification.module.account.login.LoginFragment;
import com.galtavia.classification.module.account.phone.BindPhoneFragment;
import com.galtavia.classification.module.account.phone.ChangePhoneFragment;
import com.galtavia.classification.module.account.register.RegisterFragment;
import com.galtavia.classification.module.account.smslogin.SmsCodeLoginFragment;
import com.galtavia.classification.module.main.MainActivity;
import com.galtavia.classification.testing.AppTest;

import io.reactivex.plugins.RxJavaPlugins;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs J8-J14 and J33: login, SMS login, register, reset, change password, change phone, expired session. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * Used outside the screens, to set up users and to check afterwards what the server holds.
     */
    private ApiService api;
    /** Errors that Rx reports as uncaught (on a device: a crash), e.g. from a callback on a destroyed screen. */
    private final List<Throwable> crashes = new ArrayList<>();

    @Before
    public void setUp() {
        AppTest.server();
        AppTest.freshStart();
        api = ApiClient.getService();
        // The replaced handler stops such errors from escaping and records them for noCrash.
        RxJavaPlugins.setErrorHandler(crashes::add);
    }

    @After
    public void noCrash() {
        // Reset before asserting, so a failure here doesn't leave the handler in place for the
        // next test.
        RxJavaPlugins.setErrorHandler(null);
        assertEquals(new ArrayList<Throwable>(), crashes);
    }

    @Test
    public void passwordLoginFromALoginTabStoresTheSessionAndLeadsToTheNameSetting() {
        String phone = "13700000801";
        // The user stays on the server but this device is logged out, so the mine tab leads to the
        // login screen.
        registered(phone);
        AccountActivity account = loginFromMineTab();
        LoginFragment login = top(account);
        login.etPhone.setText(phone);
        login.etPassword.setText("pw123456");
        login.cbAgreement.setChecked(true);
        click(account, R.id.btn_login_fragment_login);
        // The token stays "" until the login answer has been stored, so this waits for the request
        // to finish.
        AppTest.waitFor(() -> !UserPrefs.getInstance().getToken().isEmpty());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // the password travels in the request body, not in a URL that access logs keep
        assertTrue(AppTest.server().accessLog().stream().noneMatch(line -> line.contains("pwd=")));
        UserPrefs prefs = UserPrefs.getInstance();
        UserInfo me = api.getUserInfo().blockingFirst().getData();   // GET sends the stored token
        assertEquals(phone, me.getUserTel());
        // The stored profile fields must match the server's record one by one.
        assertEquals(me.getUserId(), prefs.getUserId());
        assertEquals(me.getNickname(), prefs.getNickName());
        assertEquals(me.getUserPic(), prefs.getAvatar());
        assertEquals(0, prefs.getAddressNum());
        // A user made by signedInUser has no name, which is why the name dialog appears next.
        assertFalse(prefs.hasName());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(AppTest.screenText(dialog.getWindow().getDecorView()).contains("未设置姓名，请完善资料"));
        // Accepting closes the account screen and opens MineActivity with flag 245, the same flag
        // that opens the profile in the phone change test.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTest.waitFor(account::isFinishing);
        Intent next = AppTest.nextStarted();
        assertEquals("com.galtavia.classification.module.mine.MineActivity", next.getComponent().getClassName());
        assertEquals(245, next.getIntExtra("fragment_flag", 0));
    }

    @Test
    public void smsCodeLoginSendsACodeCountsDownAndLogsInAUserWithAName() {
        String phone = "13700000802";
        UserInfo user = AppTest.signedInUser(phone);
        // The name is set on the server with the user's own token, and then the device is logged
        // out, so the login below fetches a user who already has a name.
        api.updateUserInfo(user.getToken(), "张三", null).blockingFirst();
        UserPrefs.getInstance().clear();
        // Flag 0 opens AccountActivity on LoginFragment.
        AccountActivity account = openAccount(0);
        click(account, R.id.btn_sms_code_fragment_login);
        SmsCodeLoginFragment sms = top(account);
        sms.etPhone.setText(phone);
        click(account, R.id.btn_send_code_fragment_sms_code_login);
        // The button is disabled as soon as the code request succeeds.
        AppTest.waitFor(() -> !sms.btnSendCode.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The label counts down; two seconds in, its number must be in the fifties.
        assertTrue(sms.btnSendCode.getText().toString().matches("已发送5\\ds"));
        // Sixty more seconds pass the end of the countdown, which enables the button again with
        // its original text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(sms.btnSendCode.isEnabled());
        assertEquals(account.getString(R.string.text_send_sms_code), sms.btnSendCode.getText().toString());
        // lastCode reads the code the fake server sent to that number.
        sms.etSmsCode.setText(AppTest.server().lastCode(phone));
        sms.cbAgreement.setChecked(true);
        click(account, R.id.btn_login_fragment_sms_code_login);
        AppTest.waitFor(() -> !UserPrefs.getInstance().getToken().isEmpty());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(phone, api.getUserInfo().blockingFirst().getData().getUserTel());
        assertTrue(UserPrefs.getInstance().hasName());
        // With a name already set, the screen closes right after login instead of asking for one.
        assertTrue(account.isFinishing());
    }

    @Test
    public void registerWithACodeThenLogIn() {
        String phone = "13700000803";
        AccountActivity account = openAccount(0);
        click(account, R.id.btn_register_fragment_login);
        RegisterFragment register = top(account);
        register.etPhone.setText(phone);
        click(account, R.id.btn_send_code_fragment_register);
        AppTest.waitFor(() -> !register.btnSendCode.isEnabled());
        register.etSmsCode.setText(AppTest.server().lastCode(phone));
        register.etPassword.setText("secret12");
        register.etConfirmPassword.setText("secret12");
        register.cbAgreement.setChecked(true);
        click(account, R.id.btn_confirm_fragment_register);
        // After registering, the screen returns to LoginFragment without logging in, so the token
        // is still empty.
        AppTest.waitFor(() -> top(account) instanceof LoginFragment);
        assertEquals("注册成功，请登录", ShadowToast.getTextOfLatestToast());
        assertEquals("", UserPrefs.getInstance().getToken());
        // "0000" is the success code, and here it confirms that the password chosen at
        // registration works.
        assertEquals("0000", api.login(phone, "secret12").blockingFirst().getCode());
    }

    @Test
    public void forgottenPasswordIsResetByCodeAndTheNewOneLogsIn() {
        String phone = "13700000804";
        registered(phone);
        AccountActivity account = openAccount(0);
        click(account, R.id.btn_forget_password_fragment_login);
        ForgetPasswordFragment forget = top(account);
        forget.etPhone.setText(phone);
        click(account, R.id.btn_send_code_fragment_forget_password);
        AppTest.waitFor(() -> !forget.btnSendCode.isEnabled());
        // The toast appears once the server has accepted the code request.
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        forget.etSmsCode.setText(AppTest.server().lastCode(phone));
        forget.etNewPassword.setText("newpass1");
        forget.etConfirmPassword.setText("newpass1");
        click(account, R.id.btn_submit_fragment_forget_password);
        AppTest.waitFor(() -> top(account) instanceof LoginFragment);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("0000", api.login(phone, "newpass1").blockingFirst().getCode());
        // Once the reset succeeds, the old password is refused.
        assertEquals("账号或密码错误", api.login(phone, "pw123456").blockingFirst().getMsg());
    }

    @Test
    public void changePasswordFromSettings() {
        String phone = "13700000805";
        AppTest.signedInUser(phone);
        // Flag 244 opens the settings screen of MineActivity, whose change password button starts
        // AccountActivity.
        ARouter.getInstance().build("/app/mine_activity").withInt("fragment_flag", 244).navigation();
        Activity settings = AppTest.launchNextStarted();
        click(settings, R.id.btn_change_password_fragment_settings);
        AccountActivity account = AppTest.launchNextStarted();
        ChangePasswordFragment change = top(account);
        // The fragment takes the new password twice; this screen doesn't ask for the old one.
        change.etVerify.setText("changed1");
        change.etNew.setText("changed1");
        click(account, R.id.btn_save_fragment_change_password);
        AppTest.waitFor(account::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("0000", api.login(phone, "changed1").blockingFirst().getCode());
    }

    @Test
    public void changePhoneFromProfileVerifiesTheOldNumberThenBindsTheNewOne() {
        String phone = "13700000806";
        String newPhone = "13700000816";
        AppTest.signedInUser(phone);
        ARouter.getInstance().build("/app/mine_activity").withInt("fragment_flag", 245).navigation();
        Activity profile = AppTest.launchNextStarted();
        click(profile, R.id.btn_phone_fragment_profile);
        AccountActivity account = AppTest.launchNextStarted();
        ChangePhoneFragment change = top(account);
        AppTest.waitFor(() -> change.phoneInfo != null);
        // The number loads from the server and is shown masked: of 13700000806, the first 3 and
        // the last 4 digits stay visible.
        assertEquals("137****0806", change.tvPhone.getText().toString());
        click(account, R.id.btn_send_code_fragment_change_phone);
        AppTest.waitFor(() -> !change.btnSendCode.isEnabled());
        change.etCode.setText(AppTest.server().lastCode(phone));
        // Typing the code starts verification by itself; codeVerified turns true only once the
        // server accepts the code, before next is tapped.
        AppTest.waitFor(() -> change.codeVerified);
        click(account, R.id.btn_next_fragment_change_phone);
        BindPhoneFragment bind = top(account);
        bind.etPhone.setText(newPhone);
        click(account, R.id.btn_send_code_fragment_bind_phone);
        AppTest.waitFor(() -> !bind.btnSendCode.isEnabled());
        bind.etCode.setText(AppTest.server().lastCode(newPhone));
        click(account, R.id.btn_confirm_fragment_bind_phone);
        AppTest.waitFor(account::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // The password is unchanged, so after binding, the new number logs in with it and the old
        // number is refused.
        assertEquals("0000", api.login(newPhone, "pw123456").blockingFirst().getCode());
        assertEquals("账号或密码错误", api.login(phone, "pw123456").blockingFirst().getMsg());
    }

    @Test
    public void anExpiredTokenClearsTheLoginAndTheNextTabAsksForLogin() {
        AppTest.signedInUser("13700000807");
        // Replaces the stored token with one the server doesn't know, while the app still counts
        // as logged in.
        UserPrefs.getInstance().setToken("expired-token");
        // Flag 255 opens ChangePhoneFragment, whose account request meets the unknown token.
        openAccount(255);
        AppTest.waitFor(() -> UserPrefs.getInstance().getToken().isEmpty());
        // The refusal shows two toasts: the latest one read here, and "请重新登录" before it, which
        // showedToast finds among all the toasts shown.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowToast.showedToast("请重新登录"));
        assertFalse(UserPrefs.getInstance().isLoggedIn());
        // Opened again while logged out, the screen answers with the "尚未登录" toast.
        openAccount(255);
        AppTest.waitFor(() -> "尚未登录".equals(ShadowToast.getTextOfLatestToast()));
        AccountActivity login = loginFromMineTab();
        // After the expiry, the mine tab treats the user as logged out.
        assertTrue(top(login) instanceof LoginFragment);
    }

    @Test
    public void inputChecksShowTheirMessageAndSendNothing() {
        String phone = "13700000808";
        AccountActivity account = openAccount(0);
        LoginFragment login = top(account);
        // Each tap checks the fields in order and stops at the first one missing, so filling that
        // field moves the message on to the next.
        click(account, R.id.btn_login_fragment_login);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        login.etPhone.setText(phone);
        click(account, R.id.btn_login_fragment_login);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        login.etPassword.setText("pw123456");
        click(account, R.id.btn_login_fragment_login);
        assertEquals("未同意用户协议", ShadowToast.getTextOfLatestToast());

        // SMS login is opened from the login screen, and register and reset from the SMS screen,
        // so each top fragment is the one just opened.
        click(account, R.id.btn_sms_code_fragment_login);
        SmsCodeLoginFragment sms = top(account);
        click(account, R.id.btn_send_code_fragment_sms_code_login);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        click(account, R.id.btn_login_fragment_sms_code_login);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        sms.etPhone.setText(phone);
        click(account, R.id.btn_login_fragment_sms_code_login);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        sms.etSmsCode.setText("123456");
        click(account, R.id.btn_login_fragment_sms_code_login);
        assertEquals("未同意用户协议", ShadowToast.getTextOfLatestToast());

        click(account, R.id.btn_register_fragment_sms_code_login);
        RegisterFragment register = top(account);
        click(account, R.id.btn_send_code_fragment_register);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        register.etPhone.setText(phone);
        click(account, R.id.btn_confirm_fragment_register);
        assertEquals("未同意用户协议", ShadowToast.getTextOfLatestToast());
        // pop goes back to SmsCodeLoginFragment, from which the reset screen is opened next.
        register.pop();

        click(account, R.id.btn_forget_password_fragment_sms_code_login);
        ForgetPasswordFragment forget = top(account);
        click(account, R.id.btn_send_code_fragment_forget_password);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        String[] messages = {"请输入手机号", "请输入新密码", "请再次输入新密码", "请输入验证码"};
        TextView[] fields = {forget.etPhone, forget.etNewPassword, forget.etConfirmPassword, forget.etSmsCode};
        // Round i taps submit, expects the message for field i and then fills that field (the
        // phone with a real number, the others with "x"), so the next tap moves on to field i + 1.
        for (int i = 0; i < messages.length; i++) {
            click(account, R.id.btn_submit_fragment_forget_password);
            assertEquals(messages[i], ShadowToast.getTextOfLatestToast());
            fields[i].setText(i == 0 ? phone : "x");
        }
        // A condition that is always true just lets pending work run once, so a request that
        // slipped through would show up in the checks below.
        AppTest.waitFor(() -> true);
        assertEquals("", UserPrefs.getInstance().getToken());
        // No code was ever requested for this number.
        assertNull(AppTest.server().lastCode(phone));
        assertFalse(loadingShown());

        AppTest.signedInUser(phone);
        AccountActivity password = openAccount(254);
        // Clears the toasts so far, so the count below covers only this tap.
        ShadowToast.reset();
        ((ChangePasswordFragment) top(password)).etNew.setText("only-one");
        click(password, R.id.btn_save_fragment_change_password);
        AppTest.waitFor(() -> true);
        // With one of the two fields filled, the tap shows nothing, keeps the screen open and
        // leaves the password as it was.
        assertEquals(0, ShadowToast.shownToastCount());
        assertFalse(password.isFinishing());
        assertEquals("0000", api.login(phone, "pw123456").blockingFirst().getCode());
    }

    @Test
    public void serverRefusalsAreShownAndChangeNothing() {
        String phone = "13700000809";
        registered(phone);
        AccountActivity account = openAccount(0);
        LoginFragment login = top(account);
        login.etPhone.setText(phone);
        login.etPassword.setText("wrong-pw");
        login.cbAgreement.setChecked(true);
        click(account, R.id.btn_login_fragment_login);
        // The server refuses the wrong password with this message, and no token is stored.
        AppTest.waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", UserPrefs.getInstance().getToken());
        assertFalse(loadingShown());

        click(account, R.id.btn_sms_code_fragment_login);
        SmsCodeLoginFragment sms = top(account);
        sms.etPhone.setText(phone);
        sms.etSmsCode.setText("000000");
        sms.cbAgreement.setChecked(true);
        click(account, R.id.btn_login_fragment_sms_code_login);
        AppTest.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", UserPrefs.getInstance().getToken());

        click(account, R.id.btn_register_fragment_sms_code_login);
        RegisterFragment register = top(account);
        register.etPhone.setText(phone);
        click(account, R.id.btn_send_code_fragment_register);
        // A code request for a number that is already registered is refused.
        AppTest.waitFor(() -> "手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        register.etPhone.setText("13700000819");
        register.etPassword.setText("aaaaaa1");
        register.etConfirmPassword.setText("bbbbbb1");
        register.cbAgreement.setChecked(true);
        click(account, R.id.btn_confirm_fragment_register);
        AppTest.waitFor(() -> "两次密码不一致".equals(ShadowToast.getTextOfLatestToast()));
        // The mismatched passwords created no account for the second number.
        assertEquals("账号或密码错误", api.login("13700000819", "aaaaaa1").blockingFirst().getMsg());
        register.pop();

        click(account, R.id.btn_forget_password_fragment_sms_code_login);
        ForgetPasswordFragment forget = top(account);
        forget.etPhone.setText(phone);
        forget.etNewPassword.setText("newpass1");
        forget.etConfirmPassword.setText("newpass1");
        forget.etSmsCode.setText("000000");
        click(account, R.id.btn_submit_fragment_forget_password);
        AppTest.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The refused code leaves the password as it was.
        assertEquals("0000", api.login(phone, "pw123456").blockingFirst().getCode());

        // A second signed-in user, used for the two change screens below.
        AppTest.signedInUser("13700000810");
        AccountActivity password = openAccount(254);
        ChangePasswordFragment changePassword = top(password);
        changePassword.etVerify.setText("newpass1");
        changePassword.etNew.setText("newpass2");
        click(password, R.id.btn_save_fragment_change_password);
        // The verify field differs from the new one.
        AppTest.waitFor(() -> "两次密码不一致".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(password.isFinishing() || loadingShown());
        assertEquals("0000", api.login("13700000810", "pw123456").blockingFirst().getCode());

        AccountActivity phoneChange = openAccount(255);
        ChangePhoneFragment change = top(phoneChange);
        AppTest.waitFor(() -> change.phoneInfo != null);
        // Typing the code starts verification at once, and the server refuses it.
        change.etCode.setText("000000");
        AppTest.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // Without a verified code, next stays on this screen and shows its own message.
        click(phoneChange, R.id.btn_next_fragment_change_phone);
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());
        assertTrue(top(phoneChange) instanceof ChangePhoneFragment);
    }

    /** Without a network a request fails at once and is not sent, so no late answer follows; the screen waits. */
    @Test
    public void withoutANetworkRequestsFailAtOnceAndAreNotSent() throws InterruptedException {
        String phone = "13700000811";
        registered(phone);
        AccountActivity account = openAccount(0);
        LoginFragment login = top(account);
        login.etPhone.setText(phone);
        login.etPassword.setText("pw123456");
        login.cbAgreement.setChecked(true);
        // The log size before the tap shows below that nothing reached the server.
        int sent = AppTest.server().accessLog().size();
        AppTest.network(false);
        click(account, R.id.btn_login_fragment_login);
        // Read without waiting, because the refusal is shown during the tap itself.
        assertEquals("网络不可用，请检查网络连接", ShadowToast.getTextOfLatestToast());
        // Gives any background thread real time to deliver a late answer before the looper is
        // drained.
        Thread.sleep(500);
        AppTest.waitFor(() -> true);
        assertEquals(sent, AppTest.server().accessLog().size());
        assertEquals("", UserPrefs.getInstance().getToken());
        assertFalse(loadingShown());

        // the change-phone screen without its account: a typed code waits for it
        AppTest.signedInUser(phone);
        // Opened offline, the screen can't load phoneInfo, so a typed code isn't verified.
        ChangePhoneFragment early = top(openAccount(255));
        early.etCode.setText("123456");
        AppTest.waitFor(() -> true);
        assertFalse(early.codeVerified || loadingShown());
        AppTest.network(true);
        AccountActivity online = openAccount(255);
        ChangePhoneFragment change = top(online);
        AppTest.waitFor(() -> change.phoneInfo != null);
        // The network is cut only after the number has loaded, so it is the send code tap that
        // meets the offline state.
        AppTest.network(false);
        click(online, R.id.btn_send_code_fragment_change_phone);
        assertEquals("网络不可用，请检查网络连接", ShadowToast.getTextOfLatestToast());
        // The countdown never starts, so the button stays enabled for another try.
        assertTrue(change.btnSendCode.isEnabled());
        assertFalse(loadingShown());
    }

    /** A user the server knows, logged out on this device. */
    private void registered(String phone) {
        AppTest.signedInUser(phone);
        UserPrefs.getInstance().clear();
    }

    /** Logged out on MainActivity, a tap on the mine tab opens the login screen. */
    private AccountActivity loginFromMineTab() {
        // While logged out, selecting the mine tab starts AccountActivity.
        ARouter.getInstance().build("/app/main_activity").navigation();
        MainActivity main = AppTest.launchNextStarted();
        main.nvActivityMain.setSelectedItemId(R.id.nv_mine);
        return AppTest.launchNextStarted();
    }

    /**
     * The flags used here are 0 for login, 254 for change password and 255 for change phone; the
     * started activity is launched and returned.
     */
    private AccountActivity openAccount(int flag) {
        ARouter.getInstance().build("/app/account_activity").withInt("fragment_flag", flag).navigation();
        return AppTest.launchNextStarted();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T top(FragmentActivity activity) {
        return (T) SupportHelper.getTopFragment(activity.getSupportFragmentManager());
    }

    private static void click(Activity activity, int id) {
        // The id must be in the activity's current view hierarchy, or findViewById returns null.
        AppTest.tap(activity.findViewById(id));
    }

    /**
     * Any latest dialog still showing counts as loading, so this is called only where no other
     * dialog should be open.
     */
    private static boolean loadingShown() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing();
    }
}
