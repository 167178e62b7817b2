// Stand-in for RxVolley (not served by any registry): the callback of one HTTP request, answered
// on the main thread.
package com.kymjs.rxvolley.client;

public abstract class HttpCallback {

    /** Called on the main thread before the request is sent. */
    public void onPreStart() {
    }

    /** The body of a 2xx answer. */
    public void onSuccess(String t) {
    }

    /** A transport error (errorNo -1) or an HTTP status outside 2xx, with the body if any. */
    public void onFailure(int errorNo, String strMsg, String completionInfo) {
    }

    /** Called on the main thread after onSuccess or onFailure. */
    public void onFinish() {
    }
}
