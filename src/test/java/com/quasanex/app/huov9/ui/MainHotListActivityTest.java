/*
 * Opens the rankings screen against a fresh server. For each of its three tabs, it compares the
 * four game names shown with that tab's expected order.
 */
package com.quasanex.app.huov9.ui;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.flyco.tablayout.SlidingTabLayout;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.Screens;
import com.quasanex.app.huov7.TestServer;
import com.quasanex.app.huov7.view.GameRows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** J6: the download, best-seller and hot-search rankings each order the games their way. */
@RunWith(RobolectricTestRunner.class)
public class MainHotListActivityTest {

    @Test
    public void eachRankingOrdersTheGames() {
        TestServer.fresh();
        MainHotListActivity screen = Screens.open(MainHotListActivity.class, MainHotListActivity::start);
        // Indexed by tab, so rankings.get(tab) is the order expected on page tab.
        List<List<String>> rankings = Arrays.asList(Arrays.asList("剑影江湖", "星海远征", "萌宠消消乐", "方块乐园"),
                Arrays.asList("星海远征", "剑影江湖", "萌宠消消乐", "方块乐园"), Arrays.asList("萌宠消消乐", "剑影江湖", "方块乐园", "星海远征"));
        for (int tab = 0; tab < 3; tab++) {
            // The tab is selected before its page is read. The check waits for all four names so
            // that a partly filled page is not compared.
            screen.<SlidingTabLayout>findViewById(R.id.tablayout).setCurrentTab(tab);
            View page = GameRows.page(screen, R.id.vp_hot, tab);
            TestServer.waitFor(() -> GameRows.texts(page, R.id.tv_game_name).size() == 4);
            assertEquals(rankings.get(tab), GameRows.texts(page, R.id.tv_game_name));
        }
    }
}
