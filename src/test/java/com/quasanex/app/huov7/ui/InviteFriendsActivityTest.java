package com.quasanex.app.huov7.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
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

    @Test
    public void theInviteTaskShowsTheCodeAndSharesTheInvite() {
        BackendServer server = TestServer.fresh();
        AppLoginControl.saveLogin(server.tokenFor("player1"), "10001", "player1", "");
        MainActivity.start(RuntimeEnvironment.getApplication(), 2);
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        RecyclerView tasks = main.findViewById(R.id.recyclerView);
        TestServer.waitFor(() -> tasks.findViewHolderForAdapterPosition(0) != null);
        tasks.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_go_complete).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        InviteFriendsActivity invite = Robolectric.buildActivity(InviteFriendsActivity.class, next).setup().get();

        assertEquals("邀请好友", text(invite, R.id.tv_titleName));
        assertEquals("D89F3A35", text(invite, R.id.tv_mine_code));
        assertEquals("每邀请一位好友注册\n即得500钛豆", text(invite, R.id.tv_rule));
        TestServer.waitFor(() -> "已邀请：1人".equals(text(invite, R.id.tv_invite_amount)));
        assertEquals("累计收益：500钛豆", text(invite, R.id.tv_accumulate_income));

        invite.findViewById(R.id.tv_copy).performClick();
        assertEquals("已复制到剪贴板!", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("D89F3A35", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        TestServer.waitFor(() -> invite.shareResult != null);
        invite.findViewById(R.id.tv_invite).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_wechat).performClick();
        TestServer.waitFor(() -> invitesShared(server) == 1);
        assertEquals("http://share.example/invite?code=10001", ShareSDK.getPlatform(Wechat.NAME).getLastShare().getUrl());
    }
}
