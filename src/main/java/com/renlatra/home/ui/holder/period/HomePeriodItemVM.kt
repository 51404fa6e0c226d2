/*
 * Turns a date string and an optional Period into the PeriodVO that a period page displays. It
 * runs PeriodV2Parser for that day and maps the parsed cycle type to an icon and a numeric state.
 */
package com.renlatra.home.ui.holder.period

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import com.renlatra.home.R
import com.renlatra.home.vo.PeriodVO
import com.renlatra.record.main.repository.local.PeriodV2Parser
import com.renlatra.record.main.repository.local.resource.PeriodResource
import com.renlatra.service.mine.entities.Period
import java.text.SimpleDateFormat
import java.util.Date

class HomePeriodItemVM : ViewModel() {

    /**
     * Each loadData call replaces the value, and the fragment observes it to refresh its views.
     */
    val period = MediatorLiveData<PeriodVO>()

    fun loadData(date: String, period: Period?) {
        // With no period data, a placeholder with a random tip and state 0 is shown.
        if (period == null) {
            this.period.value = PeriodVO(
                false, R.drawable.home_ic_period_w, "无经期数据",
                "信息暂时无法显示", PeriodResource.getRandomTip(), 0
            )
            return
        }
        val parser = PeriodV2Parser(strToDate(date), period)
        // parse must run before cycleType, isForecast, cycleTitle, forecast or tip are read.
        parser.parse()
        var state = 0
        // Type 1 gives state 4 when forecast and 1 otherwise, type 2 gives 3, and types 3 or 4
        // give 2. Any other type keeps state 0 and uses the default icon.
        val icon = when (parser.cycleType) {
            1 -> {
                state = if (parser.isForecast) 4 else 1
                R.drawable.home_ic_period_jq
            }
            2 -> {
                state = 3
                R.drawable.home_ic_period_yy
            }
            3, 4 -> {
                state = 2
                R.drawable.home_ic_period_aq
            }
            else -> R.drawable.home_ic_period_w
        }
        this.period.value = PeriodVO(
            parser.isForecast,
            icon,
            parser.cycleTitle,
            parser.forecast,
            parser.tip,
            state
        )
    }

    private fun strToDate(str: String): Date {
        // The string must match "yyyy-MM-dd". SimpleDateFormat.parse throws ParseException on text
        // it cannot read.
        val format = SimpleDateFormat("yyyy-MM-dd")
        return format.parse(str)
    }
}
