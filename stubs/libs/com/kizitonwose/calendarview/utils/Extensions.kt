// Stand-in for CalendarView 1.x (com.github.kizitonwose:CalendarView:1.x), written from this app's calls.
package com.kizitonwose.calendarview.utils

import java.time.LocalDate
import java.time.YearMonth

/** Size of one day cell in px. */
data class Size(val width: Int, val height: Int)

val LocalDate.yearMonth: YearMonth
    get() = YearMonth.of(year, month)

@JvmName("yearMonthOf")
fun LocalDate.getYearMonth(): YearMonth = yearMonth
