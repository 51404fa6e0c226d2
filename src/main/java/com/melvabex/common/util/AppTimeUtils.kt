/*
 * Converts between date strings and Date objects using four shared SimpleDateFormat patterns: dash
 * dates, Chinese dates, Chinese dates with minutes, and dash date-times with seconds. Parsing goes
 * through string2Date, which prints a ParseException and returns null. The public converters
 * either pass that null on or replace it with a fixed fallback string. The split-based helpers
 * never parse; they cut a dash date at '-' and rearrange the parts with Chinese unit characters,
 * while judgeYYYYMMDD orders two dash dates as an integer code.
 */
package com.melvabex.common.util

import android.text.TextUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object AppTimeUtils {

    /**
     * Every method here that parses or formats in these patterns goes through these same four
     * instances, all built with Locale.CHINA.
     */
    val YYYYMMDD_FORMAT = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
    val YYYY_MM_DD_FORMAT = SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA)
    val YYYYMMDDHHMM_CHINESE_FORMAT = SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINA)
    val YYYYMMDDHHMM_FORMAT = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)


    /**
     * 从入参的string中获取到date类型
     *
     */
    @JvmStatic
    fun getDateByString(dateStr: String): Date? {
        // An empty input gives the current moment instead of null; other text that doesn't start
        // in the Chinese minute pattern gives null through string2Date.
        return if (TextUtils.isEmpty(dateStr)) {
            Date()
        } else {
            string2Date(dateStr, YYYYMMDDHHMM_CHINESE_FORMAT)
        }
    }

    /**
     * 将date转为yyyy年MM月dd日 HH:mm格式的字符串
     *
     */
    @JvmStatic
    fun getStrByDate(date: Date): String {
        return YYYYMMDDHHMM_CHINESE_FORMAT.format(date)
    }

    /**
     * 按指定格式将date转为字符串
     *
     */
    @JvmStatic
    fun getStrByDate(date: Date, simpleDateFormat: SimpleDateFormat): String {
        return simpleDateFormat.format(date)
    }

    /**
     * 字符串转Date
     */
    @JvmStatic
    private fun string2Date(time: String, simpleDateFormat: SimpleDateFormat): Date? {
        try {
            // parse reads from the start of the text and may stop before its end, so characters
            // after a valid prefix are ignored; a ParseException is printed and becomes null.
            return simpleDateFormat.parse(time)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 从string中获取到[yyyy]
     */
    fun getYearByStringDate(time: String): String {
        // split always returns at least one element, so the first segment is returned and text
        // without '-' comes back whole; for example, 'x-y-z' gives 'x'.
        val list = time.split("-")
        if (list.isNotEmpty()) {
            return list[0]
        }
        return "0"
    }


    /**
     * 从string中获取到[MM]月，[dd]日
     */
    fun getMDByStringDate(time: String): String {
        val list = time.split("-")
        // Exactly three dash-separated parts are required: 'x-y-z' becomes 'y月z日', while two or
        // four parts give the fixed fallback.
        if (list.isNotEmpty() && list.size == 3) {
            return list[1] + "月" + list[2] + "日"
        }
        return "1月-1日"
    }

    /**
     * 从string中获取到{yyyy}年-[MM]月，[dd]日
     */
    fun getFormatDate(time: String): String {
        // Uses the same three-part rule as getMDByStringDate: 'x-y-z' becomes 'x年y月z日'.
        val list = time.split("-")
        if (list.isNotEmpty() && list.size == 3) {
            return list[0] + "年" + list[1] + "月" + list[2] + "日"
        }
        return "2021年-01月-01日"
    }


    /**
     * 获取yyyy-MM-dd HH:mm:ss的时间
     */
    fun getFormatDateStr(dateStr: String): String {
        // Converts from the Chinese minute pattern to the dash pattern with seconds, which always
        // print as 00 because the input carries none; unparsable input gives a fixed fallback.
        val date = string2Date(dateStr, YYYYMMDDHHMM_CHINESE_FORMAT)
        if (date == null) {
            return "2021-01-01 00:00"
        }
        return YYYYMMDDHHMM_FORMAT.format(date)
    }


    /**
     * 获取yyyy年MM月dd日 HH:mm的时间
     */
    fun getFormatDateStrToChina(dateStr: String): String {
        // Reverses getFormatDateStr by reading the dash pattern with seconds and dropping the
        // seconds on output.
        val date = string2Date(dateStr, YYYYMMDDHHMM_FORMAT)
        if (date == null) {
            return "2021年1月1日 00:00"
        }
        return YYYYMMDDHHMM_CHINESE_FORMAT.format(date)
    }


    /**
     * Returns 1 when the first yyyy-MM-dd string is earlier, 0 when both are equal, -1 when it is
     * later, and -2 for a null argument or unparsable text. Both strings parse to midnight in the
     * same time zone, so two same-day strings compare equal.
     */
    fun judgeYYYYMMDD(dateStr1: String?, dateStr2: String?): Int {
        if (dateStr1 == null || dateStr2 == null) {
            return -2
        }
        try {
            val date1 = YYYYMMDD_FORMAT.parse(dateStr1)
            val date2 = YYYYMMDD_FORMAT.parse(dateStr2)
            return if (date1.before(date2)) {
                1
            } else if (date1 == date2) {
                0
            } else {
                -1
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return -2
    }

    fun getFormatFormDate(date: Date): String{
        return YYYYMMDD_FORMAT.format(date)
    }

}
