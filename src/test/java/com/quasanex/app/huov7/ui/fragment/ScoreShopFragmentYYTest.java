/*
 * Drives the score shop's category pages on the main screen against a fresh test backend, with a
 * member already logged in. category opens the shop tab, waits for its three tabs, selects one and
 * looks up that ViewPager page by its switcher tag. grid waits until the page's adapter holds an
 * exact count, and name scrolls a row into view and reads its title. Tests that need extra goods
 * or a device location write them into the shared server data before opening a page, so the data
 * is in place before the page's first query.
 */
package com.quasanex.app.huov7.ui.fragment;

import static com.quasanex.app.huov7.Screens.main;
import static com.quasanex.app.huov7.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.TestServer;
import com.quasanex.app.huov7.ui.MainActivity;
import com.quasanex.app.huov7.ui.ScoreShopActivityYY;
import com.quasanex.app.huov7.util.AppLoginControl;
import com.quasanex.app.huov7.view.SettingDialog;
import com.quasanex.app.huov9.ui.ScoreGoodsDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;


import server.BackendServer;

/** J20 and J21: the goods of one shop category, and asking for goods the shop lacks. */
@RunWith(RobolectricTestRunner.class)
public class ScoreShopFragmentYYTest {
    /**
     * A fresh backend per test, replaced in setUp, so goods that moreGoods or localGoodsHere
     * append never reach another test.
     */
    private BackendServer server;
    /**
     * Kept in a field so tests can ask Robolectric which activity the main screen started after a
     * tap.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        server = TestServer.fresh();
        // The login is saved after the backend is replaced, so the token is one this backend
        // issued.
        AppLoginControl.saveLogin(server.tokenFor("player1"), "10001", "player1", "");
    }

    /** The page of category {@code index} on the shop tab. */
    private Fragment category(int index) {
        main = main(1).get();
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        // The tabs come from the server's category list, so selecting one before all three exist
        // would make getTabAt return null.
        TestServer.waitFor(() -> tabs.getTabCount() == 3);
        tabs.getTabAt(index).select();
        // Idling the main looper lets the tab selection switch the pager and attach the fragment
        // before the lookup below.
        ShadowLooper.idleMainLooper();
        // FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>", so the
        // page is found without reaching into the adapter.
        return main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + index);
    }

    private static RecyclerView grid(Fragment page, int count) {
        RecyclerView grid = page.getView().findViewById(R.id.recyclerView);
        // Waiting for an exact count, not just a non-empty list, lets the paging tests tell the
        // first 20 goods apart from all 24.
        TestServer.waitFor(() -> grid.getAdapter().getItemCount() == count);
        return grid;
    }

    private static String name(RecyclerView grid, int position) {
        // A row off screen has no view holder, so the grid scrolls to it and lays out first;
        // otherwise findViewHolderForAdapterPosition returns null.
        grid.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        return ((TextView) grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_title)).getText().toString();
    }

    /** Category G02 holds 24 goods: its 3 and 21 more phone cards (话费卡10 to 话费卡30). */
    public static void moreGoods(BackendServer server) {
        // Appending under the data's monitor keeps any code that synchronizes on the same object
        // from seeing a half-filled array.
        synchronized (server.data()) {
            JsonArray goods = server.data().getAsJsonArray("goods");
            // i runs from 10 to 30, which gives 21 copies with ids 3010 to 3030. With the
            // category's own 3 goods that makes 24: one page of 20 and a second page of 4.
            for (int i = 10; i < 31; i++) {
                // A deep copy of entry 1 keeps that entry's category, and changing the copy leaves
                // the original untouched.
                JsonObject g = goods.get(1).getAsJsonObject().deepCopy();
                g.addProperty("goodsId", "30" + i);
                g.addProperty("goodsName", "话费卡" + i);
                goods.add(g);
            }
        }
    }

    @Test
    public void aCategoryShowsOnlyItsGoods() {
        RecyclerView grid = grid(category(0), 3);
        assertEquals("游戏手柄", name(grid, 0));
        tap(grid.findViewHolderForAdapterPosition(0).itemView);
        // Tapping the first row must start the goods detail screen, which is read from main's
        // started activities.
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(ScoreGoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("定制鼠标垫", name(grid, 1));
        assertEquals("限量周边T恤", name(grid, 2));
        // The page's goods query must have carried cateStatus "0".
        assertEquals("0", server.lastRequest("/369GPM/query/goods").get("cateStatus").getAsString());
    }

    @Test
    public void goodsComeTwentyAPageAndTheNextPageAtTheEnd() {
        moreGoods(server);
        Fragment page = category(1);
        RecyclerView grid = grid(page, 20);
        // Scrolling far past the end reaches the last row and asks for the next page; grid then
        // waits until all 24 goods are there.
        grid.scrollBy(0, 100000);
        grid(page, 24);
        // The last row is the copy made when i is 30.
        assertEquals("话费卡30", name(grid, 23));
    }

    @Test
    public void aFailedPageKeepsTheGoodsShown() {
        moreGoods(server);
        Fragment page = category(1);
        RecyclerView grid = grid(page, 20);
        // With the backend stopped, the next page request fails.
        server.stop();
        long settled = System.currentTimeMillis() + 200;
        TestServer.waitFor(() -> System.currentTimeMillis() > settled); // other answers in flight land first
        // The toasts are reset after the pause, so the wait below sees only the toast from the
        // failed page.
        ShadowToast.reset();
        grid.scrollBy(0, 100000);
        TestServer.waitFor(() -> "数据加载异常！".equals(ShadowToast.getTextOfLatestToast()));
        // The failure keeps the 20 goods already shown and adds none.
        assertEquals(20, grid.getAdapter().getItemCount());
    }

    @Test
    public void anEmptyWishIsRefusedAndAFilledOneRecorded() {
        Fragment page = category(0);
        grid(page, 3);
        tap(page.getView().findViewById(R.id.tv_want_buy));
        Dialog form = ShadowDialog.getLatestDialog();
        // Confirming with the field still empty must raise the empty-input toast and leave the
        // form open.
        tap(form.findViewById(R.id.tv_confirm));
        assertEquals("预购信息不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isShowing());

        ((EditText) form.findViewById(R.id.et_amount)).setText("想要一台掌机");
        tap(form.findViewById(R.id.tv_confirm));
        // The form closes only once the submission succeeds.
        TestServer.waitFor(() -> !form.isShowing());
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The wish becomes the first entry in the server's "wants", carrying the member id 10001
        // saved in setUp.
        JsonObject wish = server.data().getAsJsonArray("wants").get(0).getAsJsonObject();
        assertEquals("10001", wish.get("memId").getAsString());
        assertEquals("想要一台掌机", wish.get("content").getAsString());
    }

    /** The local-life category G03 holds 21 goods, and the device is at 116.3, 39.9. */
    private void localGoodsHere() {
        synchronized (server.data()) {
            JsonArray goods = server.data().getAsJsonArray("goods");
            // i runs from 10 to 29, which gives 20 copies of entry 6. With the category's single
            // good that makes 21: a page of 20 and a page of 1.
            for (int i = 10; i < 30; i++) {
                JsonObject g = goods.get(6).getAsJsonObject().deepCopy();
                g.addProperty("goodsId", "40" + i);
                goods.add(g);
            }
        }
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLongitude(116.3);
        here.setLatitude(39.9);
        LocationManager location = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // The shadow returns this as the last known GPS fix; the page later sends it as longitude,
        // then latitude, as in "116.3,39.9".
        shadowOf(location).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    /** The user grants the location that {@code host} was asked for, then pages on. */
    private void grantAndPageOn(Activity host, Fragment page, RecyclerView grid) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The result goes to the host activity with the request code it recorded, so the activity
        // can route it back to the page that asked.
        host.onRequestPermissionsResult(shadowOf(host).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        grid.scrollBy(0, 100000);
        grid(page, 21);
        // The location is checked on the second page's request, the one made after the grant.
        assertEquals("116.3,39.9", server.lastRequest("/369GPM/query/goods").get("location").getAsString());
    }

    @Test
    public void grantingLocationSendsThePagesLocation() {
        localGoodsHere();
        Fragment page = category(2);
        RecyclerView grid = grid(page, 20);
        // the page's own request code 1, carried through the activity
        assertEquals(1, shadowOf(main).getLastRequestedPermission().requestCode & 0xffff);
        grantAndPageOn(main, page, grid);
    }

    @Test
    public void grantingLocationOnTheOlderShopSendsThePagesLocation() {
        localGoodsHere();
        // The older shop holds the same kind of page in its own pager, R.id.vp, so the tag below
        // uses that id.
        ScoreShopActivityYY shop = Robolectric.buildActivity(ScoreShopActivityYY.class).setup().get();
        TabLayout tabs = shop.findViewById(R.id.tabLayout);
        TestServer.waitFor(() -> tabs.getTabCount() == 3);
        tabs.getTabAt(2).select();
        ShadowLooper.idleMainLooper();
        Fragment page = shop.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp + ":2");
        grantAndPageOn(shop, page, grid(page, 20));
    }

    @Test
    public void localLifeWithLocationOffOffersTheLocationSettings() {
        // Permission is granted up front but location is switched off, so the page's only obstacle
        // is the disabled location service.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager location = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(location).setLocationEnabled(false);
        // Without localGoodsHere the category holds a single good, so a count of 1 shows the page
        // has loaded before the dialog is checked.
        grid(category(2), 1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SettingDialog && dialog.isShowing());
        // Confirming the dialog must open the system location source settings.
        tap(dialog.findViewById(R.id.tv_confirm));
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());
    }
}
