/*
 * Robolectric tests for the game detail screen and the screens reached from it: comments, gift and
 * coupon details, the in-app web page and sharing. Each test starts from a fresh server, and tests
 * that need a member call loggedIn first. Screens open through the Screens helpers, and next
 * builds a follow-on screen from the intent the previous one started. Data loads asynchronously,
 * so checks go through showsSoon or TestServer.waitFor rather than reading views at once. Some
 * tests then read server.data() or server.lastRequest to confirm what reached the backend.
 */
package com.quasanex.app.huov7.ui;

import static com.quasanex.app.huov7.Screens.find;
import static com.quasanex.app.huov7.Screens.next;
import static com.quasanex.app.huov7.Screens.open;
import static com.quasanex.app.huov7.Screens.root;
import static com.quasanex.app.huov7.Screens.showsSoon;
import static com.quasanex.app.huov7.Screens.tap;
import static com.quasanex.app.huov7.Screens.text;
import static com.quasanex.app.huov7.TestServer.loggedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.TestServer;
import com.quasanex.app.huov7.util.AppLoginControl;
import com.quasanex.app.huov8.ui.CommentActivity;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/** Game detail with its tabs, comments, gifts and coupons, the in-app web page and sharing. */
@RunWith(RobolectricTestRunner.class)
public class GameDetailScreensTest {
    private BackendServer server;

    @Before
    public void setUp() {
        // Later checks read this server's stored comments and recorded requests, so each test
        // keeps its own reference.
        server = TestServer.fresh();
    }

    /** The game's detail as the app opens it, from another screen. */
    private static GameDetailV8Activity detail(String gameId) {
        // Opens the detail through GameDetailV8Activity.start from a host, so the game id arrives
        // the same way other screens pass it.
        return open(GameDetailV8Activity.class, app -> GameDetailV8Activity.start(app, gameId));
    }

