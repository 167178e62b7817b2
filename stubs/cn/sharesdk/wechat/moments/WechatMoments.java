// Stand-in for the ShareSDK share service (not served by any registry, not rebuilt): the WechatMoments share
// target, a plain Platform.
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;

/** The WechatMoments share target. */
public class WechatMoments extends Platform {

    public static final String NAME = "WechatMoments";

    public WechatMoments() {
        super(NAME);
    }
}
