package com.game.sdk.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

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
    private UserInfoResultBean user;
    private String failureCode;

    private void requestUserDetail(HttpCallbackDecode<UserInfoResultBean> callback) {
        callback.setShowTs(true);
        RxVolley.post(AppApi.getUrl("user/detail"), paramsBuild.getHttpParams(), callback);
        TestServer.waitFor(() -> user != null || failureCode != null);
    }

    private HttpParamsBuild paramsBuild;

    private HttpCallbackDecode<UserInfoResultBean> callback(boolean noLogin) {
        paramsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(new BaseRequestBean()));
        if (noLogin) {
            return new HttpNoLoginCallbackDecode<UserInfoResultBean>(RuntimeEnvironment.getApplication(), paramsBuild.getAuthkey()) {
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
        return new HttpCallbackDecode<UserInfoResultBean>(RuntimeEnvironment.getApplication(), paramsBuild.getAuthkey()) {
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

        requestUserDetail(callback(false));

        assertNull(failureCode);
        assertEquals("玩家一", user.getNickname());
        assertEquals(1200.0, user.getMyintegral(), 0.001);
    }

    @Test
    public void loggedOutReplyReportsNotLoggedIn() {
        TestServer.fresh();

        requestUserDetail(callback(false));
        assertEquals("1002", failureCode);
        String shown = ShadowToast.getTextOfLatestToast();
        assertEquals(true, shown != null && !shown.isEmpty());

        // The no-login variant expects this state: same code, no toast.
        ShadowToast.reset();
        failureCode = null;
        requestUserDetail(callback(true));
        assertEquals("1002", failureCode);
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
