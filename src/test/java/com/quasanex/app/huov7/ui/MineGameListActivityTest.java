/*
 * Sets up a test device with two downloaded games and one installed package, then checks that the
 * my-games screen, titled as expected, lists exactly one row: the installed game.
 */
package com.quasanex.app.huov7.ui;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.down.TestDevice;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** J14: my games lists the games installed through the box. */
@RunWith(RobolectricTestRunner.class)
public class MineGameListActivityTest {
    /**
     * The rule prepares a test device before each test, and the downloaded and installed calls
     * below add to that device's state.
     */
    @Rule
    public final TestRule device = TestDevice.ready();

    @Test
    public void listsTheInstalledGames() {
        TestDevice.downloaded("1001");
        TestDevice.downloaded("1004");
        TestDevice.installed("com.example.petmatch");

        MineGameListActivity mine = Robolectric.buildActivity(MineGameListActivity.class).setup().get();
        // Runs queued main-thread work so the list is filled before its children are counted.
        ShadowLooper.idleMainLooper();
        assertEquals("我的游戏", ((TextView) mine.findViewById(R.id.tv_titleName)).getText().toString());
        RecyclerView list = mine.findViewById(R.id.recycler);
        assertEquals(1, list.getChildCount());
        assertEquals("萌宠消消乐", ((TextView) list.getChildAt(0).findViewById(R.id.tv_game_name)).getText().toString());
    }
}
