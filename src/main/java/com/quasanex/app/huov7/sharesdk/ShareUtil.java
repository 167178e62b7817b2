package com.quasanex.app.huov7.sharesdk;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

/**
 * Shares through the share service: the text, title, links and picture of a ShareDataEvent go to
 * the platform it names, and the listener hears how the share ended.
 */
public class ShareUtil {
    private static String currentShareTitle;

    /** What is being shared now ("邀请好友"); the title of a share whose own title is empty. */
    public static void setCurrentShareTitle(String title) {
        currentShareTitle = title;
    }

    public void oneKeyShare(Context context, ShareDataEvent event, PlatformActionListener listener) {
        Platform platform = ShareSDK.getPlatform(event.platform);
        if (platform == null) {
            listener.onError(null, Platform.ACTION_SHARE, new IllegalArgumentException("unknown platform " + event.platform));
            return;
        }
        Platform.ShareParams params = new Platform.ShareParams();
        params.setTitle(TextUtils.isEmpty(event.title) ? currentShareTitle : event.title);
        params.setText(event.text);
        params.setTitleUrl(event.titleUrl);
        params.setUrl(event.url);
        if (event.resouceId != 0) {
            params.setImageData(BitmapFactory.decodeResource(context.getResources(), event.resouceId));
        }
        platform.setPlatformActionListener(listener);
        platform.share(params);
    }
}
