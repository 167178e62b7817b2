/*
 * Walks game-account trading through its screens against a fresh test backend. open starts a
 * screen, showsSoon waits until a text appears, next follows into the screen just started, and row
 * climbs from a found text to its list row so that taps reach the row's click handler. The first
 * four tests each follow one job to its end: browsing listings and ordering, my purchases,
 * selling, and my sold accounts. The remaining tests check the rules those jobs rest on. Tests
 * without a loggedIn call run logged out.
 */
package com.quasanex.app.huov8.ui;

import static com.quasanex.app.huov7.Screens.find;
import static com.quasanex.app.huov7.Screens.next;
import static com.quasanex.app.huov7.Screens.open;
import static com.quasanex.app.huov7.Screens.root;
import static com.quasanex.app.huov7.Screens.showsSoon;
import static com.quasanex.app.huov7.Screens.tap;
import static com.quasanex.app.huov7.Screens.text;
import static com.quasanex.app.huov7.TestServer.loggedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.TestServer;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.pay.ChargeActivityForWap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/** Game-account trading: listings and their detail, my purchases, selling, my sold accounts. */
@RunWith(RobolectricTestRunner.class)
public class GameAccountTradingTest {
    private BackendServer server;

    @Before
    public void setUp() {
        server = TestServer.fresh();
    }

