package com.renlatra.home.vo

/**
    受孕几率预测
 */
data class PreparationVO constructor(
    val isForecast: Boolean,
    val title: String,
    val subTitle: String,
    val forecast: String,
    val percent: String,
    val tip: String
)
