package com.quasanex.app.huov7.down;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.TestServer;
import com.quasanex.app.huov7.ui.GameDetailV2Activity;
import com.quasanex.app.huov7.ui.SettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowDialog;

/** J12/J53 rules: no download on a mobile network without leave; the installed mark of a task. */
@RunWith(RobolectricTestRunner.class)
public class DownloadRulesTest {
    @Before
    public void setUp() {
        TestServer.fresh();
        TestDevice.readyToDownload();
    }

    @After
    public void tearDown() {
        TestDevice.release();
    }

    @Test
    public void aMobileNetworkWithoutLeaveOffersTheSettingsInstead() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        GameDetailV2Activity detail = Robolectric.buildActivity(GameDetailV2Activity.class,
                new Intent().putExtra("gameId", "1002")).setup().get();
        TextView button = detail.findViewById(R.id.tv_down_status);
        TestServer.waitFor(() -> "下载".equals(button.getText().toString()));

        detail.findViewById(R.id.gameDetailDownView).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        assertTrue(TasksManager.getImpl().getAllTasks().isEmpty());
    }

    @Test
    public void onlyTheInstallMarksTheTaskInstalled() {
        TestDevice.downloaded("1003");
        assertEquals(0, new TasksManagerDBController().getTaskModel("1003"));
        TestDevice.installed("com.example.swordshadow");
        assertEquals(1, new TasksManagerDBController().getTaskModel("1003"));
        assertEquals(0, new TasksManagerDBController().getTaskModel("1001"));
    }
}
