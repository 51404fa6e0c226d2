/*
 * Holds the display data for one period forecast card, where state takes one of the five STATE_
 * codes below, 0 through 4.
 */
package com.renlatra.home.vo

/**
    经期预测
 */
data class PeriodVO constructor(
    val isForecast: Boolean,
    val periodIcon: Int,
    val title: String,
    val forecast: String,
    val tip: String,
    val state: Int
){
    companion object {
        const val STATE_NONE = 0
        const val STATE_PERIOD = 1
        const val STATE_SAFE = 2
        const val STATE_EASY = 3
        const val STATE_FORECAST = 4
    }
}
