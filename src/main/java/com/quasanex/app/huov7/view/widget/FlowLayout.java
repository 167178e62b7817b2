package com.quasanex.app.huov7.view.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Children in wrapping rows, as the tag chips of the game detail header need them.
 */
public class FlowLayout extends com.zhy.view.flowlayout.FlowLayout {

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
