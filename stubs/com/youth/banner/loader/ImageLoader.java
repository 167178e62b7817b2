// Stand-in for the youth Banner library (not served by any registry): the loader a Banner asks to
// put each image into its page.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/** Puts one banner image ({@code path}, as given to Banner.setImages) into {@code imageView}. */
public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
