/*
 * Loads the signed-in user's period, forecast and pregnancy data plus per-day health records from
 * RecordAPI, and publishes the results to the screen through MutableLiveData. getAllPeriodDatas
 * fetches the cycles, then handlePeriodDatas expands each server start/end pair into per-day
 * "yyyy-MM-dd" lists and merges them into flat lists for the calendar. The result, stored in the
 * getAllPeriodDatas LiveData, is the shared state that getAuntTitle, requestHealthDetail and
 * refreshPeriod read, so they only give period-aware answers after a successful load.
 * refreshCycleDatas fills currentCycle, upCycle and nextCycle around a selected date; getAuntTitle
 * and refreshPeriod call it themselves before reading those fields. Period changes go through
 * requestAddPeriod, which on success posts EventAddedPeriod and reloads all period data.
 */
package com.renlatra.record.main.vm

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.melvabex.common.util.DateUtil
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.renlatra.common.Session
import com.renlatra.common.dialog.ReusableDialog
import com.renlatra.mine.MineManager
import com.renlatra.record.R
import com.renlatra.record.main.repository.remote.RecordAPI
import com.renlatra.record.main.repository.remote.resp.AllPeriodDatas
import com.renlatra.record.main.repository.remote.resp.HealthBean
import com.renlatra.record.main.repository.remote.resp.HealthDatas
import com.renlatra.record.main.repository.remote.resp.HealthRecordBean
import com.renlatra.record.main.repository.remote.resp.PeriodBean
import com.renlatra.record.main.util.LocalDateUtil
import com.renlatra.service.record.EventAddedPeriod
import com.minoto.http.NetWorkConfig
import com.minoto.mvvm.CommonViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import org.greenrobot.eventbus.EventBus

/**
 * State and requests for the main record screen; every network result is observed on the main
 * thread because it is written into LiveData values.
 */
class MainActVM : CommonViewModel() {
    /**
     * currentCycle, upCycle and nextCycle are written only by refreshCycleDatas, which resets all
     * three to null first; currentCycle is the record whose periodDays contains the selected date.
     */
    var currentCycle: PeriodBean? = null //当前的经期
    /**
     * Record just before the selected date's cycle by list position, or the record whose end
     * precedes the date when the date falls between two periods.
     */
    var upCycle: PeriodBean? = null //上一个经期
    /**
     * Record just after the selected date's cycle by list position; it stays null when the date is
     * after the last record.
     */
    var nextCycle: PeriodBean? = null //下一个经期
    /**
     * Replaced by the server's averageDays on each load, with a fallback of 5. refreshPeriod uses
     * it to place the end of a new period at start + (days - 1); with 5, a start on the 1st gives
     * an end on the 5th.
     */
    var mPeriodAverageDays = 5 //经期平均天数
    /**
     * Replaced by the server's cycleDays on each load, with a fallback of 28; nothing in this
     * class reads it.
     */
    var mPeriodCycleLength = 28//经期周期长度
    /**
     * Set at the start of refreshPeriod so the confirm dialog can be built, and cleared in
     * onCleared so the view model stops holding the Activity.
     */
    private var mContext: Activity? = null
    /**
     * mAuntComing and mAuntBeGone are the two titles getAuntTitle can return as the first value of
     * its pair.
     */
    private val mAuntComing = "大姨妈来了"
    private val mAuntBeGone = "大姨妈走了"
    /**
     * Shares its name with the fetch function, which Kotlin allows. Holds the bean after
     * handlePeriodDatas has filled its flat day lists, and stays null until the first successful
     * load.
     */
    var getAllPeriodDatas = MutableLiveData<AllPeriodDatas>()
    /**
     * Health maps cached per month, keyed by the "yyyy-MM" form of the requested date; a later
     * request in the same month replaces the entry.
     */
    var mAllHealthEvent = HashMap<String, HashMap<String, HealthRecordBean>>()
    /**
     * Latest health map from getHealthDatas; this can be null when the response has no data.
     */
    var getHealthDatas = MutableLiveData<HashMap<String, HealthRecordBean>>()
    /**
     * Health detail for one day, with its default list already rebuilt by requestHealthDetail.
     */
    val requestHealthDetail = MutableLiveData<HealthDatas>()//某天健康详情数据
    /**
     * Receives the data of both single-health submissions and period changes, so an observer
     * cannot tell which request produced a value.
     */
    val requestAddPeriod = MutableLiveData<Any?>()
    /**
     * True after a period write succeeds and false after it fails.
     */
    val addPeriodSuccess = MutableLiveData<Boolean>()//日历选择添加

    /**
     * A title and flag pair that refreshPeriod posts when it makes no server write, so the screen
     * can switch or restore its toggle.
     */
    val switchDate = MutableLiveData<Pair<String, Boolean>>()


