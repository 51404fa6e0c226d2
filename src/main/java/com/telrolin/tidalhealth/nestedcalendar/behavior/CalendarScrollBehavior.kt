/*
 * Keeps the list placed under the calendar: layoutDependsOn ties it to any CalendarView sibling,
 * onLayoutChild lays it out normally and then shifts it down to the calendar's bottom, and
 * onDependentViewChanged repeats that shift whenever the calendar changes size or place.
 */
package com.telrolin.tidalhealth.nestedcalendar.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.kizitonwose.calendarview.CalendarView

/**
 * Behaviour of the list under a CalendarBehavior calendar: keeps the list laid out right below the
 * calendar as it folds and unfolds. The fold itself is done by the calendar's behaviour.
 */
class CalendarScrollBehavior @JvmOverloads constructor(context: Context? = null, attrs: AttributeSet? = null) :
    CalendarBehavior(context, attrs) {

    /**
     * The inherited onStartNestedScroll returns true only when the child is a CalendarView, so for
     * the list itself no nested scroll is ever taken.
     */
    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View) = dependency is CalendarView

    override fun onLayoutChild(parent: CoordinatorLayout, child: View, layoutDirection: Int): Boolean {
        parent.onLayoutChild(child, layoutDirection)
        // Only the first dependency counts. Example: calendar bottom 600, list top 0 after normal
        // layout, so the list moves down by 600.
        parent.getDependencies(child).firstOrNull()?.let { child.offsetTopAndBottom(it.bottom - child.top) }
        return true
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        val offset = dependency.bottom - child.top
        // Returning false when already aligned tells CoordinatorLayout that nothing moved.
        if (offset == 0) return false
        child.offsetTopAndBottom(offset)
        return true
    }
}
