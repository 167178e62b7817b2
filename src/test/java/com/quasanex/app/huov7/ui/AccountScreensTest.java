package com.quasanex.app.huov7.ui;

import static com.quasanex.app.huov7.Screens.find;
import static com.quasanex.app.huov7.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Switch;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.TestServer;
import com.quasanex.app.huov7.util.AppLoginControl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/** Issue 8: log in and out, register, forgotten password, the account screens, settings, feedback, about. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
    /**
     * This is set anew before each test, and its seed users, tokens and codes are what the tests
     * log in with and check.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = TestServer.fresh();
    }

    /**
     * The view found by id is cast to EditText, so an id of another view type fails with
     * ClassCastException.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** A tap, then the main looper runs (the bound clicks ignore a tap until it has). */
    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Only the latest toast is compared, so an earlier toast with the same text no longer counts
     * once a newer one shows. The wait fails after TestServer's ten-second limit.
     */
    private static void toastShows(String text) {
        TestServer.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * The screen is built without an intent, which suits screens that need no extras.
     * ForgetPwdActivity below is instead built from the intent its predecessor started.
     */
    private static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /**
     * This returns once the tap has been handled and does not wait for the server's answer, so
     * callers wait for a toast or a login state.
     */
    private static Activity login(Class<? extends LoginActivity> screen, String account, String password) {
        Activity activity = open(screen);
        type(activity, R.id.et_account, account);
        type(activity, R.id.et_password, password);
        tap(activity, R.id.btn_login);
        return activity;
    }

    /**
     * The server's token for the user goes straight into AppLoginControl, skipping the login
     * screen, for tests of screens that need a login.
     */
    private void loggedInAs(String user, String memId) {
        AppLoginControl.saveLogin(server.tokenFor(user), memId, user, "");
    }

    /** Sends the code from the screen's "get code" view and types what the server sent. */
    private void enterCode(Activity activity, int getCodeId, String to, int codeFieldId) {
        // Waiting for the sent toast first makes sure the request has been answered before the
        // server's code for that address is read.
        tap(activity, getCodeId);
        toastShows("验证码已发送");
        type(activity, codeFieldId, server.smsCodeFor(to));
    }

    // ---- one test a job

    @Test
    public void loginKeepsTheAccountAndClosesTheScreen() {
        Activity activity = login(LoginActivity.class, "player1", "secret123");
        // The toast is awaited before the checks because the login answer arrives on a worker
        // thread. The finishing screen and member id 10001 follow from that answer.
        toastShows("登录成功");
        assertTrue(activity.isFinishing());
        assertEquals("10001", AppLoginControl.getMemId());
        assertEquals("player1", AppLoginControl.getUserName());
    }

    @Test
    public void phoneRegistrationWithTheSmsCodeLogsIn() {
        Activity activity = open(PhoneRegisterActivityV1.class);
        type(activity, R.id.huo_sdk_et_account, "13900000009");
        type(activity, R.id.huo_sdk_et_pwd, "newpass9");
        type(activity, R.id.huo_sdk_et_invitation_code, "D89F3A35"); // player1's invite code
        enterCode(activity, R.id.huo_sdk_btn_code, "13900000009", R.id.huo_sdk_et_code);
        tap(activity, R.id.btn_submit);
        toastShows("注册成功");
        assertTrue(activity.isFinishing());
        assertTrue(AppLoginControl.isLogin());
        assertEquals("13900000009", AppLoginControl.getUserName());
        JsonArray users = server.data().getAsJsonArray("users");
        // The newest entry in the server's users is the account just registered, and its inviter
        // must be member 10001, the owner of the code typed above.
        assertEquals("10001", users.get(users.size() - 1).getAsJsonObject().get("inviter").getAsString());
    }

    @Test
    public void forgottenPasswordIsResetThroughTheBoundPhone() {
        Activity account = open(ForgetPwdInputAccountActivity.class);
        type(account, R.id.huo_sdk_et_account, "player1");
        tap(account, R.id.btn_submit);
        // The account screen finishes after starting the next one. That started intent builds the
        // reset screen, as the app would.
        TestServer.waitFor(account::isFinishing);
        Intent next = shadowOf(account).getNextStartedActivity();

        Activity reset = Robolectric.buildActivity(ForgetPwdActivity.class, next).setup().get();
        // The hint shows the bound phone masked, and the full number is then typed in.
        assertTrue(((EditText) reset.findViewById(R.id.et_phone)).getHint().toString().contains("138****0001"));
        type(reset, R.id.et_phone, "13800000001");
        enterCode(reset, R.id.tv_getAuthCode, "13800000001", R.id.et_authCode);
        type(reset, R.id.et_phonePassword, "fresh-pw");
        type(reset, R.id.et_confirmPwd, "fresh-pw");
        tap(reset, R.id.btn_submit);
        toastShows("密码修改成功");

        // Logging in with the new password shows that the server stored it.
        login(LoginActivity.class, "player1", "fresh-pw");
        toastShows("登录成功");
    }

    @Test
    public void accountScreenShowsNicknameAndBoundPhone() {
        loggedInAs("player1", "10001");
        Activity activity = open(AccountManageActivity.class);
        // The phone status comes from the server, so the wait covers the load. Nickname and email
        // are checked only once it has landed.
        TestServer.waitFor(() -> "13800000001".equals(text(activity, R.id.tv_phone_status)));
        assertEquals("玩家一", text(activity, R.id.tv_nickName));
        assertEquals("未绑定", text(activity, R.id.tv_email_status));

        tap(activity, R.id.ll_updateName);
        AlertDialog rename = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) find(rename.getWindow().getDecorView(), "玩家一")).setText("新名字");
        rename.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        toastShows("修改成功");
        assertEquals("新名字", text(activity, R.id.tv_nickName));
        // The first seed user is player1, whose server record must now carry the new nickname.
        assertEquals("新名字", server.data().getAsJsonArray("users").get(0).getAsJsonObject().get("nickname").getAsString());
    }

    @Test
    public void aBoundPhoneShowsOnTheAccountScreen() {
        loggedInAs("player2", "10002");
        Activity bind = open(BindPhoneActivity.class);
        type(bind, R.id.et_phone, "13700000002");
        enterCode(bind, R.id.tv_getAuthCode, "13700000002", R.id.et_authCode);
        tap(bind, R.id.btn_bind);
        toastShows("绑定成功");
        assertTrue(bind.isFinishing());

        Activity account = open(AccountManageActivity.class);
        TestServer.waitFor(() -> "13700000002".equals(text(account, R.id.tv_phone_status)));
    }

    @Test
    public void aBoundEmailShowsOnTheAccountScreen() {
        loggedInAs("player2", "10002");
        Activity bind = open(BindEmailActivity.class);
        type(bind, R.id.et_phone, "p2@mail.example");
        enterCode(bind, R.id.tv_getAuthCode, "p2@mail.example", R.id.et_authCode);
        tap(bind, R.id.btn_bind);
        toastShows("绑定成功");

        Activity account = open(AccountManageActivity.class);
        TestServer.waitFor(() -> "p2@mail.example".equals(text(account, R.id.tv_email_status)));
    }

    @Test
    public void settingsKeepThe4gDownloadChoice() {
        Activity activity = open(SettingActivity.class);
        // With no login saved, the logout button is hidden. The switch's new state must survive
        // into a freshly opened settings screen.
        assertEquals(View.GONE, activity.findViewById(R.id.btn_logout).getVisibility());
        tap(activity, R.id.sw_4g_down);
        assertTrue(((Switch) open(SettingActivity.class).findViewById(R.id.sw_4g_down)).isChecked());
    }

    @Test
    public void aboutShowsVersionAndServiceContacts() {
        Activity activity = open(AboutUsActivity.class);
        // The QQ number loads from the server and is awaited, after which the phone number and
        // version are checked.
        TestServer.waitFor(() -> "800000001".equals(text(activity, R.id.tv_qq)));
        assertEquals("400-000-0000", text(activity, R.id.tv_phone));
        assertEquals("当前版本：v1.0", text(activity, R.id.tv_curVersion));
    }

    @Test
    public void feedbackIsSentAndThanked() {
        Activity activity = open(FeedBackActivity.class);
        type(activity, R.id.et_content, "下载太慢");
        tap(activity, R.id.btn_submit);
        toastShows("感谢您的反馈");
        assertTrue(activity.isFinishing());
    }

    // ---- the rules and error paths

    @Test
    public void wrongPasswordShowsTheServersMessageAndKeepsTheUserLoggedOut() {
        Activity activity = login(LoginActivity.class, "player1", "wrong-pw");
        toastShows("账号或密码错误");
        assertFalse(AppLoginControl.isLogin());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aPhoneOfSeveralAccountsLogsInAsTheOneChosen() {
        synchronized (server.data()) {
            JsonObject second = server.data().getAsJsonArray("users").get(0).getAsJsonObject().deepCopy();
            second.addProperty("mem_id", "10009");
            second.addProperty("username", "player1b");
            server.data().getAsJsonArray("users").add(second);
        }
        Activity activity = login(LoginActivity.class, "13800000001", "secret123");
        // A phone that matches several accounts makes the login screen ask with a list dialog.
        // Item 1 is the added account, labelled username then nickname.
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ListView accounts = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("player1b（玩家一）", accounts.getItemAtPosition(1));
        // Clicking position 1 picks player1b, and the looper then runs so that the choice
        // completes the login.
        accounts.performItemClick(null, 1, 1);
        ShadowLooper.idleMainLooper();
        assertEquals("10009", AppLoginControl.getMemId());
        assertEquals("player1b", AppLoginControl.getUserName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loginThenLogoutFromSettingsChangesWhatAppLoginControlReports() {
        login(LoginActivityV1.class, "player2", "pass456");
        // The wait lasts until the answer to the LoginActivityV1 login has been saved.
        TestServer.waitFor(AppLoginControl::isLogin);

        Activity settings = open(SettingActivity.class);
        tap(settings, R.id.btn_logout);
        toastShows("已退出登录");
        assertFalse(AppLoginControl.isLogin());
        // Logout also resets the saved password to an empty string and hides the logout button
        // again.
        assertEquals("", AppLoginControl.getPassword());
        assertEquals(View.GONE, settings.findViewById(R.id.btn_logout).getVisibility());
    }

    @Test
    public void registeringATakenAccountShowsTheServersMessage() {
        Activity activity = open(RegisterActivity.class);
        tap(activity, R.id.tv_switch_register);
        type(activity, R.id.et_account, "player1");
        type(activity, R.id.et_password, "abc123");
        type(activity, R.id.et_confirmPwd, "abc123");
        tap(activity, R.id.btn_register);
        // The taken-account message comes from the server, and no login is kept.
        toastShows("该账号已存在");
        assertFalse(AppLoginControl.isLogin());
    }

    @Test
    public void anAccountWithoutPhoneGetsTheServersHintInsteadOfAReset() {
        Activity activity = open(ForgetPwdInputAccountActivity.class);
        type(activity, R.id.huo_sdk_et_account, "player2");
        tap(activity, R.id.btn_submit);
        // For an account without a bound phone, the screen shows an inline hint instead of
        // finishing.
        TestServer.waitFor(() -> activity.findViewById(R.id.ll_error_hint).getVisibility() == View.VISIBLE);
        assertEquals("该账号未绑定手机，请联系客服找回密码", text(activity, R.id.tv_error_hint));
    }

    @Test
    public void missingOrMismatchedInputIsRefusedOnTheScreen() {
        // Three screens each refuse bad input with a toast: an empty account, passwords that
        // differ in their last character, and empty feedback.
        login(LoginActivity.class, "", "secret123");
        toastShows("请输入账号");

        Activity register = open(RegisterActivity.class);
        tap(register, R.id.tv_switch_register);
        type(register, R.id.et_account, "player9");
        type(register, R.id.et_password, "abc123");
        type(register, R.id.et_confirmPwd, "abc124");
        tap(register, R.id.btn_register);
        toastShows("两次输入的密码不一致");

        Activity feedback = open(FeedBackActivity.class);
        tap(feedback, R.id.btn_submit);
        toastShows("请输入反馈内容");
    }
}
