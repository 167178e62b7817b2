/*
 * Robolectric tests for the home tab of the main screen, the fragment tagged "0", and for two
 * older home fragments added by hand into fl_main. Helpers find the home view, scroll a
 * RecyclerView row into view and gather every TextView text under it depth-first. waitForRows
 * holds a test until the four home rows are loaded. Tests edit server.data() under its lock before
 * opening a screen, stop the server to reach the cached rows, and hold requests to check answers
 * that arrive after the screen is gone. One check runs inside TestDevice.ready().
 */
package com.quasanex.app.huov9.ui.fragment;

import static com.quasanex.app.huov7.Screens.main;
import static com.quasanex.app.huov7.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quasanex.app.cache.ACache;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.TestServer;
import com.quasanex.app.huov7.down.TestDevice;
import com.quasanex.app.huov7.ui.GameDetailV8Activity;
import com.quasanex.app.huov7.ui.GameListActivity;
import com.quasanex.app.huov7.ui.MainActivity;
import com.quasanex.app.huov7.ui.MessageActivity;
import com.quasanex.app.huov7.ui.fragment.MainTjFragment;
import com.quasanex.app.huov7.util.AppLoginControl;
import com.quasanex.app.huov8.ui.MainKaifuActivity;
import com.quasanex.app.huov8.ui.fragment.MainTjFragmentV8;
import com.quasanex.app.huov9.adapter.NewListGameItem;
import com.quasanex.app.huov9.model.HomeSpecialModel;
import com.quasanex.app.huov9.ui.GameCategoryActivity;
import com.quasanex.app.huov9.ui.MainHotListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.Description;
import org.junit.runner.RunWith;
import org.junit.runners.model.Statement;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.BackendServer;

/** J4a and J55: the home tab, its rows from the server and from the cache, "换一批" and the message badge. */
@RunWith(RobolectricTestRunner.class)
public class MainTjFragmentV9Test {
    private BackendServer server;

    @Before
    public void setUp() {
        server = TestServer.fresh();
    }

    private static View home(MainActivity main) {
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("0");
        // Every caller fails here when tab 0 holds another fragment or is hidden, before any
        // lookup in its view.
        assertTrue(home instanceof MainTjFragmentV9 && home.isVisible());
        return home.getView();
    }

    /** The home list's row at {@code position}, scrolled into view. */
    private static View row(View home, int position) {
        RecyclerView list = home.findViewById(R.id.recyclerView);
        // A RecyclerView only binds holders for rows it has laid out, so the row is scrolled to
        // first. Without that, findViewHolderForAdapterPosition returns null for off-screen rows.
        list.scrollToPosition(position);
        TestServer.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Every text shown in the home list's row at {@code position}. */
    private static List<String> rowTexts(View home, int position) {
        List<String> texts = new ArrayList<>();
        collect(row(home, position), texts);
        return texts;
    }

    /**
     * A preorder walk in child order. A TextView adds its text, and subclasses such as Button or
     * EditText count too. A ViewGroup is searched child by child, and any other view is skipped.
     */
    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Waits until the list shows the recommend block, both topics and the guess-like block. */
    private static void waitForRows(View home) {
        RecyclerView list = home.findViewById(R.id.recyclerView);
        // Both the count and a game name in row 0 are required, so the rows are checked only after
        // the server's data is bound.
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 4 && rowTexts(home, 0).contains("剑影江湖"));
    }

    @Test
    public void startOnTabZeroShowsTheHomeRowsFromTheServer() {
        View home = home(main(0).get());
        waitForRows(home);
        assertEquals("排行榜", ((TextView) home.findViewById(R.id.tv_rank)).getText().toString());
        assertTrue(rowTexts(home, 0).contains("9.6万 | 512MB"));
        // Rows 1 and 2 are the two topics and row 3 is the guess-like block, matching the four
        // items counted in waitForRows.
        assertTrue(rowTexts(home, 1).contains("本周精选"));
        assertTrue(rowTexts(home, 2).containsAll(List.of("休闲时光", "方块乐园")));
        assertTrue(rowTexts(home, 3).containsAll(List.of("猜你喜欢", "剑影江湖", "萌宠消消乐")));
    }

