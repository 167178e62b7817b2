package com.quasanex.app.huov7.adapter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.liang530.log.T;

/**
 * The service QQ numbers: opening a chat with one of them.
 */
public class ServiceQqAdapter {

    /** Opens a QQ chat with {@code qq}; without QQ on the device, says so. */
    public static void openQq(Context context, String qq) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qq));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            T.s(context, "请先安装QQ");
        }
    }
}
