/*
 * Each helper builds a fresh Calendar for the given milliseconds in the default time zone and
 * reads one field from it.
 */
package com.renlatra.tree.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Date helpers for the tree hole: times are milliseconds, read in the device's time zone.
 */
object TimeUtils {
    private val weekDays = arrayOf("星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六")

    private fun cal(time: Long): Calendar = Calendar.getInstance().apply { timeInMillis = time }

    /**
     * DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 indexes weekDays and Sunday maps to
     * index 0.
     */
    fun getDayOfWeek(time: Long): String = weekDays[cal(time)[Calendar.DAY_OF_WEEK] - 1]

    /** Parses [str] with [pattern]; 0 when it does not parse. */
    fun getStringToDate(str: String, pattern: String): Long =
        try {
            // A failed parse, a null result and an invalid pattern, which throws
            // IllegalArgumentException, all give 0.
            SimpleDateFormat(pattern, Locale.getDefault()).parse(str)?.time ?: 0L
        } catch (e: Exception) {
            0L
        }

    fun getYear(time: Long): Int = cal(time)[Calendar.YEAR]

    fun isSameDay(time1: Long, time2: Long): Boolean {
        val a = cal(time1)
        val b = cal(time2)
        // Both year and day of year must match; 31 December and the next 1 January have different
        // years, so they are not the same day.
        return a[Calendar.YEAR] == b[Calendar.YEAR] && a[Calendar.DAY_OF_YEAR] == b[Calendar.DAY_OF_YEAR]
    }

    fun parseDd(time: Long): Int = cal(time)[Calendar.DAY_OF_MONTH]

    /**
     * MONTH is 0-based, so January gives "1月".
     */
    fun parseMm(time: Long): String = "${cal(time)[Calendar.MONTH] + 1}月"
}
