// Stand-in for Umeng's UMConfigure: the served com.umeng.umsdk jars fail the JVM's bytecode
// verifier, so this plain stand-in lets the calls run; nothing is set up or sent.
package com.umeng.commonsdk;

import android.content.Context;

/** Analytics set-up calls that do nothing. */
public final class UMConfigure {

    private UMConfigure() {
    }

    public static void init(Context context, int deviceType, String pushSecret) {
    }

    public static void setProcessEvent(boolean enabled) {
    }
}
