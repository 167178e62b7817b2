// Stand-in for the youth Banner library (not served by any registry): told which banner page was
// tapped.
package com.youth.banner.listener;

/** Receives taps on banner pages. */
public interface OnBannerListener {

    /** {@code position} is the index into the list given to Banner.setImages. */
    void onBannerClick(int position);
}
