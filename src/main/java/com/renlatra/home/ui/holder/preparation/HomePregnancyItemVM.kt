/*
 * Turns a date string and an optional Period into a PreparationVO and posts it to preparation.
 * When there is no Period, a fixed placeholder VO with a random tip is posted. Otherwise
 * PreparationV2Parser computes the titles, forecast, probability text and tip.
 */
package com.renlatra.home.ui.holder.preparation

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import com.renlatra.home.vo.PreparationVO
import com.renlatra.record.main.repository.local.PreparationV2Parser
import com.renlatra.record.main.repository.local.resource.PeriodResource
import com.renlatra.service.mine.entities.Period
import com.xn.utils.TimeHelper

class HomePregnancyItemVM : ViewModel() {

    /**
     * Written with value, so loadData must run on the main thread.
     */
    val preparation = MediatorLiveData<PreparationVO>()

    fun loadData(date: String, period: Period?) {

        // This branch returns early, so the parser never runs without a Period.
        if (period == null) {
            //无经期数据
            val randomTip = PeriodResource.getRandomTip()
            preparation.value = PreparationVO(
                false,
                "无经期数据",
                "",
                "信息暂时无法显示",
                "未知",
                randomTip
            )
            return
        }

        val currentDate = TimeHelper.parseDate(date)
        val parser = PreparationV2Parser(currentDate, period)
        // The parser's fields are read only after parse() has run on the parsed date and period.
        parser.parse()
        preparation.value = PreparationVO(
            parser.isForecast,
            parser.cycleTitle ,
            parser.cycleSubTitle ,
            parser.forecast ,
            parser.probabilityDescriptor ,
            parser.tip
        )

    }

}
