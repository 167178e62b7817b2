// Stand-in for the liang530 phone helper (not served by any registry): opens the dialer on a number.
package com.liang530.system;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Phone actions. */
public final class BasePhone {

    private BasePhone() {
    }

    /** Opens the dialer with {@code number} filled in (ACTION_DIAL: nothing is called yet). */
    public static void callDial(Context context, String number) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
