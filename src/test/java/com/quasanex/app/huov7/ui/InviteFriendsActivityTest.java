/*
 * Tests for the invite friends screen, reached from the first row of the task centre. Helpers log
 * player1 in and open tab 2 of the main screen. They tap a task row's complete button and build
 * the screen it started, and they close a screen with its back arrow plus a full lifecycle
 * teardown. Shares are counted from the questState entry for quest 2 in server.data(), so a test
 * sees whether a share reached the server and how often. The second test reopens screens to check
 * that one share counts once.
 */
package com.quasanex.app.huov7.ui;

import static com.quasanex.app.huov7.Screens.main;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.TestServer;
import com.quasanex.app.huov7.util.AppLoginControl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/** J31: inviting friends from the task centre's invite task: the code, the friends invited, the share. */
@RunWith(RobolectricTestRunner.class)
public class InviteFriendsActivityTest {

    private static String text(InviteFriendsActivity invite, int id) {
        return ((TextView) invite.findViewById(id)).getText().toString();
    }

    /** How often player1's invite task (id 2) has been done, by the server stand-in's record. */
    private static int invitesShared(BackendServer server) {
        // Scanning under the data object's lock keeps the read consistent with writes that take
        // the same lock. With no questState entry for quest 2 the count is 0.
        synchronized (server.data()) {
            for (JsonElement e : server.data().getAsJsonArray("questState")) {
                JsonObject state = e.getAsJsonObject();
                if ("2".equals(state.get("questId").getAsString())) {
                    return state.get("done").getAsInt();
                }
            }
            return 0;
        }
    }

    /** The task centre tab, player1 logged in. */
    private static MainActivity taskCentre(BackendServer server) {
        // The login is saved before main(2) builds the screen, so the task centre loads player1's
        // tasks.
        AppLoginControl.saveLogin(server.tokenFor("player1"), "10001", "player1", "");
        return main(2).get();
    }

    /** Taps 去完成 on task row {@code position} and opens the screen it starts. */
    private static <T extends Activity> ActivityController<T> openTask(MainActivity main, int position, Class<T> screen) {
        RecyclerView tasks = main.findViewById(R.id.recyclerView);
        // The task list fills asynchronously, so the row needs a bound holder before its button is
        // clicked. Running the looper lets the click start its activity, whose recorded intent
        // then builds the screen.
        TestServer.waitFor(() -> tasks.findViewHolderForAdapterPosition(position) != null);
        tasks.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_go_complete).performClick();
        ShadowLooper.idleMainLooper();
        return Robolectric.buildActivity(screen, shadowOf(main).getNextStartedActivity()).setup();
    }

    /** Taps the screen's back arrow; the screen then goes. */
    private static void close(ActivityController<?> screen) {
        // The back tap only asks the screen to finish, and Robolectric runs no lifecycle on its
        // own. Pause, stop and destroy are therefore driven here so the screen is fully gone
        // before another opens.
        screen.get().findViewById(R.id.iv_titleLeft).performClick();
        ShadowLooper.idleMainLooper();
        screen.pause().stop().destroy();
    }

    @Test
    public void theInviteTaskShowsTheCodeAndSharesTheInvite() {
        BackendServer server = TestServer.fresh();
        ActivityController<InviteFriendsActivity> screen = openTask(taskCentre(server), 0, InviteFriendsActivity.class);
        InviteFriendsActivity invite = screen.get();

        assertEquals("邀请好友", text(invite, R.id.tv_titleName));
        assertEquals("D89F3A35", text(invite, R.id.tv_mine_code));
        assertEquals("每邀请一位好友注册\n即得500钛豆", text(invite, R.id.tv_rule));
        // The invited count loads separately from the code and rule, so it is polled.
        TestServer.waitFor(() -> "已邀请：1人".equals(text(invite, R.id.tv_invite_amount)));
        // One invited friend at 500 beans each gives 500 beans earned in total.
        assertEquals("累计收益：500钛豆", text(invite, R.id.tv_accumulate_income));

        invite.findViewById(R.id.tv_copy).performClick();
        assertEquals("已复制到剪贴板!", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("D89F3A35", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Sharing needs shareResult from the server. The WeChat option must then raise quest 2's
        // count to exactly 1.
        TestServer.waitFor(() -> invite.shareResult != null);
        invite.findViewById(R.id.tv_invite).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_wechat).performClick();
        TestServer.waitFor(() -> invitesShared(server) == 1);
        assertEquals("http://share.example/invite?code=10001", ShareSDK.getPlatform(Wechat.NAME).getLastShare().getUrl());
        close(screen);
    }

    @Test
    public void oneShareAfterReopeningTheScreensCountsOnce() throws InterruptedException {
        BackendServer server = TestServer.fresh();
        MainActivity main = taskCentre(server);
        // The invite screen and then the share screen at row 3 are each opened and closed first.
        // Any listener either left behind would count the later share a second time.
        close(openTask(main, 0, InviteFriendsActivity.class));
        close(openTask(main, 3, ShareFriendsActivity.class));
        ActivityController<InviteFriendsActivity> screen = openTask(main, 0, InviteFriendsActivity.class);
        InviteFriendsActivity invite = screen.get();
        TestServer.waitFor(() -> invite.shareResult != null);
        invite.findViewById(R.id.tv_invite).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_weibo).performClick();
        TestServer.waitFor(() -> invitesShared(server) > 0);
        // After the count first rises, the pause gives any duplicate report time to land before
        // the count is checked to be exactly 1.
        Thread.sleep(300);
        assertEquals(1, invitesShared(server));
        close(screen);
    }
}
