// Stand-in for the liang530 toast helper (not served by any registry): shows a short Toast.
package com.liang530.log;

import android.content.Context;
import android.widget.Toast;

/** Toasts. */
public final class T {

    private T() {
    }

    /** Shows {@code msg} as a short toast; does nothing without a context. */
    public static void s(Context context, String msg) {
        if (context == null) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
