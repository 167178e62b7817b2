// Stand-in for the youth Banner library (not served by any registry): the style and indicator
// position values that Banner takes.
package com.youth.banner;

/** Values for {@link Banner#setBannerStyle} and {@link Banner#setIndicatorGravity}. */
public final class BannerConfig {

    /** Banner style: no indicator. */
    public static final int NOT_INDICATOR = 0;
    /** Banner style: a row of dots, the current page's dot filled. */
    public static final int CIRCLE_INDICATOR = 1;

    /** Indicator position at the bottom: left, centre, right. */
    public static final int LEFT = 5;
    public static final int CENTER = 6;
    public static final int RIGHT = 7;

    private BannerConfig() {
    }
}
