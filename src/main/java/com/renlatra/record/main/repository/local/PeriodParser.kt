/*
 * Builds two display strings for a Period. parse takes the first matching state (in period,
 * waiting for the next period, or late) and fills periodInfo and forecastInfo. Read them through
 * the accessors after parse; until then they stay empty.
 */
package com.renlatra.record.main.repository.local

import com.renlatra.service.mine.entities.Period
import java.text.SimpleDateFormat
import java.util.Date

class PeriodParser constructor(now: Date, period: Period) : BasePeriodParser(now, period) {
    private val dateFormat = SimpleDateFormat("MM月dd日")

    protected var periodInfo: String = ""
    protected var forecastInfo: String = ""

    fun periodInfo(): String = periodInfo

    fun forecastInfo(): String = forecastInfo

    override fun parse() {
        if (isPeriodHasCome()) {
            // The +1 makes the start date day 1: if now equals the start, diff is 0 and the text
            // shows day 1.
            val diff = days(startPeriodDate, now)
            periodInfo = "月经第${diff + 1}天"
            forecastInfo = "预计经期结束日为:${dateFormat.format(endPeriodDate)}"
        } else if (isPeriodWillCome()) {
            // Exact millisecond equality, so this only matches when now is the same midnight
            // instant as the forecast start.
            if (now.time == forecastStartDate.time) {
                // 预测今日来大姨妈
                periodInfo = "预测今日来大姨妈"
            } else {
                val diff = days(now, forecastStartDate)
                periodInfo = "距大姨妈还有" + diff + "天"
            }
            forecastInfo = "预计经期开始日期:${dateFormat.format(forecastStartDate)}"
        } else if (isPeriodDelayCome()) {
            val diff = days(forecastStartDate, now)
            periodInfo = "大姨妈推迟了${diff}天"
            forecastInfo = "预计经期开始日期:${dateFormat.format(forecastStartDate)}"
        }
    }
}
