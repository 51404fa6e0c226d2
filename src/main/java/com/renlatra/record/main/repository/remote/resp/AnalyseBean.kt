/*
 * Temperature and weight chart series with cycle length and displayed point count.
 */
package com.renlatra.record.main.repository.remote.resp

import java.io.Serializable

/**
 * 体温、体重 记录数据
 */
class AnalyseBean: Serializable {

    // 平均月经周期
    var cycleDays: Int? = 0

    // 体温记录
    var temperature: List<Chart>? = null

    // 体重记录
    var weight: List<Chart>? = null

    // 记录长度,后续需要在统计图中显示的数据个数
    var days: Int? = 0

    /**
     * Inner class: a Chart is created through an AnalyseBean, as bean.Chart().
     */
    inner class Chart{
        var date: String? = null // 时间，当天几号才有的值
        var value: String? = null // 值
    }
}
