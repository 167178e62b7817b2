package com.quasanex.app.huov8.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.TestServer;
import com.quasanex.app.huov7.util.AppLoginControl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import server.BackendServer;

/** Game-account trading: listings and their detail, my purchases, selling, my sold accounts. */
@RunWith(RobolectricTestRunner.class)
public class GameAccountTradingTest {
    private BackendServer server;
    private Activity host;

    @Before
    public void setUp() {
        server = TestServer.fresh();
    }

    private void loggedIn(String user, String memId) {
        AppLoginControl.saveLoginToken(server.tokenFor(user));
        AppLoginControl.saveMemId(memId);
    }

    /** The screen the given start(...) call opens. */
    private static Activity open(Class<? extends Activity> screen, Runnable start) {
        start.run();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** A screen to start the others from, as the app's own screens do. */
    private Activity app() {
        if (host == null) {
            host = Robolectric.buildActivity(Activity.class).setup().get();
        }
        return host;
    }

    /** The view showing exactly {@code text} in the tree under {@code view}, or null. */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** A tap, then the main looper runs (the bound clicks ignore a tap until it has). */
    private static void tap(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void showsSoon(Activity activity, String text) {
        TestServer.waitFor(() -> find(root(activity), text) != null);
    }

    /** The list row that shows {@code text}. */
    private static View row(Activity activity, String text) {
        View view = find(root(activity), text);
        while (!(view.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    // ---- one test a job

    @Test
    public void sellingStartsWithMyGamesAndThenShowsMyAccountsInTheChosenGame() {
        loggedIn("player1", "10001");
        Activity games = open(SaleAccountListActivity.class, () -> SaleAccountListActivity.start(app()));
        showsSoon(games, "剑影江湖");
        assertEquals("选择要卖出的小号", ((TextView) games.findViewById(R.id.tv_titleName)).getText().toString());
        tap(row(games, "星海远征"));
        Activity accounts = open(SaleAccountActivity.class, () -> { });
        showsSoon(accounts, "小号B");
        assertNotNull(find(root(accounts), "xh_player1_a"));
        assertEquals(null, find(root(accounts), "侠客"));
        assertEquals("星海远征", ((TextView) accounts.findViewById(R.id.tv_game_name)).getText().toString());
        assertTrue(((TextView) accounts.findViewById(R.id.tv_desc)).getText().toString().contains("Game Box"));
        tap(accounts.findViewById(R.id.tv_re_choice));
        assertTrue(accounts.isFinishing());
    }
}
