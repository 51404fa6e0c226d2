/*
 * Holds one menstrual cycle from the remote service: each phase is given as start and end date
 * strings and as a list of day strings, together with the cycle id and averages.
 */
package com.renlatra.record.main.repository.remote.resp

import java.io.Serializable

class PeriodBean : Serializable {
    /**
     * Period and pre-period bounds default to null while the other bounds default to an empty
     * string, so an unset value must be checked both ways.
     */
    var periodEnd: String? = null//经期结束
    var periodStart: String? = null//经期开始
    var prePeriodEnd: String? = null//经前期结束
    var prePeriodStart: String? = null//经前期开始
    var beautyGoldenWeekEnd: String? = ""//美容黄金周结束
    var beautyGoldenWeekStart: String? = ""//美容黄金周开始
    var movementGoldenWeekEnd: String? = ""//运动黄金周结束
    var movementGoldenWeekStart: String? = ""//运动黄金周开始
    var ovulation: String? = ""//排卵日
    var ovulationPeriodEnd: String? = ""//排卵期结束
    var ovulationPeriodStart: String? = ""//排卵期开始
    var periodId: Int? = 0//周期id
    var averageDays: Int? = 0//平均月经天数
    var cycleDays: Int? = 0//平均月经周期
    var prePeriodDays: List<String> = emptyList()//经前期
    var periodDays: List<String> = emptyList()//经期
    var ovulationDays: List<String> = emptyList()//排卵期
    var ovulationLowDays: List<String> = emptyList()
    var ovulationSuperHighDays: List<String> = emptyList()
    var beautyDays: List<String> = emptyList()//美容黄金周
    var movementDays: List<String> = emptyList()//运动黄金周
    var saveDays: List<String> = emptyList()//避孕期
}
