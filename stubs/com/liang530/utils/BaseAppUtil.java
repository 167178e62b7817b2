// Stand-in for the liang530 app helpers (not served by any registry): clipboard copy, dp to px,
// screen width and the MeiZu dark status-bar icons switch.
package com.liang530.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;

/** Small device and system helpers. */
public final class BaseAppUtil {

    private BaseAppUtil() {
    }

    /** Puts {@code text} on the system clipboard as plain text. */
    public static void copyToSystem(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /** {@code dp} in pixels, rounded. */
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The screen width in pixels. */
    public static int getDeviceWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * On a MeiZu device (Android 6 or later) turns the status bar icons dark ({@code dark}) or
     * light, through the framework's light-status-bar flag. On any other device it does nothing
     * and returns false.
     */
    public static boolean setMeiZuStatusBarDarkIcon(Window window, boolean dark) {
        if (window == null || Build.VERSION.SDK_INT < 23
                || !"meizu".equalsIgnoreCase(String.valueOf(Build.MANUFACTURER))) {
            return false;
        }
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        flags = dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
        return true;
    }
}
