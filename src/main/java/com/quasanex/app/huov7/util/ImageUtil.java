package com.quasanex.app.huov7.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;

/**
 * Drawables made in code.
 */
public class ImageUtil {

    /** A rectangle filled with the colour {@code colorRes}, its corners rounded by {@code cornerRadius} px. */
    public static Drawable getDrawable(Context context, int cornerRadius, int colorRes) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(cornerRadius);
        drawable.setColor(ContextCompat.getColor(context, colorRes));
        return drawable;
    }
}
