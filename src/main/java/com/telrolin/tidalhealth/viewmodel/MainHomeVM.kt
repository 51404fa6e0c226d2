/*
 * Each load method subscribes to a RecordAPI or HabitAPI call, hands the subscription to
 * addDisposable, switches to the main thread and publishes the response on a MutableLiveData; load
 * failures go to showErrorPage, the habit request's failure to showErrorToast. The period list
 * passes through handlePeriodDatas, which has expand turn each cycle's start and end strings into
 * day lists and gathers them into the response's all*Days lists. getHealthDatas also stores each
 * month's events in mAllHealthEvent, so months loaded earlier stay there after later loads.
 */
package com.telrolin.tidalhealth.viewmodel

import androidx.lifecycle.MutableLiveData
import com.melvabex.common.util.DateUtil
import com.minoto.http.NetWorkConfig
import com.minoto.mvvm.CommonViewModel
import com.renlatra.habit.repository.remote.HabitAPI
import com.renlatra.record.main.repository.remote.RecordAPI
import com.renlatra.record.main.repository.remote.resp.AllPeriodDatas
import com.renlatra.record.main.repository.remote.resp.AnalyseBean
import com.renlatra.record.main.repository.remote.resp.HealthRecordBean
import com.renlatra.record.main.repository.remote.resp.HomePageDatas
import com.renlatra.record.main.repository.remote.resp.PeriodBean
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Data of the record screens of this version: all periods with their expanded day lists, the
 * health events of each month, the forecast of the current cycle, the analysis charts, and adding
 * a habit.
 */
open class MainHomeVM : CommonViewModel() {

    /** Average period length in days, from the period list; 5 until it arrives. */
    var mPeriodAverageDays = 5

    val getAllPeriodDatas = MutableLiveData<AllPeriodDatas>()

    /** Month ("yyyy-MM") to its days ("yyyy-MM-dd") with the events recorded on them. */
    val mAllHealthEvent = HashMap<String, HashMap<String, HealthRecordBean>>()
    val getHealthDatas = MutableLiveData<HashMap<String, HealthRecordBean>>()
    val getHomePageDatas = MutableLiveData<HomePageDatas>()
    val analyseDatas = MutableLiveData<AnalyseBean?>()
    val requestAddHabit = MutableLiveData<Any?>()

    /**
     * The lazy proxy is built on the first request and reused; requestAddHabit instead creates a
     * HabitAPI on every call.
     */
    private val recordApi by lazy { NetWorkConfig.create(RecordAPI::class.java) }

