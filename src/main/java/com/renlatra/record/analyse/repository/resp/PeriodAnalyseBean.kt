/*
 * One period entry: id, start and end date strings, average and cycle days.
 */
package com.renlatra.record.analyse.repository.resp

data class PeriodAnalyseBean(
    val averageDays: Int,
    val cycleDays: Int,
    val periodEnd: String,
    val periodId: Int,
    val periodStart: String
)
