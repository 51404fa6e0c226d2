package com.renlatra.record.analyse.repository.resp

/**
 * The fields are non-null with no defaults, so a field the response leaves out breaks the non-null
 * rule.
 */
data class PeriodAnalyseResultBean(
    val title: String,
    val periodStartDays: Int,      //月经数量
    val periodAverageDays: Int,    //月经 平均天数
    val dysmenorrheaText: String,  //经痛分析
    val volumeText: String,        //经血量分析
    val titleType: Int             //底部标签
)
