/*
 * Turns a `PeriodData` response into a `Period`. It takes the last entry of `list` as the current
 * period and the first forecast entry as the forecast. It returns null unless all four start and
 * end dates come out non-empty.
 */
package com.melvabex.tidalhealth.old.home.period

import com.renlatra.record.main.repository.remote.resp.PeriodData
import com.renlatra.service.mine.entities.Period

fun PeriodData.copyToPeriod(): Period? {
    if (this.list.isNullOrEmpty()) {
        return null
    }
    // The last element of `list` is taken as the current period.
    val currentPeriod = this.list!![this.list!!.size - 1]
    val period = Period()
    period.lastPeriodStart = currentPeriod.periodStart ?: ""
    period.lastPeriodEnd = currentPeriod.periodEnd ?: ""
    // A missing id becomes the string "0" and does not cause a null result.
    period.periodId = (currentPeriod.periodId ?: 0).toString()
    period.cycle = this.cycleDays
    period.menstrual = this.averageDays
    val forecastList = this.forecast ?: arrayListOf()
    if (forecastList.isNotEmpty()) {
        period.forecastStartDate = forecastList[0].periodStart ?: ""
        period.forecastEndDate = forecastList[0].periodEnd ?: ""
    }
    // With an empty forecast, the forecast dates keep whatever `Period()` gives them, and this
    // check decides on those values.
    if (period.forecastStartDate.isNotEmpty() 
        && period.forecastEndDate.isNotEmpty() 
        && period.lastPeriodStart.isNotEmpty() 
        && period.lastPeriodEnd.isNotEmpty()
    ) {
        return period
    }
    return null
}
