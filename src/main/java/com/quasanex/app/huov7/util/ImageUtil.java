package com.quasanex.app.huov7.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.bumptech.glide.RequestManager;

/**
 * Drawables made in code, and pictures loaded from the network.
 */
public class ImageUtil {

    /** A rectangle filled with the colour {@code colorRes}, its corners rounded by {@code cornerRadius} px. */
    public static Drawable getDrawable(Context context, int cornerRadius, int colorRes) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(cornerRadius);
        drawable.setColor(ContextCompat.getColor(context, colorRes));
        return drawable;
    }

    /** Loads the picture at {@code url} into {@code view} through {@code glide}. */
    public static void loadImage(RequestManager glide, String url, ImageView view) {
        glide.load(url).into(view);
    }
}
