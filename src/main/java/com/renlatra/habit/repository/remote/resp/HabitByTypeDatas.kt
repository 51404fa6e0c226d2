/*
 * Response body holding a type code and its list of HabitBean items.
 */
package com.renlatra.habit.repository.remote.resp

class HabitByTypeDatas {
    var type: Int?  = -1
    var habits: ArrayList<HabitBean>? = ArrayList()
}
