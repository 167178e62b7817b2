/*
 * Exercises the older game search screen against a fresh test server. It pages through the hot
 * searches, ignores a blank keyword, and searches both from a hot-search row and from the
 * keyboard. It then finds both searches in the history of a reopened screen. The rows helper reads
 * the texts of whichever RecyclerView it is given, and the waits call it repeatedly until the
 * server-fed lists settle.
 */
package com.quasanex.app.huov7.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.Screens;
import com.quasanex.app.huov7.TestServer;
import com.quasanex.app.huov7.view.GameRows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** J5 (older screen): hot searches three at a time, a search from them or the keyboard, the history. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    /**
     * Each child is cast to a bare TextView, so a row layout with another root view would break
     * this helper.
     */
    private static List<String> rows(SearchActivity screen, int id) {
        RecyclerView list = screen.findViewById(id);
        // The looper is idled first so pending adapter updates are laid out before the children
        // are read.
        ShadowLooper.idleMainLooper();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return rows;
    }

    @Test
    public void hotSearchesAndHistoryLeadToTheGames() {
        TestServer.fresh();
        SearchActivity screen = Screens.open(SearchActivity.class, SearchActivity::start);
        // Hot searches come three at a time, and the fixture holds four. The first refresh shows
        // the one left over, and the second starts again with three.
        TestServer.waitFor(() -> rows(screen, R.id.rcy_hot_search).size() == 3);
        assertEquals(Arrays.asList("萌宠消消乐", "剑影江湖", "方块乐园"), rows(screen, R.id.rcy_hot_search));
        screen.findViewById(R.id.tv_refresh).performClick();
        TestServer.waitFor(() -> rows(screen, R.id.rcy_hot_search).equals(Arrays.asList("星海远征")));
        screen.findViewById(R.id.tv_refresh).performClick();
        TestServer.waitFor(() -> rows(screen, R.id.rcy_hot_search).size() == 3);

        EditText field = screen.findViewById(R.id.et_search);
        // A keyword of only spaces counts as empty: no results panel appears and nothing enters
        // the history.
        field.setText("   ");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(View.GONE, screen.findViewById(R.id.swrefresh).getVisibility());
        assertEquals(0, rows(screen, R.id.rcy_history).size());

        ((RecyclerView) screen.findViewById(R.id.rcy_hot_search)).getChildAt(1).performClick();
        // Tapping the second hot row searches for that game, and its name is the only result.
        TestServer.waitFor(() -> !GameRows.texts(screen.findViewById(R.id.swrefresh), R.id.tv_game_name).isEmpty());
        assertEquals(Arrays.asList("剑影江湖"), GameRows.texts(screen.findViewById(R.id.swrefresh), R.id.tv_game_name));
        field.setText("乐");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestServer.waitFor(() -> GameRows.texts(screen.findViewById(R.id.swrefresh), R.id.tv_game_name).size() == 2);
        // Both games whose names contain the typed character come back, in the order the server
        // returns them.
        assertEquals(Arrays.asList("方块乐园", "萌宠消消乐"), GameRows.texts(screen.findViewById(R.id.swrefresh), R.id.tv_game_name));
        screen.finish();

        SearchActivity again = Screens.open(SearchActivity.class, SearchActivity::start);
        // History survives finishing the screen and lists the newest keyword first.
        assertEquals(Arrays.asList("乐", "剑影江湖"), rows(again, R.id.rcy_history));
    }
}
