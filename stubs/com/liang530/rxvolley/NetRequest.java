// Stand-in for the liang530 request builder (not served by any registry): a GET through RxVolley
// with the given parameters, with an optional loading dialog on the calling screen; the answer is
// dropped once that screen is gone.
package com.liang530.rxvolley;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpParams;
import com.kymjs.rxvolley.http.RequestQueue;

public class NetRequest {

    private final Object tag;
    private HttpParams params;
    private boolean showDialog = true;

    private NetRequest(Object tag) {
        this.tag = tag;
    }

    /** A request for the screen {@code tag} (an Activity or a support Fragment). */
    public static NetRequest request(Object tag) {
        return new NetRequest(tag);
    }

    public static void setRequestQueue(RequestQueue queue) {
        RxVolley.setRequestQueue(queue);
    }

    public NetRequest setParams(HttpParams params) {
        this.params = params;
        return this;
    }

    public NetRequest showDialog(boolean showDialog) {
        this.showDialog = showDialog;
        return this;
    }

    public void get(String url, HttpJsonCallBackDialog<?> callback) {
        if (showDialog) {
            callback.setDialogActivity(tag instanceof Fragment ? ((Fragment) tag).getActivity()
                    : tag instanceof Activity ? (Activity) tag : null);
        }
        callback.setScreen(tag);
        RxVolley.get(url, params, callback);
    }
}