    @Test
    public void switchingThroughTheTabsShowsEachTab() {
        // The user logs in first, since the mine tab is expected to show this user's display name.
        AppLoginControl.saveLogin(server.tokenFor("player1"), "10001", "player1", "");
        MainActivity main = main(0).get();
        waitForRows(home(main));
        tap(main.findViewById(R.id.rb_shop));
        // tab() asserts that the fragment for that index is visible, so each tap must have
        // switched tabs before its view is read.
        TabLayout shopTabs = tab(main, 1).findViewById(R.id.tabLayout);
        TestServer.waitFor(() -> shopTabs.getTabCount() == 3);
        tap(main.findViewById(R.id.rb_task));
        RecyclerView tasks = tab(main, 2).findViewById(R.id.recyclerView);
        TestServer.waitFor(() -> tasks.findViewHolderForAdapterPosition(3) != null);
        assertEquals("分享给好友", text(tasks.findViewHolderForAdapterPosition(3).itemView, R.id.tv_task_name));
        tap(main.findViewById(R.id.rb_mine));
        TestServer.waitFor(() -> "玩家一".equals(text(tab(main, 3), R.id.tv_name)));
        tap(main.findViewById(R.id.rb_home));
        waitForRows(home(main));
    }

    /** The view of tab {@code index}, which shows. */
    private static View tab(MainActivity main, int index) {
        // Tags are the tab indexes as strings, "0" to "3" in these tests.
        Fragment tab = main.getSupportFragmentManager().findFragmentByTag("" + index);
        assertTrue(tab.isVisible());
        return tab.getView();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void aRecommendRowOpensItsGameDetail() {
        MainActivity main = main(0).get();
        View home = home(main);
        waitForRows(home);
        // The first game inside row 0's nested list. Its ll_itemView starts the game detail,
        // carrying that game's id.
        RecyclerView games = row(home, 0).findViewById(R.id.recyclerview);
        games.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_itemView).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(GameDetailV8Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("1003", next.getStringExtra("gameId"));
    }

    @Test
    public void theSlotsOpenTheRankingsTheServerCalendarAndTheCategories() {
        MainActivity main = main(0).get();
        View home = home(main);
        tap(home.findViewById(R.id.ll_rank));
        // getNextStartedActivity removes the intent it returns, so each assertion sees only the
        // activity started by the tap just before it.
        assertEquals(MainHotListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        tap(home.findViewById(R.id.ll_kaifu));
        assertEquals(MainKaifuActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        tap(home.findViewById(R.id.ll_game_category));
        assertEquals(GameCategoryActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rowsComeBackFromTheCacheWhileTheServerIsDown() {
        waitForRows(home(main(0).get()));
        // The first screen's rows must have been cached, since the second screen, opened after
        // this stop, still has to show them.
        server.stop();
        View cached = home(main(0).get());
        waitForRows(cached);
        assertTrue(rowTexts(cached, 3).containsAll(List.of("猜你喜欢", "剑影江湖", "萌宠消消乐")));
    }

    @Test
    public void changeBatchClearsTheCacheAndShowsOtherGames() {
        synchronized (server.data()) {
            JsonArray games = server.data().getAsJsonArray("games");
            // Four copies of the first game, with ids 2001 to 2004, names 新游1 to 新游4, and downcnt
            // 49, 48, 47 and 46 for i = 1 to 4.
            for (int i = 1; i <= 4; i++) {
                JsonObject game = games.get(0).getAsJsonObject().deepCopy();
                game.addProperty("gameid", "200" + i);
                game.addProperty("gamename", "新游" + i);
                game.addProperty("downcnt", 50 - i);
                games.add(game);
            }
        }
        View home = home(main(0).get());
        waitForRows(home);
        // The first batch must show 新游1 and 新游2 but not 新游3; the change button must then bring 新游3
        // and 新游4.
        assertTrue(rowTexts(home, 3).containsAll(List.of("新游1", "新游2")) && !rowTexts(home, 3).contains("新游3"));
        row(home, 3).findViewById(R.id.tv_change).performClick();
        TestServer.waitFor(() -> rowTexts(home, 3).containsAll(List.of("新游3", "新游4")));
        // Both cache keys must read null after the change, not only the topics one.
        assertNull(ACache.get(RuntimeEnvironment.getApplication()).getAsString("home_special_data"));
        assertNull(ACache.get(RuntimeEnvironment.getApplication()).getAsString("home_banner_data"));
    }

    @Test
    public void pullingToRefreshAfterChangeBatchReloadsTheTopics() {
        MainActivity main = main(0).get();
        View home = home(main);
        waitForRows(home);
        synchronized (server.data()) {
            // The title changes only after the first load, so the new title can appear only
            // through a reload.
            server.data().getAsJsonArray("topics").get(0).getAsJsonObject().addProperty("title", "新春专题");
        }
        // After the batch change, setRefreshing(true) below shows the indicator without calling
        // the refresh listener, so getPageData(1) is called directly in its place.
        row(home, 3).findViewById(R.id.tv_change).performClick();
        ((SwipeRefreshLayout) home.findViewById(R.id.swrefresh)).setRefreshing(true); // a pull: the indicator shows
        ((MainTjFragmentV9) main.getSupportFragmentManager().findFragmentByTag("0")).getPageData(1); // and page 1 is asked again
        TestServer.waitFor(() -> rowTexts(home, 1).contains("新春专题"));
    }

    @Test
    public void theFeaturedSlotOpensTheListItShows() {
        synchronized (server.data()) {
            JsonArray navigations = server.data().getAsJsonObject("navigate").getAsJsonArray("navigations");
            // remove(0) shifts every entry down one index, so the entry that was at index 4 is now
            // at index 3 and gets the new name. The slot must follow that entry, not a fixed
            // index.
            navigations.add(navigations.remove(0)); // the featured entry is no longer the fifth
            navigations.get(3).getAsJsonObject().addProperty("name", "热门精选");
        }
        MainActivity main = main(0).get();
        View home = home(main);
        TestServer.waitFor(() -> "热门精选".equals(text(home, R.id.tv_netease_game)));
        tap(home.findViewById(R.id.ll_netease));
        Intent list = shadowOf(main).getNextStartedActivity();
        assertEquals(GameListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("热门精选", list.getStringExtra("title"));
        assertEquals("1", list.getStringExtra("specialid"));
    }

    @Test
    public void aGameRowBoundToAnotherGameNoLongerShowsTheFormerGamesDownload() throws Throwable {
        server.stop(); // the device starts a server of its own
        // apply takes a Statement and a Description like a JUnit rule and is invoked by hand
        // around this body, so only this test runs inside it.
        TestDevice.ready().apply(new Statement() {
            @Override
            public void evaluate() {
                View home = home(main(0).get());
                waitForRows(home);
                NewListGameItem item = firstGameRow(row(home, 1)); // 星海远征, 1001
                // The row is rebound from game 1001 to game 1004 before the watcher is added, so
                // only texts set after the rebinding are recorded.
                item.setGameBean(item.getContext(), new Gson().fromJson("{\"gameId\":1004,\"gameName\":\"萌宠消消乐\"}",
                        HomeSpecialModel.DataBean.TopicsBean.ListBean.class));
                TextView status = item.findViewById(R.id.tv_down_status);
                List<String> shown = new ArrayList<>();
                status.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        shown.add(s.toString());
                    }
                });
                // Finishing 1001's download must not reach this row, so any recorded text ending
                // in "%" fails the check. The failure message lists every text shown.
                TestDevice.downloaded("1001");
                assertTrue(shown.toString(), shown.stream().noneMatch(text -> text.endsWith("%")));
            }
        }, Description.EMPTY).evaluate();
    }

    /**
     * A depth-first search for the first NewListGameItem. A match is returned without looking
     * inside it, a view that is not a group ends the loop at once, and null means none was found.
     */
    private static NewListGameItem firstGameRow(View view) {
        if (view instanceof NewListGameItem) {
            return (NewListGameItem) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            NewListGameItem found = firstGameRow(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void theOlderHomeFragmentsShowTheirRowsInTheTabContainer() {
        MainActivity main = main(0).get();
        MainTjFragment older = new MainTjFragment();
        main.getSupportFragmentManager().beginTransaction().add(R.id.fl_main, older).commitNow();
        RecyclerView list = older.getView().findViewById(R.id.recy_main_tj);
        // 23 items for MainTjFragment, and 7 for MainTjFragmentV8 below, are the counts these
        // fragments build from the seed.
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 23);
        List<String> texts = new ArrayList<>();
        // collect walks only the child views currently laid out, not all 23 adapter items, so the
        // expected texts must be near the top.
        collect(list, texts);
        assertTrue(texts.containsAll(List.of("搜索游戏", "星海远征新版本上线  新星系开放", "新游推荐")));

        MainTjFragmentV8 olderV8 = new MainTjFragmentV8();
        main.getSupportFragmentManager().beginTransaction().add(R.id.fl_main, olderV8).commitNow();
        RecyclerView listV8 = olderV8.getView().findViewById(R.id.recyclerView);
        TestServer.waitFor(() -> listV8.getAdapter().getItemCount() == 7);
        assertTrue(rowTexts(olderV8.getView(), 0).contains("搜索游戏"));
        assertTrue(rowTexts(olderV8.getView(), 5).contains("本周精选"));
    }

    @Test
    public void theOlderHomeBarFillsInGraduallyAsTheListScrolls() {
        MainActivity main = main(0).get();
        MainTjFragment older = new MainTjFragment();
        main.getSupportFragmentManager().beginTransaction().add(R.id.fl_main, older).commitNow();
        RecyclerView list = older.getView().findViewById(R.id.recy_main_tj);
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 23);
        list.scrollBy(0, 10);
        View bar = ((ViewGroup) list.getParent().getParent()).getChildAt(1); // ll_top over the list (a row has one too)
        // Alpha follows 10 / bar height × 255, truncated to int. For a 100-pixel bar, 10f / 100 ×
        // 255 = 25.5 gives 25.
        assertEquals((int) (10f / bar.getHeight() * 255), Color.alpha(((ColorDrawable) bar.getBackground()).getColor()));
    }

    @Test
    public void theOlderHomeAsksAgainForAMorePageThatFailedToLoad() {
        JsonArray topics = server.data().getAsJsonArray("topics");
        synchronized (server.data()) { // six topics: five on the first page, one on the next
            for (int i = 3; i <= 6; i++) {
                JsonObject topic = topics.get(0).getAsJsonObject().deepCopy();
                topic.addProperty("id", String.valueOf(i));
                topics.add(topic);
            }
        }
        MainActivity main = main(0).get();
        MainTjFragmentV8 olderV8 = new MainTjFragmentV8();
        main.getSupportFragmentManager().beginTransaction().add(R.id.fl_main, olderV8).commitNow();
        RecyclerView list = olderV8.getView().findViewById(R.id.recyclerView);
        // Ten items is the count once the first page has loaded.
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 10);
        synchronized (server.data()) {
            // A string where the other entries are objects is what makes that page fail.
            topics.add("unreadable"); // the server fails on the next page
        }
        list.scrollBy(0, 100000);
        // Scrolling to the end starts loading the next page. Idling the main looper runs the
        // posted work, so the loading dialog exists before it is read.
        ShadowLooper.idleMainLooper();
        Dialog loading = ShadowDialog.getLatestDialog();
        TestServer.waitFor(() -> !loading.isShowing());
        synchronized (server.data()) {
            // Dropping the bad entry lets the retried page succeed with the sixth topic.
            topics.remove(topics.size() - 1);
        }
        // The list is already at its end, where scrolling further down moves nothing. Stepping
        // back one pixel lets the next scrollBy move and start the load again, giving 11 items.
        list.scrollBy(0, -1);
        list.scrollBy(0, 100000);
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 11);
    }

    @Test
    public void theMessageBadgeFollowsTheUnreadCountOnEachResume() {
        AppLoginControl.saveLogin(server.tokenFor("player1"), "10001", "player1", "");
        ActivityController<MainActivity> main = main(0);
        TextView badge = home(main.get()).findViewById(R.id.badge);
        // For player1 the badge must show and read 2.
        TestServer.waitFor(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("2", badge.getText().toString());

        AppLoginControl.clearLogin(); // logged out: no unread messages, and no login request
        // Pausing and resuming makes the fragment ask for the count again, now without a login.
        main.pause().resume();
        TestServer.waitFor(() -> badge.getVisibility() == View.GONE);
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void readingTheMessagesLowersTheBadge() {
        AppLoginControl.saveLogin(server.tokenFor("player1"), "10001", "player1", "");
        ActivityController<MainActivity> main = main(0);
        View home = home(main.get());
        TextView badge = home.findViewById(R.id.badge);
        TestServer.waitFor(() -> "2".equals(badge.getText().toString()));
        // The message screen is opened, and its single message is waited for, before the resume.
        // The next count is then expected to be 1, not 2.
        home.findViewById(R.id.iv_msg).performClick();
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class, shadowOf(main.get()).getNextStartedActivity()).setup().get();
        RecyclerView list = messages.findViewById(R.id.recyclerView);
        TestServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        main.pause().resume();
        TestServer.waitFor(() -> "1".equals(badge.getText().toString()));
    }

    @Test
    public void answersThatComeAfterTheMainScreenIsLeftAreDropped() {
        AppLoginControl.saveLogin(server.tokenFor("player1"), "10001", "player1", "");
        // Held before main(0), so the startup requests stay unanswered. Idling the main looper
        // lets them be sent before the screen is paused, stopped and destroyed, and release
        // answers them afterwards.
        TestServer.HeldRequests requests = TestServer.HeldRequests.hold();
        ActivityController<MainActivity> main = main(0);
        ShadowLooper.idleMainLooper();
        main.pause().stop().destroy();
        assertTrue(requests.release() >= 4); // the banner, the topics, the guess-like games, the badge
    }
}
