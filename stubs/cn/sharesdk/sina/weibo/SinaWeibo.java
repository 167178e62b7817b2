// Stand-in for the ShareSDK share service (not served by any registry, not rebuilt): the SinaWeibo share
// target, a plain Platform.
package cn.sharesdk.sina.weibo;

import cn.sharesdk.framework.Platform;

/** The SinaWeibo share target. */
public class SinaWeibo extends Platform {

    public static final String NAME = "SinaWeibo";

    public SinaWeibo() {
        super(NAME);
    }
}
