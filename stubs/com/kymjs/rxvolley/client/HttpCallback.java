// Stand-in for RxVolley (not served by any registry): the callback of one HTTP request, answered
// on the main thread.
package com.kymjs.rxvolley.client;

import android.app.Activity;
import android.support.v4.app.Fragment;

public abstract class HttpCallback {

    private Object screen;

    /** The screen (an Activity or a support Fragment) this answer is for. */
    public void setScreen(Object screen) {
        this.screen = screen;
    }

    /** Whether this answer's screen is gone: RxVolley then drops the answer. */
    public boolean isScreenGone() {
        return isGone(screen);
    }

    /** A fragment that is no longer added or has no view, or an activity that is destroyed. */
    public static boolean isGone(Object screen) {
        if (screen instanceof Fragment) {
            return !((Fragment) screen).isAdded() || ((Fragment) screen).getView() == null;
        }
        return screen instanceof Activity && ((Activity) screen).isDestroyed();
    }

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
