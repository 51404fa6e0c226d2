/*
 * Groups the dates of one pre-pregnancy cycle: only the first safety period is required, while the
 * easy-pregnancy window, second safety period and ovulation day may be null.
 */
package com.renlatra.service.mine.entities

import java.util.Date

/**
 * 备孕周期数据状态类
 */
data class PreparationCycle(
    val easyPregnancyStartDate: Date? = null,
    val easyPregnancyEndDate: Date? = null,
    val safetyPeriodStart1: Date,
    val safetyPeriodEnd1: Date,
    val safetyPeriodStart2: Date? = null,
    val safetyPeriodEnd2: Date? = null,
    val ovulation: Date? = null,
) {
    /**
     * Integer tags for each kind of day, with -1 when none applies.
     */
    companion object {
        const val CYCLE_TYPE_PERIOD = 1
        const val CYCLE_TYPE_EASY_PREGNANCY = 2
        const val CYCLE_TYPE_SAFETY_1 = 3
        const val CYCLE_TYPE_SAFETY_2 = 4
        const val CYCLE_TYPE_OVULATION = 5

        const val CYCLE_TYPE_UNKNOWN = -1
    }
}
