/*
 * Formats the current moment by a given pattern.
 */
package com.game.sdk.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The current time as text.
 */
public class DateUtil {
    public static final String yyyy_MM_dd_HH_mm_ss = "yyyy-MM-dd HH:mm:ss";

    public static String getTime(String pattern) {
        // Makes a new formatter on each call; Locale.US keeps digits Latin whatever the device
        // language.
        return new SimpleDateFormat(pattern, Locale.US).format(new Date());
    }
}
