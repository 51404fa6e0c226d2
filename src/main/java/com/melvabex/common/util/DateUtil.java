/*
 * Converts between Date, epoch millis and pattern strings, and builds lists of "yyyy-MM-dd" days
 * for period displays. All formatting and parsing use a new SimpleDateFormat per call, with
 * Locale.CHINA and the device's time zone. The list builders parse both ends, step a Calendar one
 * day at a time and stop past the end. Input that cannot be parsed gives null, 0 or an empty list.
 */
package com.melvabex.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Day strings of the record screens ("yyyy-MM-dd") and the day lists built from them. */
public final class DateUtil {
    public static final String DAY = "yyyy-MM-dd";
    private static final long DAY_MS = 24L * 60 * 60 * 1000;

    private DateUtil() {
    }

    /** null when date is null. */
    public static String format(Date date, String pattern) {
        // A new formatter per call, so calls from different threads share none.
        return date == null ? null : new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** A "yyyy-MM-dd" day, null when the text is no such day. */
    public static Date string2Date(String dateStr) {
        return getDateFromStr(DAY, dateStr);
    }

    public static Date getDateFromStr(String pattern, String dateStr) {
        // Null or empty text gives null without parsing; text the pattern cannot read gives null
        // too.
        if (dateStr == null || dateStr.isEmpty()) return null;
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(dateStr);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String getStrFromDate(String pattern, Date date) {
        return format(date, pattern);
    }

    public static String msToDateStr(Long millis, String pattern) {
        return millis == null ? null : format(new Date(millis), pattern);
    }

    /** The day of millis with the given separator, e.g. "2024-03-05" for "-". */
    public static String formatDateToDay(long millis, String separator) {
        // For example, separator "/" builds "yyyy/MM/dd", and "" builds "yyyyMMdd".
        return format(new Date(millis), "yyyy" + separator + "MM" + separator + "dd");
    }

    /** Month counted from 1: (2024, 3, 5) → "2024-03-05"; null for no such day. */
    public static String yearMonthDayFormat(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        // Non-lenient, so an impossible day fails instead of rolling over: (2023, 2, 29) gives
        // null rather than 2023-03-01. clear() zeroes the time fields, so the day is taken at
        // midnight.
        c.setLenient(false);
        c.clear();
        try {
            // Calendar months start at 0, hence month - 1. The check happens when getTime computes
            // the date, which is inside the try.
            c.set(year, month - 1, day);
            return format(c.getTime(), DAY);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** The first day of a "yyyy-MM" month. */
    public static Date getStartDayOfMonth(String yearMonth) {
        // Parsing only the year and month yields that month's first day at midnight; for example,
        // "2024-03" gives March 1.
        return getDateFromStr("yyyy-MM", yearMonth);
    }

    /** Whole days from second to first (first later → positive). */
    public static long calculateDaysDifference(String first, String second, String pattern) {
        Date a = getDateFromStr(pattern, first);
        Date b = getDateFromStr(pattern, second);
        if (a == null || b == null) return 0;
        // Rounded rather than truncated, so a 23- or 25-hour day across a daylight-saving change
        // still counts as one. For example, "2024-03-05" and "2024-03-01" give 4; an unparsable
        // date gives 0.
        return Math.round((a.getTime() - b.getTime()) / (double) DAY_MS);
    }

    /** Every day from start to end, both included; empty when either is no day or end is before start. */
    public static ArrayList<String> getDatesWithStart_End(String start, String end) {
        ArrayList<String> days = new ArrayList<>();
        Date s = string2Date(start);
        Date e = string2Date(end);
        if (s == null || e == null) return days;
        Calendar c = Calendar.getInstance();
        c.setTime(s);
        // The loop is inclusive: "2024-02-28" to "2024-03-01" gives three days, since 2024 is a
        // leap year. An end equal to the start gives one day.
        while (!c.getTime().after(e)) {
            days.add(format(c.getTime(), DAY));
            c.add(Calendar.DATE, 1);
        }
        return days;
    }

    /** The days of a forecast period, start to end. */
    public static ArrayList<String> getPredictDatesWithStart_End(String start, String end) {
        return getDatesWithStart_End(start, end);
    }

    /** Low-chance days of an ovulation period: its first and its last day. */
    public static ArrayList<String> getOvulationLowDay(String start, String end) {
        ArrayList<String> all = getDatesWithStart_End(start, end);
        ArrayList<String> low = new ArrayList<>();
        if (all.isEmpty()) return low;
        low.add(all.get(0));
        // A one-day period gives a single entry, not the same day twice.
        if (all.size() > 1) low.add(all.get(all.size() - 1));
        return low;
    }

    /** Highest-chance days: the day before ovulation and the ovulation day. */
    public static ArrayList<String> getOvulationSuperHighDay(String ovulationDay) {
        ArrayList<String> days = new ArrayList<>();
        Date d = string2Date(ovulationDay);
        if (d == null) return days;
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        c.add(Calendar.DATE, -1);
        days.add(format(c.getTime(), DAY));
        // The second entry is the input as given, not reformatted; for example, "2024-03-01" gives
        // ["2024-02-29", "2024-03-01"].
        days.add(ovulationDay);
        return days;
    }

    /** Pregnancy days 1..lastDay, day 1 being start. */
    public static ArrayList<String> getFrontPregnancyDatesWithStart_End(String start, int lastDay) {
        return pregnancyDays(start, 1, lastDay);
    }

    /** Pregnancy days firstDay..lastDay, day 1 being start. */
    public static ArrayList<String> getMetaphasePregnancyDatesWithStart_End(String start, int firstDay, int lastDay) {
        return pregnancyDays(start, firstDay, lastDay);
    }

    /** Pregnancy day firstDay up to the birth day. */
    public static ArrayList<String> getLatePregnancyDatesWithStart_End(String start, String birth, int firstDay) {
        Date s = string2Date(start);
        if (s == null) return new ArrayList<>();
        Calendar c = Calendar.getInstance();
        c.setTime(s);
        // Day firstDay is start plus firstDay - 1 days. A birth before that day, or no birth,
        // gives an empty list.
        c.add(Calendar.DATE, firstDay - 1);
        return getDatesWithStart_End(format(c.getTime(), DAY), birth);
    }

    private static ArrayList<String> pregnancyDays(String start, int firstDay, int lastDay) {
        Date s = string2Date(start);
        if (s == null) return new ArrayList<>();
        Calendar c = Calendar.getInstance();
        c.setTime(s);
        c.add(Calendar.DATE, firstDay - 1);
        String from = format(c.getTime(), DAY);
        // Moves from day firstDay to day lastDay. For example, start "2024-01-01" with days 3..5
        // gives 2024-01-03 to 2024-01-05; a lastDay below firstDay gives an empty list.
        c.add(Calendar.DATE, lastDay - firstDay);
        return getDatesWithStart_End(from, format(c.getTime(), DAY));
    }
}
