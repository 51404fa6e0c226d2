/*
 * Builds the per-day marker map that a month calendar view draws. Period, fertility and pregnancy
 * date lists and per-day health records become Calendar objects with labelled Scheme entries,
 * keyed by Calendar.toString(). refreshCalendarSchemeDate runs one build inside an Rx Observable.
 * It picks which date-list builders run, and in what order, from the login state and
 * MineManager.modelType, then merges health records through healthInfo. The map is posted to
 * mCalendarSchemeMapLiveData on the main thread, and health icons are loaded into the shared
 * MainRecordFragmentV3.mHealthImages cache, with each new icon posting the map again.
 */
package com.renlatra.record.main.vm

import android.app.Activity
import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import com.haibin.calendarview.Calendar
import com.melvabex.common.factory.ImageLoadFactory
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.renlatra.common.Session
import com.renlatra.mine.MineManager
import com.renlatra.record.R
import com.renlatra.record.main.repository.remote.resp.AllPeriodDatas
import com.renlatra.record.main.repository.remote.resp.HealthRecordBean
import com.renlatra.record.main.ui.MainRecordFragmentV3
import com.renlatra.record.main.util.LocalDateUtil
import com.minoto.mvvm.CommonViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class MainRecordVM : CommonViewModel() {

    /**
     * Working map reused across builds, keyed by each Calendar's toString(), so one date holds one
     * Calendar. The LiveData carries this same instance, so observers see later changes made to
     * it.
     */
    private val mCalendarSchemeMap = HashMap<String, Calendar>()

    val mCalendarSchemeMapLiveData = MutableLiveData<HashMap<String, Calendar>>()

    /**
     * Set while a build runs. A call that finds it true returns without building, so that request
     * is dropped rather than queued.
     */
    var loading = false

    @Synchronized
    fun refreshCalendarSchemeDate(
        mActivity: Activity?,
        mPeriodData: AllPeriodDatas?,
        mAllHealthEvent: HashMap<String, HashMap<String, HealthRecordBean>>?,
        isHealth: Boolean
    ) {
        if (loading) {
            return
        }
        // No subscribeOn is applied, so this block runs on the calling thread during subscribe(),
        // still inside the synchronized method.
        Observable.create<Any> { emitter ->
            loading = true
            // With isHealth true the map is rebuilt from scratch. Otherwise only the health
            // schemes are rebuilt, on top of the date-list schemes already present.
            if (isHealth) {
                mCalendarSchemeMap.clear()
                if (Session.isLogin()) {
                    // Each builder stores a fresh Calendar per date, so a date in both period and
                    // pregnancy lists keeps only the labels of the builder that runs last. Period
                    // labels win for modes 0 to 2 and pregnancy labels for mode 3. Any other
                    // modelType adds no date-list schemes.
                    when (MineManager.modelType) {
                        0, 1, 2 -> {
                            pregnancyData(mPeriodData)
                            periodData(mPeriodData)
                        }
                        3 -> {
                            periodData(mPeriodData)
                            pregnancyData(mPeriodData)
                        }
                    }
                } else {
                    // When logged out, the unused side of the caller's AllPeriodDatas is cleared
                    // in place before one builder runs, so the passed object itself is changed.
                    when (MineManager.modelType) {
                        0, 1, 2 -> {
                            mPeriodData?.pregnantList?.clear()
                            periodData(mPeriodData)
                        }
                        3 -> {
                            mPeriodData?.list?.clear()
                            mPeriodData?.forecast?.clear()
                            pregnancyData(mPeriodData)
                        }
                    }
                }
            } else {
                // Health schemes from the previous build are dropped before they are merged again.
                mCalendarSchemeMap.values.forEach { c -> c.schemes?.removeAll { s -> s.scheme == "健康记录" } }
                // Dates that carried only health schemes are removed so no empty Calendar is left
                // in the map.
                mCalendarSchemeMap.values.removeAll { c -> c.schemes.isNullOrEmpty() }
            }
            // Health records are merged after the date lists so they attach to the calendars
            // already in the map instead of replacing them.
            healthInfo(mActivity, mAllHealthEvent)

            // If any step above throws, for instance a !! on an unparseable date,
            // Observable.create routes the exception to onError and doOnError clears the flag
            // instead.
            loading = false
            emitter.onNext(true)
            emitter.onComplete()
        }.doOnError { loading = false }
            .timeout(1000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                // Runs after completion, error or timeout alike, so the map is published even when
                // a build failed part-way. The empty error handler in subscribe swallows the
                // failure.
                mCalendarSchemeMapLiveData.value = mCalendarSchemeMap
            }.subscribe({}, {})
    }

    /**
     * Adds one labelled scheme per date for each period and fertility list. Each date string is
     * parsed with LocalDateUtil.strToDate, and a new Calendar replaces any entry for that date.
     * Within this method a later list therefore overrides an earlier one: allPeriodDays runs last
     * and replaces, say, a safe-period label on the same day. A null or unparseable date throws
     * through !!.
     */
    private fun periodData(mPeriodData: AllPeriodDatas?) {

        mPeriodData?.allSaveDays?.let {
            for (str in it) {
                val date = LocalDateUtil.strToDate(str)!!
                val schemeCalendar =
                    getSchemeCalendar(date.year, date.monthValue, date.dayOfMonth)
                schemeCalendar.addScheme(
                    Calendar.Scheme(
                        -1,
                        "安全期"
                    )
                )
                mCalendarSchemeMap[schemeCalendar.toString()] = schemeCalendar
            }
        }

        mPeriodData?.allForecastSaveDays?.let {
            for (str in it) {
                val date = LocalDateUtil.strToDate(str)!!
                val schemeCalendar =
                    getSchemeCalendar(date.year, date.monthValue, date.dayOfMonth)
                schemeCalendar.addScheme(
                    Calendar.Scheme(
                        -1,
                        "预测安全期"
                    )
                )
                    mCalendarSchemeMap[schemeCalendar.toString()] = schemeCalendar
            }
        }

        mPeriodData?.allOvulationPeriodDays?.let {
            for (str in it) {
                val date = LocalDateUtil.strToDate(str)!!
                val schemeCalendar =
                    getSchemeCalendar(date.year, date.monthValue, date.dayOfMonth)
                schemeCalendar.addScheme(
                    Calendar.Scheme(
                        -1,
                        "排卵期"
                    )
                )
                mCalendarSchemeMap[schemeCalendar.toString()] = schemeCalendar
            }
        }

        mPeriodData?.allForecastOvulationPeriodDays?.let {
            for (str in it) {
                val date = LocalDateUtil.strToDate(str)!!
                val schemeCalendar =
                    getSchemeCalendar(date.year, date.monthValue, date.dayOfMonth)
                schemeCalendar.addScheme(
                    Calendar.Scheme(
                        -1,
                        "预测排卵期"
                    )
                )
                mCalendarSchemeMap[schemeCalendar.toString()] = schemeCalendar
            }
        }

        mPeriodData?.allOvulationDays?.let {
            for (str in it) {
                val date = LocalDateUtil.strToDate(str)!!
                val schemeCalendar =
                    getSchemeCalendar(date.year, date.monthValue, date.dayOfMonth)
                schemeCalendar.addScheme(
                    Calendar.Scheme(
                        -1,
                        "排卵日"
                    )
                )
                mCalendarSchemeMap[schemeCalendar.toString()] = schemeCalendar
            }
        }

        mPeriodData?.allForecastOvulationDays?.let {
            for (str in it) {
                val date = LocalDateUtil.strToDate(str)!!
                val schemeCalendar =
                    getSchemeCalendar(date.year, date.monthValue, date.dayOfMonth)
                schemeCalendar.addScheme(
                    Calendar.Scheme(
                        -1,
                        "预测排卵日"
                    )
                )

                    mCalendarSchemeMap[schemeCalendar.toString()] = schemeCalendar

            }
        }

        mPeriodData?.allLowOvulationDays?.let {
            for (str in it) {
                val date = LocalDateUtil.strToDate(str)!!
                val schemeCalendar =
                    getSchemeCalendar(date.year, date.monthValue, date.dayOfMonth)

                schemeCalendar.addScheme(
                    Calendar.Scheme(
                        -1,
                        "低易孕"
                    )
                )

                mCalendarSchemeMap[schemeCalendar.toString()] = schemeCalendar

            }
        }

        mPeriodData?.allSuperHighSaveDays?.let {
            for (str in it) {
                val date = LocalDateUtil.strToDate(str)!!
                val schemeCalendar =
                    getSchemeCalendar(date.year, date.monthValue, date.dayOfMonth)
                schemeCalendar.addScheme(
                    Calendar.Scheme(
                        -1,
                        "极高易孕"
                    )
                )
                mCalendarSchemeMap[schemeCalendar.toString()] = schemeCalendar
            }
        }

        // Entries here may carry extra data after a comma. For "<date>,x" the date part is parsed
        // and x is stored in scheme.other, while a bare date leaves other unset.
        mPeriodData?.allForecastPeriodDays?.let {
            for (forecastStr in it) {
                val str = forecastStr.split(",")
                val date = LocalDateUtil.strToDate(str[0])!!
                val schemeCalendar =
                    getSchemeCalendar(date.year, date.monthValue, date.dayOfMonth)
                val scheme = Calendar.Scheme(-1, "预测经期")
                if (str.size > 1) {
                    scheme.other = str[1]
                }
                schemeCalendar.addScheme(scheme)
                mCalendarSchemeMap[schemeCalendar.toString()] = schemeCalendar
            }
        }

        mPeriodData?.allPeriodDays?.let {
            for (str in it) {
                val date = LocalDateUtil.strToDate(str)!!
                val schemeCalendar =
                    getSchemeCalendar(date.year, date.monthValue, date.dayOfMonth)
                schemeCalendar.addScheme(
                    Calendar.Scheme(
                        -1,
                        "月经期"
                    )
                )
                mCalendarSchemeMap[schemeCalendar.toString()] = schemeCalendar
            }
        }
    }

    /**
     * Follows the pattern of periodData for the three pregnancy phase lists, each entry optionally
     * carrying a comma-separated extra value in scheme.other. The late-phase list runs last and
     * wins on a shared date.
     */
    private fun pregnancyData(mPeriodData: AllPeriodDatas?) {
        mPeriodData?.allFrontPregnancyPreDays?.let {
            for (forecastStr in it) {
                val str = forecastStr.split(",")
                val date = LocalDateUtil.strToDate(str[0])!!
                val schemeCalendar =
                    getSchemeCalendar(date.year, date.monthValue, date.dayOfMonth)
                val scheme = Calendar.Scheme(-1, "孕早期")
                if (str.size > 1) {
                    scheme.other = str[1]
                }
                schemeCalendar.addScheme(scheme)
                mCalendarSchemeMap[schemeCalendar.toString()] = schemeCalendar
            }
        }

        mPeriodData?.allMetaphasePregnancyPreDays?.let {
            for (forecastStr in it) {
                val str = forecastStr.split(",")
                val date = LocalDateUtil.strToDate(str[0])!!
                val schemeCalendar =
                    getSchemeCalendar(date.year, date.monthValue, date.dayOfMonth)
                val scheme = Calendar.Scheme(-1, "孕中期")
                if (str.size > 1) {
                    scheme.other = str[1]
                }
                schemeCalendar.addScheme(scheme)
                mCalendarSchemeMap[schemeCalendar.toString()] = schemeCalendar
            }
        }

        mPeriodData?.allLatePregnancyPreDays?.let {
            for (forecastStr in it) {
                val str = forecastStr.split(",")
                val date = LocalDateUtil.strToDate(str[0])!!
                val schemeCalendar =
                    getSchemeCalendar(date.year, date.monthValue, date.dayOfMonth)
                val scheme = Calendar.Scheme(-1, "孕晚期")
                if (str.size > 1) {
                    scheme.other = str[1]
                }
                schemeCalendar.addScheme(scheme)
                mCalendarSchemeMap[schemeCalendar.toString()] = schemeCalendar
            }
        }
    }

    /**
     * Adds one health-record scheme for each date entry of each inner map; the outer key only
     * selects the inner map. Unlike the date-list builders, it reuses the calendar already in the
     * map, so the health scheme is appended next to existing labels.
     */
    fun healthInfo(
        mActivity: Activity?,
        mAllHealthEvent: HashMap<String, HashMap<String, HealthRecordBean>>?
    ) {
        val mHealthImagesArray = ArrayList<Int>()
        /**
         * 健康记录信息
         */
        mAllHealthEvent?.let { it ->
            for (day in it.keys) {
                it[day]?.let { map ->
                    for (itemDay in map) {
                        // The lookup strips dashes from the date key, expecting the result to
                        // equal the map's toString() key. On a miss, a fresh Calendar is built
                        // from the parsed date.
                        val schemeCalendar =
                            mCalendarSchemeMap[itemDay.key.replace("-", "")] ?: getSchemeCalendar(
                                LocalDateUtil.strToDate(itemDay.key)!!.year,
                                LocalDateUtil.strToDate(itemDay.key)!!.monthValue,
                                LocalDateUtil.strToDate(itemDay.key)!!.dayOfMonth
                            )
                        var other = ""
                        itemDay.value.types?.let {
                            // For types [a, b] this yields other = "idA,idB": the drawable IDs
                            // joined by commas with no trailing comma. A name that does not
                            // resolve contributes -1.
                            for ((index, value) in it.withIndex()) {
                                val res = getResId("record_ic_calendar_small_$value")
                                // Only IDs not yet in the shared bitmap cache are queued, each
                                // once, so icons already loaded are not fetched again.
                                if (!mHealthImagesArray.contains(res) && MainRecordFragmentV3.mHealthImages[res] == null) {
                                    mHealthImagesArray.add(res)
                                }
                                other =
                                    if (index == itemDay.value.types?.lastIndex
                                    ) "$other$res" else "$other$res,"
                            }
                        }
                        val scheme = Calendar.Scheme(-1, "健康记录")
                        scheme.other = other
                        schemeCalendar.addScheme(scheme)
                        mCalendarSchemeMap[schemeCalendar.toString()] = schemeCalendar
                    }
                }
            }
        }
        // Called at the end of every healthInfo pass, including when no new icons were queued.
        imageToBitmap(mHealthImagesArray, mActivity)
    }

    /**
     * Loads each queued drawable through ImageLoadFactory, scales it to an 8 dp square and stores
     * it in the shared MainRecordFragmentV3.mHealthImages cache keyed by resource ID. Nothing is
     * loaded when mActivity is null.
     */
    private fun imageToBitmap(imagesList: ArrayList<Int>, mActivity: Activity?) {
        /**
         * 图标转成bitmap
         */
        if (imagesList.size > 0) {
            for (imageIt in imagesList) {
                mActivity?.let {
                    ImageLoadFactory.getBitmap(it, imageIt) { bitmap ->
                        if (MainRecordFragmentV3.mHealthImages[imageIt] == null && bitmap != null) {
                            val scaleBitmap: Bitmap = Bitmap.createScaledBitmap(
                                bitmap,
                                QMUIDisplayHelper.dpToPx(8),
                                QMUIDisplayHelper.dpToPx(8),
                                true
                            )
                            MainRecordFragmentV3.mHealthImages[imageIt] = scaleBitmap
                            // Reposting the same map makes observers redraw now that the icon
                            // exists. The cache check before it stops a second callback for the
                            // same ID from posting again.
                            mCalendarSchemeMapLiveData.value = mCalendarSchemeMap
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns a new Calendar with only year, month and day set and no schemes. Month is 1 to 12,
     * as taken from LocalDate.monthValue, and callers add schemes and store the result.
     */
    fun getSchemeCalendar(
        year: Int,
        month: Int,
        day: Int
    ): Calendar {
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        return calendar
    }

    /**
     * Resolves a drawable name like record_ic_calendar_small_<type> to its resource ID by
     * reflection on R.drawable. The field is static, so the argument to getInt is ignored. Any
     * failure, such as no drawable of that name, returns -1.
     */
    private fun getResId(res: String): Int {
        return try {
            val r = R.drawable::class.java
            val f = r.getDeclaredField(res)
            f.getInt(f)
        } catch (e: Exception) {
            e.printStackTrace()
            -1
        }
    }
}
