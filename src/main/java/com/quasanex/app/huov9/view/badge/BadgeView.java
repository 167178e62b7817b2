/*
 * Styles a plain TextView in code as a badge, leaving only the text to the caller.
 */
package com.quasanex.app.huov9.view.badge;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.quasanex.app.huov7.R;

/**
 * A small count badge: its text in white on a red rounded background.
 */
public class BadgeView extends TextView {

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable background = new GradientDrawable();
        background.setColor(ContextCompat.getColor(context, R.color.red_point));
        // Eight dp turned to pixels, e.g. 16 px at density 2.
        background.setCornerRadius(getResources().getDisplayMetrics().density * 8);
        setBackground(background);
        setTextColor(Color.WHITE);
        // Ten scaled pixels, the default unit of this call.
        setTextSize(10);
        setGravity(Gravity.CENTER);
        // Raw pixels, not scaled by density.
        setPadding(8, 0, 8, 0);
    }
}
