/*
 * Stores the user's period settings, pregnancy record and mode number as separate key-value
 * entries in RecordSP. Each save splits a Period or Pregnancy into individual keys, and each load
 * builds a fresh object from those keys. Loaders, savers and cancellation all use the same literal
 * key strings, so renaming a key in one place means renaming it everywhere. cancellation
 * overwrites every key with the same defaults the loaders fall back to.
 */
package com.renlatra.mine.repository.local

import com.renlatra.service.mine.entities.Period
import com.renlatra.service.mine.entities.Pregnancy

class MineLocalDataSource {

    /**
     * Shared by loadModel, saveModel and cancellation; the default 2 appears in both loadModel and
     * cancellation and must stay equal.
     */
    val KEY_MODEL_DATE = "key_model_date"

    /**
     * Builds a new Period on each call; missing keys give a 28-day cycle, 5 menstrual days and
     * empty date and id strings.
     */
    fun loadPeriod(): Period {
        val period = Period()
        period.cycle = RecordSP.getInt("key_period_cycle", 28)
        period.menstrual = RecordSP.getInt("key_period_menstrual", 5)
        period.lastPeriodStart = RecordSP.getString("key_last_date", "")
        period.lastPeriodEnd = RecordSP.getString("key_last_end_date", "")
        period.forecastStartDate = RecordSP.getString("key_forecast_start_date", "")
        period.forecastEndDate = RecordSP.getString("key_forecast_end_date", "")
        period.periodId = RecordSP.getString("key_period_id", "")
        return period
    }


    fun loadPregnancy(): Pregnancy {
        val pregnancy = Pregnancy()
        // The elvis operator turns a null stored value into an empty string.
        pregnancy.childbirthDate = RecordSP.getString("key_pregnancy_childbirth_date", "") ?: ""
        pregnancy.childbirthId = RecordSP.getInt("key_pregnancy_childbirth_id", 0)
        return pregnancy
    }


    fun loadModel() = RecordSP.getInt(KEY_MODEL_DATE, 2)


    fun savePeriod(period: Period) {
        RecordSP.putInt("key_period_menstrual", period.menstrual)
        RecordSP.putInt("key_period_cycle", period.cycle)
        RecordSP.putString("key_last_date", period.lastPeriodStart)
        RecordSP.putString("key_last_end_date", period.lastPeriodEnd)
        RecordSP.putString("key_forecast_start_date", period.forecastStartDate)
        RecordSP.putString("key_forecast_end_date", period.forecastEndDate)
        RecordSP.putString("key_period_id", period.periodId)
    }


    fun savePregnancy(pregnancy: Pregnancy) {
        RecordSP.putString("key_pregnancy_childbirth_date", pregnancy.childbirthDate)
        RecordSP.putInt("key_pregnancy_childbirth_id", pregnancy.childbirthId)
    }


    fun saveModel(model: Int) {
        RecordSP.putInt(KEY_MODEL_DATE, model)
    }


    fun cancellation() {
        RecordSP.putInt(KEY_MODEL_DATE, 2)
        RecordSP.putString("key_pregnancy_childbirth_date", "")
        RecordSP.putInt("key_pregnancy_childbirth_id", 0)
        RecordSP.putInt("key_period_menstrual", 5)
        RecordSP.putInt("key_period_cycle", 28)
        RecordSP.putString("key_last_date", "")
        RecordSP.putString("key_last_end_date", "")
        RecordSP.putString("key_forecast_start_date", "")
        RecordSP.putString("key_forecast_end_date", "")
        RecordSP.putString("key_period_id", "")
    }
}
