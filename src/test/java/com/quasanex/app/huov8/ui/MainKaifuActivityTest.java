/*
 * Checks that the open-server calendar puts each server on the tab that matches its start time.
 * The default time zone is set to UTC and the test backend's clock is fixed, so "today" is the
 * same on every run. For each of the three tabs the test selects it, waits for its page to show
 * exactly one game row, and compares that row's game name and one-line text with the expected
 * pair.
 */
package com.quasanex.app.huov8.ui;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.Screens;
import com.quasanex.app.huov7.TestServer;
import com.quasanex.app.huov7.view.GameRows;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Clock;
import java.time.Instant;
import java.time.ZoneOffset;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

/** J7: the open-server calendar splits the servers into today, upcoming and history by start time. */
@RunWith(RobolectricTestRunner.class)
public class MainKaifuActivityTest {
    /**
     * The zone is captured when the test instance is built and restored after each test, so the
     * UTC default does not carry into other tests.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void tabsSplitServersByStartTime() {
        // Setting the app's zone to UTC makes shown times agree with the UTC clock fixed on the
        // backend.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        TestServer.fresh().setClock(Clock.fixed(Instant.parse("2026-12-12T09:00:00Z"), ZoneOffset.UTC));
        MainKaifuActivity screen = Screens.open(MainKaifuActivity.class, MainKaifuActivity::start);
        assertEquals("开服", screen.<TextView>findViewById(R.id.tv_titleName).getText().toString());
        // Expected pairs in tab order: today, upcoming, history.
        List<List<String>> tabs = Arrays.asList(Arrays.asList("剑影江湖", "12-12 20:00 听雨"),
                Arrays.asList("星海远征", "12-20 10:00 S2 银河"), Arrays.asList("星海远征", "12-01 10:00 S1 星辰"));
        for (int tab = 0; tab < 3; tab++) {
            screen.<SlidingTabLayout>findViewById(R.id.tablayout).setCurrentTab(tab);
            View page = GameRows.page(screen, R.id.vp_kaifu, tab);
            // texts finds rows only in visible containers, so waiting for one row also waits for
            // the page to be shown.
            TestServer.waitFor(() -> GameRows.texts(page, R.id.tv_game_name).size() == 1);
            assertEquals(tabs.get(tab), Arrays.asList(GameRows.texts(page, R.id.tv_game_name).get(0),
                    GameRows.texts(page, R.id.tv_oneword).get(0)));
        }
    }
}
