// Stand-in for the brioal ADTextView library's SizeUtil (not served by any registry): dp to pixels.
package com.brioal.adtextviewlib.util;

import android.content.Context;

/** Size conversion. */
public final class SizeUtil {

    private SizeUtil() {
    }

    /** {@code dp} in pixels for the context's screen density, rounded. */
    public static int Dp2Px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
