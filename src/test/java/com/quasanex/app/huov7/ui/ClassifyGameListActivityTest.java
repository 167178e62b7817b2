/*
 * Checks the category screen. It waits for three category tags from a fresh server and shows the
 * tag area with the title's right button. It then taps the third tag and expects the area hidden
 * and that category's page in the pager to list its single game.
 */
package com.quasanex.app.huov7.ui;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.Screens;
import com.quasanex.app.huov7.TestServer;
import com.quasanex.app.huov7.view.GameRows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** J8 (older screen): every category as a tag; a tag opens that category's games. */
@RunWith(RobolectricTestRunner.class)
public class ClassifyGameListActivityTest {

    @Test
    public void aTagOpensItsCategory() {
        TestServer.fresh();
        ClassifyGameListActivity screen = Screens.open(ClassifyGameListActivity.class, ClassifyGameListActivity::start);
        ViewGroup tags = screen.findViewById(R.id.flowlayout);
        // The tags are built from a server reply, so the test waits for all three before tapping
        // either the title button or a tag.
        TestServer.waitFor(() -> tags.getChildCount() == 3);
        Screens.tap(screen.findViewById(R.id.tv_titleRight));
        assertEquals(View.VISIBLE, tags.getVisibility());

        Screens.tap(tags.getChildAt(2));
        assertEquals(View.GONE, tags.getVisibility());
        View page = GameRows.page(screen, R.id.vp_game, 2);
        TestServer.waitFor(() -> !GameRows.texts(page, R.id.tv_game_name).isEmpty());
        assertEquals(Arrays.asList("剑影江湖"), GameRows.texts(page, R.id.tv_game_name));
    }
}
