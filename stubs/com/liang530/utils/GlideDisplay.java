// Stand-in for the liang530 image helper (not served by any registry): loads an image URL into an
// ImageView through Glide 3.7.0, with an optional placeholder.
package com.liang530.utils;

import android.support.annotation.DrawableRes;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Image loading into views, tied to the view's context. */
public final class GlideDisplay {

    private GlideDisplay() {
    }

    public static void display(ImageView view, String url) {
        Glide.with(view.getContext()).load(url).into(view);
    }

    /** Shows {@code placeholder} while loading and when the load fails. */
    public static void display(ImageView view, String url, @DrawableRes int placeholder) {
        Glide.with(view.getContext()).load(url).placeholder(placeholder).error(placeholder).into(view);
    }
}
