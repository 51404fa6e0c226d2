/*
 * Serializable holder for period data: nullable averages and a total that start at 0, lists of
 * historical and forecast PeriodBean entries, pregnancy entries, and many string lists marking
 * history, forecast and pregnancy days. Every list starts empty rather than null, so a fresh
 * instance can be iterated without null checks.
 */
package com.renlatra.record.main.repository.remote.resp

import java.io.Serializable

/**
 * Each day category keeps separate lists for history and forecast, and nothing here checks for
 * overlap, so one date may appear in several lists.
 */
class AllPeriodDatas: Serializable {

    // 平均月经长度
    var averageDays: Int? = 0

    // 平均月经周期
    var cycleDays: Int? = 0

    // 所有预测月经数据
    var forecast = ArrayList<PeriodBean>()

    // 所有历史月经数据
    var list = ArrayList<PeriodBean>()

    // 所有怀孕数据
    var pregnantList = ArrayList<PregnantBean>()

    // 所有数据的总数
    var total: Int? = 0

    // 历史经期前一天
    var allPrePeriodDays = ArrayList<String>()
    // 历史经期日期
    var allPeriodDays = ArrayList<String>()
    // 历史易孕期前一天
    var allOvulationPeriodDays = ArrayList<String>()
    // 历史易孕日期
    var allOvulationDays = ArrayList<String>()
    // 历史美肤日期
    var allBeautyDaysDays = ArrayList<String>()
    // 历史活动日期
    var allMovementDays = ArrayList<String>()
    // 历史省钱日期
    var allSaveDays = ArrayList<String>()

    // 预测经期前一天
    var allForecastPrePeriodDays = ArrayList<String>()
    // 预测经期日期
    var allForecastPeriodDays = ArrayList<String>()
    // 预测易孕期前一天
    var allForecastOvulationPeriodDays = ArrayList<String>()
    // 预测易孕期日期
    var allForecastOvulationDays = ArrayList<String>()
    // 预测易孕低潮日期
    var allLowOvulationDays = ArrayList<String>()
    // 预测易孕超排日期
    var allSuperHighSaveDays = ArrayList<String>()
    // 预测美肤日期
    var allForecastBeautyDays = ArrayList<String>()
    // 预测活动日期
    var allForecastMovementDays = ArrayList<String>()
    // 预测省钱日期
    var allForecastSaveDays = ArrayList<String>()

    // 怀孕期前一天
    var allFrontPregnancyPreDays = ArrayList<String>()
    // 怀孕期一天
    var allMetaphasePregnancyPreDays = ArrayList<String>()
    // 怀孕期后一天
    var allLatePregnancyPreDays = ArrayList<String>()
    // 怀孕
    var allPregnancyPreDays = ArrayList<String>()
}
