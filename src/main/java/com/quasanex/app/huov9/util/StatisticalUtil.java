package com.quasanex.app.huov9.util;

import java.math.BigDecimal;

/**
 * Totals for the exchange dialog, worked out in decimal so that prices like "0.1" add up exactly.
 */
public class StatisticalUtil {

    /** A price given as text times a quantity. */
    public static double multiply(String price, int count) {
        return new BigDecimal(price).multiply(BigDecimal.valueOf(count)).doubleValue();
    }
}
