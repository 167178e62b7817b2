/*
 * Robolectric tests that drive the task centre tab of MainActivity (fragment tag "2") against a
 * fake backend and check what the player sees and what the backend ends up holding. Before each
 * test, setUp gives every test a fresh server, logs player1 in with a token from that server, and
 * empties the process-wide sign-in and claim tables. Each test then opens the activity on a tab
 * through Screens.main and drives it with taps. It checks view texts, started intents, toasts and
 * dialogs, and reads the server's JSON (users, orders, questState) while holding a lock on
 * server.data(). Waits go through TestServer.waitFor wherever the result depends on a server
 * answer arriving.
 */
package com.quasanex.app.huov9.ui.fragment;

import static com.quasanex.app.huov7.Screens.main;
import static com.quasanex.app.huov7.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.game.sdk.model.TaskListModel;
import com.game.sdk.util.GsonUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.TestServer;
import com.quasanex.app.huov7.adapter.YoutayTaskFragmentAdapter;
import com.quasanex.app.huov7.pay.ChargeActivityForWap;
import com.quasanex.app.huov7.ui.InviteFriendsActivity;
import com.quasanex.app.huov7.ui.LoginActivityV1;
import com.quasanex.app.huov7.ui.MainActivity;
import com.quasanex.app.huov7.ui.ShareFriendsActivity;
import com.quasanex.app.huov7.util.AppLoginControl;
import com.quasanex.app.huov9.db.DateSignDao;
import com.quasanex.app.huov9.db.ReceiveDateDao;
import com.quasanex.app.huov9.ui.dialog.NewAddressDialog;
import com.quasanex.app.huov9.ui.dialog.TaskReceiveDialog;
import com.quasanex.app.huov9.util.DateUtil;
import com.quasanex.app.huov9.view.guidelibrary.Guide;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;

import server.BackendServer;

