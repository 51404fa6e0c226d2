/*
 * Holds a user's menstrual settings and period dates as yyyy-MM-dd strings; each date getter
 * derives an unset value from today or from another getter, so forecasts chain off the last start.
 * The companion gives one string key per field.
 */
package com.renlatra.service.mine.entities

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class Period {
    /** 默认经期为 5 天 */
    var menstrual: Int = 5
    var cycle: Int = 28

    var lastPeriodStart: String = ""
        get() {
            if (field.isEmpty()) {
                return dateFormat.format(Date())  // 未设置时, 以当前时间为准
            }
            return field
        }
    var lastPeriodEnd: String = ""
        get() {
            if (field.isEmpty()) {
                val calendar = Calendar.getInstance()
                calendar.time = Date()
                // Adds the full menstrual count, unlike genPeriodEnd and forecastEndDate, which
                // add menstrual minus 1.
                calendar.add(Calendar.DATE, menstrual)
                return dateFormat.format(calendar.time)  // 未设置时, 以当前时间为准
            }
            return field
        }
    var periodId: String = ""
    var forecastStartDate: String = ""  // 预测开始时间
        get() {
            if (field.isEmpty()) {
                // 如果没有得到预测时间，则以经期的到来来预算
                val calendar = Calendar.getInstance()
                // Goes through lastPeriodStart's getter, so an unset start yields today plus
                // cycle, which is 28 days by default; a malformed stored start throws
                // ParseException.
                val date: Date = dateFormat.parse(lastPeriodStart)
                calendar.time = date
                calendar.add(Calendar.DATE, cycle)
                return dateFormat.format(calendar.time)
            }
            return field
        }
    var forecastEndDate: String = ""  // 预测结束时间
        get() {
            if (field.isEmpty()) {
                // 如果没有得到预测时间，则以经期的到来来预算
                val calendar = Calendar.getInstance()
                // With both forecasts unset and default values, this gives last start plus 28 plus
                // 4, that is 32 days.
                val date: Date = dateFormat.parse(forecastStartDate)
                calendar.time = date
                calendar.add(Calendar.DATE, menstrual - 1)
                return dateFormat.format(calendar.time)
            }
            return field
        }

    @Throws(ParseException::class)
    fun genPeriodEnd(start: String): String {
        val calendar = Calendar.getInstance()
        calendar.time = dateFormat.parse(start)
        calendar.add(Calendar.DATE, menstrual - 1)
        return dateFormat.format(calendar.time)
    }

    companion object {
        const val KEY_PERIOD_MENSTRUAL = "key_period_menstrual"  // 月经期时长
        const val KEY_PERIOD_CYCLE = "key_period_cycle"  // 月经周期
        const val KEY_PERIOD_LAST_START_DATE = "key_last_date"  // 上次月经开始时间
        const val KEY_PERIOD_LAST_END_DATE = "key_last_end_date"
        const val KEY_PERIOD_ID = "key_period_id"  // 经期id
        const val KEY_FORECAST_START_DATE = "key_forecast_start_date"  // 预测开始时间
        const val KEY_FORECAST_END_DATE = "key_forecast_end_date"  // 预测结束时间
    }

    /**
     * Creates a new formatter on each access, so no SimpleDateFormat instance is shared.
     */
    val dateFormat: SimpleDateFormat get() = SimpleDateFormat("yyyy-MM-dd")

    @Throws(ParseException::class)
    fun getLastPeriodEndDate(): Date = dateFormat.parse(lastPeriodEnd)


    override fun toString(): String {
        return "Period(menstrual=$menstrual, cycle=$cycle, lastPeriodStart='$lastPeriodStart', lastPeriodEnd='$lastPeriodEnd', periodId='$periodId', forecastStartDate='$forecastStartDate', forecastEndDate='$forecastEndDate')"
    }


}
