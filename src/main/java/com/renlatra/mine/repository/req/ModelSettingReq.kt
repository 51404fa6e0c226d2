/*
 * Non-null settings request whose 5-day period and 28-day cycle defaults match the fallback values
 * in MineLocalDataSource.
 */
package com.renlatra.mine.repository.req

import java.io.Serializable

data class ModelSettingReq(var mode: Int = 0,
        var customPeriodAverageDays: Int = 5,
        var customPeriodCycleDay: Int = 28,
        var birthDate: String = "",//预产期
        var periodStartDate: String = "",//初经(开始日期)
        var periodEndDate: String = "") : Serializable
