package com.game.sdk.log;

import android.util.Log;

/**
 * The SDK's log: error lines go to logcat when switched on by {@link #init(boolean)}.
 */
public class L {
    private static boolean debug = true;

    public static void init(boolean isDebug) {
        debug = isDebug;
    }

    public static void e(String tag, Object msg) {
        if (debug) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
