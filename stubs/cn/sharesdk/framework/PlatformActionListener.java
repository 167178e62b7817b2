// Stand-in for the ShareSDK share service (not served by any registry, not rebuilt): told how a
// share on a platform ended.
package cn.sharesdk.framework;

import java.util.HashMap;

/** Outcome of a platform action such as {@link Platform#ACTION_SHARE}. */
public interface PlatformActionListener {

    void onComplete(Platform platform, int action, HashMap<String, Object> result);

    void onError(Platform platform, int action, Throwable error);

    void onCancel(Platform platform, int action);
}
