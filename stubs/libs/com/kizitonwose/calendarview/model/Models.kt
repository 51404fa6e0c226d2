// Stand-in for CalendarView 1.x (com.github.kizitonwose:CalendarView:1.x), written from this app's calls.
package com.kizitonwose.calendarview.model

import java.time.LocalDate
import java.time.YearMonth

/** Whose month a cell belongs to: the shown month, or the in/out-dates of its neighbours. */
enum class DayOwner { PREVIOUS_MONTH, THIS_MONTH, NEXT_MONTH }

/** Which months get leading days of the previous month in their first row. */
enum class InDateStyle { ALL_MONTHS, FIRST_MONTH, NONE }

/** How the last row is filled: to the end of the row, to a full 6-row grid, or not at all. */
enum class OutDateStyle { END_OF_ROW, END_OF_GRID, NONE }

enum class ScrollMode { CONTINUOUS, PAGED }

data class CalendarDay(val date: LocalDate, val owner: DayOwner) {
    val day: Int get() = date.dayOfMonth
}

/** One page of the calendar: up to maxRowCount weeks of seven (or fewer) days. */
data class CalendarMonth(val yearMonth: YearMonth, val weekDays: List<List<CalendarDay>>) {
    val year: Int get() = yearMonth.year
    val month: Int get() = yearMonth.monthValue
}
