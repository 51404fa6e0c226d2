/*
 * Page states CONTENT and EMPTY; getHabitPageType maps an int back to one, and any unknown value
 * gives CONTENT.
 */
package com.renlatra.habit.repository.remote.resp

enum class HabitPageType(var type: Int) {
    CONTENT(0),
    EMPTY(1);

    companion object {
        fun getHabitPageType(type: Int): HabitPageType {
            values().forEach {
                if (type == it.type) {
                    return it
                }
            }
            return CONTENT
        }
    }
}
