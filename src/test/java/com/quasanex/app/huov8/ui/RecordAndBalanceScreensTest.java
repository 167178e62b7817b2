package com.quasanex.app.huov8.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

/** J25 record history, J26 my account and my wallet with its records. */
@RunWith(RobolectricTestRunner.class)
public class RecordAndBalanceScreensTest {
    private BackendServer server;
    private Activity host;

    @Before
    public void setUp() {
        server = TestServer.fresh();
        AppLoginControl.saveLoginToken(server.tokenFor("player1"));
        AppLoginControl.saveMemId("10001");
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

    private static void showsSoon(Activity activity, String text) {
        TestServer.waitFor(() -> find(activity.getWindow().getDecorView(), text) != null);
    }

    private static void tap(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void recordHistoryShowsBeansCoinsAndExchangesInItsTabs() {
        Activity history = open(RecordDetailActivity.class, () -> RecordDetailActivity.start(app()));
        showsSoon(history, "新用户注册奖励");
        assertNotNull(find(history.getWindow().getDecorView(), "+2200"));
        tap(find(history.getWindow().getDecorView(), "钛币记录"));
        showsSoon(history, "支付宝充值 30.00元");
        assertNotNull(find(history.getWindow().getDecorView(), "+30钛币"));
        tap(find(history.getWindow().getDecorView(), "兑换记录"));
        showsSoon(history, "10元话费卡*1");
    }
}