/** J28 to J30 and J52: the task centre tab, its daily sign-in, the streak reward and the first-run guides. */
@RunWith(RobolectricTestRunner.class)
public class YoutayTaskFragmentTest {
    /**
     * Replaced in setUp, so no user, order or quest state carries over between tests.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = TestServer.fresh();
        // The member id 10001 must match the memId that signedBefore writes into questState, or
        // the seeded sign-ins would belong to another player.
        AppLoginControl.saveLogin(server.tokenFor("player1"), "10001", "player1", "");
        // The sign store is one per process (DBOpenHelper.getInstance): no sign-in or claim stays from an earlier test.
        new DateSignDao(RuntimeEnvironment.getApplication()).deleteData();
        new ReceiveDateDao(RuntimeEnvironment.getApplication()).deleteData();
    }

    /** The task row at {@code position}, once the list has come (the home tab has a list of that id too). */
    private static View row(MainActivity main, int position) {
        RecyclerView list = main.getSupportFragmentManager().findFragmentByTag("2").getView().findViewById(R.id.recyclerView);
        // Rows are only bound once the task list has come back and been laid out, so a missing
        // holder means "not yet", not "no such row".
        TestServer.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String text(MainActivity main, int id) {
        return text(main.getWindow().getDecorView(), id);
    }

    private double beans() {
        synchronized (server.data()) {
            // The first user is player1 here; the sign-in tests expect a 5-bean sign-in to bring
            // this balance to 1205.
            return server.data().getAsJsonArray("users").get(0).getAsJsonObject().get("myintegral").getAsDouble();
        }
    }

    private int rewardOrders() {
        int n = 0;
        synchronized (server.data()) {
            for (JsonElement e : server.data().getAsJsonArray("orders")) {
                // An order counts when its mode is "1", which is how the reward tests recognise a
                // claimed reward; the orders of every user are counted, not only player1's.
                n += "1".equals(e.getAsJsonObject().get("mode").getAsString()) ? 1 : 0;
            }
        }
        return n;
    }

    /** player1 has signed in {@code times} times this month, the last time yesterday. */
    private void signedBefore(int times) {
        synchronized (server.data()) {
            // Seeds the server's record for quest "1" in the current YearMonth period, with
            // lastDate yesterday so that today is still open for a sign-in and the streak reads as
            // {@code times} days.
            JsonObject state = new JsonObject();
            state.addProperty("memId", "10001");
            state.addProperty("questId", "1");
            state.addProperty("period", YearMonth.now().toString());
            state.addProperty("done", times);
            state.addProperty("lastDate", LocalDate.now().minusDays(1).toString());
            server.data().getAsJsonArray("questState").add(state);
        }
    }

    @Test
    public void startOnTabTwoShowsTheTaskCentre() {
        // The argument picks the starting tab; get() gives the activity that the controller has
        // already brought up.
        MainActivity main = main(2).get();
        Fragment tasks = main.getSupportFragmentManager().findFragmentByTag("2");
        assertTrue(tasks instanceof YoutayTaskFragment && tasks.isVisible());
        assertEquals("任务中心", text(main, R.id.tv_titleName));
        assertEquals(DateUtil.getCurrentMonth(), text(main, R.id.tv_month));
        View first = row(main, 0);
        assertEquals("邀请好友", text(first, R.id.tv_task_name));
        assertEquals("邀请", text(first, R.id.tv_go_complete));
        assertEquals("+500 钛豆", text(first, R.id.tv_youtay_amount));
        // Four tasks are expected: invite at position 0, recharge at 2 and share at 3, as
        // goingToATaskOpensItsScreen taps them.
        assertEquals(4, ((RecyclerView) main.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void goingToATaskOpensItsScreen() {
        MainActivity main = main(2).get();
        tap(row(main, 2).findViewById(R.id.tv_go_complete));
        // getNextStartedActivity takes started intents one at a time in order, so each tap is
        // checked before the next one.
        Intent recharge = shadowOf(main).getNextStartedActivity();
        assertEquals(ChargeActivityForWap.class.getName(), recharge.getComponent().getClassName());
        assertEquals("钛币充值", recharge.getStringExtra("title"));
        // The recharge screen gets its title and the task id "4"; the share screen gets its own id
        // as "taskId" ("5").
        assertEquals("4", recharge.getStringExtra("id"));
        tap(row(main, 0).findViewById(R.id.tv_go_complete));
        assertEquals(InviteFriendsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        tap(row(main, 3).findViewById(R.id.tv_go_complete));
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(ShareFriendsActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("5", share.getStringExtra("taskId"));
    }

    @Test
    public void signingInAddsTodaysBeansOnce() {
        MainActivity main = main(2).get();
        // Both the sign state and today's reward text come from the server; tapping before they
        // arrive could land before the fragment knows whether today is signed.
        TestServer.waitFor(() -> "点我签到".equals(text(main, R.id.tv_sign)));
        TestServer.waitFor(() -> "+ 5钛豆".equals(text(main, R.id.tv_reward)));
        tap(main.findViewById(R.id.rl_sign));
        TestServer.waitFor(() -> "签到成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已签到", text(main, R.id.tv_sign));
        assertEquals(1205, beans(), 0);
        // The local sign table stores the day of the month as text, so signing on the 9th stores
        // "9".
        assertEquals("" + DateUtil.getCurrentDay(), new DateSignDao(main).getSignDate().get(0).getDate());
        TestServer.waitFor(() -> "本月已累计签到1天".equals(text(main, R.id.tv_grand)));
        RecyclerView days = main.findViewById(R.id.recycler_date);
        // The date list has one row per day starting at position 0, so day 9 sits at position 8;
        // scrolling first makes sure that holder is bound.
        int today = DateUtil.getCurrentDay() - 1;
        days.scrollToPosition(today);
        TestServer.waitFor(() -> days.findViewHolderForAdapterPosition(today) != null
                && "5".equals(text(days.findViewHolderForAdapterPosition(today).itemView, R.id.tv_desc)));

        // A second tap on the same day must only toast and leave the balance at 1205.
        tap(main.findViewById(R.id.rl_sign));
        assertEquals("今日已签到!", ShadowToast.getTextOfLatestToast());
        assertEquals(1205, beans(), 0);
    }

    @Test
    public void tappingTodaysDateSignsIn() {
        MainActivity main = main(2).get();
        TestServer.waitFor(() -> "点我签到".equals(text(main, R.id.tv_sign)));
        RecyclerView days = main.findViewById(R.id.recycler_date);
        int today = DateUtil.getCurrentDay() - 1;
        days.scrollToPosition(today);
        TestServer.waitFor(() -> days.findViewHolderForAdapterPosition(today) != null);
        tap(days.findViewHolderForAdapterPosition(today).itemView);
        TestServer.waitFor(() -> "签到成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1205, beans(), 0);
    }

    @Test
    public void theStreakRewardIsClaimedOnceReached() {
        signedBefore(3);
        MainActivity main = main(2).get();
        // Three sign-ins this month reach the three-day reward, so the card offers the
        // free-shipping coupon for today.
        TestServer.waitFor(() -> "已累计签到3天，今天可领取免运券".equals(text(main.findViewById(R.id.ll_receive), R.id.tv_desc)));
        assertEquals("免运券", text(main.findViewById(R.id.ll_receive), R.id.tv_name));
        tap(main.findViewById(R.id.tv_go_complete));
        // The "exchange" dialog only appears after the server has answered the claim, hence the
        // wait.
        TestServer.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("exchange") != null);
        DialogFragment result = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("exchange");
        assertEquals("兑换成功", text(result.getDialog().getWindow().getDecorView(), R.id.tv_title));
        result.dismiss();

        tap(main.findViewById(R.id.tv_go_complete));
        // Runs any posted work on the main thread, so that a second dialog, had one been queued,
        // would exist before the null check.
        ShadowLooper.idleMainLooper();
        assertNull(main.getSupportFragmentManager().findFragmentByTag("exchange"));
        // One order after two taps: the second tap made no claim.
        assertEquals(1, rewardOrders());
    }

    @Test
    public void aRewardOrderAnsweredAfterTheAppIsLeftIsDropped() {
        signedBefore(3);
        ActivityController<MainActivity> main = main(2);
        TestServer.waitFor(() -> "已累计签到3天，今天可领取免运券".equals(text(main.get().findViewById(R.id.ll_receive), R.id.tv_desc)));
        // Holds requests so the test decides when each one reaches the server: the first release
        // answers preExchange, and that answer sends the order request.
        TestServer.HeldRequests requests = TestServer.HeldRequests.hold();
        tap(main.get().findViewById(R.id.tv_go_complete));
        assertEquals(1, requests.release()); // the reward's preExchange, whose answer sends the order
        main.pause().stop().destroy();
        // The order request is released only after the activity is destroyed; the server still
        // records the order, so the test shows that its late answer reaching a dead screen does
        // not fail.
        assertEquals(1, requests.release());
        assertEquals(1, rewardOrders());
    }

    @Test
    public void daySevenWithNoAddressOpensTheNewAddressForm() {
        synchronized (server.data()) {
            // Deletes player1's address, so the seven-day reward has no address to ship to.
            server.data().getAsJsonArray("addresses").remove(0);
        }
        signedBefore(7);
        MainActivity main = main(2).get();
        TestServer.waitFor(() -> text(main.findViewById(R.id.ll_receive), R.id.tv_desc).startsWith("已累计签到7天"));
        tap(main.findViewById(R.id.tv_go_complete));
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() instanceof TaskReceiveDialog);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_add_address));
        assertTrue(ShadowDialog.getLatestDialog() instanceof NewAddressDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aRewardWaitsForItsSignInsAndTasksWaitForALogin() {
        signedBefore(2);
        // Two sign-ins fall short of the three the reward needs, and the token "expired" makes the
        // server calls fail for this player.
        AppLoginControl.saveLogin("expired", "10001", "player1", "");
        MainActivity main = main(2).get();
        TestServer.waitFor(() -> "累计签到3天可领取免运券".equals(text(main.findViewById(R.id.ll_receive), R.id.tv_desc)));
        tap(main.findViewById(R.id.tv_go_complete));
        assertNull(main.getSupportFragmentManager().findFragmentByTag("exchange"));
        assertEquals(0, rewardOrders());

        View invite = row(main, 0).findViewById(R.id.tv_go_complete);
        // The expired token ends with the app clearing the stored member id; the test waits for
        // that so the invite tap sees a logged-out player and is sent to the login screen.
        TestServer.waitFor(() -> AppLoginControl.getMemId().isEmpty());
        tap(invite);
        assertEquals(LoginActivityV1.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRecycledRowOfACompletedTaskTakesNoTap() {
        // Built outside any fragment, on a bare activity, to bind rows by hand; task S0018 is
        // marked complete, S0007 is not.
        YoutayTaskFragmentAdapter adapter = new YoutayTaskFragmentAdapter(Robolectric.buildActivity(Activity.class).setup().get());
        adapter.setData(GsonUtil.getGson().fromJson("[{\"questNum\": \"S0007\", \"comDegree\": \"0\", \"isComplete\": \"0\"},"
                + " {\"questNum\": \"S0018\", \"comDegree\": \"1\", \"isComplete\": \"1\"}]", new TypeToken<List<TaskListModel>>() {
        }.getType()));
        List<String> tapped = new ArrayList<>();
        adapter.setOnItemListener((position, quest) -> tapped.add(quest));
        // Binding one holder first to position 0 and then to 1 copies what recycling does; a click
        // listener left over from the open task would report "S0007".
        YoutayTaskFragmentAdapter.ViewHolder holder = adapter.onCreateViewHolder(null, 0);
        adapter.onBindViewHolder(holder, 0);
        adapter.onBindViewHolder(holder, 1); // the row scrolled on to the completed task
        holder.itemView.findViewById(R.id.tv_go_complete).performClick();
        assertTrue(tapped.isEmpty());
    }

    @Test
    public void theGuideShowsThroughoutTheFirstRun() {
        // Two taps clear the task tab's guide, and it appears again on a second launch because the
        // first-run flag is still set.
        assertEquals(2, steps(guide(main(2).get())));
        assertTrue(AppLoginControl.isFirstRun());
        assertEquals(2, steps(guide(main(2).get()))); // the app opened again in the same run
        assertNotNull(guide(main(0).get())); // the home and Mine tabs have theirs
        assertNotNull(guide(main(3).get()));
    }

    /** Taps the guide away, one step a tap. */
    private static int steps(Guide guide) {
        // Each tap is expected to advance or remove the guide; the count stops once the guide is
        // no longer attached to the window.
        int steps = 0;
        while (guide.getParent() != null) {
            tap(guide);
            steps++;
        }
        return steps;
    }

    @Test
    public void noGuideOnALaterRun() {
        // The flag that isFirstRun reads is turned off with commit(), which writes synchronously,
        // before the activity is launched.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_login", Context.MODE_PRIVATE)
                .edit().putBoolean("first_run", false).commit();
        assertNull(guide(main(2).get()));
    }

    private static Guide guide(MainActivity main) {
        // Guides are looked for only among the decor view's direct children; the first Guide found
        // is returned, or null when none is attached.
        ViewGroup decor = (ViewGroup) main.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof Guide) {
                return (Guide) decor.getChildAt(i);
            }
        }
        return null;
    }
}
