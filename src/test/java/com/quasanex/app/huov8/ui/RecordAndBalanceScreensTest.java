package com.quasanex.app.huov8.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.TestServer;
import com.quasanex.app.huov7.ui.LoginActivityV1;
import com.quasanex.app.huov7.ui.UserChargeRecordActivity;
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

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void tap(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void myAccountShowsBeansAndCoins() {
        Activity account = open(MyScoreActivity.class, () -> MyScoreActivity.start(app()));
        TestServer.waitFor(() -> "1200.0".equals(text(account, R.id.tv_score)));
        assertEquals("30.0", text(account, R.id.tv_youtai));
        assertEquals("我的账户", text(account, R.id.tv_titleName));
    }

    @Test
    public void recordHistoryShowsBeansCoinsAndExchangesInItsTabs() {
        Activity account = open(MyScoreActivity.class, () -> MyScoreActivity.start(app()));
        tap(account.findViewById(R.id.ll_record_detail));
        Activity history = open(RecordDetailActivity.class, () -> { });
        showsSoon(history, "新用户注册奖励");
        assertNotNull(find(history.getWindow().getDecorView(), "+2200"));
        tap(find(history.getWindow().getDecorView(), "钛币记录"));
        showsSoon(history, "支付宝充值 30.00元");
        assertNotNull(find(history.getWindow().getDecorView(), "+30钛币"));
        tap(find(history.getWindow().getDecorView(), "兑换记录"));
        showsSoon(history, "10元话费卡*1");
    }

    @Test
    public void myWalletShowsCoinsAndItsSpendRecords() {
        Activity wallet = open(MyWalletActivity.class, () -> MyWalletActivity.start(app()));
        TestServer.waitFor(() -> "30.0".equals(text(wallet, R.id.tv_ptb)));
        tap(wallet.findViewById(R.id.ll_spend_record));
        Activity records = open(UserChargeRecordActivity.class, () -> { });
        showsSoon(records, "10元话费卡*1");
        assertNotNull(find(records.getWindow().getDecorView(), "-1000"));
    }

    // ---- the rules the jobs rest on

    @Test
    public void aWalletWithoutAValidLoginSendsToLoginAndCloses() {
        AppLoginControl.saveLoginToken("expired");
        Activity wallet = open(MyWalletActivity.class, () -> MyWalletActivity.start(app()));
        TestServer.waitFor(wallet::isFinishing);
        assertEquals(LoginActivityV1.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
    }
}
