/*
 * Download and install tests for the older game detail and for a topic row on the home tab, run
 * under the TestDevice rule. TestDevice.downloaded opens a detail whose game file is already
 * downloaded. Tapping the download view there starts the package installer, and after
 * TestDevice.installed the button reads as open. On the home tab, the topic row's button goes from
 * download to install once its download ends.
 */
package com.quasanex.app.huov7.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.Screens;
import com.quasanex.app.huov7.down.TestDevice;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J12: a topic's game row downloads its game; on the detail page the button downloads, installs, then opens it. */
@RunWith(RobolectricTestRunner.class)
public class GameDetailV2ActivityTest {
    @Rule
    public final TestRule device = TestDevice.ready();

    @Test
    public void downloadsThenInstallsTheGame() {
        GameDetailV2Activity detail = TestDevice.downloaded("1001");
        assertEquals("星海远征", ((TextView) detail.findViewById(R.id.tv_game_name)).getText().toString());
        TextView button = detail.findViewById(R.id.tv_down_status);

        detail.findViewById(R.id.gameDetailDownView).performClick();
        Intent install = shadowOf(detail).getNextStartedActivity();
        // The installer is reached through an ACTION_VIEW intent typed with the Android package
        // archive MIME type.
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());

        TestDevice.installed("com.example.starsea");
        assertEquals("打开", button.getText().toString());
    }

    @Test
    public void aTopicRowOnTheHomeTabDownloadsItsGame() {
        View home = Screens.main(0).get().getSupportFragmentManager().findFragmentByTag("0").getView();
        RecyclerView rows = home.findViewById(R.id.recyclerView);
        // Position 1 is the first topic row. Scrolling to it lets the RecyclerView bind its
        // holder, and the wait also covers the adapter filling in from the server.
        rows.scrollToPosition(1); // the first topic
        TestDevice.waitFor(() -> rows.findViewHolderForAdapterPosition(1) != null
                && rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_down_status) != null);
        TextView button = rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_down_status);
        assertEquals("下载", button.getText().toString());
        button.performClick();
        // The button text changes only when the download finishes, so the test polls it rather
        // than checking right after the click.
        TestDevice.waitFor(() -> "安装".equals(button.getText().toString()));
    }
}
