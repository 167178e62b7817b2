/*
 * Robolectric tests for the bean introduction page and the CPS game application form. Before each
 * test a server comes from TestServer.fresh() and player1's login is saved, so every screen calls
 * the backend as member 10001. Views are driven directly, and TestServer.waitFor polls until
 * asynchronous results reach the UI. The stored application is then read back from server.data().
 */
package com.quasanex.app.huov7.ui;

import static com.quasanex.app.huov7.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.TestServer;
import com.quasanex.app.huov7.util.AppLoginControl;

import org.greenrobot.eventbus.EventBus;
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

/** J33 and J34: applying for beans for a CPS game, and the bean and coin introduction. */
@RunWith(RobolectricTestRunner.class)
public class BeanScreensTest {
    private BackendServer server;

    @Before
    public void setUp() {
        server = TestServer.fresh();
        // The token comes from this same server's tokenFor, so the saved login matches a member
        // the backend knows.
        AppLoginControl.saveLogin(server.tokenFor("player1"), "10001", "player1", "");
    }

    @Test
    public void theIntroductionShowsTheBeanRules() {
        Activity mine = Robolectric.buildActivity(Activity.class).create().get();
        // The intro is started from a plain host activity. The intent it queued is taken from the
        // host's shadow and passed to buildActivity, so the screen gets the extra 2 exactly as
        // start() set it.
        YoutayIntroduceActivity.start(mine, 2);
        YoutayIntroduceActivity intro = Robolectric.buildActivity(YoutayIntroduceActivity.class,
                shadowOf(mine).getNextStartedActivity()).setup().get();
        assertEquals("钛豆介绍", ((TextView) intro.findViewById(R.id.tv_titleName)).getText().toString());
        WebView web = intro.findViewById(R.id.web_view);
        // The page content arrives asynchronously, so the test waits until the WebView has been
        // given data with a base URL before reading it.
        TestServer.waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("钛豆可通过签到、任务获得"));
    }

    @Test
    public void anApplicationForAPickedGameIsSubmitted() {
        YoutayApplyActivity apply = Robolectric.buildActivity(YoutayApplyActivity.class).setup().get();
        ((EditText) apply.findViewById(R.id.et_mobile)).setText("13800000001");
        TextView game = apply.findViewById(R.id.s_game_name);
        // The screen sets the game name's click listener asynchronously, so a tap made before the
        // wait ends would reach no listener.
        TestServer.waitFor(game::hasOnClickListeners);
        tap(game);
        Dialog picker = ShadowDialog.getLatestDialog();
        ((EditText) picker.findViewById(R.id.et_filter)).setText("剑影");
        ListView names = picker.findViewById(R.id.list_view);
        assertEquals(1, names.getAdapter().getCount());
        // The filter must leave exactly one row, so clicking position 0 picks that game.
        names.performItemClick(null, 0, 0);
        // Running the main looper lets any work the click posted reach the form before its text is
        // read.
        ShadowLooper.idleMainLooper();
        assertEquals("剑影江湖", game.getText().toString());

        tap(apply.findViewById(R.id.tv_submit));
        TestServer.waitFor(() -> "申请已提交，正在处理中，请在钛豆记录中查看到帐结果！".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject application = server.data().getAsJsonArray("cpsApplications").get(0).getAsJsonObject();
        // The first stored application must carry game id 1003, which shows that the picker's
        // choice reached the request.
        assertEquals("1003", application.get("gameId").getAsString());
    }

    @Test
    public void aClosedApplicationFormNoLongerHearsTheGamePicker() {
        ActivityController<YoutayApplyActivity> apply = Robolectric.buildActivity(YoutayApplyActivity.class).setup();
        tap(apply.get().findViewById(R.id.iv_titleLeft));
        apply.pause().stop().destroy();
        // After destroy the form must be off the default EventBus, so later picker events cannot
        // reach a closed screen.
        assertFalse(EventBus.getDefault().isRegistered(apply.get()));
    }

    @Test
    public void anApplicationNeedsAMobileThenAGame() {
        YoutayApplyActivity apply = Robolectric.buildActivity(YoutayApplyActivity.class).setup().get();
        EditText mobile = apply.findViewById(R.id.et_mobile);
        View submit = apply.findViewById(R.id.tv_submit);
        // The three taps check the rules in order, each with its own toast: first no mobile, then
        // a 7-digit number, then a valid 11-digit number with no game picked.
        tap(submit);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        mobile.setText("1380000");
        tap(submit);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        mobile.setText("13800000001");
        tap(submit);
        assertEquals("请选择游戏名称", ShadowToast.getTextOfLatestToast());
    }
}
