/*
 * Base for parsers that place a moment "now" against one Period. The constructor parses the
 * period's four yyyy-MM-dd strings, and the helpers compare now with those dates, count whole days
 * and test ranges. Subclasses implement parse to turn this into display text.
 */
package com.renlatra.record.main.repository.local

import com.renlatra.service.mine.entities.Period
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

abstract class BasePeriodParser constructor(val now: Date, val period: Period) {

    val format = SimpleDateFormat("yyyy-MM-dd")
    /**
     * Parsing runs during construction, so a badly formatted string makes the constructor throw
     * ParseException before parse is ever called.
     */
    val startPeriodDate: Date = format.parse(period.lastPeriodStart)
    val endPeriodDate: Date = format.parse(period.lastPeriodEnd)
    val forecastStartDate: Date = format.parse(period.forecastStartDate)
    val forecastEndDate: Date = format.parse(period.forecastEndDate)

    @Throws(ParseException::class)
    abstract fun parse()

    fun days(start: Date, end: Date): Int {
        val diff = end.time - start.time
        // Truncates the millisecond gap to whole days and ignores order: a 36-hour gap in either
        // direction gives 1.
        return Math.abs(diff / (1000 * 60 * 60 * 24)).toInt()
    }

    fun isPeriodHasCome(): Boolean {
        // Both bounds are inclusive. Parsed dates sit at midnight, so a now carrying a time of day
        // on the end date falls outside.
        return now.time >= startPeriodDate.time && now.time <= endPeriodDate.time
    }

    fun isPeriodWillCome(): Boolean {
        return now.time > endPeriodDate.time && now.time <= forecastStartDate.time
    }

    fun isPeriodDelayCome(): Boolean {
        return now.time > forecastStartDate.time
    }

    //将Date转为为日历类型
    fun toCalendar(date: Date): Calendar {
        val calendar = Calendar.getInstance()
        calendar.time = date
        return calendar
    }

    fun between(startDate: Date, endDate: Date): Boolean {
        return now.time >= startDate.time && now.time <= endDate.time
    }


}
