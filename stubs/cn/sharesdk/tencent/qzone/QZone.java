// Stand-in for the ShareSDK share service (not served by any registry, not rebuilt): the QZone share
// target, a plain Platform.
package cn.sharesdk.tencent.qzone;

import cn.sharesdk.framework.Platform;

/** The QZone share target. */
public class QZone extends Platform {

    public static final String NAME = "QZone";

    public QZone() {
        super(NAME);
    }
}
