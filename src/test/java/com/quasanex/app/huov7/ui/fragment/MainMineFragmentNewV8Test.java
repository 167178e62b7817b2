/*
 * Covers the Mine tab of the main screen, the exchange records and order detail opened from it,
 * the coupon popup, and both logged-out and automatic re-login behaviour. Tests log a fixture user
 * in through AppLoginControl with a token the fresh server issues, open the main screen on tab 3,
 * and wait for server-fed text before acting. The tap helper runs pending main-thread work after
 * each click. The opened helper checks which screen a tap started, then builds that screen from
 * the started intent. Tests that need other users or a different stored login set them up first
 * and only then open the screen.
 */
package com.quasanex.app.huov7.ui.fragment;

import static com.quasanex.app.huov7.Screens.main;
import static com.quasanex.app.huov7.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.game.sdk.util.GsonUtil;
import com.google.gson.JsonObject;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.TestServer;
import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.ui.LoginActivity;
import com.quasanex.app.huov7.ui.LoginActivityV1;
import com.quasanex.app.huov7.ui.MainActivity;
import com.quasanex.app.huov7.ui.MineExchangeRecordActivity;
import com.quasanex.app.huov7.util.AppLoginControl;
import com.quasanex.app.huov8.model.ExchangeRecordData;
import com.quasanex.app.huov8.ui.GoodsExchangeDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import server.BackendServer;

