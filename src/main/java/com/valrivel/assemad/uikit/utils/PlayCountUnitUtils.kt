/*
 * Formats a count as a string with a unit suffix. It uses plain digits below ten thousand, one
 * truncated decimal with the 万次 suffix below one hundred million, and one decimal with 亿次 above.
 * Each public overload fills in defaults of an empty prefix, an empty suffix and showing a zero
 * decimal, then delegates to the private formatter.
 */
package com.valrivel.assemad.uikit.utils

/**
 * 将阅读量转换成带单位的字符串
 *
 * 播放单位量数据：万次 、亿次
 *
 */
object PlayCountUnitUtils {
    /**
     * 万量
     */
    private const val wan = 10000

    /**
     * 千量
     */
    private const val qian = 1000

    /**
     * 亿量
     */
    private const val yi = 100000000

    /**
     * 千万量
     */
    private const val qianWan = 10000000


    /**
     * * @Description: 播放数量单位处理程序方法
     * @param num
     * 播放的数量
     * @return String
     */
    fun formatCounts(num: Long): String {
        return formatCounts("", num, "", true)
    }

    fun formatCounts(num: Long, isShowRemainZero: Boolean): String {
        return formatCounts("", num, "", isShowRemainZero)
    }

    fun formatCounts(startString: String, num: Long): String {
        return formatCounts(startString, num, "", true)
    }

    fun formatCounts(startString: String, num: Long, isShowRemainZero: Boolean): String {
        return formatCounts(startString, num, "", isShowRemainZero)
    }


    fun formatCounts(num: Long, endString: String): String {
        return formatCounts("", num, endString, true)
    }

    @JvmStatic
    fun formatCounts(num: Long?, endString: String, isShowRemainZero: Boolean): String {
        // A null count is formatted as 0, and @JvmStatic lets Java callers reach this overload
        // without the object instance.
        return formatCounts("", num ?: 0, endString, isShowRemainZero)
    }

    fun formatCounts(startString: String, num: Long, endString: String): String {
        return formatCounts(startString, num, endString, true)
    }

    /**
     * @param isShowRemainZero
     * 数字后不足位数,是否显示填充0
     */
    private fun formatCounts(
        startString: String,
        num: Long,
        endString: String,
        isShowRemainZero: Boolean
    ): String {
        val builder = StringBuilder(startString)
        // Negative counts are shown as 0 rather than with a minus sign.
        if (num < 0) {
            builder.append(0)
        } else if (num < wan) {
            builder.append(num)
        } else if (num < yi && num >= wan) {
            // The decimal digit is truncated, not rounded: 123456 gives 12 and 3456 / 1000 = 3, so
            // the result is "12.3万次", and 129999 gives "12.9万次".
            val l = num % wan / qian
            builder.append(num / wan)
            // With isShowRemainZero false, 120000 gives l = 0 and prints "12万次"; with it true, the
            // result is "12.0万次".
            if (l != 0L || isShowRemainZero) {
                builder.append(".").append(l)
            }
            builder.append("万次")
        } else {
            // 250000000 gives 2 and 50000000 / 10000000 = 5, producing "2.5亿次".
            val l = num % yi / qianWan
            builder.append(num / yi)
            if (l != 0L || isShowRemainZero) {
                builder.append(".").append(l)
            }
            builder.append("亿次")
        }
        builder.append(endString)
        return builder.toString()
    }
}
