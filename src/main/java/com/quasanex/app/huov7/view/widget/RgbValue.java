package com.quasanex.app.huov7.view.widget;

/**
 * One colour as its red, green and blue parts (0 to 255), for building the same colour at
 * different alphas.
 */
public class RgbValue {
    private final int red;
    private final int green;
    private final int blue;

    private RgbValue(int red, int green, int blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    public static RgbValue create(int red, int green, int blue) {
        return new RgbValue(red, green, blue);
    }

    public int red() {
        return red;
    }

    public int green() {
        return green;
    }

    public int blue() {
        return blue;
    }
}