/** J35 the Mine tab, J24 my exchange records from it, J43 its coupon popup, and their rules. */
@RunWith(RobolectricTestRunner.class)
public class MainMineFragmentNewV8Test {
    /**
     * Kept so tests can obtain tokens and add users.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = TestServer.fresh();
    }

    private void loggedIn() {
        // Saves a token the server accepts for player1, together with the member id, username and
        // password.
        AppLoginControl.saveLogin(server.tokenFor("player1"), "10001", "player1", "secret123");
    }

    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idled after the click so the work it posted, such as dialogs or started screens, is
        // visible to the next assertion.
        ShadowLooper.idleMainLooper();
    }

    /** The screen the last tap opened. */
    private static Activity opened(Activity from, Class<? extends Activity> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Built from the recorded intent so its extras reach the new screen.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void showsName(MainActivity main, String name) {
        TestServer.waitFor(() -> name.equals(text(main, R.id.tv_name)));
    }

    // ---- one test a job

    @Test
    public void startOnTabThreeShowsTheProfileBalancesAndUnreadMessages() {
        loggedIn();
        MainActivity main = main(3).get();
        // The fragment for tab 3 is registered under the tag "3".
        Fragment mine = main.getSupportFragmentManager().findFragmentByTag("3");
        assertTrue(mine instanceof MainMineFragmentNewV8 && mine.isVisible());
        showsName(main, "玩家一");
        assertEquals("已绑定手机", text(main, R.id.tv_bind_mobile));
        // Balances show one decimal place, while the coupon count is a bare number here.
        assertEquals("1200.0", text(main, R.id.tv_taidou));
        assertEquals("30.0", text(main, R.id.tv_taibi));
        assertEquals("1", text(main, R.id.tv_coupon));
        // The unread badge fills in separately, so it is awaited on its own.
        TestServer.waitFor(() -> "2".equals(text(main, R.id.badge)));
    }

    @Test
    public void exchangeRecordsListTheOrderAndItsDetailShowsIt() {
        loggedIn();
        MainActivity main = main(3).get();
        showsName(main, "玩家一");
        tap(main, R.id.ll_exchange_records);
        Activity records = opened(main, MineExchangeRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.recyclerView);
        // player1 has one exchange order in the fixture.
        TestServer.waitFor(() -> list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertEquals("10元话费卡*1", ((TextView) row.findViewById(R.id.tv_goods_name)).getText().toString());
        assertEquals("已发货", ((TextView) row.findViewById(R.id.tv_status)).getText().toString());
        row.performClick();
        Activity detail = opened(records, GoodsExchangeDetailActivity.class);
        assertEquals("100001", text(detail, R.id.tv_order_id));
        assertEquals("1000", text(detail, R.id.tv_price));
        assertEquals("已发货", text(detail, R.id.tv_status));
        // This first order hides its address block.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_address).getVisibility());
        // a reward voucher (is_real 0) has no address or mobile either
        GoodsExchangeDetailActivity.start(records, GsonUtil.getGson().fromJson(
                "{\"order_id\": \"100002\", \"goodsname\": \"免运券\", \"num\": 1, \"is_real\": 0}", ExchangeRecordData.ListBean.class));
        assertEquals(View.GONE, opened(records, GoodsExchangeDetailActivity.class).findViewById(R.id.ll_mobile).getVisibility());
        // physical goods (is_real 2) show where they go
        GoodsExchangeDetailActivity.start(records, GsonUtil.getGson().fromJson(
                "{\"order_id\": \"100003\", \"is_real\": 2}", ExchangeRecordData.ListBean.class));
        assertEquals(View.VISIBLE, opened(records, GoodsExchangeDetailActivity.class).findViewById(R.id.ll_address).getVisibility());
    }

    @Test
    public void theCouponCountOpensTheCouponExplanationUntilKnown() {
        // The coupon popup needs no login.
        MainActivity main = main(3).get();
        tap(main, R.id.tv_coupon);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_know).performClick();
        assertFalse(dialog.isShowing());
    }

    // ---- the rules the jobs rest on

    @Test
    public void anUnknownLoginShowsThePlaceholdersClearsTheLoginAndGatesTheRows() {
        // A token the server does not know makes the tab clear the stored login and show
        // placeholders.
        AppLoginControl.saveLogin("expired", "10001", "player1", "secret123");
        MainActivity main = main(3).get();
        TestServer.waitFor(() -> !AppLoginControl.isLogin());
        assertEquals("未登录", text(main, R.id.tv_name));
        assertEquals("0", text(main, R.id.tv_taidou));
        assertEquals("0张", text(main, R.id.tv_coupon));
        tap(main, R.id.ll_my_wallet);
        // The wallet row and the exchange-records row send the user to two different login
        // screens.
        assertEquals(LoginActivityV1.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        tap(main, R.id.ll_exchange_records);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** player1's Mine tab, the app sent to the background and brought back. */
    private static MainActivity backFromTheBackground() {
        // mFinalCount is a static field, so it is set to 0 here rather than kept from an earlier
        // test.
        AileApplication.mFinalCount = 0;
        ActivityController<MainActivity> controller = main(3);
        showsName(controller.get(), "玩家一");
        // Pausing and stopping, then restarting and resuming, takes the screen through a return
        // from the background.
        controller.pause().stop();
        controller.restart().resume();
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    @Test
    public void comingBackFromTheBackgroundLogsInAgainWithTheStoredAccount() {
        loggedIn();
        String before = AppLoginControl.getLoginToken();
        // The member id is blanked so the test can see the re-login restore it.
        AppLoginControl.saveMemId("");
        backFromTheBackground();
        assertEquals("正在登录...", shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        // A new token shows the server answered the re-login.
        TestServer.waitFor(() -> !before.equals(AppLoginControl.getLoginToken()));
        assertEquals("10001", AppLoginControl.getMemId());
    }

    @Test
    public void theAutomaticLoginWithTwoMatchingAccountsShowsTheChoice() {
        synchronized (server.data()) {
            // The copy of the second user gets a new member id and the stored username and
            // password, so two accounts match the stored login.
            JsonObject twin = server.data().getAsJsonArray("users").get(1).getAsJsonObject().deepCopy();
            twin.addProperty("mem_id", "10003");
            twin.addProperty("username", "13800000001");
            twin.addProperty("password", "secret123");
            server.data().getAsJsonArray("users").add(twin);
        }
        AppLoginControl.saveLogin(server.tokenFor("player1"), "10001", "13800000001", "secret123");
        MainActivity main = backFromTheBackground();
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ListView choice = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Each entry shows the username followed by the nickname in full-width brackets.
        assertEquals("player1（玩家一）", choice.getItemAtPosition(0));
        assertEquals("13800000001（玩家二）", choice.getItemAtPosition(1));
        // Picking the second entry logs in as the copy, whose nickname the tab then shows.
        choice.performItemClick(null, 1, 1);
        assertEquals("10003", AppLoginControl.getMemId());
        showsName(main, "玩家二");
    }

    @Test
    public void anEmptyExchangeListOffersTheShop() {
        // player2 has no exchange orders in the fixture.
        AppLoginControl.saveLogin(server.tokenFor("player2"), "10002", "player2", "pass456");
        MainActivity main = main(3).get();
        showsName(main, "玩家二");
        tap(main, R.id.ll_exchange_records);
        Activity records = opened(main, MineExchangeRecordActivity.class);
        TestServer.waitFor(() -> records.findViewById(R.id.ll_message_none).getVisibility() == View.VISIBLE);
        tap(records, R.id.tv_goto_shop);
        Intent shop = shadowOf(records).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), shop.getComponent().getClassName());
        // The shop button opens the main screen on tab 1.
        assertEquals(1, shop.getIntExtra("tab", -1));
    }
}
