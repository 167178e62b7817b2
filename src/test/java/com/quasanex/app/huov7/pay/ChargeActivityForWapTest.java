package com.quasanex.app.huov7.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.TestServer;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.util.AppLoginControl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;

/** J27: the recharge page in a web view; the server stand-in's page leaves the order unpaid. */
@RunWith(RobolectricTestRunner.class)
public class ChargeActivityForWapTest {

    @Test
    public void theRechargePageSaysTheOrderIsUnpaid() {
        BackendServer server = TestServer.fresh();
        AppLoginControl.saveLogin(server.tokenFor("player1"), "10001", "player1", "");
        Activity mine = Robolectric.buildActivity(Activity.class).create().get();
        ChargeActivityForWap.start(mine, AppApi.getUrl("user/ptb/add"), "钛币充值", null);
        ChargeActivityForWap page = Robolectric.buildActivity(ChargeActivityForWap.class,
                shadowOf(mine).getNextStartedActivity()).setup().get();

        assertEquals("钛币充值", ((TextView) page.findViewById(R.id.tv_titleName)).getText().toString());
        WebView web = page.findViewById(R.id.web_view);
        // Robolectric's WebView shadow records the last loadDataWithBaseURL call, so waiting for
        // it covers the page's round trip to the server.
        TestServer.waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("玩家一"));
        assertTrue(html.contains("订单未支付"));
    }
}
