/*
 * Places now within the current cycle and builds a title, a forecast line and a tip for it. parse
 * first rejects any now outside the range from the last period start (inclusive) to the forecast
 * start (exclusive). It then builds a PreparationCycle from the forecast start and period end, and
 * checks the period, easy-pregnancy, first safety and second safety windows in that order. The
 * first match sets cycleType 1 to 4 and a 1-based day count, and the when block picks the text and
 * PeriodResource tip for that type. If validation fails or no window matches, cycleType stays -1
 * and the strings stay empty.
 */
package com.renlatra.record.main.repository.local

import com.renlatra.record.main.repository.local.resource.PeriodResource
import com.renlatra.record.main.util.PeriodUtils
import com.renlatra.service.mine.entities.Period
import com.renlatra.service.mine.entities.PreparationCycle
import java.text.SimpleDateFormat
import java.util.Date

class PeriodV2Parser constructor(now: Date, period: Period) : BasePeriodParser(now, period) {
    private val showDateFormat = SimpleDateFormat("MM月dd日")

    /**
     * -1 means parse has not run, validation failed or no window matched.
     */
    var cycleType: Int = -1
        private set
    var currentDayForCycle = 0
    var cycleTitle: String = ""
        private set
    var forecast: String = ""
        private set
    var tip: String = ""
    private lateinit var cycle: PreparationCycle
    var isForecast: Boolean = false
        private set
    private lateinit var today: Date

    private fun validatePeriod(): Boolean {
        //now >= 上次经期开始 and now < 预测下次经期开始
        return now.time >= startPeriodDate.time && now.time < forecastStartDate.time
    }

    private fun isInEasyPregnancy(): Boolean {
        // Only the start is null-checked; the end is force-unwrapped and throws if it is missing
        // while the start is set.
        if (cycle.easyPregnancyStartDate != null) {
            val easyPregnancyStartDate = cycle.easyPregnancyStartDate!!
            val easyPregnancyEndDate = cycle.easyPregnancyEndDate!!
            return between(easyPregnancyStartDate, easyPregnancyEndDate)
        }
        return false
    }

    private fun isInSafety1(): Boolean {
        if (cycle.safetyPeriodStart1 != null) {
            val start = cycle.safetyPeriodStart1!!
            val end = cycle.safetyPeriodEnd1!!
            return between(start, end)
        }
        return false
    }

    private fun isInSafety2(): Boolean {
        if (cycle.safetyPeriodStart2 != null) {
            val start = cycle.safetyPeriodStart2!!
            val end = cycle.safetyPeriodEnd2!!
            return between(start, end)
        }
        return false
    }

    override fun parse() {
        // Formatting and re-parsing truncates the current time to midnight, so today compares with
        // now at day resolution.
        today = format.parse(format.format(Date()))
        if (!validatePeriod()) {
            return
        }
        // cycle must be built here, before the window checks below, which read it.
        cycle = PeriodUtils.genCycle(forecastStartDate, endPeriodDate)

        val isInPeriod = isPeriodHasCome()
        if (isInPeriod) {
            cycleType = 1
            currentDayForCycle = days(startPeriodDate, now) + 1
            // True when now lies after today, meaning the displayed period day is in the future.
            isForecast = today.time < now.time
        } else if (isInEasyPregnancy()) {
            cycleType = 2
            val easyPregnancyStartDate = cycle.easyPregnancyStartDate!!
            currentDayForCycle = days(easyPregnancyStartDate, now) + 1
        } else if (isInSafety1()) {
            cycleType = 3
            currentDayForCycle = days(cycle.safetyPeriodStart1!!, now) + 1
        } else if (isInSafety2()) {
            cycleType = 4
            val start = cycle.safetyPeriodStart2!!
            currentDayForCycle = days(start, now) + 1
        }

        when (cycleType) {
            1 -> {
                cycleTitle = "经期第${currentDayForCycle}天"
                forecast = "预计下次排卵日${showDateFormat.format(cycle.ovulation)}"
                tip = PeriodResource.getPeriodTip(currentDayForCycle)
            }
            2 -> {
                cycleTitle = "易孕期第${currentDayForCycle}天"
                // Day 1 to 3 shows "entered", days 4, 5 and 7 show "near ovulation", day 6 shows
                // "ovulation today", and day 8 onward shows "still fertile".
                forecast = when (currentDayForCycle) {
                    in 1..3 -> "已进入易孕期"
                    in 4..5, 7 -> "排卵日前后，易孕率最高"
                    6 -> "预测今日是排卵日"
                    else -> "仍处于易孕期"
                }
                tip = PeriodResource.getEasyPregnancyTip(currentDayForCycle)
            }
            3 -> {
                cycleTitle = "安全期第${currentDayForCycle}天"
                forecast = "预计下次排卵日${showDateFormat.format(cycle.ovulation)}"
                tip = PeriodResource.getSafetyTip(currentDayForCycle)
            }
            4 -> {
                cycleTitle = "安全期第${currentDayForCycle}天"
                // Counts the days left until the forecast start, which validation keeps after now.
                forecast = "距离下次月经还有${days(now, forecastStartDate)}天"
                tip = PeriodResource.getSafetyEndTip(currentDayForCycle)
            }
        }
    }
}
