/*
 * Response wrapper holding a count and a list of DayMoodBean entries.
 */
package com.renlatra.habit.repository.remote.resp

class DayMoodDatas(var count: Int? = 0, var list: List<DayMoodBean>? = emptyList())
