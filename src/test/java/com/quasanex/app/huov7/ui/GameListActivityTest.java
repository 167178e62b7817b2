/*
 * Tests for the game list screen in two of its start modes: a topic's games under its title, and
 * featured games with best sellers first. Each test opens the screen through a
 * GameListActivity.start overload against a fresh server. It waits until rows show game names,
 * then compares names and sizes in row order.
 */
package com.quasanex.app.huov7.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.Screens;
import com.quasanex.app.huov7.TestServer;
import com.quasanex.app.huov7.view.GameRows;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** J9: the games of a topic under its title (a row opens the game's detail), and the featured games best sellers first. */
@RunWith(RobolectricTestRunner.class)
public class GameListActivityTest {

    @Before
    public void setUp() {
        TestServer.fresh();
    }

    @Test
    public void aTopicShowsItsGames() {
        GameListActivity screen = Screens.open(GameListActivity.class,
                host -> GameListActivity.start(host, "本周精选", 0, 0, 0, 0, 0, "1", null));
        // Rows come from a server reply, so the test waits until at least one game name is shown
        // before comparing the whole list.
        TestServer.waitFor(() -> !GameRows.texts(screen.findViewById(R.id.recyclerview), R.id.tv_game_name).isEmpty());
        assertEquals("本周精选", screen.<TextView>findViewById(R.id.tv_titleName).getText().toString());
        assertEquals(Arrays.asList("星海远征", "剑影江湖"), GameRows.texts(screen.findViewById(R.id.recyclerview), R.id.tv_game_name));
        assertEquals(Arrays.asList("512MB · 角色扮演,策略", "1.2GB · 动作,武侠"), GameRows.texts(screen.findViewById(R.id.recyclerview), R.id.tv_size));

        ((RecyclerView) screen.findViewById(R.id.recyclerview)).getChildAt(1).performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(GameDetailV8Activity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1003", detail.getStringExtra("gameId"));
    }

    @Test
    public void featuredGamesComeBestSellersFirst() {
        GameListActivity screen = Screens.open(GameListActivity.class,
                host -> GameListActivity.start(host, "精选游戏", 0, 0, 0, 0, 0, null, null, 2));
        TestServer.waitFor(() -> !GameRows.texts(screen.findViewById(R.id.recyclerview), R.id.tv_game_name).isEmpty());
        assertEquals(Arrays.asList("星海远征", "剑影江湖", "萌宠消消乐", "方块乐园"),
                GameRows.texts(screen.findViewById(R.id.recyclerview), R.id.tv_game_name));
    }
}
