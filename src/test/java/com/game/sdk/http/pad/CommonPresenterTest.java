/*
 * Runs CommonPresenter against a local test server under Robolectric and checks what reaches the
 * callback: each test issues one call, waits until the callback has set path, then asserts on the
 * recorded data, result code, failure flag, sent request or latest toast. The callback and an
 * overridden onFailure write into the test's fields, and JUnit makes a new test instance per test,
 * so these start empty each time.
 */
package com.game.sdk.http.pad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.google.gson.JsonObject;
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

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import server.BackendServer;

/** J59: the Retrofit pipeline from CommonPresenter to ICommonAction.obtainData. */
@RunWith(RobolectricTestRunner.class)
public class CommonPresenterTest {
    private Object data;
    private String path;
    private String result;
    private boolean failed;
    private CommonPresenter presenter;
    private BackendServer server;

    @Before
    public void setUp() {
        server = TestServer.fresh();
        // As in the app, a screen is up before its presenter is made.
        Robolectric.buildActivity(ImmerseActivity.class).create();
        // The lambda stands for the screen's callback: object, method name and result code go to
        // data, path and result.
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
        // Polls until the callback has given path a value.
        TestServer.waitFor(() -> path != null);

        // 01 is the code the presenter hands on for a success.
        assertEquals("01", result);
        List<ShopTypeModel> types = (List<ShopTypeModel>) data;
        assertEquals(3, types.size());
        assertEquals("实物好物", types.get(0).getCateName());
    }

    @Test
    public void parametersAndObjectAreBothSent() {
        SubmitTaskModel model = new SubmitTaskModel();
        model.setMemId("10001");
        Map<String, String> parameters = new HashMap<>();
        parameters.put("id", "3");
        presenter.invokeInterfaceObtainData("query/cate", parameters, model, null);
        TestServer.waitFor(() -> path != null);

        // The server's record of the request shows parameters and object merged into one JSON
        // body.
        JsonObject sent = server.lastRequest("/369GPM/query/cate");
        assertEquals("3", sent.get("id").getAsString());
        assertEquals("10001", sent.get("memId").getAsString());
    }

    @Test
    public void dataOfAnotherShapeHandsNull() {
        JsonObject icon = new JsonObject();
        icon.addProperty("url", "http://static.shop.example/cate/g01.png");
        // Edits the stored categories under their lock before the call, so the answer carries the
        // changed first category.
        synchronized (server.data()) {
            // An object where the model expects another shape: the result code stays 01, yet data
            // comes back null.
            server.data().getAsJsonArray("shopCategories").get(0).getAsJsonObject().add("cateIcon", icon);
        }
        presenter.invokeInterfaceObtainData("query/cate", null, new TypeToken<List<ShopTypeModel>>() {
        });
        TestServer.waitFor(() -> path != null);

        assertEquals("01", result);
        assertNull(data);
    }

    @Test
    public void answerThatIsNotJsonFails() {
        // A .png path answers with something that is not JSON, which comes back as an empty result
        // code and a failure.
        presenter.invokeInterfaceObtainData("query/banner.png", null, null);
        TestServer.waitFor(() -> path != null);

        assertEquals("", result);
        assertTrue(failed);
    }

    @Test
    public void uploadAnswerThatIsNotJsonFails() throws IOException {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        // Three arbitrary bytes; the test only needs a file to send.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        presenter.invokeInterfaceObtainData("upload/photo.png", null, photo, null);
        TestServer.waitFor(() -> path != null);

        assertEquals("", result);
        assertTrue(failed);
    }

    @Test
    public void uploadWithHeadersMakesItsRequest() {
        // Builds the upload call without sending it, so the header can be read off the request.
        Request request = presenter.service.uploadFile("upload/photo", "d1", "13800000000", "s1", "photo.jpg",
                RequestBody.create(MediaType.parse("image/jpeg"), new byte[]{1, 2, 3})).request();

        assertEquals("photo.jpg", request.header("filename"));
    }

    @Test
    public void refusedRequestHandsNullAndShowsTheServersMessage() {
        SubmitTaskModel model = new SubmitTaskModel();
        model.setMemId("10001");
        model.setComDegree("1");
        // Sent without an id, which the server refuses with code 02 and a message the presenter
        // shows as a toast.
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
        // No active network: the presenter fails at once, before any request, so nothing is waited
        // for and path stays null.
        shadowOf(manager).setActiveNetworkInfo(null);

        presenter.invokeInterfaceObtainData("query/cate", null, null);

        assertTrue(failed);
        assertNull(path);
        assertEquals("网络不给力，请稍后重试！", ShadowToast.getTextOfLatestToast());
    }
}