    fun getAllPeriodDatas() {
        // Asks for the first 100 periods from offset 0; nothing here fetches further pages.
        addDisposable(recordApi.requestMainPeriodDatas(hashMapOf("limit" to "100", "offset" to "0"))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A null body resets the average to 5 as well.
                mPeriodAverageDays = it.data?.averageDays ?: 5
                // Observers get the same object with its day lists filled in, or null when the
                // body was null.
                getAllPeriodDatas.value = handlePeriodDatas(it.data)
            }, { showErrorPage(it) }))
    }

    /** Loads the events of the month that contains [dateStr] (yyyy-MM-dd) into [mAllHealthEvent]. */
    fun getHealthDatas(dateStr: String) {
        addDisposable(recordApi.requestHealthDatas(hashMapOf("date" to dateStr))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Keyed by the yyyy-MM of the requested day, so loading any day of a month
                // replaces that month's whole map; a null body leaves the cache as it was but
                // still posts null below.
                it.data?.let { data -> mAllHealthEvent[DateUtil.format(DateUtil.string2Date(dateStr), "yyyy-MM")] = data }
                getHealthDatas.value = it.data
            }, { showErrorPage(it) }))
    }

    /** The forecast of the current cycle (its first entry). */
    fun getHomePageDatas() {
        // Only the first entry is published; an empty or null list posts null.
        addDisposable(recordApi.requestLoadingPageDatas(hashMapOf<String, Any>("month" to 1))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ getHomePageDatas.value = it.data?.firstOrNull() }, { showErrorPage(it) }))
    }

    /**
     * Posts the body as it is, null included.
     */
    fun getAnalyseDatas_2() {
        addDisposable(recordApi.requesAnalyseDatas()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ analyseDatas.value = it.data }, { showErrorPage(it) }))
    }

    fun requestAddHabit(count: String, cycle: String, habitId: String, pushTime: String) {
        val params = hashMapOf("count" to count, "cycle" to cycle, "habitId" to habitId, "pushTime" to pushTime)
        // All four values go as strings.
        addDisposable(NetWorkConfig.create(HabitAPI::class.java).requestAddHabit(params)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ requestAddHabit.value = it.data }, { showErrorToast(it) }))
    }

    /**
     * Expands the start/end dates of every recorded and forecast cycle into its day lists and
     * rebuilds the all*Days lists from them (cleared first, so calling it again adds nothing twice).
     * Safe days run from the period start to the premenstrual end, without period and fertile days.
     */
    fun handlePeriodDatas(datas: AllPeriodDatas?): AllPeriodDatas? {
        datas ?: return null
        with(datas) {
            listOf(allPeriodDays, allPrePeriodDays, allOvulationPeriodDays, allOvulationDays, allBeautyDaysDays,
                allMovementDays, allSaveDays, allForecastPeriodDays, allForecastPrePeriodDays,
                allForecastOvulationPeriodDays, allForecastOvulationDays, allForecastBeautyDays,
                allForecastMovementDays, allForecastSaveDays).forEach { it.clear() }
            // Recorded cycles fill the plain lists and forecast cycles the allForecast ones; a new
            // phase needs an entry in the clear list, in expand and in both loops.
            list.forEach {
                expand(it)
                allPeriodDays.addAll(it.periodDays); allPrePeriodDays.addAll(it.prePeriodDays)
                // The ovulation window goes to allOvulationPeriodDays, while the single ovulation
                // day goes to allOvulationDays, and only when it is non-null.
                allOvulationPeriodDays.addAll(it.ovulationDays); it.ovulation?.let { day -> allOvulationDays.add(day) }
                allBeautyDaysDays.addAll(it.beautyDays); allMovementDays.addAll(it.movementDays); allSaveDays.addAll(it.saveDays)
            }
            forecast.forEach {
                expand(it)
                allForecastPeriodDays.addAll(it.periodDays); allForecastPrePeriodDays.addAll(it.prePeriodDays)
                allForecastOvulationPeriodDays.addAll(it.ovulationDays); it.ovulation?.let { day -> allForecastOvulationDays.add(day) }
                allForecastBeautyDays.addAll(it.beautyDays); allForecastMovementDays.addAll(it.movementDays)
                allForecastSaveDays.addAll(it.saveDays)
            }
        }
        return datas
    }

    /**
     * Overwrites the six day lists on the bean itself, so the beans in list and forecast carry
     * them afterwards.
     */
    private fun expand(p: PeriodBean) {
        // A missing bound is passed as an empty string.
        fun days(start: String?, end: String?) = DateUtil.getDatesWithStart_End(start ?: "", end ?: "")
        p.periodDays = days(p.periodStart, p.periodEnd)
        p.prePeriodDays = days(p.prePeriodStart, p.prePeriodEnd)
        p.ovulationDays = days(p.ovulationPeriodStart, p.ovulationPeriodEnd)
        p.beautyDays = days(p.beautyGoldenWeekStart, p.beautyGoldenWeekEnd)
        p.movementDays = days(p.movementGoldenWeekStart, p.movementGoldenWeekEnd)
        // Example: period on days 1 to 5, ovulation window 14 to 18, premenstrual end on day 28
        // gives safe days 6 to 13 and 19 to 28. removeAll matches by equality, so the dates must
        // come back in the same string form from each call.
        p.saveDays = days(p.periodStart, p.prePeriodEnd).apply { removeAll(p.periodDays); removeAll(p.ovulationDays) }
    }
}
