/*
 * Makes the calendar take every touch, so neither it nor its day cells scroll or react on their
 * own, and turns each finger lift into a click on the whole view.
 */
package com.renlatra.habit.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.kizitonwose.calendarview.CalendarView

/**
 * The month calendar of a habit card: it does not scroll by touch (the card's arrows change the
 * month); a tap on it is a click, which folds the card.
 */
class MyCalendarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    CalendarView(context, attrs) {

    /**
     * Intercepting every event keeps touches from reaching the child day views.
     */
    override fun onInterceptTouchEvent(e: MotionEvent) = true

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(e: MotionEvent): Boolean {
        if (e.action == MotionEvent.ACTION_UP) performClick()
        return true
    }
}
