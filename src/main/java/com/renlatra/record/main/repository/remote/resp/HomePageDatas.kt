/*
 * Carries the home page summary: the start, end, type and link for the current and previous period
 * and two golden-week spans, plus pie chart data.
 */
package com.renlatra.record.main.repository.remote.resp

import java.util.ArrayList

class HomePageDatas {
    var beautyGoldenWeekEnd: String = ""
    var beautyGoldenWeekStart: String = ""
    /**
     * Type codes start at -1 and strings start empty until they are set.
     */
    var beautyGoldenWeekType: Int? = -1
    var current: String = ""
    var lastPeriodId: String = ""
    var movementGoldenWeekEnd: String = ""
    var movementGoldenWeekStart: String = ""
    var movementGoldenWeekType: Int? = -1
    var periodEnd: String = ""
    var periodStart: String = ""
    var periodType: Int? = -1
    var prePeriodEnd: String = ""
    var prePeriodStart: String = ""
    var prePeriodType: Int? = -1
    var periodUrl: String = ""
    var beautyGoldenWeekUrl: String = ""
    var movementGoldenWeekUrl: String = ""
    var prePeriodUrl: String = ""
    var pieChartDatas: ArrayList<PieChartDatas> = arrayListOf()
}
