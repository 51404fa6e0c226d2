/*
 * Keeps tip texts in memory: a flat list of random tips and four maps of phase tips keyed by day.
 * init() must run before any getter. It loads the random tips from an asset, then picks one tip
 * set at random. That set comes from a JSON list cached in the database under PERIOD_TIP_KEY, or
 * from a bundled asset when no cache entry exists. Each phase getter looks up its day, falls back
 * to the entry stored under -1, then to an empty string.
 */
package com.renlatra.record.main.repository.local.resource

import androidx.collection.ArrayMap
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.renlatra.record.main.repository.remote.entities.PreparationTipsBean
import com.minoto.db.DBManager
import com.xn.framework.App
import java.io.InputStreamReader

object PeriodResource {
    private val tip = Tip()
    private val randomTips = ArrayList<String>()

    fun init() {
        val stream = App.getContext().resources.assets.open("data/random_tip.json")
        val data = InputStreamReader(stream)
        val gson = Gson()
        val type = object : TypeToken<ArrayList<String>>() {}.type
        val tips = gson.fromJson<ArrayList<String>>(data, type)
        // Clearing first keeps a repeated init() from duplicating entries.
        randomTips.clear()
        randomTips.addAll(tips)

        initPeriodTip()
    }

    private const val PERIOD_TIP_KEY = "period_tip_key"
    private fun initPeriodTip() {
        val entity = DBManager.cacheDao().findById(PERIOD_TIP_KEY)
        var preparationTipsBeans: ArrayList<PreparationTipsBean>
        if (entity != null) {
            val gson = Gson()
            val type = object : TypeToken<ArrayList<PreparationTipsBean>>() {}.type
            preparationTipsBeans = gson.fromJson<ArrayList<PreparationTipsBean>>(entity.value, type)
        } else {
            val stream = App.getContext().resources.assets.open("data/period_tips_0.json")
            val data = InputStreamReader(stream)
            val gson = Gson()
            val type = object : TypeToken<ArrayList<PreparationTipsBean>>() {}.type
            preparationTipsBeans = gson.fromJson<ArrayList<PreparationTipsBean>>(data, type)
        }
        // Picks one whole tip set; an empty list makes random() on the empty range throw.
        val index = 0.until(preparationTipsBeans.size).random()
        val tipBean = preparationTipsBeans[index]
        tipBean.easyPregnancy.forEach {
            tip.easyPregnancyTip[it.day] = it.tip
        }
        // Pre-safety tips fill securityTip, and post-safety tips below fill securityEndTip.
        tipBean.preSafetyPeriod.forEach {
            tip.securityTip[it.day] = it.tip
        }
        // The preiod list feeds periodTip.
        tipBean.preiod.forEach {
            tip.periodTip[it.day] = it.tip
        }
        tipBean.postSafetyPeriod.forEach {
            tip.securityEndTip[it.day] = it.tip
        }
    }

    fun getPeriodTip(days: Int): String {
        // Example: day 9 with no entry returns the text under -1, or "" if that is absent too.
        val tiptext = tip.periodTip[days]
        if (tiptext != null) return tiptext
        return tip.periodTip[-1] ?: ""
    }

    fun getEasyPregnancyTip(days: Int): String {
        val tiptext = tip.easyPregnancyTip[days]
        if (tiptext != null) return tiptext
        return tip.easyPregnancyTip[-1] ?: ""
    }

    fun getSafetyTip(days: Int): String {
        val tiptext = tip.securityTip[days]
        if (tiptext != null) return tiptext
        return tip.securityTip[-1] ?: ""
    }

    fun getSafetyEndTip(days: Int): String {
        val tiptext = tip.securityEndTip[days]
        if (tiptext != null) return tiptext
        return tip.securityEndTip[-1] ?: ""
    }

    fun getRandomTip(): String {
        // This guard keeps random() from being called on an empty range.
        if (randomTips.size == 0) return ""
        val index = 0.until(randomTips.size).random()
        return randomTips[index]
    }

    /**
     * One day-to-text map per phase; getters read them and only initPeriodTip writes them.
     */
    private class Tip {
        val periodTip = ArrayMap<Int, String>()
        val securityTip = ArrayMap<Int, String>()
        val easyPregnancyTip = ArrayMap<Int, String>()
        val securityEndTip = ArrayMap<Int, String>()
    }
}
