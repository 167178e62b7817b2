// Stand-in for the ShareSDK share service (not served by any registry, not rebuilt): the Wechat share
// target, a plain Platform.
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

/** The Wechat share target. */
public class Wechat extends Platform {

    public static final String NAME = "Wechat";

    public Wechat() {
        super(NAME);
    }
}