    /**
     * Returns at once when logged out. It asks for the first 100 records (offset 0), so only those
     * records are expanded.
     */
    fun getAllPeriodDatas() {
        if (!Session.isLogin()) return
        val api = NetWorkConfig.create(RecordAPI::class.java)
        val map = HashMap<String, String>()
        map["limit"] = 100.toString()
        map["offset"] = 0.toString()
        // The subscription is handed to addDisposable. Results are observed on the main thread
        // because they are written through LiveData.value.
        addDisposable(api.requestMainPeriodDatas(map).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Missing data or missing fields keep the 5-day and 28-day fallbacks instead of
                // keeping values from an earlier load.
                mPeriodAverageDays = it.data?.averageDays ?: 5
                mPeriodCycleLength = it.data?.cycleDays ?: 28

                // handlePeriodDatas fills the bean in place; the same instance, or null, becomes
                // the LiveData value.
                getAllPeriodDatas.value = handlePeriodDatas( it.data)
            },{

                showErrorPage(it)
            }))
    }

    /**
     * Mutates the bean it is given and returns that same object. Every flat list is cleared first,
     * so the lists hold only what this pass derives. Any flat list that is null stays null, and
     * additions to it are skipped through the safe calls.
     */
    private fun handlePeriodDatas(periodDatasBean: AllPeriodDatas?): AllPeriodDatas? {
        periodDatasBean?.allPeriodDays?.clear()
        periodDatasBean?.allPrePeriodDays?.clear()
        periodDatasBean?.allOvulationPeriodDays?.clear()
        periodDatasBean?.allOvulationDays?.clear()
        periodDatasBean?.allMovementDays?.clear()
        periodDatasBean?.allBeautyDaysDays?.clear()
        periodDatasBean?.allSaveDays?.clear()
        periodDatasBean?.allForecastPeriodDays?.clear()
        periodDatasBean?.allForecastPrePeriodDays?.clear()
        periodDatasBean?.allForecastOvulationPeriodDays?.clear()
        periodDatasBean?.allForecastOvulationDays?.clear()
        periodDatasBean?.allForecastMovementDays?.clear()
        periodDatasBean?.allForecastBeautyDays?.clear()
        periodDatasBean?.allForecastSaveDays?.clear()
        periodDatasBean?.allLowOvulationDays?.clear()
        periodDatasBean?.allSuperHighSaveDays?.clear()
        periodDatasBean?.allFrontPregnancyPreDays?.clear()
        periodDatasBean?.allMetaphasePregnancyPreDays?.clear()
        periodDatasBean?.allLatePregnancyPreDays?.clear()
        periodDatasBean?.allPregnancyPreDays?.clear()

        // Recorded cycles: every range is expanded by DateUtil.getDatesWithStart_End, and missing
        // bounds are passed on as empty strings.
        periodDatasBean?.list?.let {
            for (data in it) {
                //设置经期 经前期 排卵期 带日期范围的数据
                //处理经期
                val start = data.periodStart ?: ""
                val end = data.periodEnd ?: ""
                // The per-record lists are stored on each record as well as merged below;
                // refreshCycleDatas and getAuntTitle later search record.periodDays.
                data.periodDays = (DateUtil.getDatesWithStart_End(start, end))
                //处理经前期
                val preStart = data.prePeriodStart ?: ""
                val preEnd = data.prePeriodEnd ?: ""
                data.prePeriodDays = (DateUtil.getDatesWithStart_End(preStart, preEnd))
                //处理排卵期
                val ovulationPeriodStart = data.ovulationPeriodStart ?: ""
                val ovulationPeriodEnd = data.ovulationPeriodEnd ?: ""
                data.ovulationDays =
                    DateUtil.getDatesWithStart_End(ovulationPeriodStart, ovulationPeriodEnd)
                //处理运动黄金期
                val movementGoldenWeekStart = data.movementGoldenWeekStart ?: ""
                val movementGoldenWeekEnd = data.movementGoldenWeekEnd ?: ""
                data.movementDays =
                    DateUtil.getDatesWithStart_End(movementGoldenWeekStart, movementGoldenWeekEnd)
                //处理美容黄金期
                val beautyGoldenWeekStart = data.beautyGoldenWeekStart ?: ""
                val beautyGoldenWeekEnd = data.beautyGoldenWeekEnd ?: ""
                data.beautyDays =
                    DateUtil.getDatesWithStart_End(beautyGoldenWeekStart, beautyGoldenWeekEnd)
                //安全期：经期开始到经前期结束，去掉经期和排卵期
                val saveStart = data.periodStart ?: ""
                val saveEnd = data.prePeriodEnd ?: ""
                // Safe days span periodStart to prePeriodEnd, minus the period and ovulation days.
                // If the span is days 1–28, the period is 1–5 and ovulation is 10–19, then 6–9 and
                // 20–28 remain.
                val saveDays = DateUtil.getDatesWithStart_End(saveStart, saveEnd)
                saveDays.removeAll(data.periodDays!!)
                saveDays.removeAll(data.ovulationDays!!)
                //排卵期低幸孕存在
                val ovulationLowStart = data.ovulationPeriodStart ?: ""
                val ovulationLowEnd = data.ovulationPeriodEnd ?: ""
                // The low and super-high lists come from the same ovulation range and from the
                // single ovulation day, through separate DateUtil helpers.
                data.ovulationLowDays =
                    DateUtil.getOvulationLowDay(ovulationLowStart, ovulationLowEnd)
                //排卵期超高幸孕存在
                val superHigh = data.ovulation ?: ""
                data.ovulationSuperHighDays = DateUtil.getOvulationSuperHighDay(superHigh)
                // Stored before the merge below, because the merge reads data.saveDays back.
                data.saveDays = saveDays

                //设置经期 经前期 排卵期 不带日期范围的数据
                //处理安全期
                periodDatasBean.allSaveDays?.addAll(data.saveDays!!)
                periodDatasBean.allPeriodDays?.addAll(data.periodDays!!)
                periodDatasBean.allPrePeriodDays?.addAll(data.prePeriodDays!!)
                periodDatasBean.allOvulationPeriodDays?.addAll(data.ovulationDays!!)
                // ovulation is a single date, so it is added only when present rather than
                // expanded.
                data.ovulation?.let { periodDatasBean.allOvulationDays?.add(it) }
                periodDatasBean.allMovementDays?.addAll(data.movementDays!!)
                periodDatasBean.allBeautyDaysDays?.addAll(data.beautyDays!!)

                //处理排卵期低幸孕存在
                periodDatasBean.allLowOvulationDays?.addAll(data.ovulationLowDays!!)
                //处理排卵期超高幸孕存在
                periodDatasBean.allSuperHighSaveDays?.addAll(data.ovulationSuperHighDays!!)
            }
        }
        //设置预测经期
        periodDatasBean?.forecast?.let {
            // Forecast records go through the same steps, except that the period range uses
            // getPredictDatesWithStart_End. Their results go to the allForecast* lists, apart from
            // the low and super-high days noted above.
            for (data in it) {
                //设置经期 经前期 排卵期 带日期范围的数据
                //处理预测经期
                val forecastStart = data.periodStart ?: ""
                val forecastEnd = data.periodEnd ?: ""
                data.periodDays =
                    DateUtil.getPredictDatesWithStart_End(forecastStart, forecastEnd)
                //处理经前期
                val preStart = data.prePeriodStart ?: ""
                val preEnd = data.prePeriodEnd ?: ""
                data.prePeriodDays = (DateUtil.getDatesWithStart_End(preStart, preEnd))
                //处理排卵期
                val ovulationPeriodStart = data.ovulationPeriodStart ?: ""
                val ovulationPeriodEnd = data.ovulationPeriodEnd ?: ""
                data.ovulationDays =
                    DateUtil.getDatesWithStart_End(ovulationPeriodStart, ovulationPeriodEnd)
                //预测里的排卵期低 幸孕期存在
                val ovulationLowStart = data.ovulationPeriodStart ?: ""
                val ovulationLowEnd = data.ovulationPeriodEnd ?: ""
                data.ovulationLowDays =
                    DateUtil.getOvulationLowDay(ovulationLowStart, ovulationLowEnd)
                //预测里的排卵期 超高幸孕存在
                val superHigh = data.ovulation ?: ""
                data.ovulationSuperHighDays = DateUtil.getOvulationSuperHighDay(superHigh)

                //处理运动黄金期
                val movementGoldenWeekStart = data.movementGoldenWeekStart ?: ""
                val movementGoldenWeekEnd = data.movementGoldenWeekEnd ?: ""
                data.movementDays =
                    DateUtil.getDatesWithStart_End(movementGoldenWeekStart, movementGoldenWeekEnd)
                //处理美容黄金期
                val beautyGoldenWeekStart = data.beautyGoldenWeekStart ?: ""
                val beautyGoldenWeekEnd = data.beautyGoldenWeekEnd ?: ""
                data.beautyDays =
                    DateUtil.getDatesWithStart_End(beautyGoldenWeekStart, beautyGoldenWeekEnd)

                //安全期：经期开始到经前期结束，去掉经期和排卵期
                val saveStart = data.periodStart ?: ""
                val saveEnd = data.prePeriodEnd ?: ""
                // The safe-day span and subtraction follow the same rule as for recorded cycles,
                // and use the predicted period days.
                val saveDays = DateUtil.getDatesWithStart_End(saveStart, saveEnd)
                saveDays.removeAll(data.periodDays!!)
                saveDays.removeAll(data.ovulationDays!!)
                data.saveDays = saveDays

                //设置经期,经前期,安全期,排卵期,美容日,运动日 不带日期范围的数据
                //处理安全期
                periodDatasBean.allForecastSaveDays?.addAll(data.saveDays!!)

                periodDatasBean.allForecastPeriodDays?.addAll(data.periodDays!!)
                periodDatasBean.allForecastPrePeriodDays?.addAll(data.prePeriodDays!!)
                periodDatasBean.allForecastOvulationPeriodDays?.addAll(data.ovulationDays!!)
                data.ovulation?.let { periodDatasBean.allForecastOvulationDays?.add(it) }
                periodDatasBean.allForecastMovementDays?.addAll(data.movementDays!!)
                periodDatasBean.allForecastBeautyDays?.addAll(data.beautyDays!!)

                //处理预测里的排卵期低幸孕存在
                periodDatasBean.allLowOvulationDays?.addAll(data.ovulationLowDays!!)
                //处理预测里的排卵期超高幸孕存在
                periodDatasBean.allSuperHighSaveDays?.addAll(data.ovulationSuperHighDays!!)
            }
        }


        //处理孕期
        val pregnantListSize =
        periodDatasBean?.pregnantList?.size ?: 0
        //目的 只取最后一个为准
        if (pregnantListSize > 0) {
            // Only the last pregnancy entry is expanded, and earlier entries are ignored.
            val pregnancyList = periodDatasBean?.pregnantList
            pregnancyList?.let {
                val get = it[it.size - 1]
                if (get != null) {
                    // All three stage lists are built from startDate; the late stage also uses
                    // birthDate. The numeric arguments are passed to DateUtil exactly as written
                    // here.
                    val frontPregnancyDayTime =
                        DateUtil.getFrontPregnancyDatesWithStart_End(get.startDate ?: "", 91)
                    val metaphasePregnancyDayTime = DateUtil.getMetaphasePregnancyDatesWithStart_End(
                        get.startDate ?: "",
                        92, 189
                    )
                    val latePregnancyDayTime = DateUtil.getLatePregnancyDatesWithStart_End(
                        get.startDate ?: "",
                        get.birthDate ?: "", 190
                    )
                    // The unlabelled dates go into allPregnancyPreDays first. That list therefore
                    // holds plain dates, which requestHealthDetail compares against "yyyy-MM-dd"
                    // strings.
                    periodDatasBean.allPregnancyPreDays?.addAll(frontPregnancyDayTime)
                    periodDatasBean.allPregnancyPreDays?.addAll(metaphasePregnancyDayTime)
                    periodDatasBean.allPregnancyPreDays?.addAll(latePregnancyDayTime)

                    // After that copy, the first day of each stage gets ",<stage label>" appended,
                    // so a first day d becomes "d,孕早期". Strings are immutable, so
                    // allPregnancyPreDays keeps d without the label.
                    if (frontPregnancyDayTime.size > 0) {
                        frontPregnancyDayTime[0] = frontPregnancyDayTime[0] + ",孕早期"
                    }
                    if (metaphasePregnancyDayTime.size > 0) {
                        metaphasePregnancyDayTime[0] = metaphasePregnancyDayTime[0] + ",孕中期"
                    }
                    if (latePregnancyDayTime.size > 0) {
                        latePregnancyDayTime[0] = latePregnancyDayTime[0] + ",孕晚期"
                    }
                    // The stage lists receive the labelled versions, with one label on each
                    // stage's first element; an empty stage adds nothing.
                    periodDatasBean.allFrontPregnancyPreDays?.addAll(frontPregnancyDayTime)
                    periodDatasBean.allMetaphasePregnancyPreDays?.addAll(metaphasePregnancyDayTime)
                    periodDatasBean.allLatePregnancyPreDays?.addAll(latePregnancyDayTime)
                }

            }
        }
        return periodDatasBean
    }


    /**
     * Skips the call when logged out or when no date is given. The map holds exactly one entry,
     * sent as "date".
     */
    fun getHealthDatas(dateStr: String?) {
        if (!Session.isLogin()) return
        if (dateStr == null)
            return
        val api = NetWorkConfig.create(RecordAPI::class.java)
        val map = HashMap<String, String>()
        map["date"] = dateStr
        addDisposable(api.requestHealthDatas(map).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The request date is reformatted to "yyyy-MM" and used as the cache key, so every
                // date in a month shares one slot.
                val newStr = DateUtil.format(DateUtil.string2Date(dateStr), "yyyy-MM")
                it.data?.let { data ->
                    mAllHealthEvent[newStr.toString()] = data
                }
                // Posted even when the data is null, whereas the cache above is only written when
                // data is present.
                getHealthDatas.value = it.data
            },{

                showErrorPage(it)
            }))
    }

    /**
     * 获取健康详情
     */
    fun requestHealthDetail(
        date: String,
        periodType: String,
        selectedDate: LocalDate
    ) {
        // accountMode sends MineManager.modelType; the same value decides below which entries are
        // kept and where extra items are inserted.
        val api = NetWorkConfig.create(RecordAPI::class.java)
        val map = HashMap<String, String>()
        map["date"] = date
        map["periodType"] = periodType
        map["accountMode"] = MineManager.modelType.toString()
        api.requestHealthDetail(map).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The response's default list is rebuilt into this list: entries are kept,
                // adjusted, skipped with continue, or preceded by an extra item.
                val defalutList = arrayListOf<HealthBean>()
                it.data?.default?.let { healthList ->
                    for ((index, healthBean) in healthList!!.withIndex()) {
                        // Only TYPE_AUNT entries get a title, a selected state and, on period
                        // days, the response's period. All other entries pass through unchanged
                        // apart from physiologicalStateDescribe.
                        if (healthBean.type == HealthBean.TYPE_AUNT) {
                            if (MineManager.modelType == 3) {
                                //孕期模式下 没有孕期数据或选中日期在孕期内时不展示该项
                                if (getAllPeriodDatas.value?.allPregnancyPreDays?.isNotEmpty() == true) {
                                    // Dates are compared as "yyyy-MM-dd" strings against the flat
                                    // lists built by handlePeriodDatas.
                                    val dateStr = LocalDateUtil.dateToStr_YMd(selectedDate)
                                    // On a recorded period day the entry is filled in first, and
                                    // then still dropped if the same day is also in
                                    // allPregnancyPreDays.
                                    if (getAllPeriodDatas.value?.allPeriodDays?.contains(dateStr) == true) {
                                        val second = getAuntTitle(selectedDate)
                                        healthBean.typeName = second.first
                                        healthBean.isSelect = second.second
                                        healthBean.period = it.data?.period

                                        if (getAllPeriodDatas.value?.allPregnancyPreDays?.contains(dateStr) == true) {
                                            continue
                                        }
                                    } else {
                                        // This is not a recorded period day: the entry is dropped
                                        // when the day is in the pregnancy span, and otherwise
                                        // kept with a title from getAuntTitle.
                                        if (getAllPeriodDatas.value?.allPregnancyPreDays?.contains(
                                                LocalDateUtil.dateToStr_YMd(
                                                    selectedDate
                                                )
                                            ) == true
                                        ) {
                                            continue
                                        }
                                        if (getAllPeriodDatas.value?.allPeriodDays?.contains(dateStr) == true) {
                                            val second = getAuntTitle(selectedDate)
                                            healthBean.isSelect = second.second
                                            healthBean.typeName = second.first
                                            healthBean.period = it.data?.period
                                        } else {
                                            val second = getAuntTitle(selectedDate)
                                            healthBean.typeName = second.first
                                            healthBean.isSelect = second.second
                                        }
                                    }
                                } else {
                                    continue
                                }

                            } else {
                                // In other modes the aunt entry is always kept with a title from
                                // getAuntTitle; period details are attached only when the day is
                                // in allPeriodDays.
                                val second = getAuntTitle(selectedDate)
                                healthBean.typeName = second.first
                                healthBean.isSelect = second.second
                                if (getAllPeriodDatas.value?.allPeriodDays?.contains(
                                        LocalDateUtil.dateToStr_YMd(
                                            selectedDate
                                        )
                                    ) == true
                                ) {
                                    healthBean.period = it.data?.period

                                }

                            }
                        }
                        // Each extra item is inserted just before the original entry at that
                        // position: pregnancyPre before index 2 in mode 2, and pregnant before
                        // index 1 in mode 3.
                        if (MineManager.modelType == 2 && index == 2) {
                            it.data?.pregnancyPre?.let { it1 -> defalutList.add(it1) }
                        }
                        if (MineManager.modelType == 3 && index == 1) {
                            it.data?.pregnant?.let { it1 -> defalutList.add(it1) }

                        }
                        // Every kept entry gets the response-level description.
                        healthBean.physiologicalStateDescribe =
                            it.data?.physiologicalStateDescribe
                        defalutList.add(healthBean)

                    }

                }

                // Replaces the server list; when the response had no default list, this sets an
                // empty list.
                it.data?.default = defalutList

                requestHealthDetail.value = it.data

            },{
                // A failure shows both a toast and the error page.
                showErrorToast(it)
                showErrorPage(it)
            })
    }

    /**
     * Returns the title plus a flag that is true only on the first or last day of a recorded
     * period. Without loaded data it returns (mAuntComing, false). It calls refreshCycleDatas, so
     * it also overwrites the three shared cycle fields.
     */
    fun getAuntTitle(selectedDate: LocalDate): Pair<String, Boolean> {
        var title = mAuntComing
        var already = false
        val allPeriodDatas = getAllPeriodDatas.value ?: return Pair(title, already)
        val dateStr = selectedDate.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
        refreshCycleDatas(allPeriodDatas, selectedDate)
        if (currentCycle?.periodDays?.contains(dateStr) == true) {
            // With a period of the 3rd–7th, the 3rd gives (coming, true), the 7th gives (gone,
            // true) and the 5th gives (gone, false). In a one-day period index 0 is matched first,
            // so it gives (coming, true).
            when (currentCycle?.periodDays?.indexOf(dateStr)) {
                0 -> {
                    title = mAuntComing
                    already = true
                }

                // A when branch may be any expression; this one compares the index with the
                // current period's lastIndex.
                currentCycle?.periodDays?.lastIndex -> {
                    title = mAuntBeGone
                    already = true

                }
                else -> {
                    title = mAuntBeGone
                }
            }
        } else {
            // Outside a period, a missing neighbour falls back to 1971-01-01 or 2100-01-01, which
            // puts it far away. Across the four branches, a betweenAbs below 5 to upCycle's end
            // gives mAuntBeGone and anything else gives mAuntComing. For example, a date 3 apart
            // from the end gives gone and one 10 apart gives coming; the flag stays false.
            if (LocalDateUtil.betweenAbs(
                    selectedDate,
                    LocalDateUtil.strToDate(upCycle?.periodEnd ?: "1971-01-01")!!
                ) < 5 &&
                LocalDateUtil.betweenAbs(
                    selectedDate,
                    LocalDateUtil.strToDate(nextCycle?.periodStart ?: "2100-01-01")!!
                ) >= 5
            ) {
                title = mAuntBeGone
            } else if (LocalDateUtil.betweenAbs(
                    selectedDate,
                    LocalDateUtil.strToDate(upCycle?.periodEnd ?: "1971-01-01")!!
                ) < 5 &&
                LocalDateUtil.betweenAbs(
                    selectedDate,
                    LocalDateUtil.strToDate(nextCycle?.periodStart ?: "2100-01-01")!!
                ) < 5
            ) {
                title = mAuntBeGone
            } else if (LocalDateUtil.betweenAbs(
                    selectedDate,
                    LocalDateUtil.strToDate(upCycle?.periodEnd ?: "1971-01-01")!!
                ) >= 5 &&
                LocalDateUtil.betweenAbs(
                    selectedDate,
                    LocalDateUtil.strToDate(
                        nextCycle?.periodStart ?: "2100-01-01"
                    )!!
                ) >= 10
            ) {
                title = mAuntComing
            } else if (LocalDateUtil.betweenAbs(
                    selectedDate,
                    LocalDateUtil.strToDate(upCycle?.periodEnd ?: "1971-01-01")!!
                ) >= 5 &&
                LocalDateUtil.betweenAbs(
                    selectedDate,
                    LocalDateUtil.strToDate(nextCycle?.periodStart ?: "2100-01-01")!!
                ) < 10
            ) {
                title = mAuntComing
            }
        }
        return Pair(title, already)
    }

    /**
     * Sends date, type and the id list; remake is added only when it is non-null. The result goes
     * to requestAddPeriod, and errors only raise a toast.
     */
    fun requestAddSingleHealth(
        type: String, date: String,
        remake: String? = null, physiologicalStateId: ArrayList<String>
    ) {
        val api = healthRetrofitApi
        val map = HashMap<String, Any>()
        map["date"] = date
        map["type"] = type
        map["physiologicalStateIds"] = physiologicalStateId
        remake?.let { map["remake"] = it }
        api.requestAddSingleHealth(map)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ requestAddPeriod.value = it.data }, { showErrorToast(it) })


    }

    /**
     * Same request as requestAddSingleHealth, but loading is shown on subscribe; doFinally hides
     * it after success, error or disposal.
     */
    fun requestAddSingleLoadingHealth(
        type: String, date: String,
        remake: String? = null,
        physiologicalStateId: ArrayList<String>
    ) {
        val api = healthRetrofitApi
        val map = HashMap<String, Any>()
        map["date"] = date
        map["type"] = type
        map["physiologicalStateIds"] = physiologicalStateId
        remake?.let { map["remake"] = it }
        api.requestAddSingleHealth(map)
            .doOnSubscribe { showLoading(true, "提交中...") }
            .doFinally { hideLoading() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ requestAddPeriod.value = it.data }, { showErrorToast(it) })


    }

    /**
     * Wraps a single id in a list; an empty id gives an empty list rather than a list holding "".
     */
    fun requestAddSingleHealth(
        type: String,
        date: String,
        remake: String? = null,
        physiologicalStateId: String
    ) {
        val arr = arrayListOf<String>()
        if (physiologicalStateId.isNotEmpty()) {
            arr.add(physiologicalStateId)
        }
        requestAddSingleHealth(type, date, remake, arr)
    }

    /**
     * periodId is included only when it is non-empty, so a call with "" creates a record instead
     * of editing one. opsType is "1" when either date is empty; refreshPeriod passes two empty
     * dates when it cancels a period.
     */
    fun requestAddPeriod(
        startDate: String,
        endDate: String,
        periodId: String
    ) {
        val api = healthRetrofitApi
        val map = HashMap<String, String>()
        if (periodId.isNotEmpty()) {
            map["periodId"] = periodId
        }
        map["startDate"] = startDate
        map["endDate"] = endDate
        map["opsType"] =
            if (startDate.isEmpty() || endDate.isEmpty()) "1" else "0"

        api.requestAddPeriod(map)
            .doOnSubscribe { showLoading() }
            .doFinally { hideLoading() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // EventAddedPeriod is posted before the reload below completes, so its subscribers
                // see the event while getAllPeriodDatas still holds the old data.
                EventBus.getDefault().post(EventAddedPeriod())
                requestAddPeriod.value = it.data
                addPeriodSuccess.value=true
                // Reloads and re-expands all cycles so the flat lists and cycle fields reflect the
                // change.
                getAllPeriodDatas()
            }, {
                showErrorToast(it)
                addPeriodSuccess.value=false
            })

    }


    /**
     * 根据选中日期标记或取消经期
     */
    fun refreshPeriod(
        context: Activity,
        selectedDate: LocalDate,
        remainToast: Boolean,
        getAuntTitle: Pair<String, Boolean>?
    ) {
        //这里需要比较currentCycle和 upCycle next等中经期日期包含关系 判断是状态
        //1. 在当前的区间范围内  ---> 2. 与nextCycle接近内   ---> 3.与前后接近内都否
        this.mContext = context
        // The second value of the pair is normally the flag from getAuntTitle: true on the first
        // or last period day. It decides whether a tap moves a boundary or cancels a period.
        val isAuntComing = getAuntTitle?.second ?: false
        // With remainToast true every change is written to the server. With it false the records
        // in the loaded list are edited in place, and no LiveData update is posted for that edit.
        val dateStr = selectedDate.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
        val allPeriodDatas = getAllPeriodDatas.value
        if (allPeriodDatas == null) {
            // Before any data is loaded, the title is posted with the flag inverted, so the
            // screen's toggle is switched back.
            switchDate.value = Pair(getAuntTitle?.first ?: mAuntBeGone, !(getAuntTitle?.second ?: false))
            return
        }

        val mainPeriodList = allPeriodDatas.list
        // Sets currentCycle, upCycle and nextCycle for the selected date; everything below reads
        // them.
        refreshCycleDatas(allPeriodDatas, selectedDate)

        if (currentCycle != null) {//在周期范围内
            //状态1 取消标记
            if (currentCycle?.periodDays?.contains(dateStr) == true) {
                val indexOfAuntDay = currentCycle?.periodDays?.indexOf(dateStr)
                // Tapping the first day while the flag is false cancels the whole period, either
                // on the server with empty dates or by removing the record locally. With the flag
                // true, nothing happens.
                if (indexOfAuntDay == 0) {//第一天点击取消
                    if (!isAuntComing) {
                        if (remainToast) {
                            requestAddPeriod(
                                "", "",
                                currentCycle?.periodId.toString()
                            )
                        } else {
                            mainPeriodList?.remove(currentCycle!!)
                        }
                    }
                } else if (isAuntComing) {//2.结束日改为选中日

                    if (remainToast) {
                        requestAddPeriod(
                            currentCycle?.periodStart ?: "", dateStr,
                            currentCycle?.periodId.toString()
                        )
                    } else {
                        val i =
                            mainPeriodList?.indexOf(currentCycle!!)?.let { mainPeriodList.get(it) }
                        i?.let { it.periodEnd = dateStr }

                    }


                } else {//状态1 移动到最后标记
                    // Otherwise the period ends the day before the selection, so the 3rd–7th
                    // tapped on the 5th becomes the 3rd–4th.
                    if (remainToast) {
                        requestAddPeriod(
                            currentCycle?.periodStart ?: "",
                            LocalDateUtil.strToDate(dateStr)!!.minusDays(1).let {
                                LocalDateUtil.dateToStr_YMd(it)
                            },
                            currentCycle?.periodId.toString()
                        )
                    } else {
                        mainPeriodList?.let { list ->
                            list.get(list.indexOf(currentCycle!!))?.let {
                                it.periodEnd =
                                    LocalDateUtil.strToDate(dateStr)!!.minusDays(1).let { dt ->
                                        LocalDateUtil.dateToStr_YMd(dt)
                                    }
                            }
                        }
                    }
                }
            }
        } else {//不在范围内
            //状态2
            if (LocalDateUtil.betweenAbs(
                    selectedDate, LocalDateUtil.strToDate(upCycle?.periodEnd ?: "1971-01-01")!!
                ) < 5 &&
                LocalDateUtil.betweenAbs(
                    selectedDate, LocalDateUtil.strToDate(nextCycle?.periodStart ?: "2100-01-01")!!
                ) >= 5
            ) {
                // Within 5 of the previous end and not near the next start, the previous period is
                // extended to the selected day; an end on the 10th tapped on the 12th becomes the
                // 12th.
                if (isAuntComing) {//1.moveing   upCycle范围内
                    upCycle?.let {
                        if (remainToast) {
                            requestAddPeriod(
                                it.periodStart ?: "", dateStr,
                                upCycle?.periodId.toString()
                            )
                        } else {
                            mainPeriodList?.let { list ->
                                list.get(list.indexOf(it))?.let {
                                    it.periodEnd = dateStr
                                }
                            }
                        }
                    }
                }
            } else if (LocalDateUtil.betweenAbs(
                    selectedDate,
                    LocalDateUtil.strToDate(upCycle?.periodEnd ?: "1971-01-01")!!
                ) < 5 &&
                LocalDateUtil.betweenAbs(
                    selectedDate,
                    LocalDateUtil.strToDate(nextCycle?.periodStart ?: "2100-01-01")!!
                ) < 5
            ) {
                if (isAuntComing) {//1.moveing
                    // Close to both neighbours, a tip is shown and no change is made. The tip is
                    // dismissed after 2 seconds through a Handler on the calling thread's Looper,
                    // so this must run on a thread that has one.
                    val dialog = QMUITipDialog.Builder(context).setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO)
                        .setTipWord("您的姨妈来得这么频繁是不是记错了？\n如要记录当日月经，可修改临近经期哦~")
                        .create().apply {
                            show()
                        }
                    Handler(Looper.myLooper()!!).postDelayed({
                        dialog.dismiss()
                    }, 2 * 1000L)

                    // The inverted flag lets the screen undo the toggle it has just shown.
                    switchDate.value = Pair(getAuntTitle?.first ?: mAuntBeGone, !(getAuntTitle?.second ?: false))
                }
            } else if (LocalDateUtil.betweenAbs(
                    selectedDate,
                    LocalDateUtil.strToDate(upCycle?.periodEnd ?: "1971-01-01")!!
                ) >= 5 &&
                LocalDateUtil.betweenAbs(
                    selectedDate, LocalDateUtil.strToDate(nextCycle?.periodStart ?: "2100-01-01")!!
                ) >= 10
            ) {
                // Far from both neighbours, a new period is created from the selected day over
                // mPeriodAverageDays days, with no periodId. This happens only when remainToast is
                // true.
                if (isAuntComing) {//1.moveing
                    if (remainToast) {
                        requestAddPeriod(
                            dateStr,
                            selectedDate.plusDays((mPeriodAverageDays - 1).toLong()).let {
                                LocalDateUtil.dateToStr_YMd(it)
                            },
                            ""
                        )
                    }
                }
            } else if (LocalDateUtil.betweenAbs(
                    selectedDate,
                    LocalDateUtil.strToDate(upCycle?.periodEnd ?: "1971-01-01")!!
                ) >= 5 &&
                LocalDateUtil.betweenAbs(
                    selectedDate,
                    LocalDateUtil.strToDate(nextCycle?.periodStart ?: "2100-01-01")!!
                ) < 10
            ) {
                // Within 10 of the next start, a confirm dialog is shown. Choosing rightButton
                // moves the next period's start to the selected day and keeps its end and id.
                if (isAuntComing && remainToast) {//1.moveing
                    mContext?.let {
                        ReusableDialog.Builder(it)
                            .addView(R.layout.base_dialog_confirm1)
                            .setText(
                                R.id.tv_content,
                                "你已于${nextCycle?.periodStart}标记了月经开始日，确定将月经开始日提前至${dateStr}吗？"
                            )
                            .setOnClickListener(R.id.rightButton) { dialog, _ ->
                                dialog.dismiss()
                                requestAddPeriod(dateStr, nextCycle?.periodEnd ?: "",
                                        nextCycle?.periodId.toString())


                            }.setOnClickListener(R.id.leftButton) { dialog, _ ->
                                dialog.dismiss()
                            }.create().show()
                    }
                } else {
                    // When the flag or remainToast is false, nextCycle's start is moved in the
                    // local list and the pair is posted unchanged.
                    mainPeriodList?.let { list ->
                        list.get(list.indexOf(nextCycle))?.let { it.periodStart = dateStr }
                    }

                    switchDate.value =
                                                Pair(getAuntTitle?.first ?: mAuntBeGone, getAuntTitle?.second ?: false)

                }
            }
        }
    }


    /**
     * Fills the three cycle fields for a date in up to three passes. Each pass runs only if the
     * previous one found nothing, and neighbours are chosen by list position.
     */
    fun refreshCycleDatas(datas: AllPeriodDatas, currentDate: LocalDate) {
        upCycle = null
        currentCycle = null
        nextCycle = null
        datas.list?.let {
            // The loop does not stop at a match, so if several records contain the date, the last
            // one sets all three fields.
            for ((index, cycle) in it.withIndex()) {
                //如果当前的周期包含了自己
                if (cycle.periodDays?.contains(LocalDateUtil.dateToStr_YMd(currentDate)) == true) {
                    currentCycle = cycle
                    if (index > 0) {
                        upCycle = datas.list?.get(index - 1)
                    }
                    if (index < datas.list?.lastIndex ?: 0)
                        nextCycle = datas.list?.get(index + 1)
                }
            }

        }

        // Second pass: look for an adjacent pair whose between values with the date have the signs
        // checked below; the last such pair becomes upCycle and nextCycle, and currentCycle stays
        // null.
        if (upCycle == null && currentCycle == null && nextCycle == null) {
            datas.list?.let { it2 ->
                for ((position, data) in it2.withIndex()) {
                    if (position + 1 <= datas.list?.lastIndex ?: 0) {
                        val data1 = datas.list!![position + 1]
                        //选中日期位于相邻两个周期之间
                        if (LocalDateUtil.between(
                                currentDate, LocalDateUtil.strToDate(
                                    data.periodEnd ?: ""
                                )!!
                            ) >= 0 && LocalDateUtil.between(
                                currentDate, LocalDateUtil.strToDate(
                                    data1.periodStart ?: ""
                                )!!
                            ) <= 0
                        ) {
                            upCycle = data
                            nextCycle = datas.list!![position + 1]
                        }
                    }
                }
            }
        }
        // Third pass, for a date outside all pairs: if the date's between value with the first
        // start is below zero, nextCycle is the first record; if its value with the last end is
        // above zero, upCycle is the last record.
        if (upCycle == null && currentCycle == null && nextCycle == null) {
            datas.list?.let {
                if (it.size > 0) {
                    if (LocalDateUtil.between(
                            currentDate, LocalDateUtil.strToDate(
                                datas.list?.firstOrNull()?.periodStart ?: ""
                            )!!
                        ) < 0
                    ) {
                        nextCycle = datas.list?.firstOrNull()
                    }
                    if (LocalDateUtil.between(
                            currentDate, LocalDateUtil.strToDate(
                                datas.list?.lastOrNull()?.periodEnd!!
                            )!!
                        ) > 0
                    ) {
                        upCycle = datas.list?.lastOrNull()
                    }

                }
            }
        }
    }

    /**
     * Drops the Activity reference kept by refreshPeriod when the view model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        mContext = null
    }
}
