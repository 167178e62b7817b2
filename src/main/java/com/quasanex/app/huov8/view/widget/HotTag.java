/*
 * Text view that draws a rounded, solid background. The background colour, like the text colour,
 * is set from colour strings parsed by Color.parseColor.
 */
package com.quasanex.app.huov8.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A small rank tag: a short text on a rounded patch, both coloured from "#RRGGBB" strings.
 */
public class HotTag extends TextView {
    /**
     * Field initialisers run before the constructor bodies, so init finds this drawable already
     * created.
     */
    private final GradientDrawable background = new GradientDrawable();

    public HotTag(Context context) {
        super(context);
        init();
    }

    public HotTag(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // A corner radius of four dp, e.g. 12 px at density 3.
        background.setCornerRadius(4 * getResources().getDisplayMetrics().density);
        setBackgroundDrawable(background);
        setGravity(Gravity.CENTER);
    }

    public void setTextColor(String color) {
        // parseColor throws IllegalArgumentException for a string it cannot read.
        setTextColor(Color.parseColor(color));
    }

    public void setBgColor(String color) {
        background.setColor(Color.parseColor(color));
        invalidate();
    }
}
