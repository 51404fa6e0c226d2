package com.telrolin.tidalhealth.ui.fragment

import android.view.View

import com.bytedance.applog.tracker.Tracker
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.ViewContainer
import com.telrolin.tidalhealth.databinding.CalendarDayBinding
import com.telrolin.tidalhealth.ui.activity.AddHealthActivity
import com.telrolin.trackevent.DataFinderFactrory

import java.time.format.DateTimeFormatter

/**
 * Holds one day cell and handles its taps.
 */
class DayViewContainer(private val fragment: RecordCalendarFragment, view: View) :
    ViewContainer(view) {
    lateinit var day: CalendarDay
    val binding = CalendarDayBinding.bind(view)

    init {
        view.setOnClickListener { v ->
            Tracker.onClick(v)
            // Only days of the shown month up to and including today can be selected.
            if (day.owner == DayOwner.THIS_MONTH) {
                if (day.date == fragment.currentDate || day.date.isBefore(fragment.currentDate)) {
                    val oldData = fragment.selectedDate
                    fragment.selectedDate = day.date
                    // The previously selected cell is redrawn first so its selection background is
                    // cleared.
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
                        mutableListOf(AddHealthActivity.key_DateStr to dateStr)
                    )
                }
            }
        }
    }
}
