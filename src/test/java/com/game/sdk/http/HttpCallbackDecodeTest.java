package com.game.sdk.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.quasanex.app.huov7.TestServer;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.UserInfoResultBean;
import com.quasanex.app.huov7.util.AppLoginControl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/** The huosdk transport: the reply is decoded with the request's authkey; "1002" means logged out. */
@RunWith(RobolectricTestRunner.class)
public class HttpCallbackDecodeTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private UserInfoResultBean user;
    private String failureCode;

    /** Asks for user/detail as the app does, through the given callback. */
    private void requestUserDetail(HttpParamsBuild params, HttpCallbackDecode<UserInfoResultBean> callback) {
        user = null;
        failureCode = null;
        callback.setShowTs(true);
        RxVolley.post(AppApi.getUrl("user/detail"), params.getHttpParams(), callback);
        TestServer.waitFor(() -> user != null || failureCode != null);
    }

    private static HttpParamsBuild params() {
        return new HttpParamsBuild(GsonUtil.getGson().toJson(new BaseRequestBean()));
    }

    private HttpCallbackDecode<UserInfoResultBean> recording(String authkey) {
        return new HttpCallbackDecode<UserInfoResultBean>(context, authkey) {
            @Override
            public void onDataSuccess(UserInfoResultBean data) {
                user = data;
            }

            @Override
            public void onFailure(String code, String msg) {
                super.onFailure(code, msg);
                failureCode = code;
            }
        };
    }

    @Test
    public void loggedInReplyIsDecodedWithTheAuthkey() {
        BackendServer server = TestServer.fresh();
        AppLoginControl.saveLoginToken(server.tokenFor("player1"));

        HttpParamsBuild params = params();
        requestUserDetail(params, recording(params.getAuthkey()));

        assertNull(failureCode);
        assertEquals("玩家一", user.getNickname());
        assertEquals(1200.0, user.getMyintegral(), 0.001);
    }

    @Test
    public void loggedOutReplyReportsNotLoggedIn() {
        TestServer.fresh();

        HttpParamsBuild params = params();
        requestUserDetail(params, recording(params.getAuthkey()));
        assertEquals("1002", failureCode);
        assertFalse(ShadowToast.getTextOfLatestToast().isEmpty());

        // The no-login variant expects this state: the same code reaches it, with no toast.
        ShadowToast.reset();
        HttpParamsBuild again = params();
        requestUserDetail(again, new HttpNoLoginCallbackDecode<UserInfoResultBean>(context, again.getAuthkey()) {
            @Override
            public void onDataSuccess(UserInfoResultBean data) {
                user = data;
            }

            @Override
            public void onFailure(String code, String msg) {
                super.onFailure(code, msg);
                failureCode = code;
            }
        });
        assertEquals("1002", failureCode);
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
