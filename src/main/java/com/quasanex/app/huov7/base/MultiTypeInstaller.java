package com.quasanex.app.huov7.base;

import com.quasanex.app.huov7.model.SplitLine;
import com.quasanex.app.huov7.provider.SplitLineViewProvider;

import me.drakeet.multitype.MultiTypePool;

/**
 * Fills the global MultiType pool with the providers that lists share without registering them
 * themselves (they call applyGlobalMultiTypePool()).
 */
public class MultiTypeInstaller {
    public static void start() {
        MultiTypePool.register(SplitLine.class, new SplitLineViewProvider());
    }
}
