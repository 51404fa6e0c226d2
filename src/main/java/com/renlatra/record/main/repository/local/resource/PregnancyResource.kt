/*
 * Keeps day-keyed pregnancy probabilities and four tip tables in memory. init loads them from a
 * cached JSON row or, when no row exists, from a bundled asset. Before init runs, every
 * probability lookup returns "<1%" and every tip lookup returns "".
 */
package com.renlatra.record.main.repository.local.resource

import androidx.collection.ArrayMap
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.renlatra.record.main.repository.remote.entities.PreparationTipsBean
import com.renlatra.record.main.repository.remote.entities.ProbabilityBean
import com.minoto.db.DBManager
import com.xn.framework.App
import java.io.InputStreamReader

object PregnancyResource {
    private const val PREPARATION_PROBABILITY_KEY = "preparation_probability_key"
    private const val PREPARATION_TIP_KEY = "preparation_tip_key"

    /**
     * Keyed by each ProbabilityBean's ovulationDay; a later bean with the same day replaces the
     * earlier one.
     */
    private val probabilities = ArrayMap<Int, String>()

    private val tip = Tip()

    /**
     * A missing key and a null value both give "<1%", so a day that was never loaded returns
     * "<1%".
     */
    fun getProbability(key: Int): String {
        return if (probabilities.containsKey(key)) probabilities[key] ?: "<1%" else "<1%"
    }

    /**
     * Neither loader clears its maps, so calling init again adds to or overwrites the entries
     * already there.
     */
    fun init() {
        initPreparationTip()
        initPercent()
    }

    private fun initPercent() {
        // A cached row takes precedence over the asset, and its value must hold a JSON array of
        // the same bean type.
        val cache = DBManager.cacheDao().findById(PREPARATION_PROBABILITY_KEY)
        val list = if (cache != null) {
            Gson().fromJson<ArrayList<ProbabilityBean>>(cache.value, object : TypeToken<ArrayList<ProbabilityBean>>() {}.type)
        } else {
            val raw = App.getContext().resources.assets.open("data/pregnant_probability_0.json")
            Gson().fromJson<ArrayList<ProbabilityBean>>(InputStreamReader(raw), object : TypeToken<ArrayList<ProbabilityBean>>() {}.type)
        }
        list.forEach { probabilities[it.ovulationDay] = it.probability }
    }

    private fun initPreparationTip() {
        val cache = DBManager.cacheDao().findById(PREPARATION_TIP_KEY)
        val list = if (cache != null) {
            Gson().fromJson<ArrayList<PreparationTipsBean>>(cache.value, object : TypeToken<ArrayList<PreparationTipsBean>>() {}.type)
        } else {
            val raw = App.getContext().resources.assets.open("data/pregnancy_pre_tips_0.json")
            Gson().fromJson<ArrayList<PreparationTipsBean>>(InputStreamReader(raw), object : TypeToken<ArrayList<PreparationTipsBean>>() {}.type)
        }
        // one tip set is picked at random
        list[(0 until list.size).random()].let {
            // The set index comes from (0 until size).random(), so three sets give index 0, 1 or
            // 2, and an empty list throws NoSuchElementException. Within a section, a repeated day
            // keeps the last tip.
            it.easyPregnancy.forEach { bean -> tip.easyPregnancyTip[bean.day] = bean.tip }
            it.preSafetyPeriod.forEach { bean -> tip.securityTip[bean.day] = bean.tip }
            it.preiod.forEach { bean -> tip.periodTip[bean.day] = bean.tip }
            it.postSafetyPeriod.forEach { bean -> tip.securityEndTip[bean.day] = bean.tip }
        }
    }

    /**
     * Tries the exact day, then the tip stored under day -1, then "". For example, with tips only
     * for days 1 and -1, day 5 returns the day -1 tip; the three getters below work the same way.
     */
    fun getPeriodTip(days: Int): String {
        return tip.periodTip[days] ?: tip.periodTip[-1] ?: ""
    }

    fun getEasyPregnancyTip(days: Int): String {
        return tip.easyPregnancyTip[days] ?: tip.easyPregnancyTip[-1] ?: ""
    }

    fun getSafetyTip(days: Int): String {
        return tip.securityTip[days] ?: tip.securityTip[-1] ?: ""
    }

    fun getSafetyEndTip(days: Int): String {
        return tip.securityEndTip[days] ?: tip.securityEndTip[-1] ?: ""
    }

    /**
     * Filled from the chosen set: easyPregnancy goes to easyPregnancyTip, preSafetyPeriod to
     * securityTip, preiod to periodTip and postSafetyPeriod to securityEndTip.
     */
    private class Tip {
        val periodTip = ArrayMap<Int, String>()
        val securityTip = ArrayMap<Int, String>()
        val easyPregnancyTip = ArrayMap<Int, String>()
        val securityEndTip = ArrayMap<Int, String>()
    }
}
