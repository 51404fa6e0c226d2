/*
 * Holds HABIT_AD_DATE as a compile-time string constant for use as a key.
 */
package com.renlatra.habit

object HabitConstants {
    const val HABIT_AD_DATE = "habit_ad_date"
}
