/*
 * Checks the app manager screen on a prepared test device. Two downloaded games and one installed
 * package are registered before the activity is built. rows switches the pager to a tab and pairs
 * each visible row's game name with its button text, and the test deletes a download through its
 * confirmation dialog, cancelling once and confirming once.
 */
package com.quasanex.app.huov8.ui;

import static com.quasanex.app.huov7.Screens.tap;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.liang530.views.viewpager.SViewPager;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.down.TestDevice;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** J13: the app manager lists downloads and installed games in two tabs; delete asks first. */
@RunWith(RobolectricTestRunner.class)
public class DownloadmanagerActivityV8Test {
    private DownloadmanagerActivityV8 manager;

    @Rule
    public final TestRule device = TestDevice.ready();

    /** Game names and button texts of the rows on the tab's page. */
    private List<String> rows(int tab) {
        ((SViewPager) manager.findViewById(R.id.vp)).setCurrentItem(tab);
        // Idling lets the pager attach and lay out the selected page before its rows are read.
        ShadowLooper.idleMainLooper();
        // The fragment list index stands for the tab, so this relies on the pages having been
        // added in tab order.
        Fragment page = manager.getSupportFragmentManager().getFragments().get(tab);
        RecyclerView list = page.getView().findViewById(R.id.recyclerView);
        List<String> rows = new ArrayList<>();
        // Only child views that are laid out are read, which is enough for lists this short.
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_game_name)).getText() + " "
                    + ((TextView) list.getChildAt(i).findViewById(R.id.tv_down_status)).getText());
        }
        return rows;
    }

    @Test
    public void listsDownloadedAndInstalledGamesAndDeletesAfterAsking() {
        TestDevice.downloaded("1001");
        TestDevice.downloaded("1002");
        TestDevice.installed("com.example.blockpark");
        manager = Robolectric.buildActivity(DownloadmanagerActivityV8.class).setup().get();

        assertEquals(List.of("星海远征 安装"), rows(0));
        assertEquals(List.of("方块乐园 打开"), rows(1));

        // The download list is held here so the taps below reach the same row after rows reselects
        // tab 0.
        RecyclerView downloading = manager.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerView);
        tap(downloading.getChildAt(0).findViewById(R.id.tv_delete));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("是否删除游戏 星海远征", ((TextView) ask.findViewById(R.id.tv_title)).getText().toString());
        // Cancelling must leave the row in place; confirming at the second tap removes it and
        // leaves the tab empty.
        tap(ask.findViewById(R.id.dialog_cancel));
        assertEquals(List.of("星海远征 安装"), rows(0));

        tap(downloading.getChildAt(0).findViewById(R.id.tv_delete));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok));
        assertEquals(List.of(), rows(0));
    }
}
