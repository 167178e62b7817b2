package com.game.sdk.http;

import android.content.Context;

/**
 * A huosdk callback for requests that are also made while logged out: a "not logged in" (1002)
 * answer is an expected state there, so it reaches onFailure without a toast.
 */
public abstract class HttpNoLoginCallbackDecode<E> extends HttpCallbackDecode<E> {

    public HttpNoLoginCallbackDecode(Context context, String authkey) {
        super(context, authkey);
    }

    @Override
    public void onFailure(String code, String msg) {
        if (!NOT_LOGGED_IN.equals(code)) {
            super.onFailure(code, msg);
        }
    }
}
