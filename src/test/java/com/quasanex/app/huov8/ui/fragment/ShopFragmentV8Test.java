package com.quasanex.app.huov8.ui.fragment;

import static com.quasanex.app.huov7.Screens.main;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.TestServer;
import com.quasanex.app.huov7.model.YoutayGoodsModel;
import com.quasanex.app.huov7.ui.MainActivity;
import com.quasanex.app.huov9.ui.ScoreGoodsDetailActivity;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J19: the shop tab of the main screen, its category tabs and its banner. */
@RunWith(RobolectricTestRunner.class)
public class ShopFragmentV8Test {

    @Before
    public void setUp() {
        TestServer.fresh();
    }

    private static TabLayout tabs(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentByTag("1").getView().findViewById(R.id.tabLayout);
    }

    private static String tabTitle(TabLayout tabs, int i) {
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
        Intent[] next = new Intent[1];
        TestServer.waitFor(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(ScoreGoodsDetailActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("游戏手柄", ((YoutayGoodsModel) next[0].getSerializableExtra("data")).getGoodsName());
    }
}
