/*
 * Formats numbers and durations as short Chinese display strings.
 */
package com.renlatra.mine

import java.math.RoundingMode
import java.text.DecimalFormat

object CountUtils {
    private const val UNIT_W_F = 10000.0f
    private val df = DecimalFormat("#.0")

    /**
     * 获取格式化数字
     */
    fun getCount(num: Int): String {
        // Zero and negative counts both give "0".
        if (num <= 0) {
            return "0"
        }
        var countStr: String
        if (num >= 10000) {
            // FLOOR with the "#.0" pattern truncates to one decimal. For example, 15999 becomes
            // 1.5999, which gives "1.5w".
            df.roundingMode = RoundingMode.FLOOR
            countStr = df.format(num / UNIT_W_F) + "w"
        } else {
            countStr = num.toString()
        }
        return countStr
    }

    fun getRemainTime(time: Long): String {
        var re_time = time
        var ztime = StringBuilder("剩余 ")
        // The input time is in seconds.
        val day = 24 * 60 * 60.toLong()//以秒为单位
        val hour = 60 * 60.toLong()
        val min = 60.toLong()
        var RemainDay = re_time / day
        var RemainHour = re_time % day / hour
        var RemainMin = re_time % day % hour / min
        var RemainSec = re_time % day % hour % min

        // Zero units are left out, but seconds are always written. For example, 3725 gives "剩余
        // 1小时2分5秒", and 3605 gives "剩余 1小时5秒".
        if (RemainDay > 0) {
            ztime.append(RemainDay).append("天")
        }
        if (RemainHour > 0) {
            ztime.append(RemainHour).append("小时")
        }
        if (RemainMin > 0) {
            ztime.append(RemainMin).append("分")
        }
        ztime.append(RemainSec).append("秒")
        return ztime.toString()
    }
}