    /** The list row that shows {@code text}. */
    private static View row(Activity activity, String text) {
        View view = find(root(activity), text);
        // The climb stops at the RecyclerView's direct child, which is the item view that holds
        // the click listener. The text must therefore sit inside a list row.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    // ---- one test a job

    @Test
    public void listingsOfAGameOpenWithPriceServerAndPhotosAndBuyingGoesToTheOrderPage() {
        Activity games = open(GameAccountListActivity.class, app -> GameAccountListActivity.start(app, "小号交易", "1"));
        showsSoon(games, "剑影江湖");
        assertEquals(null, find(root(games), "方块乐园"));
        tap(row(games, "星海远征"));
        Activity listings = next(games, AccountListActivity.class);
        showsSoon(listings, "满级战舰号");
        assertNotNull(find(root(listings), "新区小号"));
        assertEquals(null, find(root(listings), "全武器收集号"));
        tap(row(listings, "满级战舰号"));
        Activity detail = next(listings, GoodsDetailActivity.class);
        showsSoon(detail, "¥68.00");
        assertNotNull(find(root(detail), "区号: S1 星辰"));
        assertNotNull(find(root(detail), "三艘传说战舰，资源充足。"));
        // The listing's detail page must show two photos.
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.rv_photo)).getAdapter().getItemCount());
        tap(detail.findViewById(R.id.btn_buy));
        // Buying asks for confirmation first. Confirming starts the pay page with the buy URL and
        // the listing id "1".
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok));
        Intent pay = shadowOf(detail).getNextStartedActivity();
        assertEquals(ChargeActivityForWap.class.getName(), pay.getComponent().getClassName());
        assertEquals(AppApi.getUrl("account/buy"), pay.getStringExtra("url"));
        assertEquals("1", pay.getStringExtra("id"));
    }

    @Test
    public void myPurchasesShowTheBoughtAccount() {
        loggedIn("player1", "10001");
        // Logged in, the "buy" list shows only accounts bought by this member.
        Activity bought = open(AccountListActivity.class, app -> AccountListActivity.start(app, "buy", "我买到的", ""));
        showsSoon(bought, "全武器收集号");
        assertNotNull(find(root(bought), "小号ID: 61002"));
        assertEquals(null, find(root(bought), "新区小号"));
    }

    @Test
    public void sellingStartsWithMyGamesAndThenShowsMyAccountsInTheChosenGame() {
        loggedIn("player1", "10001");
        Activity games = open(SaleAccountListActivity.class, SaleAccountListActivity::start);
        showsSoon(games, "剑影江湖");
        assertEquals("选择要卖出的小号", ((TextView) games.findViewById(R.id.tv_titleName)).getText().toString());
        tap(row(games, "星海远征"));
        Activity accounts = next(games, SaleAccountActivity.class);
        showsSoon(accounts, "小号B");
        assertNotNull(find(root(accounts), "xh_player1_a"));
        assertEquals(null, find(root(accounts), "侠客"));
        assertEquals("星海远征", ((TextView) accounts.findViewById(R.id.tv_game_name)).getText().toString());
        assertTrue(((TextView) accounts.findViewById(R.id.tv_desc)).getText().toString().contains("Game Box"));
        tap(accounts.findViewById(R.id.tv_re_choice));
        // The re-choose link finishes the account screen.
        assertTrue(accounts.isFinishing());
    }

    @Test
    public void mySoldAccountsOpenOnTheSoldTab() {
        loggedIn("player2", "10002");
        Activity sold = open(MySaleOutActivity.class, app -> MySaleOutActivity.start(app, 2));
        showsSoon(sold, "全武器收集号");
        assertNotNull(find(root(sold), "已经卖出"));
        assertEquals(null, find(root(sold), "满级战舰号"));
    }

    // ---- the rules the jobs rest on

    @Test
    public void oneCannotBuyOnesOwnOrATradedListingAndBuyingWaitsForConfirmation() {
        loggedIn("player1", "10001");
        // A deep copy of account entry 2 becomes a new listing, id 4: on sale (status 1), no
        // buyer, priced 30.00. It then appears as another listing on the traded listing's page
        // below.
        synchronized (server.data()) {
            JsonObject onSale = server.data().getAsJsonArray("accounts").get(2).getAsJsonObject().deepCopy();
            onSale.addProperty("id", "4");
            onSale.addProperty("title", "新手号");
            onSale.addProperty("status", "1");
            onSale.addProperty("buyer_mem_id", "");
            onSale.addProperty("total_price", "30.00");
            server.data().getAsJsonArray("accounts").add(onSale);
        }
        Activity own = open(GoodsDetailActivity.class, app -> GoodsDetailActivity.start(app, 2));
        showsSoon(own, "¥25.00");
        // Listing 2 belongs to the logged-in member, so its buy button is hidden.
        assertEquals(View.GONE, own.findViewById(R.id.btn_buy).getVisibility());

        Activity traded = open(GoodsDetailActivity.class, app -> GoodsDetailActivity.start(app, 3));
        showsSoon(traded, "已交易");
        // For a traded listing the button stays on screen but can't be clicked, until another
        // listing is loaded into the same screen.
        assertFalse(traded.findViewById(R.id.btn_buy).isClickable());
        showsSoon(traded, "新手号");
        tap(row(traded, "新手号"));
        TestServer.waitFor(() -> "¥30.00".equals(text(traded, R.id.tv_sale_price))); // the row shows that price too
        assertEquals("立即购买", ((TextView) traded.findViewById(R.id.btn_buy)).getText().toString());
        assertTrue(traded.findViewById(R.id.btn_buy).isClickable());

        Activity other = open(GoodsDetailActivity.class, app -> GoodsDetailActivity.start(app, 1));
        showsSoon(other, "¥68.00");
        tap(other.findViewById(R.id.btn_buy));
        // Cancelling the confirmation must start no activity.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_cancel));
        assertEquals(null, shadowOf(other).getNextStartedActivity());
    }

    @Test
    public void anotherListingOfTheGameOpensInTheSameDetailAndMoreListsThemAll() {
        // A second detail for listing 1 is built and paused beneath, so the test can check that
        // reloading the top detail leaves it alone.
        ActivityController<GoodsDetailActivity> below = Robolectric.buildActivity(GoodsDetailActivity.class,
                new Intent().putExtra("id", 1)).setup().pause();
        Activity detail = open(GoodsDetailActivity.class, app -> GoodsDetailActivity.start(app, 1));
        showsSoon(detail, "新区小号");
        tap(row(detail, "新区小号"));
        TestServer.waitFor(() -> "¥25.00".equals(text(detail, R.id.tv_sale_price)));
        // Picking another listing reloads the current screen in place instead of starting a new
        // one.
        assertEquals(null, shadowOf(detail).getNextStartedActivity());
        tap(detail.findViewById(R.id.tv_more));
        Intent more = shadowOf(detail).getNextStartedActivity();
        // The more link carries the game id of the listing now shown and the type "normal".
        assertEquals("1001", more.getStringExtra("gameid"));
        assertEquals("normal", more.getStringExtra("type"));

        below.resume(); // the detail further back still shows its own listing
        ShadowLooper.idleMainLooper(); // its reload shows its loading dialog before the wait looks
        // The buy tap waits until the loading dialog closes, so it meets the reloaded listing.
        TestServer.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        tap(below.get().findViewById(R.id.btn_buy));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok));
        // The lower detail still buys its own listing, id 1.
        assertEquals("1", shadowOf(below.get()).getNextStartedActivity().getStringExtra("id"));
    }

    @Test
    public void aListingThatDoesNotLoadOpensNothingFromItsMoreLinkOrGameArea() {
        // Id 99 has no listing; the failed load raises a toast, and afterwards neither the more
        // link nor the game area starts anything.
        Activity detail = open(GoodsDetailActivity.class, app -> GoodsDetailActivity.start(app, 99));
        TestServer.waitFor(() -> "商品不存在".equals(ShadowToast.getTextOfLatestToast()));
        tap(detail.findViewById(R.id.tv_more));
        tap(detail.findViewById(R.id.ll_game_detail));
        assertEquals(null, shadowOf(detail).getNextStartedActivity());
    }
}
