/*
 * Robolectric tests for the shop shown as the main screen's tab tagged "1", and for an older shop
 * fragment added by hand into fl_main. Tests may rewrite the server's shopCategories, under a lock
 * on server.data(), before opening the screen that reads them. Titles come from each tab's custom
 * view. A banner tap is followed to the activity it starts, and the older shop is checked across
 * removal and across detach and attach.
 */
package com.quasanex.app.huov8.ui.fragment;

import static com.quasanex.app.huov7.Screens.main;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.TestServer;
import com.quasanex.app.huov7.model.YoutayGoodsModel;
import com.quasanex.app.huov7.ui.MainActivity;
import com.quasanex.app.huov9.ui.ScoreGoodsDetailActivity;
import com.youth.banner.Banner;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;

/** J19: the shop tab of the main screen, its category tabs and its banner. */
@RunWith(RobolectricTestRunner.class)
public class ShopFragmentV8Test {
    private BackendServer server;

    @Before
    public void setUp() {
        server = TestServer.fresh();
    }

    private static TabLayout tabs(MainActivity main) {
        // Throws if the fragment tagged "1" or its view does not exist yet, so callers open the
        // screen with main(1) first.
        return main.getSupportFragmentManager().findFragmentByTag("1").getView().findViewById(R.id.tabLayout);
    }

    /** The older shop screen, shown in the main screen's tab container, once its category pages show. */
    private YoutayShopFragment olderShop(MainActivity main) {
        // The appends hold the lock on server.data(), so they do not interleave with other code
        // that synchronizes on the same object.
        synchronized (server.data()) { // the older shop has a page for each of ten categories
            JsonArray categories = server.data().getAsJsonArray("shopCategories");
            // Seven copies of the first category, for i = 4 to 10. cateNum is zero-padded, so i =
            // 4 gives "G04" and i = 10 gives "G10", and cateSort is i as a string.
            for (int i = 4; i <= 10; i++) {
                JsonObject category = categories.get(0).getAsJsonObject().deepCopy();
                category.addProperty("cateNum", "G" + (i < 10 ? "0" : "") + i);
                category.addProperty("cateSort", String.valueOf(i));
                categories.add(category);
            }
        }
        YoutayShopFragment shop = YoutayShopFragment.newInstance();
        // commitNow runs the add at once, so shop.getView() works on the next line.
        main.getSupportFragmentManager().beginTransaction().add(R.id.fl_main, shop).commitNow();
        TestServer.waitFor(() -> ((ViewPager) shop.getView().findViewById(R.id.vp)).getChildCount() > 0);
        return shop;
    }

    private static String tabTitle(TabLayout tabs, int i) {
        // A tab with no custom view makes this throw; the text is not read from the tab itself.
        return ((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tv_tab_title)).getText().toString();
    }

    @Test
    public void startOnTabOneShowsTheShopWithItsCategories() {
        MainActivity main = main(1).get();
        Fragment shop = main.getSupportFragmentManager().findFragmentByTag("1");
        assertTrue(shop instanceof ShopFragmentV8 && shop.isVisible());
        TestServer.waitFor(() -> tabs(main).getTabCount() == 3);
        assertEquals("实物好物", tabTitle(tabs(main), 0));
        assertEquals("本地生活", tabTitle(tabs(main), 2));
    }

    @Test
    public void aBannerTapOpensItsGoods() {
        MainActivity main = main(1).get();
        Banner banner = main.findViewById(R.id.banner);
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        TestServer.waitFor(() -> pager.getChildCount() > 0);
        pager.getChildAt(0).performClick();
        // The one-element array lets the lambda store the intent, since captured locals must be
        // effectively final. getNextStartedActivity removes what it returns, so the first non-null
        // intent must be kept.
        Intent[] next = new Intent[1];
        TestServer.waitFor(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(ScoreGoodsDetailActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("游戏手柄", ((YoutayGoodsModel) next[0].getSerializableExtra("data")).getGoodsName());
    }

    // ---- the rules the jobs rest on

    @Test
    public void aShopWithoutCategoriesShowsNoTabs() {
        synchronized (server.data()) {
            server.data().add("shopCategories", new JsonArray());
        }
        MainActivity main = main(1).get();
        ViewPager pager = main.getSupportFragmentManager().findFragmentByTag("1").getView().findViewById(R.id.viewpager);
        // An adapter on the pager marks that the empty answer was handled, so the tabs are not
        // counted before loading.
        TestServer.waitFor(() -> pager.getAdapter() != null);
        assertEquals(0, tabs(main).getTabCount());
    }

    @Test
    public void theOlderShopLeavesTheEventBusWhenClosed() {
        MainActivity main = main(0).get();
        YoutayShopFragment shop = olderShop(main);
        main.getSupportFragmentManager().beginTransaction().remove(shop).commitNow();
        assertFalse(EventBus.getDefault().isRegistered(shop));
    }

    @Test
    public void theOlderShopShowsItsCategoryPageAgainWhenItComesBack() {
        MainActivity main = main(0).get();
        YoutayShopFragment shop = olderShop(main);
        FragmentManager manager = main.getSupportFragmentManager();
        // Detach and attach rebuild the fragment's view, so the pager is looked up again from the
        // new view.
        manager.beginTransaction().detach(shop).commitNow();
        manager.beginTransaction().attach(shop).commitNow();
        ViewPager pager = shop.getView().findViewById(R.id.vp);
        TestServer.waitFor(() -> pager.getAdapter() != null && pager.getChildCount() > 0);
    }
}
