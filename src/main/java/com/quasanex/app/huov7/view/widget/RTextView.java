/*
 * Keeps an icon, its size and a side in fields; every setter re-applies them all through
 * applyIcon, so the setters work in any order and each returns this view for chaining.
 */
package com.quasanex.app.huov7.view.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView with one icon beside its text, of a set size (pixels) on a set side:
 * 1 left, 2 top, 3 right, 4 bottom. The setters chain.
 */
public class RTextView extends TextView {
    private Drawable icon;
    private int iconWidth;
    private int iconHeight;
    private int iconDirection = 1;

    public RTextView(Context context) {
        super(context);
    }

    public RTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RTextView setIconNormal(Drawable icon) {
        this.icon = icon;
        return applyIcon();
    }

    public RTextView setIconWidth(int iconWidth) {
        this.iconWidth = iconWidth;
        return applyIcon();
    }

    public RTextView setIconHeight(int iconHeight) {
        this.iconHeight = iconHeight;
        return applyIcon();
    }

    public RTextView setIconDirection(int iconDirection) {
        this.iconDirection = iconDirection;
        return applyIcon();
    }

    private RTextView applyIcon() {
        if (icon != null) {
            // A width or height of zero or less falls back to the drawable's own size; an icon of
            // intrinsic 24 by 24 with setIconWidth(40) gets bounds of 40 by 24.
            icon.setBounds(0, 0, iconWidth > 0 ? iconWidth : icon.getIntrinsicWidth(),
                    iconHeight > 0 ? iconHeight : icon.getIntrinsicHeight());
        }
        // setCompoundDrawables draws with the bounds set above, so they must be set first; a
        // direction outside 1 to 4 puts the icon on no side.
        setCompoundDrawables(iconDirection == 1 ? icon : null, iconDirection == 2 ? icon : null,
                iconDirection == 3 ? icon : null, iconDirection == 4 ? icon : null);
        return this;
    }
}
