package com.game.sdk.http;

import android.content.Context;

import com.game.sdk.log.L;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.client.HttpCallback;

/**
 * The answer to a JSON request ({@code {result, message, data}}), parsed whole into the given
 * class and handed to onDataSuccess, unless the context, as a screen, is gone.
 */
public abstract class HttpCallbackUtil<E> extends HttpCallback {
    protected final Context context;
    private final Class<E> type;

    public HttpCallbackUtil(Context context, Class<E> type) {
        this.context = context;
        this.type = type;
        setScreen(context);
    }

    public abstract void onDataSuccess(E data);

    @Override
    public void onSuccess(String t) {
        onDataSuccess(GsonUtil.getGson().fromJson(t, type));
    }

    @Override
    public void onFailure(int errorNo, String strMsg, String completionInfo) {
        L.e("HttpCallbackUtil", errorNo + " " + strMsg);
    }
}
