// Stand-in for the liang530 JSON callback (not served by any registry): reads the envelope
// {code, msg, data}; code 200 with data hands the whole reply, parsed into T, to onDataSuccess.
package com.liang530.rxvolley;

import android.app.Activity;
import android.app.ProgressDialog;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.kymjs.rxvolley.client.HttpCallback;
import com.liang530.application.BaseApplication;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * onSuccess turns a code-200 reply with non-null data, whole rather than just data, into the type
 * argument E that a direct subclass names. Other replies go to onJsonSuccess, and non-object text
 * goes to onFailure with -2.
 */
public abstract class HttpJsonCallBackDialog<E> extends HttpCallback {

    private Activity dialogActivity;
    private ProgressDialog dialog;

    void setDialogActivity(Activity activity) {
        dialogActivity = activity;
    }

    public abstract void onDataSuccess(E data);

    /** A reply whose code is not 200 or that carries no data: shows its message. */
    public void onJsonSuccess(int code, String msg, String data) {
        if (msg != null && !msg.isEmpty()) {
            Toast.makeText(BaseApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(int errorNo, String strMsg, String completionInfo) {
        Log.e("HttpJsonCallBackDialog", errorNo + " " + strMsg);
    }

    @Override
    public void onPreStart() {
        if (dialogActivity != null && !dialogActivity.isFinishing()) {
            dialog = ProgressDialog.show(dialogActivity, null, "加载中...", true, true);
        }
    }

    @Override
    public void onFinish() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onSuccess(String t) {
        JsonObject reply;
        try {
            reply = JsonParser.parseString(t).getAsJsonObject();
        } catch (RuntimeException e) {
            onFailure(-2, "bad reply", t);
            return;
        }
        int code = reply.has("code") ? reply.get("code").getAsInt() : -2;
        String msg = reply.has("msg") && !reply.get("msg").isJsonNull() ? reply.get("msg").getAsString() : "";
        JsonElement data = reply.get("data");
        if (code == 200 && data != null && !data.isJsonNull()) {
            Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            onDataSuccess(new Gson().<E>fromJson(reply, type));
        } else {
            onJsonSuccess(code, msg, data == null ? null : data.toString());
        }
    }
}
