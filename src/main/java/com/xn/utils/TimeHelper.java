/*
 * Parses and formats dates with SimpleDateFormat in Locale.CHINA, defaulting to the app's day and
 * date-time patterns. Parsing turns null or unparsable text into null.
 */
package com.xn.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Date strings of the app: days are "yyyy-MM-dd", moments "yyyy-MM-dd HH:mm:ss". */
public final class TimeHelper {
    private static final String DAY = "yyyy-MM-dd";
    private static final String TIME = "yyyy-MM-dd HH:mm:ss";

    private TimeHelper() {
    }

    /** A "yyyy-MM-dd" day, or null when the text is null or no such day. */
    public static Date parseDate(String date) {
        return parse(date, DAY);
    }

    public static Date parse(String date, String pattern) {
        if (date == null) return null;
        try {
            // A new formatter on each call, because SimpleDateFormat keeps mutable state and must
            // not be shared across threads.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String format(Date date, String pattern) {
        // date must not be null.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static String formatDate(Date date) {
        return format(date, DAY);
    }

    /** The day of a time in millis, "yyyy-MM-dd". */
    public static String getDate(long millis) {
        return format(new Date(millis), DAY);
    }

    public static String currentDateStr() {
        return getDate(System.currentTimeMillis());
    }

    /** Now, "yyyy-MM-dd HH:mm:ss". */
    public static String getTime() {
        return format(new Date(), TIME);
    }

    /** Whether date lies in [start, end], both ends included. */
    public static boolean between(Date date, Date start, Date end) {
        // Any null argument gives false, and a date equal to start or end counts as inside,
        // because before and after are strict.
        return date != null && start != null && end != null
                && !date.before(start) && !date.after(end);
    }
}
