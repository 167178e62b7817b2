/*
 * Checks two download rules against FileDownloader's tasks and the app's task database, on a
 * device that the TestDevice rule readies before each test. The first test replaces the rule's
 * Wi-Fi with a mobile network, taps download and accepts the dialog, then expects the settings
 * screen and no task. The second downloads game 1003 and reads its task's installed mark before
 * and after the package-added broadcast.
 */
package com.quasanex.app.huov7.down;

import static com.quasanex.app.huov7.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.ui.GameDetailV2Activity;
import com.quasanex.app.huov7.ui.SettingActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowDialog;

/** J12/J53 rules: no download on a mobile network without leave; the installed mark of a task. */
@RunWith(RobolectricTestRunner.class)
public class DownloadRulesTest {
    @Rule
    public final TestRule device = TestDevice.ready();

    @Test
    public void aMobileNetworkWithoutLeaveOffersTheSettingsInstead() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // This overrides the Wi-Fi that the rule set, with a connected network of the mobile type.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        GameDetailV2Activity detail = TestDevice.detail("1002");
        tap(detail.findViewById(R.id.gameDetailDownView));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok));
        assertEquals(SettingActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        assertTrue(TasksManager.getImpl().getAllTasks().isEmpty());
    }

    @Test
    public void onlyTheInstallMarksTheTaskInstalled() {
        TestDevice.downloaded("1003");
        // getTaskModel gives 0 for a finished download that is not yet installed. Only the ADDED
        // broadcast for the game's package turns it to 1, while game 1001, never downloaded, stays
        // at 0.
        assertEquals(0, new TasksManagerDBController().getTaskModel("1003"));
        TestDevice.installed("com.example.swordshadow");
        assertEquals(1, new TasksManagerDBController().getTaskModel("1003"));
        assertEquals(0, new TasksManagerDBController().getTaskModel("1001"));
    }
}
