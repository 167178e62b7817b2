/*
 * Exercises the account, record history and wallet screens as a logged-in member against a fresh
 * backend. Most tests open a screen, wait for server data to appear, tap through to the next
 * screen and check what it shows or which activity it started. olderShopTabs opens the older shop
 * and counts its category tabs once its pager has an adapter; the tests use it to see how many
 * categories become tabs.
 */
package com.quasanex.app.huov8.ui;

import static com.quasanex.app.huov7.Screens.find;
import static com.quasanex.app.huov7.Screens.main;
import static com.quasanex.app.huov7.Screens.next;
import static com.quasanex.app.huov7.Screens.open;
import static com.quasanex.app.huov7.Screens.root;
import static com.quasanex.app.huov7.Screens.showsSoon;
import static com.quasanex.app.huov7.Screens.tap;
import static com.quasanex.app.huov7.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.TestServer;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.ui.LoginActivityV1;
import com.quasanex.app.huov7.ui.MainActivity;
import com.quasanex.app.huov7.ui.ScoreShopActivityYY;
import com.quasanex.app.huov7.ui.UserChargeRecordActivity;
import com.quasanex.app.huov7.util.AppLoginControl;
import com.quasanex.app.huov8.ui.fragment.RecordDetailFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;

/** J25 record history (the older RecordDetailFragment too), J26 my account and my wallet with its records. */
@RunWith(RobolectricTestRunner.class)
public class RecordAndBalanceScreensTest {
    private BackendServer server;

    @Before
    public void setUp() {
        server = TestServer.fresh();
        TestServer.loggedIn("player1", "10001");
    }

    @Test
    public void myAccountShowsBeansAndCoins() {
        Activity account = open(MyScoreActivity.class, MyScoreActivity::start);
        // The coin balance is read only after the score has appeared, so it is read once the
        // screen has loaded its data.
        TestServer.waitFor(() -> "1200.0".equals(text(account, R.id.tv_score)));
        assertEquals("30.0", text(account, R.id.tv_youtai));
        assertEquals("我的账户", text(account, R.id.tv_titleName));
        tap(account.findViewById(R.id.tv_do_exchange));
        assertEquals(ScoreShopActivityYY.class.getName(), shadowOf(account).getNextStartedActivity().getComponent().getClassName());
        tap(account.findViewById(R.id.tv_youyai_recharge));
        // The recharge link must start a page carrying the coin-recharge URL.
        assertEquals(AppApi.getUrl("user/ptb/add"), shadowOf(account).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void recordHistoryShowsBeansCoinsAndExchangesInItsTabs() {
        Activity account = open(MyScoreActivity.class, MyScoreActivity::start);
        tap(account.findViewById(R.id.ll_record_detail));
        Activity history = next(account, RecordDetailActivity.class);
        showsSoon(history, "新用户注册奖励");
        assertNotNull(find(root(history), "+2200"));
        // Each tab is chosen by tapping its label, and each loads its own records before showsSoon
        // finds them.
        tap(find(root(history), "钛币记录"));
        showsSoon(history, "支付宝充值 30.00元");
        assertNotNull(find(root(history), "+30钛币"));
        tap(find(root(history), "兑换记录"));
        showsSoon(history, "10元话费卡*1");
    }

    @Test
    public void theOlderRecordListShowsTheMembersExchangesInTheTabContainer() {
        MainActivity main = main(0).get();
        // commitNow attaches the fragment at once, so showsSoon can start waiting right away.
        main.getSupportFragmentManager().beginTransaction().add(R.id.fl_main, RecordDetailFragment.newInstance(1)).commitNow();
        showsSoon(main, "10元话费卡*1");
        assertNotNull(find(root(main), "-1000"));
    }

    @Test
    public void myWalletShowsCoinsAndItsSpendRecords() {
        Activity wallet = open(MyWalletActivity.class, MyWalletActivity::start);
        TestServer.waitFor(() -> "30.0".equals(text(wallet, R.id.tv_ptb)));
        tap(wallet.findViewById(R.id.ll_spend_record));
        Activity records = next(wallet, UserChargeRecordActivity.class);
        showsSoon(records, "10元话费卡*1");
        assertNotNull(find(root(records), "-1000"));
    }

    // ---- the rules the jobs rest on

    /** The number of category tabs the older shop shows, as my account opens it. */
    private static int olderShopTabs() {
        Activity shop = open(ScoreShopActivityYY.class, ScoreShopActivityYY::start);
        ViewPager pages = shop.findViewById(R.id.vp);
        // The adapter is set only after the categories load, so counting tabs before then could
        // return a number taken before loading.
        TestServer.waitFor(() -> pages.getAdapter() != null);
        return ((TabLayout) shop.findViewById(R.id.tabLayout)).getTabCount();
    }

    @Test
    public void theOlderShopShowsOneCategoryOrNone() {
        JsonArray categories = server.data().getAsJsonArray("shopCategories");
        // Removing index 2 before index 1 keeps the indexes valid: [a, b, c] becomes [a, b] and
        // then [a]. Removing 1 first would move c down to index 1.
        categories.remove(2);
        categories.remove(1);
        assertEquals(1, olderShopTabs());
        // An empty category list must give zero tabs rather than fail.
        categories.remove(0);
        assertEquals(0, olderShopTabs());
    }

    @Test
    public void theOlderShopShowsElevenCategories() {
        JsonArray categories = server.data().getAsJsonArray("shopCategories");
        // i runs from 4 to 11, so 8 copies of the first category get numbers G4 to G11 and sort
        // values 4 to 11; with the 3 already there that makes 11.
        for (int i = 4; i <= 11; i++) {
            JsonObject category = categories.get(0).getAsJsonObject().deepCopy();
            category.addProperty("cateNum", "G" + i);
            category.addProperty("cateSort", String.valueOf(i));
            categories.add(category);
        }
        assertEquals(11, olderShopTabs());
    }

    @Test
    public void aWalletWithoutAValidLoginSendsToLoginAndCloses() {
        // With an expired token saved, the wallet must start the login screen and finish itself.
        AppLoginControl.saveLoginToken("expired");
        Activity wallet = open(MyWalletActivity.class, MyWalletActivity::start);
        TestServer.waitFor(wallet::isFinishing);
        assertEquals(LoginActivityV1.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
    }
}
