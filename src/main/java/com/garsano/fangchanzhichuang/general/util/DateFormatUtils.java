/*
 * Builds a new SimpleDateFormat on each call, so threads share no formatter state; the device's
 * default time zone applies.
 */
package com.garsano.fangchanzhichuang.general.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats times for display.
 */
public class DateFormatUtils {

    /** A time in milliseconds as "yyyy-MM-dd HH:mm". */
    public static String formatWithYMDHm(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(time));
    }
}
