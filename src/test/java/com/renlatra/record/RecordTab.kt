/*
 * Mounts the Record tab fragment in RecordHost's host activity and exposes what a test reads on
 * the tab and does there. Construction blocks until both the tab's list and the period data have
 * arrived, so row, marks and tap can be used at once. RecordHost.start and a login must come
 * before it. tap pages the calendar, touches the day's cell, then waits until the fragment selects
 * that day and the view model posts new health details.
 */
package com.renlatra.record

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.haibin.calendarview.CalendarView
import com.haibin.calendarview.MonthView
import com.renlatra.record.main.adapter.RecordAdapter
import com.renlatra.record.main.ui.MainRecordFragmentV3
import com.renlatra.record.main.vm.MainActVM
import com.renlatra.record.main.vm.MainRecordVM
import java.time.LocalDate
import java.time.YearMonth

/** The Record tab of a test, hosted as the main screen will host it, and what a user does on it. */
class RecordTab {
    val fragment = MainRecordFragmentV3()
    val activity = RecordHost.host(fragment).first.get()
    /**
     * This is the same activity-scoped MainActVM the host activity created in onCreate.
     */
    val vm: MainActVM = ViewModelProvider(activity).get(MainActVM::class.java)
    val calendar: CalendarView = activity.findViewById(R.id.calendarView)
    val list: RecyclerView = activity.findViewById(R.id.rcv_list)

    init {
        // An empty list or a null period value keeps the wait going, and both must be present
        // before the tab is used.
        RecordHost.await("the day's records") { adapter().dataList.isNotEmpty() && vm.getAllPeriodDatas.value != null }
    }

    fun adapter() = list.adapter as RecordAdapter

    /** The calendar's marks: day ("yyyyMMdd") to the name of its mark. */
    fun marks(): Map<String, String> =
        ViewModelProvider(fragment).get(MainRecordVM::class.java).mCalendarSchemeMapLiveData.value.orEmpty()
            .mapValues { it.value.schemes.last().scheme }

    /** Pages the calendar to the day's month and taps the day's cell; waits for that day's records. */
    fun tap(day: LocalDate) {
        // The current reply is kept so the wait below can tell a new reply from it by reference.
        val before = vm.requestHealthDetail.value
        calendar.scrollToCalendar(day.year, day.monthValue, day.dayOfMonth)
        val pager = calendar.getChildAt(0) as ViewPager
        // Scrolling creates the month's page, which is then found by its YearMonth tag.
        RecordHost.await("the month's page") { (0 until pager.childCount).any { pager.getChildAt(it).tag == YearMonth.from(day) } }
        val page = (0 until pager.childCount).map { pager.getChildAt(it) }
            .first { it.tag == YearMonth.from(day) } as MonthView
        RecordHost.await("the month's page laid out") { page.width > 0 && page.height > 0 }
        val first = day.withDayOfMonth(1)
        // For example, if the month's first day is a Wednesday (value 3), day 10 sits at index 3 +
        // 9 = 12, which is row 1, column 5. A Sunday (value 7) gives an offset of 0.
        val index = (first.dayOfWeek.value % 7) + day.dayOfMonth - 1   // weeks start on Sunday
        val w = page.width / 7f
        // A month page is split into seven columns and six rows, and the touch goes to the centre
        // of the cell.
        val h = page.height / 6f
        val x = index % 7 * w + w / 2
        val y = index / 7 * h + h / 2
        val t = SystemClock.uptimeMillis()
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        // A down and an up at the same point, 50 ms apart, are read as a single tap.
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        RecordHost.await("records of $day") { fragment.selectedDate == day && vm.requestHealthDetail.value !== before }
    }

    /** The bound row view of the record type. */
    fun row(type: Int): View {
        val rows = RecordHost.rows(list)
        // The row is found by the position of the first bean of that type in dataList. A missing
        // type gives -1, and the list lookup then throws.
        return rows[adapter().dataList.indexOfFirst { it.type == type }]
    }

    companion object {
        /**
         * This gives the yyyyMMdd keys that marks uses; for example, 2024-05-03 becomes 20240503.
         */
        fun key(d: LocalDate) = "%04d%02d%02d".format(d.year, d.monthValue, d.dayOfMonth)
    }
}
