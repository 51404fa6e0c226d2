/*
 * Serializable response model for the period list endpoint. It pairs summary counts and period and
 * pregnancy records with many lists of day strings, both recorded and forecast. Every field starts
 * with a value, either zero or an empty list, so a fresh instance reads as empty rather than null.
 */
package com.melvabex.tidalhealth.record.repository.remote.resp

import com.renlatra.record.main.repository.remote.resp.PeriodBean
import java.io.Serializable
import java.util.ArrayList

/**
 * 所有事件数据
 */
class AllPeriodDatas : Serializable {
    /**
     * The summary and record fields are nullable despite their defaults, so a response can clear
     * them; check for null before use.
     */
    var averageDays: Int? = 0
    var cycleDays: Int? = 0
    var forecast: ArrayList<PeriodBean>? = ArrayList()
    var list: ArrayList<PeriodBean>? = ArrayList()
    var pregnantList: ArrayList<PregnantBean>? = ArrayList()
    var total: Int? = 0
    var allPrePeriodDays: ArrayList<String> = ArrayList()
    var allPeriodDays: ArrayList<String> = ArrayList()
    var allOvulationPeriodDays: ArrayList<String> = ArrayList()
    var allOvulationDays: ArrayList<String> = ArrayList()
    var allBeautyDaysDays: ArrayList<String> = ArrayList()
    var allMovementDays: ArrayList<String> = ArrayList()
    var allSaveDays: ArrayList<String> = ArrayList()
    /**
     * The allForecast lists mirror the recorded lists above but hold predicted days.
     */
    var allForecastPrePeriodDays: ArrayList<String> = ArrayList()
    var allForecastPeriodDays: ArrayList<String> = ArrayList()
    var allForecastOvulationPeriodDays: ArrayList<String> = ArrayList()
    var allForecastOvulationDays: ArrayList<String> = ArrayList()

    var allLowOvulationDays: ArrayList<String> = ArrayList()

    var allSuperHighSaveDays: ArrayList<String> = ArrayList()
    var allForecastBeautyDays: ArrayList<String> = ArrayList()
    var allForecastMovementDays: ArrayList<String> = ArrayList()
    var allForecastSaveDays: ArrayList<String> = ArrayList()
    var allFrontPregnancyPreDays: ArrayList<String> = ArrayList()
    var allMetaphasePregnancyPreDays: ArrayList<String> = ArrayList()
    var allLatePregnancyPreDays: ArrayList<String> = ArrayList()
    var allPregnancyPreDays: ArrayList<String> = ArrayList()
}
