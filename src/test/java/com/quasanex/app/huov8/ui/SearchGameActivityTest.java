/*
 * Opens the game search from the ranking screen's search box, building SearchGameActivity from the
 * intent the ranking screen started. It then checks that a query of only spaces shows no results
 * and that a keyword padded with spaces lists only the game whose name holds it. GameRows.texts
 * collects game names from the rows under the refresh layout, skipping hidden containers.
 */
package com.quasanex.app.huov8.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.Screens;
import com.quasanex.app.huov7.TestServer;
import com.quasanex.app.huov7.view.GameRows;
import com.quasanex.app.huov9.ui.MainHotListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

/** J5: the ranking screen's search box opens the game search; a search shows only the games whose name holds the keyword; spaces search nothing. */
@RunWith(RobolectricTestRunner.class)
public class SearchGameActivityTest {

    @Test
    public void searchShowsOnlyMatchingGames() {
        TestServer.fresh();
        MainHotListActivity ranking = Screens.open(MainHotListActivity.class, MainHotListActivity::start);
        Screens.tap(ranking.findViewById(R.id.tv_game_search));
        SearchGameActivity screen = Robolectric.buildActivity(SearchGameActivity.class, shadowOf(ranking).getNextStartedActivity()).setup().get();
        EditText field = screen.findViewById(R.id.et_search);
        field.setText("  ");
        Screens.tap(screen.findViewById(R.id.tv_search));
        // A blank query keeps the result list hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.swrefresh).getVisibility());

        // Idling runs any work the blank search posted before the field changes.
        ShadowLooper.idleMainLooper();
        // The spaces around the keyword must be ignored, so the search matches on the keyword
        // alone.
        field.setText(" 江湖 ");
        Screens.tap(screen.findViewById(R.id.tv_search));
        TestServer.waitFor(() -> !GameRows.texts(screen.findViewById(R.id.swrefresh), R.id.tv_game_name).isEmpty());
        assertEquals(Arrays.asList("剑影江湖"), GameRows.texts(screen.findViewById(R.id.swrefresh), R.id.tv_game_name));
    }
}
