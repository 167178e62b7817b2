package com.quasanex.app.huov7.util;

import android.support.v7.widget.DefaultItemAnimator;

/**
 * An item animator that changes rows at once, so refreshed rows do not flash.
 */
public class RecyclerViewNoAnimator extends DefaultItemAnimator {
    public RecyclerViewNoAnimator() {
        setSupportsChangeAnimations(false);
        setAddDuration(0);
        setChangeDuration(0);
        setMoveDuration(0);
        setRemoveDuration(0);
    }
}
