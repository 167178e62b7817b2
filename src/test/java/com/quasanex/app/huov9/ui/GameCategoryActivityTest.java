/*
 * Opens the game category screen against a fresh server and checks the first category page. It
 * then picks the second category from the grid dialog and checks the page that choice leads to.
 */
package com.quasanex.app.huov9.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.Screens;
import com.quasanex.app.huov7.TestServer;
import com.quasanex.app.huov7.view.GameRows;
import com.quasanex.app.huov9.ui.dialog.GameCategoryDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** J8: one tab per game category, each showing only that category's games; the grid picks a tab. */
@RunWith(RobolectricTestRunner.class)
public class GameCategoryActivityTest {

    @Test
    public void eachCategoryShowsOnlyItsGames() {
        TestServer.fresh();
        GameCategoryActivity screen = Screens.open(GameCategoryActivity.class, GameCategoryActivity::start);
        View first = GameRows.page(screen, R.id.vp_hot, 0);
        // Names are compared only after page 0 has filled, so an empty list is not compared.
        TestServer.waitFor(() -> !GameRows.texts(first, R.id.tv_game_name).isEmpty());
        assertEquals("游戏分类", screen.<TextView>findViewById(R.id.tv_titleName).getText().toString());
        assertEquals(Arrays.asList("星海远征"), GameRows.texts(first, R.id.tv_game_name));

        // The more-columns button opens the dialog; ShadowDialog returns the most recently shown
        // one.
        screen.findViewById(R.id.ll_more_columns).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(GameCategoryDialog.class, dialog.getClass());
        GridView grid = dialog.findViewById(R.id.grid_view);
        // The grid has three cells, and cell 1 is the category picked below.
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals("休闲益智", ((TextView) grid.getAdapter().getView(1, null, grid)).getText().toString());
        // Clicking position 1 picks the second category. The dialog must close, and pager page 1
        // is then waited for and read.
        grid.performItemClick(null, 1, 1);
        assertFalse(dialog.isShowing());
        View second = GameRows.page(screen, R.id.vp_hot, 1);
        TestServer.waitFor(() -> !GameRows.texts(second, R.id.tv_game_name).isEmpty());
        assertEquals(Arrays.asList("方块乐园", "萌宠消消乐"), GameRows.texts(second, R.id.tv_game_name));
    }
}
