// Stand-in for the liang530 log helper (not served by any registry): logging through
// android.util.Log that init(boolean) switches on or off.
package com.liang530.log;

import android.util.Log;

/** Logs through android.util.Log while switched on (the default until {@link #init}). */
public final class L {

    private static final String TAG = "L";
    private static boolean enabled = true;

    private L() {
    }

    /** Switches logging on ({@code true}) or off ({@code false}). */
    public static void init(boolean enabled) {
        L.enabled = enabled;
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (enabled) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void w(String tag, String msg) {
        if (enabled) {
            Log.w(tag, String.valueOf(msg));
        }
    }
}