    /** The stars a StarRatingView shows, as text. */
    private static String stars(View starRating) {
        // Casts each child of the rating view to a TextView and joins their texts in order. Five
        // filled stars therefore read as one string of five star characters that can be compared
        // whole.
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < ((ViewGroup) starRating).getChildCount(); i++) {
            s.append(((TextView) ((ViewGroup) starRating).getChildAt(i)).getText());
        }
        return s.toString();
    }

    // ---- one test a job

    @Test
    public void detailShowsTheGameItsScoreAndItsServerOpenings() {
        GameDetailV8Activity detail = detail("1001");
        showsSoon(detail, "星海远征");
        assertEquals("类型•512MB", ((TextView) detail.findViewById(R.id.tv_game_size)).getText().toString());
        assertEquals("8.0折", ((TextView) detail.findViewById(R.id.tv_zekou)).getText().toString());
        assertEquals("★★★★★", stars(detail.findViewById(R.id.star_rating)));
        showsSoon(detail, "4.5分 · 2条评价");
        tap(find(root(detail), "开服"));
        // The expected line is formatted from the epoch milliseconds with the same pattern and the
        // test's default time zone. This matches what the screen shows wherever the test runs.
        showsSoon(detail, new SimpleDateFormat("MM-dd HH:mm ").format(new Date(1796119200000L)) + "S1 星辰");
    }

    @Test
    public void aRatingFromTheDetailBecomesACommentInTheListAndTheScore() {
        loggedIn("player1", "10001");
        GameDetailV8Activity detail = detail("1003");
        // Game 1003 starts with a single comment at 5.0. Tapping the second star of the header
        // opens the comment screen with two of five stars preset.
        showsSoon(detail, "5.0分 · 1条评价");
        ViewGroup header = (ViewGroup) detail.findViewById(R.id.viewpager).findViewById(R.id.star_rating);
        tap(header.getChildAt(1));
        CommentActivity comment = next(detail, CommentActivity.class);
        assertEquals("★★☆☆☆", stars(comment.findViewById(R.id.star_rating)));
        ((EditText) comment.findViewById(R.id.et_comment)).setText("剧情太短了");
        // The counter reflects the five characters typed against a limit of 100: 100 - 5 = 95.
        assertEquals("95/100", ((TextView) comment.findViewById(R.id.tv_count)).getText().toString());
        tap(comment.findViewById(R.id.btn_submit));
        // The comment screen finishes once the submit succeeds, so waiting for isFinishing marks
        // the end of the request.
        TestServer.waitFor(comment::isFinishing);
        assertEquals("发表成功", ShadowToast.getTextOfLatestToast());
        // The new two-star comment joins the existing five-star one: (5 + 2) / 2 = 3.5 over 2
        // comments, shown after the detail refreshes.
        showsSoon(detail, "3.5分 · 2条评价");
        assertNotNull(showsSoon(detail, "剧情太短了"));
    }

    @Test
    public void aGiftTakenFromTheGamesListShowsItsCode() {
        loggedIn("player2", "10002");
        Activity list = open(GiftListActivity.class, new Intent(RuntimeEnvironment.getApplication(), GiftListActivity.class)
                .putExtra("gameName", "星海远征").putExtra("gameId", "1001"));
        assertNotNull(find(root(list), "星海远征 礼包"));
        showsSoon(list, "星海远征代金券");
        // The tap goes to the parent of the gift's name text, which is the whole row, not the text
        // view itself.
        tap((View) showsSoon(list, "星海新手礼包").getParent());
        Activity gift = next(list, GiftDetailActivity.class);
        showsSoon(gift, "剩余 48/100");
        tap(gift.findViewById(R.id.btn_get));
        // Taking the gift lowers the remaining count by one, from 48 to 47. The code shown must be
        // three groups of four hexadecimal characters, and the button then reads as taken.
        showsSoon(gift, "剩余 47/100");
        String code = ((TextView) gift.findViewById(R.id.tv_code)).getText().toString();
        assertTrue(code, code.matches("礼包码：[0-9A-F]{4}-[0-9A-F]{4}-[0-9A-F]{4}"));
        assertEquals("已领取", ((TextView) gift.findViewById(R.id.btn_get)).getText().toString());
    }

    @Test
    public void aNewsHeadlineOpensItsPageInTheApp() {
        GameDetailV8Activity detail = detail("1001");
        tap(showsSoon(detail, "《星海远征》新版本上线"));
        WebViewActivity page = next(detail, WebViewActivity.class);
        assertEquals("《星海远征》新版本上线", ((TextView) page.findViewById(R.id.tv_titleName)).getText().toString());
        // The web page loads the news item's detail URL from the server, while the title bar shows
        // the headline text.
        assertEquals("http://203.0.113.10/app/v7/news/webdetail/1", shadowOf(page.webView).getLastLoadedUrl());
        tap(page.findViewById(R.id.tv_titleRight));
        assertTrue(page.isFinishing());
    }

    @Test
    public void sharingTheAppSendsTheServersLinkToThePlatformOrTheClipboard() {
        loggedIn("player1", "10001");
        Activity share = open(ShareFriendsActivity.class, new Intent(RuntimeEnvironment.getApplication(), ShareFriendsActivity.class)
                .putExtra("taskId", "5").putExtra("position", 3)); // the share task's row
        // The invite button's share relies on shareResult, which the server supplies, so the test
        // waits for it before tapping.
        TestServer.waitFor(() -> ((ShareFriendsActivity) share).shareResult != null);
        tap(share.findViewById(R.id.tv_invite));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_wechat));
        // getLastShare returns the parameters of the latest share to WeChat. The link carries
        // player1's member id 10001 as its code.
        Platform.ShareParams sent = ShareSDK.getPlatform(Wechat.NAME).getLastShare();
        assertEquals("一起来玩游戏盒", sent.getTitle());
        assertEquals("http://share.example/invite?code=10001", sent.getUrl());
        // The share also reports task 5, taken from the intent's taskId extra, to the quest submit
        // endpoint. The test waits for that request before checking its id.
        TestServer.waitFor(() -> server.lastRequest("/369GPM/submit/quest") != null);
        assertEquals("5", server.lastRequest("/369GPM/submit/quest").get("id").getAsString());
        tap(share.findViewById(R.id.tv_invite));
        // The copy option puts the same link on the clipboard, read back as the first item of the
        // primary clip.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_copy));
        assertEquals("链接已复制到剪贴板", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) share.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://share.example/invite?code=10001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    // ---- the rules the jobs rest on

    @Test
    public void anEmptyCommentIsRefusedAndNothingIsSent() {
        loggedIn("player1", "10001");
        CommentActivity comment = open(CommentActivity.class, new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class)
                .putExtra("star", 3).putExtra("gameid", "1003"));
        ((EditText) comment.findViewById(R.id.et_comment)).setText("   ");
        tap(comment.findViewById(R.id.btn_submit));
        assertEquals("评论不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(comment.isFinishing());
        assertEquals(3, server.data().getAsJsonArray("comments").size());
    }

    @Test
    public void aLoggedOutShareAnswerSendsToLoginOnTopOfHomeWhileTheDetailIgnoresIt() {
        // No loggedIn call here, so both screens run without a member.
        GameDetailV8Activity detail = detail("1002");
        showsSoon(detail, "方块乐园");
        Activity share = open(ShareFriendsActivity.class, new Intent(RuntimeEnvironment.getApplication(), ShareFriendsActivity.class));
        TestServer.waitFor(() -> shadowOf(share).peekNextStartedActivity() != null);
        // The latest start comes first: the login, on top of the home screen started before it.
        assertEquals(LoginActivity.class.getName(), shadowOf(share).getNextStartedActivity().getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), shadowOf(share).getNextStartedActivity().getComponent().getClassName());
        // No toast appears. The detail, opened before the share screen, stays open even though the
        // logged-out answer reached the app.
        assertNull(ShadowToast.getLatestToast());
        assertFalse(detail.isFinishing());
    }

    @Test
    public void aGiftOrCouponIsTakenOncePerMemberWhileAnyAreLeft() {
        loggedIn("player1", "10001");
        Activity mine = open(GiftDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), GiftDetailActivity.class).putExtra("giftId", "1"));
        // Gift 1 is already taken by player1, so the screen shows its code and disables the
        // button.
        showsSoon(mine, "礼包码：XHYZ-8F3K-2QPL");
        assertFalse(mine.findViewById(R.id.btn_get).isEnabled());

        Activity none = open(CouponDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), CouponDetailActivity.class).putExtra("couponId", "2"));
        // Coupon 2 has none left, so its button is disabled too.
        showsSoon(none, "已领完");
        assertFalse(none.findViewById(R.id.btn_get).isEnabled());

        // Clearing the token logs the member out. Tapping get on coupon 1 then starts the login
        // screen, and the count stays at 30 of 50 because nothing was taken.
        AppLoginControl.saveLoginToken("");
        Activity coupon = open(CouponDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), CouponDetailActivity.class).putExtra("couponId", "1"));
        showsSoon(coupon, "¥10");
        tap(coupon.findViewById(R.id.btn_get));
        TestServer.waitFor(() -> shadowOf(coupon).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(coupon).getNextStartedActivity().getComponent().getClassName());
        assertEquals("剩余 30/50", ((TextView) coupon.findViewById(R.id.tv_remain)).getText().toString());
    }

    @Test
    public void anotherGameInTheSameDetailShowsOnlyItsOwnScreenshotsAndServers() {
        // The controller is kept so that newIntent can later hand a second game id to the same
        // activity instance.
        ActivityController<GameDetailV8Activity> screen = Robolectric.buildActivity(GameDetailV8Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), GameDetailV8Activity.class).putExtra("gameId", "1001")).setup();
        TestServer.waitFor(() -> "星海远征".equals(text(screen.get(), R.id.tv_game_name)));
        screen.newIntent(new Intent(RuntimeEnvironment.getApplication(), GameDetailV8Activity.class).putExtra("gameId", "1003"));
        TestServer.waitFor(() -> "剑影江湖".equals(text(screen.get(), R.id.tv_game_name)));
        // After the switch to game 1003 only its two screenshots are listed, and its opening list
        // shows its own server rather than game 1001's.
        assertEquals(2, ((RecyclerView) screen.get().findViewById(R.id.rcy_game_imgs)).getAdapter().getItemCount());
        tap(find(root(screen.get()), "开服"));
        showsSoon(screen.get(), new SimpleDateFormat("MM-dd HH:mm ").format(new Date(1797105600000L)) + "听雨");
    }

    @Test
    public void commentsThatComeAfterTheDetailIsLeftAreDropped() {
        // Held requests get no reply until release, so every answer reaches the screen only after
        // it has been destroyed.
        TestServer.HeldRequests requests = TestServer.HeldRequests.hold();
        ActivityController<GameDetailV8Activity> screen = Robolectric.buildActivity(GameDetailV8Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), GameDetailV8Activity.class).putExtra("gameId", "1001")).setup();
        // Running the looper first lets the screen issue all its start-up requests before the
        // teardown.
        ShadowLooper.idleMainLooper();
        screen.pause().stop().destroy();
        assertEquals(3, requests.release()); // the game's detail, its share text and its comments
    }
}
