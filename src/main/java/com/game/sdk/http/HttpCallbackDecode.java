package com.game.sdk.http;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.Base64;

import com.game.sdk.log.L;
import com.game.sdk.log.T;
import com.game.sdk.util.GsonUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.kymjs.rxvolley.client.HttpCallback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The answer to a huosdk request: {@code {code, msg, data}}, where data is the reply JSON
 * encrypted with AES/ECB/PKCS5Padding under the request's authkey and Base64-encoded. Code 200
 * hands the decoded data, parsed into E, to onDataSuccess; any other code, or a transport error,
 * goes to onFailure(code, msg). "1002" means not logged in. Nothing is handed on once the context,
 * as a screen, is gone.
 */
public abstract class HttpCallbackDecode<E> extends HttpCallback {
    public static final String NOT_LOGGED_IN = "1002";

    protected final Context context;
    private final String authkey;
    private boolean showTs;
    private boolean showLoading;
    private boolean loadingCancel = true;
    private String loadMsg = "加载中...";
    private ProgressDialog dialog;

    public HttpCallbackDecode(Context context, String authkey) {
        this.context = context;
        this.authkey = authkey;
        setScreen(context);
    }

    public abstract void onDataSuccess(E data);

    /** Called with the decoded data and the reply's code and message; hands the data on. */
    public void onDataSuccess(E data, String code, String msg) {
        onDataSuccess(data);
    }

    /** Shows the message when toasts are switched on. */
    public void onFailure(String code, String msg) {
        if (showTs && msg != null && !msg.isEmpty()) {
            T.s(context, msg);
        }
    }

    public void setShowTs(boolean showTs) {
        this.showTs = showTs;
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    public void setLoadingCancel(boolean loadingCancel) {
        this.loadingCancel = loadingCancel;
    }

    public void setLoadMsg(String loadMsg) {
        this.loadMsg = loadMsg;
    }

    @Override
    public void onPreStart() {
        if (showLoading && context instanceof Activity && !((Activity) context).isFinishing()) {
            dialog = ProgressDialog.show(context, null, loadMsg, true, loadingCancel);
        }
    }

    @Override
    public void onFinish() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onFailure(int errorNo, String strMsg, String completionInfo) {
        L.e("HttpCallbackDecode", errorNo + " " + strMsg);
        onFailure(String.valueOf(errorNo), "网络连接失败，请稍后重试");
    }

    @Override
    public void onSuccess(String t) {
        String code;
        String msg;
        String data;
        try {
            JsonObject reply = JsonParser.parseString(t).getAsJsonObject();
            code = reply.get("code").getAsString();
            msg = text(reply.get("msg"));
            data = "200".equals(code) ? decode(text(reply.get("data"))) : null;
        } catch (Exception e) {
            L.e("HttpCallbackDecode", e);
            onFailure("-2", "数据解析失败");
            return;
        }
        if (!"200".equals(code)) {
            onFailure(code, msg);
            return;
        }
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        onDataSuccess(GsonUtil.getGson().<E>fromJson(data, type), code, msg);
    }

    private static String text(JsonElement element) {
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    private String decode(String data) throws Exception {
        if (data == null) {
            return null;
        }
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(authkey.getBytes(StandardCharsets.UTF_8), "AES"));
        return new String(cipher.doFinal(Base64.decode(data, Base64.NO_WRAP)), StandardCharsets.UTF_8);
    }
}
