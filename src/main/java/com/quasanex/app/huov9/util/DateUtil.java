package com.quasanex.app.huov9.util;

import java.util.Calendar;

/**
 * Today's day, month and the length of the month, on the device clock.
 */
public class DateUtil {

    /** Today's day of the month, from 1. */
    public static int getCurrentDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /** The current month as shown over the sign-in strip, e.g. "3月". */
    public static String getCurrentMonth() {
        return (Calendar.getInstance().get(Calendar.MONTH) + 1) + "月";
    }

    /** The number of days in the current month. */
    public static int getCurrentMonthLastDay() {
        return Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
