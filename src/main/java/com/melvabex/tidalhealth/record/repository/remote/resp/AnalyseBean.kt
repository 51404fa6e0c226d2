/*
 * Serializable response model for chart data, holding weight and temperature series of date and
 * value strings plus day counts.
 */
package com.melvabex.tidalhealth.record.repository.remote.resp

import java.io.Serializable

/**
 * 图表数据类
 */
class AnalyseBean : Serializable {
    /**
     * 体重折线图数据
     */
    var weight: List<Chart>? = null

    /**
     * 体温折线图数据
     */
    var temperature: List<Chart>? = null

    var days: Int? = 0

    var cycleDays: Int? = 0

    /**
     * 数据类
     */
    inner class Chart {
        /**
         * 日期
         */
        var date: String? = null

        /**
         * Kept as text, so callers parse it before plotting.
         */
        var value: String? = null
    }
}
