/*
 * Turns a period record and a viewed date, now, into display state: the cycle phase that date
 * falls in, the day number within that phase, title, subtitle, forecast text, tip and a
 * conception-probability descriptor. parse() first checks that now lies in the current cycle, then
 * builds a PreparationCycle from the forecast next start and the period end. It tests the phases
 * in a fixed order, and the first match sets cycleType and currentDayForCycle. A second pass then
 * fills the texts from cycleType. The public fields only hold results after parse(), and keep
 * their prior values if validation fails.
 */
package com.renlatra.record.main.repository.local

import com.renlatra.record.main.repository.local.resource.PregnancyResource
import com.renlatra.record.main.util.PeriodUtils
import com.renlatra.service.mine.entities.Period
import com.renlatra.service.mine.entities.PreparationCycle
import java.text.SimpleDateFormat
import java.util.Date

class PreparationV2Parser(now: Date, period: Period) : BasePeriodParser(now, period) {

    private lateinit var today: Date
    private lateinit var cycle: PreparationCycle
    private val showDateFormat = SimpleDateFormat("MM月dd日")

    var probabilityDescriptor = "<1%"

    var tip: String = ""
    var cycleType = -1
    var currentDayForCycle = 0
    var cycleTitle: String = ""
        private set
    var cycleSubTitle: String = ""
        private set

    var forecast: String = ""
        private set

    //查看的日期在今天之后
    var isForecast: Boolean = false
        private set

    override fun parse() {
        // Round-tripping the current time through format keeps only the parts that format prints.
        today = format.parse(format.format(Date()))
        // Returning here leaves cycle unassigned and every output field unchanged.
        if (!validatePeriod()) return
        cycle = PeriodUtils.genCycle(forecastStartDate, endPeriodDate)
        val isPeriod = isPeriodHasCome()
        // The order decides overlaps: the period wins over easy pregnancy, and so on. If nothing
        // matches, cycleType stays as before (-1 on a first parse) and no text is set.
        when {
            isPeriod -> {
                cycleType = 1
                // The +1 counts from 1, so a days result of 0 shows as day 1.
                currentDayForCycle = days(startPeriodDate, now!!) + 1
                // Only this branch updates isForecast; the other phases leave it as it was.
                isForecast = today.time < now.time
            }
            isInEasyPregnancy() -> {
                cycleType = 2
                currentDayForCycle = days(cycle.easyPregnancyStartDate!!, now) + 1
            }
            isInSafety1() -> {
                cycleType = 3
                currentDayForCycle = days(cycle.safetyPeriodStart1, now) + 1
            }
            isInSafety2() -> {
                cycleType = 4
                currentDayForCycle = days(cycle.safetyPeriodStart2!!, now) + 1
            }
        }
        //1:月经期;2:易孕期;3:安全期;4:安全期尾部
        when (cycleType) {
            1 -> {
                cycleTitle = "月经期"
                cycleSubTitle = "第${currentDayForCycle}天"
                forecast = "预计下次排卵日${showDateFormat.format(cycle.ovulation)}"

                tip = PregnancyResource.getPeriodTip(currentDayForCycle)
            }
            2 -> {
                cycleTitle = "易孕期"
                cycleSubTitle = "第${currentDayForCycle}天"
                forecast = when {
                    currentDayForCycle <= 3 -> "已进入易孕期"
                    // Day 4, 5 or 7 gives the "around ovulation" text, day 6 the ovulation-day
                    // text, and day 8 or later falls to else.
                    currentDayForCycle in 4..5 || currentDayForCycle == 7 -> "排卵日前后，易孕率最高"
                    currentDayForCycle == 6 -> "预测今日是排卵日"
                    else -> "仍处于易孕期"
                }
                tip = PregnancyResource.getEasyPregnancyTip(currentDayForCycle)
            }
            3 -> {
                cycleTitle = "安全期"
                cycleSubTitle = "第${currentDayForCycle}天"
                forecast = "预计下次排卵日${showDateFormat.format(cycle.ovulation)}"

                tip = PregnancyResource.getSafetyTip(currentDayForCycle)
            }
            4 -> {
                cycleTitle = "安全期"
                cycleSubTitle = "第${currentDayForCycle}天"
                // Counts the remaining days from the viewed date to the forecast next period
                // start.
                forecast = "距离下次月经还有${days(now, forecastStartDate)}天"

                tip = PregnancyResource.getSafetyEndTip(currentDayForCycle)
            }
        }

        // Left unchanged when the cycle has no easy-pregnancy start.
        cycle.easyPregnancyStartDate?.apply {
            probabilityDescriptor = if (now.time < time) {
                // Before the window the key is zero or negative: a days result of 3 gives -3.
                val diff = -days(now, this@apply)
                PregnancyResource.getProbability(diff)
            } else {
                // On or after the start the key counts from 1, so the start day itself maps to 1.
                val diff = days(now, this@apply) + 1
                PregnancyResource.getProbability(diff)
            }
        }
    }

    /**
     * 检查现在是否在最后一次经期开始和预测的下次经期开始之间
     */
    private fun validatePeriod(): Boolean {
        // Start is inclusive and the forecast start is exclusive, so the forecast day itself is
        // rejected.
        return now.time >= startPeriodDate.time && now.time < forecastStartDate.time
    }

    /**
     * A null start means not in the window; a non-null start requires a non-null end, or the !!
     * throws.
     */
    private fun isInEasyPregnancy(): Boolean {
        cycle.easyPregnancyStartDate?.apply {
            return between(this, cycle.easyPregnancyEndDate!!)
        }
        return false
    }

    private fun isInSafety1(): Boolean {
        cycle.safetyPeriodStart1?.apply {
            return between(this, cycle.safetyPeriodEnd1!!)
        }
        return false
    }

    private fun isInSafety2(): Boolean {
        cycle.safetyPeriodStart2?.apply {
            return between(this, cycle.safetyPeriodEnd2!!)
        }
        return false
    }
}
