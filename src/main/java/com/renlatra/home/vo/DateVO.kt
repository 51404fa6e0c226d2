/*
 * Builds lists of consecutive days, where each entry pairs a TimeHelper-formatted date with a
 * month-day title, and finds today's position in such a list.
 */
package com.renlatra.home.vo

import com.renlatra.mine.MineManager
import com.renlatra.record.main.util.PeriodUtils
import com.xn.utils.TimeHelper
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

data class DateVO(
    val date: String,// 2021-09-01
    val title: String// 10月6日
) : Serializable {
    companion object {
        /**
         * 生成从起始日期到今天之后一年的日期
         */
        fun genPeriodDate(start: String = "2021-01-01"): ArrayList<DateVO> {
            val dateFormat = SimpleDateFormat("MM月dd日")
            val list = arrayListOf<DateVO>()
            // An empty start makes the list begin today.
            val baseDate = if (start.isEmpty()) Date() else TimeHelper.parseDate(start)

            val calendar = Calendar.getInstance()
            calendar.time = baseDate
            // There is one entry per day from the base date through today, plus 366 more. If
            // PeriodUtils.days reports 10, there are 376 entries, ending 365 days after today.
            val length = PeriodUtils.days(baseDate, Date()) + 366
            for (index in 0 until length) {
                list.add(
                    DateVO(
                        date = TimeHelper.formatDate(calendar.time),
                        title = dateFormat.format(calendar.time)
                    )
                )
                // Advancing the Calendar after each add keeps the entries consecutive across month
                // and year rollovers.
                calendar.add(Calendar.DATE, 1)
            }
            return list
        }

        /**
         * 找到当前日期位置
         */
        fun findIndexOfDate(dates: ArrayList<DateVO>): Int {
            val date = TimeHelper.currentDateStr()
            // Dates are matched by exact string equality with the current date string. If today is
            // absent, index 0 is returned instead of -1.
            return dates.indexOfFirst { it.date == date }.run {
                if (this == -1) 0 else this
            }
        }

        /**
         * 生成孕期日期
         */
        fun genPregnancyDate(): ArrayList<DateVO> {
            val childbirthDate = MineManager.currentPregnancy.childbirthDate
            val dateFormat = SimpleDateFormat("MM月dd日")
            val list = arrayListOf<DateVO>()
            val baseDate = TimeHelper.parseDate(childbirthDate)
            val calendar = Calendar.getInstance()
            calendar.time = baseDate
            //预产期往前减去周期并加一天
            calendar.add(Calendar.DATE, -MineManager.currentPregnancy.cycle + 1)
            // The list always holds exactly 280 entries, whatever the cycle.
            for (index in 0 until 280) {
                list.add(
                    DateVO(
                        date = TimeHelper.formatDate(calendar.time),
                        title = dateFormat.format(calendar.time)
                    )
                )
                calendar.add(Calendar.DATE, 1)
            }
            return list
        }
    }
}
