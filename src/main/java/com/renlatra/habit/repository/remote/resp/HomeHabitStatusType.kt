/*
 * Home-page item types ADD (101) and ADDED (102) stay apart from HabitStatusType's 1 to 3; any
 * other int looks up as ADD.
 */
package com.renlatra.habit.repository.remote.resp

enum class HomeHabitStatusType(var type: Int) {
    ADD(101),
    ADDED(102);

    companion object {
        fun getHomeHabitStatusType(type: Int): HomeHabitStatusType {
            values().forEach {
                if (type == it.type) {
                    return it
                }
            }
            return ADD
        }
    }
}
