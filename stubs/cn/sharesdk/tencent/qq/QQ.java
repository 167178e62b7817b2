// Stand-in for the ShareSDK share service (not served by any registry, not rebuilt): the QQ share
// target, a plain Platform.
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

/** The QQ share target. */
public class QQ extends Platform {

    public static final String NAME = "QQ";

    public QQ() {
        super(NAME);
    }
}
