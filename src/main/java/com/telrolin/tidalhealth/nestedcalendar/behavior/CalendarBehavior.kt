/*
 * The fold is driven by nested-scroll callbacks: onStartNestedScroll accepts only vertical scrolls
 * aimed at a CalendarView child, and onNestedPreScroll switches that calendar between six rows and
 * one row before the list moves, then scrolls it back to currentDay.
 */
package com.telrolin.tidalhealth.nestedcalendar.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import com.kizitonwose.calendarview.CalendarView
import com.kizitonwose.calendarview.utils.yearMonth
import java.time.LocalDate

/**
 * Behaviour of a month CalendarView above a scrolling list in a CoordinatorLayout: scrolling the
 * list up folds the calendar to the one week of the current day; pulling the list down while it is
 * at its top unfolds the whole month of that day again.
 */
open class CalendarBehavior @JvmOverloads constructor(context: Context? = null, attrs: AttributeSet? = null) :
    CoordinatorLayout.Behavior<View>(context, attrs) {

    /**
     * Starts as today; setCurrentDay must be called before the next fold or unfold for another day
     * to be kept in view.
     */
    private var currentDay: LocalDate = LocalDate.now()

    /** The day whose week stays in view while folded and whose month shows when unfolded. */
    fun setCurrentDay(day: LocalDate) {
        currentDay = day
    }

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout, child: View, directTargetChild: View, target: View, axes: Int, type: Int
    ): Boolean = child is CalendarView && axes and ViewCompat.SCROLL_AXIS_VERTICAL != 0

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout, child: View, target: View, dx: Int, dy: Int, consumed: IntArray, type: Int
    ) {
        val calendar = child as? CalendarView ?: return
        // Six rows counts as unfolded and any other count as folded. Nothing is written to
        // consumed, so the list still scrolls by the full dy in the same gesture.
        if (dy > 0 && calendar.maxRowCount == 6) {
            calendar.updateMonthConfiguration(maxRowCount = 1)
            // Called after the row count changes, so the one-row calendar shows the week that
            // holds currentDay.
            calendar.scrollToDate(currentDay)
        } else if (dy < 0 && calendar.maxRowCount != 6 && !target.canScrollVertically(-1)) {
            // Unfolds only when the list can no longer scroll up, so pulling down in the middle of
            // the list just scrolls the list.
            calendar.updateMonthConfiguration(maxRowCount = 6)
            calendar.scrollToMonth(currentDay.yearMonth)
        }
    }
}
