/*
 * Works out, for the cycle that contains now, a predicted ovulation date, a ten-day fertile window
 * and the safety periods on either side of it, then chooses the two label strings, the probability
 * text and a tip. parse() fills the date fields first, and its later steps read them back, so the
 * order of steps inside parse matters. Until parse() runs, every field keeps its default. Cycle
 * bounds come from BasePeriodParser, and display text comes from PregnancyResource lookups keyed
 * by a day number.
 */
package com.renlatra.record.main.repository.local

import com.renlatra.record.main.repository.local.resource.PregnancyResource
import com.renlatra.service.mine.entities.Period
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class PregnancyPreparationParser(now: Date, period: Period): BasePeriodParser(now, period) {
    /**
     * Each date below stays null unless parse() finds that phase in the current cycle.
     */
    var easyPregnancyStartDate: Date? = null
    var easyPregnancyEndDate: Date? = null
    var safetyPeriodStart1: Date? = null
    var safetyPeriodEnd1: Date? = null
    var safetyPeriodStart2: Date? = null
    var safetyPeriodEnd2: Date? = null
    var ovulation: Date? = null
    /**
     * Kept when no fertile window is found, because the probability is only looked up inside the
     * easyPregnancyStartDate block.
     */
    var probabilityDescriptor: String = "<1%"
    var tip: String = ""

    protected var periodInfo: String = ""
    protected var forecastInfo: String = ""

    private val showDateFormat = SimpleDateFormat("MM月dd日")

    override fun parse() {
        // 当前日期处于本周期内（开始日至预测下次月经日之前）
        if (now.time >= startPeriodDate.time && now.time < forecastStartDate.time) {
            // Ovulation is taken as 14 days before the forecast start. With the forecast on cycle
            // day 28, ovulation falls on day 14.
            ovulation = forecastStartDate.toCalendar().apply {
                add(Calendar.DATE, -14)
            }.time

            ovulation!!.toCalendar().apply {
                add(Calendar.DATE, -5)
            }.let {
                // The window is used only if it starts after the period ends. Otherwise a single
                // safety period runs from the day after endPeriodDate to the day before the
                // forecast start.
                if (it.time.time > endPeriodDate.time) {
                    easyPregnancyStartDate = it.time
                    // The start is ovulation minus 5, and adding 9 gives ovulation plus 4, which
                    // is ten inclusive days. In the example, that is days 9 to 18.
                    it.add(Calendar.DATE, 9)
                    easyPregnancyEndDate = it.time
                    if (it.time.days(endPeriodDate).toInt() > 1) {
                        // for safety period 1
                        safetyPeriodStart1 = endPeriodDate.toCalendar().apply { add(Calendar.DATE, 1) }.time
                        safetyPeriodEnd1 = easyPregnancyStartDate!!.toCalendar().apply { add(Calendar.DATE, -1) }.time
                        // for safety period 2
                        safetyPeriodStart2 = easyPregnancyEndDate!!.toCalendar().apply { add(Calendar.DATE, 1) }.time
                        safetyPeriodEnd2 = forecastStartDate.toCalendar().apply { add(Calendar.DATE, -1) }.time
                    }
                } else {
                    // for safety period1
                    safetyPeriodStart1 = endPeriodDate.toCalendar().apply { add(Calendar.DATE, 1) }.time
                    safetyPeriodEnd1 = forecastStartDate.toCalendar().apply { add(Calendar.DATE, -1) }.time
                }
            }

            if (isPeriodHasCome()) {
                // When the parsed current date is earlier than now, the period day is labelled as
                // a forecast.
                periodInfo = if (format.parse(format.format(Date())).time < now.time) {
                    "预测月经第${startPeriodDate.days(now) + 1}天"
                } else {
                    "月经第${startPeriodDate.days(now) + 1}天"
                }
                forecastInfo = "预测排卵日${showDateFormat.format(ovulation)}"
            } else {
                if (easyPregnancyStartDate != null && between(easyPregnancyStartDate!!, easyPregnancyEndDate!!)) {
                    val days = easyPregnancyStartDate!!.days(now) + 1
                    // 易孕期
                    forecastInfo = when {
                        days <= 3 -> "已进入易孕期"
                        days in 4..5 || days == 7 -> "排卵日前后，易孕率最高"
                        days == 6 -> "预测进入排卵日"
                        else -> "仍处于易孕期"
                    }
                    periodInfo = "易孕期第${days}天"
                } else if (safetyPeriodStart1 != null && between(safetyPeriodStart1!!, safetyPeriodEnd1!!)) {
                    periodInfo = "安全期第${safetyPeriodStart1!!.days(now) + 1}天"
                    forecastInfo = "预测排卵日${showDateFormat.format(ovulation)}"
                } else if (safetyPeriodStart2 != null) {
                    periodInfo = "安全期第${safetyPeriodStart2!!.days(now) + 1}天"
                    forecastInfo = "预计大姨妈还有${now.days(forecastStartDate)}天"
                }
            }
        }

        easyPregnancyStartDate?.let {
            // Before the window, the lookup gets a negative day distance. From the window start
            // onward, it gets a 1-based window day.
            probabilityDescriptor = if (now.time < it.time) {
                PregnancyResource.getProbability(-(now.days(it).toInt()))
            } else {
                PregnancyResource.getProbability(now.days(it).toInt() + 1)
            }
        }

        if (isPeriodHasCome()) {
            tip = PregnancyResource.getPeriodTip(startPeriodDate.days(now).toInt() + 1)
        } else {
            easyPregnancyStartDate?.let {
                if (between(it, easyPregnancyEndDate!!)) {
                    tip = PregnancyResource.getEasyPregnancyTip(easyPregnancyStartDate!!.days(now).toInt() + 1)
                } else if (safetyPeriodStart1 != null && between(safetyPeriodStart1!!, safetyPeriodEnd1!!)) {
                    tip = PregnancyResource.getSafetyTip(safetyPeriodStart1!!.days(now).toInt() + 1)
                } else if (safetyPeriodStart2 != null && between(safetyPeriodStart2!!, safetyPeriodEnd2!!)) {
                    tip = PregnancyResource.getSafetyEndTip(safetyPeriodStart2!!.days(now).toInt() + 1)
                }
            } ?: run {
                if (safetyPeriodStart1 != null && between(safetyPeriodStart1!!, safetyPeriodEnd1!!)) {
                    tip = PregnancyResource.getSafetyTip(safetyPeriodStart1!!.days(now) + 1)
                }
            }
        }
    }

    fun periodInfo() = periodInfo

    fun forecastInfo() = forecastInfo
}
