/*
 * Converts between LocalDate, yyyy-MM-dd or yyyy-MM text and java.util.Date, and counts day
 * differences through epoch-day numbers. The string overloads of between and betweenAbs parse each
 * side with strToDate first and return -1 when either side fails. The Date conversions use the
 * system default time zone, so their results move if that zone changes between calls.
 */
package com.renlatra.record.main.util

import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Date

object LocalDateUtil {

    fun dateToStr_YMd(date: LocalDate): String {
        try {
            return DateTimeFormatter.ofPattern("yyyy-MM-dd").format(date)
        } catch (e: DateTimeParseException) {
            e.printStackTrace()
        }
        return ""
    }

    fun dateToStr_YM(date: LocalDate): String {
        try {
            return DateTimeFormatter.ofPattern("yyyy-MM").format(date)
        } catch (e: DateTimeParseException) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * Returns null instead of throwing when the text does not match yyyy-MM-dd, after printing the
     * stack trace; the string overloads below rely on that null to choose their -1 result.
     */
    fun strToDate(dateStr: String): LocalDate? {
        try {
            return LocalDate.parse(dateStr, DateTimeFormatter.ofPattern("yyyy-MM-dd"))
        } catch (e: DateTimeParseException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 两者之间 差值
     */
    fun betweenAbs(startDate: LocalDate, endDate: LocalDate): Int {
        return Math.abs((endDate.toEpochDay() - startDate.toEpochDay()).toInt())
    }

    /**
     * 两者之间 差值
     */
    fun between(startDate: LocalDate, endDate: LocalDate): Int {
        // Signed, start minus end: a start at epoch day 100 and an end at day 97 give 3, and
        // swapping them gives -3.
        return (startDate.toEpochDay() - endDate.toEpochDay()).toInt()
    }

    /**
     * 两者之间 差值
     */
    fun between(startDateStr: String, endDateStr: String): Int {
        val startDate = strToDate(startDateStr)
        val endDate = strToDate(endDateStr)
        if (startDate != null && endDate != null) {
            return (startDate.toEpochDay() - endDate.toEpochDay()).toInt()
        }
        return -1
    }

    /**
     * 两者之间 差值
     */
    fun betweenAbs(startDateStr: String, endDateStr: String): Int {
        val startDate = strToDate(startDateStr)
        val endDate = strToDate(endDateStr)
        if (startDate != null && endDate != null) {
            // An absolute value is never negative, so the -1 below stays distinct from any real
            // difference.
            return Math.abs((endDate.toEpochDay() - startDate.toEpochDay()).toInt())
        }
        return -1
    }

    fun LocalDate.toDate(): Date? {
        // Takes midnight at the start of that day in the system zone as the instant.
        val zdt = this.atStartOfDay(ZoneId.systemDefault())
        return Date.from(zdt.toInstant())
    }

    fun Date.toLocalDate(): LocalDate? {
        return this.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
    }

    fun localDate2Date(date: LocalDate?): Date? {
        date ?: return null
        val zdt = date.atStartOfDay(ZoneId.systemDefault())
        return Date.from(zdt.toInstant())
    }

    fun date2LocalDate(date: Date?): LocalDate? {
        date ?: return null
        return date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
    }
}
