package com.renlatra.record.main.repository.local

import java.util.Calendar
import java.util.Date

/** This date as a Calendar, to add days to. */
fun Date.toCalendar(): Calendar = Calendar.getInstance().also { it.time = this }

/** Whole days between this date and other, regardless of order (as BasePeriodParser.days). */
fun Date.days(other: Date): Int = Math.abs((other.time - time) / (1000 * 60 * 60 * 24)).toInt()
