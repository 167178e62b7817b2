/*
 * Tests the shop's goods search screen, reached the way a user reaches it: the shop tab of the
 * main screen opens it from its search bar, and the started intent builds it. The search helper
 * focuses the keyword field, types the keyword, presses the search button and idles the looper.
 * The history helper reads the tag group that holds past keywords. The tests cover result lists,
 * paging at 20 a page, and how history orders, skips and clears keywords, including whether it
 * carries over to a newly opened screen.
 */
package com.quasanex.app.huov7.ui;

import static com.quasanex.app.huov7.Screens.main;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.TestServer;
import com.quasanex.app.huov7.ui.fragment.ScoreShopFragmentYYTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import me.gujun.android.taggroup.TagGroup;
import server.BackendServer;

/** J22: searching the shop's goods from a category page, and the search history. */
@RunWith(RobolectricTestRunner.class)
public class SearchGoodActivityTest {

    /**
     * Kept so a test can add goods to the fixture before the screen loads them.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = TestServer.fresh();
    }

    /** The search screen as the shop tab's search bar opens it. */
    private static SearchGoodActivity openSearch() {
        MainActivity main = main(1).get();
        // The search bar is tapped only after all three category tabs have loaded.
        TestServer.waitFor(() -> ((TabLayout) main.findViewById(R.id.tabLayout)).getTabCount() == 3);
        main.findViewById(R.id.tv_good_search).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchGoodActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SearchGoodActivity.class, intent).setup().get();
    }

    private static void search(SearchGoodActivity screen, String keyword) {
        EditText field = screen.findViewById(R.id.et_keyword);
        // Robolectric gives no view focus on its own, so the field is made the current focus, as a
        // user's typing would do.
        shadowOf(screen).setCurrentFocus(field);
        field.setText(keyword);
        screen.findViewById(R.id.fl_search).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String[] history(SearchGoodActivity screen) {
        return ((TagGroup) screen.findViewById(R.id.tag_group_history)).getTags();
    }

    @Test
    public void searchShowsTheMatchingGoodsAndKeepsTheKeyword() {
        SearchGoodActivity screen = openSearch();
        search(screen, "卡");
        RecyclerView results = screen.findViewById(R.id.recyclerview);
        // The keyword matches two goods, and their titles are checked in adapter order once the
        // rows are laid out.
        TestServer.waitFor(() -> results.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.swrefresh).getVisibility());
        ShadowLooper.idleMainLooper();
        assertEquals("10元话费卡", ((TextView) results.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("月度会员卡", ((TextView) results.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_title)).getText().toString());
        screen.finish();

        SearchGoodActivity again = openSearch();
        // The reopened screen shows the searched keyword in its history, and tapping that tag runs
        // the same search again.
        assertArrayEquals(new String[]{"卡"}, history(again));
        shadowOf(again).setCurrentFocus(again.findViewById(R.id.et_keyword));
        ((TagGroup) again.findViewById(R.id.tag_group_history)).getChildAt(0).performClick(); // searches "卡" again
        RecyclerView found = again.findViewById(R.id.recyclerview);
        TestServer.waitFor(() -> found.getAdapter().getItemCount() == 2);
    }

    @Test
    public void aFullPageOfResultsLoadsTheNextOfTheSameKeywordAtTheEnd() {
        // Adds goods so the keyword matches more than one page: 20 come first and 23 in all, so
        // the next page brings 3.
        ScoreShopFragmentYYTest.moreGoods(server);
        SearchGoodActivity screen = openSearch();
        search(screen, "卡");
        RecyclerView results = screen.findViewById(R.id.recyclerview);
        TestServer.waitFor(() -> results.getAdapter().getItemCount() == 20);
        ((EditText) screen.findViewById(R.id.et_keyword)).setText("手柄"); // typed since, not searched
        // The scroll still loads the remaining rows for the searched keyword, so text typed
        // afterwards does not change the next page.
        results.scrollBy(0, 100000);
        TestServer.waitFor(() -> results.getAdapter().getItemCount() == 23);
    }

    @Test
    public void historyRules() {
        SearchGoodActivity screen = openSearch();
        search(screen, "手柄");
        search(screen, "卡");
        search(screen, "手柄");
        // Searching a keyword again moves it to the front instead of adding a duplicate, so the
        // last search comes first and the other second.
        assertArrayEquals(new String[]{"手柄", "卡"}, history(screen));

        // A blank keyword leaves the history unchanged.
        search(screen, "   ");
        assertArrayEquals(new String[]{"手柄", "卡"}, history(screen));
        ((EditText) screen.findViewById(R.id.et_keyword)).setText("");
        // An empty field brings the history panel back into view.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.scv_search_game).getVisibility());

        screen.findViewById(R.id.tv_clear_history).performClick();
        assertEquals(0, history(screen).length);
        // The clear also reaches storage, since a newly opened screen's history is empty too.
        assertEquals(0, history(openSearch()).length);
    }
}
