/*
 * Routes each tap on a calendar cell to the fragment that created this container, changing that
 * fragment's selection and rebinding the affected cells. Every click path reads the day field, and
 * which fragment reference is set decides the path. A future date on the record calendar also
 * empties the record list and shows a tip chosen from the fragment's period data.
 */
package com.telrolin.tidalhealth.ui.fragment

import android.view.View
import com.bytedance.applog.tracker.Tracker
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.ViewContainer
import com.melvabex.common.base.adapter.getBaseQuickAdapter
import com.melvabex.tidalhealth.databinding.CalendarDayBinding
import com.melvabex.tidalhealth.databinding.CalendarDayRecordBinding
import com.melvabex.tidalhealth.util.makeGone
import com.melvabex.trackevent.DataFinderFactrory
import com.melvabex.common.bean.EmptyPageBean
import com.renlatra.record.main.repository.remote.resp.HealthBean
import com.telrolin.tidalhealth.ui.activity.AddHealthActivity
import java.time.format.DateTimeFormatter

/**
 * Binds one calendar cell and handles its click, for both calendars of this package.
 * In MainRecordFragmentV2 (calendar_day_record cells, dayBinding) a future date shows a
 * cannot-record tip and any other date becomes the selection. In RecordCalendarFragment
 * (calendar_day cells, binding) a day of the shown month up to today is selected and opened in
 * AddHealthActivity.
 */
class DayViewContainer private constructor(
    private val recordFragment: MainRecordFragmentV2?,
    private val calendarFragment: RecordCalendarFragment?,
    view: View
) :
    ViewContainer(view) {

    /**
     * Exactly one fragment reference is ever non-null, and that decides which branch the click
     * handler runs.
     */
    constructor(fragment: MainRecordFragmentV2, view: View) : this(fragment, null, view)

    constructor(fragment: RecordCalendarFragment, view: View) : this(null, fragment, view)

    /** Views of a calendar_day_record cell; only read for MainRecordFragmentV2. */
    val dayBinding: CalendarDayRecordBinding by lazy { CalendarDayRecordBinding.bind(view) }

    /** Views of a calendar_day cell; only read for RecordCalendarFragment. */
    val binding: CalendarDayBinding by lazy { CalendarDayBinding.bind(view) }

    /**
     * Must be assigned before the first tap, since every click path reads it; an unassigned day
     * throws on click.
     */
    lateinit var day: CalendarDay

    init {
        view.setOnClickListener {
            Tracker.onClick(it)
            // Calendar-page cells are handled entirely by onCalendarDayClick and never reach the
            // record-page logic below.
            val calendarFragment = calendarFragment
            if (calendarFragment != null) {
                onCalendarDayClick(calendarFragment)
                return@setOnClickListener
            }
            // Cannot be null here: a null calendarFragment means the MainRecordFragmentV2
            // constructor built this container.
            val fragment = recordFragment!!
            val dateToStr = day.date.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
            DataFinderFactrory.onEvent("record_cal_click", DayDateJsonWriter(dateToStr))
            // Only dates strictly after currentDate take this branch; today falls to the selection
            // branch below.
            if (day.date.isAfter(fragment.currentDate)) {
                fragment.cl_head_switch?.makeGone()
                //只能点击当前日期或过去的日期
                fragment.handleSelectDay(day.date, false)
                fragment.binding.exOneCalendar.smoothScrollToDate(day.date)
                // The record list is emptied in place and redrawn, so no earlier day's entries
                // stay visible.
                fragment.binding.rcvList.getBaseQuickAdapter<HealthBean>()?.apply {
                    data.clear()
                    notifyDataSetChanged()
                }
                //配置提示数据
                val dateString = day.date.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
                // Each flag tests whether the yyyy-MM-dd string is in one list; a null
                // mPeriodDatas or list gives false, so without period data the generic tip is
                // shown.
                val isForecastOvulationing = fragment.mPeriodDatas?.allForecastOvulationPeriodDays?.contains(dateString)?:false
                val isOvulationing = fragment.mPeriodDatas?.allOvulationPeriodDays?.contains(dateString)?: false
                val isForecastPeriod = fragment.mPeriodDatas?.allForecastPeriodDays?.contains(dateString)?: false
                val isPeriod = fragment.mPeriodDatas?.allPeriodDays?.contains(dateString)?: false
                val isForecastBeautyDays = fragment.mPeriodDatas?.allForecastBeautyDays?.contains(dateString)?: false
                val isBeautyDays = fragment.mPeriodDatas?.allBeautyDaysDays?.contains(dateString)?: false
                val isForecastMovementDays = fragment.mPeriodDatas?.allForecastMovementDays?.contains(dateString)?: false
                val isMovementDays = fragment.mPeriodDatas?.allMovementDays?.contains(dateString)?: false
                val isForecastPrePeriodDays = fragment.mPeriodDatas?.allForecastPrePeriodDays?.contains(dateString)?: false
                val isPrePeriodDays = fragment.mPeriodDatas?.allPrePeriodDays?.contains(dateString)?: false

                // The first matching case wins, in the order ovulation, period, beauty, movement,
                // pre-period; a date in both an ovulation and a period list gets the ovulation
                // tip.
                val makingContent = when {
                    isForecastOvulationing || isOvulationing -> "推算当日处于排卵期"
                    isForecastPeriod || isPeriod -> "推算当日处于经期"
                    isForecastBeautyDays || isBeautyDays -> "推测今日美容护肤效率更高"
                    isForecastMovementDays || isMovementDays -> "推测今日减脂塑形效果更佳"
                    isForecastPrePeriodDays -> "推测今日适宜放松进补"
                    isPrePeriodDays -> "推测今日适宜放松进补"
                    else -> "温馨小提示"
                }
                // The callback given with the tip reloads the calendar data and guide config.
                fragment.mEmptyView?.show(EmptyPageBean.EMPTY_TYPE_CANNOT_RECORD, makingContent) {
                    fragment.getCalendarData()
                    fragment.getGuideConfig()
                }
            } else {
                // A cell from an adjacent month shown in this grid first scrolls the calendar to
                // its own month.
                if (day.owner != DayOwner.THIS_MONTH) {
                    fragment.binding.exOneCalendar.scrollToDate(day.date)
                }
                // The old selection is read before it is overwritten so notifyDateChanged can
                // rebind that cell.
                val lastDate = fragment.selectedDate
                fragment.selectedDate = day.date
                fragment.binding.exOneCalendar.notifyDateChanged(lastDate)
                fragment.handleSelectDay(fragment.selectedDate)
            }
        }
    }

    private fun onCalendarDayClick(fragment: RecordCalendarFragment) {
        // Taps on adjacent-month days or days after currentDate do nothing: no selection, event or
        // navigation.
        if (day.owner == DayOwner.THIS_MONTH) {
            if (day.date == fragment.currentDate || day.date.isBefore(fragment.currentDate)) {
                val oldData = fragment.selectedDate
                fragment.selectedDate = day.date
                // oldData is null before the first selection, so there is no earlier cell to
                // rebind.
                if (oldData != null) {
                    fragment.binding.exFourCalendar.notifyDateChanged(oldData)
                }
                fragment.binding.exFourCalendar.notifyDayChanged(day)
                val dateStr = fragment.selectedDate?.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
                DataFinderFactrory.onEvent("record_cal_click") {
                    put("date", "${dateStr}")
                }
                fragment.mActivity.mStartActivity(
                    AddHealthActivity::class.java,
                    mutableListOf(AddHealthActivity.Key_DateStr to (dateStr ?: ""))
                )
            }
        }
    }
}
