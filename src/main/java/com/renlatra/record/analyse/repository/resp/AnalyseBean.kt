/*
 * Holds the menu analysis response: cycle figures, a health summary, and temperature and weight
 * chart series. Its fields are mutable and nullable but start non-null, as 0, empty lists and an
 * empty Analyse.
 */
package com.renlatra.record.analyse.repository.resp

import java.io.Serializable

/**
 * 菜单分析
 */
class AnalyseBean : Serializable {

    var healthAnalyse: Analyse? = Analyse()
    var cycleDays: Int? = 0              //周期长度
    var days: Int? = 0                   //平均月经周期 单位天
    var temperature: List<Chart>? = mutableListOf() //体温图
    var weight: List<Chart>? = mutableListOf()     //体重图


    /**
     * Each chart point keeps both date and value as strings, so value must be parsed before
     * plotting.
     */
    inner class Chart {
        var date: String? = null
        var value: String? = null
    }

    inner class Analyse {
        var periodId: Int? = 0
        var isPeriod: Int? = 0 //是否在月经期 0=没有 1=在
        var inPeriod: Int? = 0 //是否在受孕期 0=没有 1=在
        var periodStartDays: Int? = 0          //月经日数
        var periodAverageDays: Int? = 0        //平均周期日数
        var loveTotalTime: Int? = 0            //总做爱时间
        var easyLoveTime: Int? = 0             //易受孕日
        var pregnancyProbability: Int? = 0     //怀孕概率
        var lastPeriodAverageDays: Int? = 0    //上个周期经血日数
        var lastPeriodStartDate: String? = ""
        var lastPeriodCycleEndDate: String? = ""
    }
}
