/*
 * Derives cycle dates. getPeriod picks the last and next period around a date out of server
 * PeriodData. It then replaces their menstrual and cycle lengths with those of
 * MineManager.getCurrentPeriod(). buildPrePeriods projects future periods by fixed steps, and
 * genCycle turns a forecast start and a period end into fertile and ovulation dates. All date
 * arithmetic runs on Calendar copies, so the Date arguments are not changed.
 */
package com.renlatra.record.main.util

import com.renlatra.mine.MineManager
import com.renlatra.record.main.repository.remote.resp.PeriodBean
import com.renlatra.record.main.repository.remote.resp.PeriodData
import com.renlatra.service.mine.entities.Period
import com.renlatra.service.mine.entities.PrePeriod
import com.renlatra.service.mine.entities.PreparationCycle
import com.xn.utils.TimeHelper
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

class PeriodUtils {

    companion object {

        fun getPeriod(date: String, periodData: PeriodData?): Period? {
            val period = buildPeriod(date, periodData) ?: return null
            period.menstrual = MineManager.getCurrentPeriod().menstrual
            period.cycle = MineManager.getCurrentPeriod().cycle
            return period
        }

        @Throws(ParseException::class)
        fun buildPrePeriods(start: String, cycle: Int, menstrual: Int, num: Int): ArrayList<PrePeriod> {
            // Throws ParseException when start is not yyyy-MM-dd; num below 1 yields an empty
            // list.
            val sdf = SimpleDateFormat("yyyy-MM-dd")
            var date: Date? = sdf.parse(start)
            val calendar = Calendar.getInstance()
            val prePeriods = ArrayList<PrePeriod>()
            for (i in 1..num) {
                // Each pass restarts from the previous start, not the previous end: start day 0,
                // cycle 28, menstrual 5, num 2 gives days 28 to 32 and 56 to 60.
                calendar.time = date!!
                calendar.add(Calendar.DATE, cycle)
                date = calendar.time
                val startDate = sdf.format(calendar.time)
                calendar.add(Calendar.DATE, menstrual - 1)
                val endDate = sdf.format(calendar.time)
                val prePeriod = PrePeriod(startDate, endDate)
                prePeriods.add(prePeriod)
            }
            return prePeriods
        }

        private fun buildPeriod(date: String, periodData: PeriodData?): Period? {
            if (periodData == null) return null
            val thisDate = TimeHelper.parseDate(date)
            val list = ArrayList<PeriodBean>()
            // Keeps history entries for which TimeHelper.between holds for the date against their
            // periodStart and prePeriodEnd; a null in either field throws.
            periodData.list?.forEach {
                if (TimeHelper.between(thisDate, TimeHelper.parseDate(it.periodStart!!), TimeHelper.parseDate(it.prePeriodEnd!!))) {
                    list.add(it)
                }
            }
            val forecast = periodData.forecast
            if (forecast != null) {
                for (bean in forecast) {
                    // With no match yet, only a forecast entry that itself covers the date is
                    // taken; after that, forecast entries starting after the date are appended
                    // until there are two.
                    if (list.size == 0) {
                        if (TimeHelper.between(thisDate, TimeHelper.parseDate(bean.periodStart!!), TimeHelper.parseDate(bean.prePeriodEnd!!))) {
                            list.add(bean)
                        }
                    } else if (TimeHelper.parseDate(bean.periodStart!!).time > thisDate.time) {
                        if (list.size == 2) {
                            break
                        }
                        list.add(bean)
                    }
                }
            }
            // Exactly two entries are needed, the first as last period and the second as forecast;
            // any other count, such as three history matches, gives null.
            return if (list.size == 2) {
                Period().apply {
                    lastPeriodStart = list[0].periodStart!!
                    lastPeriodEnd = list[0].periodEnd!!
                    forecastStartDate = list[1].periodStart!!
                    forecastEndDate = list[1].periodEnd!!
                }
            } else null
        }

        fun toCalendar(date: Date): Calendar = Calendar.getInstance().also { it.time = date }

        fun days(start: Date, end: Date): Int {
            // Integer division truncates, so 36 hours apart counts as 1 day, and argument order
            // does not matter.
            return (Math.abs((end.time - start.time) / 86400000)).toInt()
        }

        fun genCycle(forecastStartDate: Date, endPeriodDate: Date): PreparationCycle {
            // 排卵日: 预测经期开始前14天
            val calendar = toCalendar(forecastStartDate)
            // Ovulation is set 14 days before the forecast start; calendar1 then moves 5 more days
            // back, and comparing that day with endPeriodDate picks the branch.
            calendar.add(Calendar.DATE, -14)
            val ovulationDate = calendar.time

            val calendar1 = toCalendar(ovulationDate)
            calendar1.add(Calendar.DATE, -5)
            val fertilityDate: Date?
            val fertilityEndDate: Date?
            val sevenFertility: Date?
            val sevenFertilityEnd: Date?
            var sevenFertilityEnd1: Date? = null
            val ovulationDate1: Date?

            val temp = calendar1.time.time > endPeriodDate.time

            // Counting days from an origin, forecast start 28 and period end 4 put ovulation at
            // 14, and 9 falls after 4: sevenFertility 9, sevenFertilityEnd 18, fertility 5 to 8,
            // sevenFertilityEnd1 19, ovulationDate1 27.
            if (temp) {
                sevenFertility = calendar1.time
                calendar1.add(Calendar.DATE, 9)
                sevenFertilityEnd = calendar1.time

                if (days(calendar1.time, endPeriodDate) > 1) {

                    val calendar2 = toCalendar(endPeriodDate)
                    calendar2.add(Calendar.DATE, 1)
                    fertilityDate = calendar2.time

                    val calendar3 = toCalendar(sevenFertility!!)
                    calendar3.add(Calendar.DATE, -1)
                    fertilityEndDate = calendar3.time

                    val calendar4 = toCalendar(sevenFertilityEnd!!)
                    calendar4.add(Calendar.DATE, 1)
                    sevenFertilityEnd1 = calendar4.time

                    val calendar5 = toCalendar(forecastStartDate)
                    calendar5.add(Calendar.DATE, -1)
                    ovulationDate1 = calendar5.time
                } else {
                    fertilityDate = null
                    fertilityEndDate = null
                    ovulationDate1 = null
                }
            } else {

                // One fertile range runs from the day after the period end to the day before the
                // forecast start: forecast start 20 and period end 8 give 9 to 19, with the
                // seven-prefixed dates null.
                val calendar2 = toCalendar(endPeriodDate)
                calendar2.add(Calendar.DATE, 1)
                fertilityDate = calendar2.time

                val calendar3 = toCalendar(forecastStartDate)
                calendar3.add(Calendar.DATE, -1)
                fertilityEndDate = calendar3.time
                sevenFertility = null
                sevenFertilityEnd = null
                ovulationDate1 = null
            }

            return PreparationCycle(sevenFertility, sevenFertilityEnd, fertilityDate!!, fertilityEndDate!!, sevenFertilityEnd1, ovulationDate1, ovulationDate)
        }

    }

}
