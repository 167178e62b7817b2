package com.game.sdk.http.pad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.google.gson.reflect.TypeToken;
import com.quasanex.app.huov7.TestServer;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.model.ShopTypeModel;
import com.quasanex.app.huov7.model.SubmitTaskModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** J59: the Retrofit pipeline from CommonPresenter to ICommonAction.obtainData. */
@RunWith(RobolectricTestRunner.class)
public class CommonPresenterTest {
    private Object data;
    private String path;
    private String result;
    private boolean failed;
    private CommonPresenter presenter;

    @Before
    public void setUp() {
        TestServer.fresh();
        // As in the app, a screen is up before its presenter is made.
        Robolectric.buildActivity(ImmerseActivity.class).create();
        presenter = new CommonPresenter((object, methodName, resultCode) -> {
            data = object;
            path = methodName;
            result = resultCode;
        }) {
            @Override
            public void onFailure(String methodName) {
                failed = true;
            }
        };
    }

    @Test
    public void successHandsTheParsedDataOn() {
        presenter.invokeInterfaceObtainData("query/cate", null, new TypeToken<List<ShopTypeModel>>() {
        });
        TestServer.waitFor(() -> path != null);

        assertEquals("01", result);
        List<ShopTypeModel> types = (List<ShopTypeModel>) data;
        assertEquals(3, types.size());
        assertEquals("实物好物", types.get(0).getCateName());
    }

    @Test
    public void refusedRequestHandsNullAndShowsTheServersMessage() {
        SubmitTaskModel model = new SubmitTaskModel();
        model.setMemId("10001");
        model.setComDegree("1");
        presenter.invokeInterfaceObtainData("submit/quest", model, null);
        TestServer.waitFor(() -> path != null);

        assertEquals("02", result);
        assertNull(data);
        assertTrue(failed);
        assertEquals("缺少参数：id", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noNetworkShowsTheNetworkToastAndFails() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);

        presenter.invokeInterfaceObtainData("query/cate", null, null);

        assertTrue(failed);
        assertNull(path);
        assertEquals("网络不给力，请稍后重试！", ShadowToast.getTextOfLatestToast());
    }
}
