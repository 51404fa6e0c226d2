/*
 * Item types ADD, CONTNET and CALENDAR carry ints 1 to 3; getHabitStatusType maps an int back, so
 * 0 gives CONTNET.
 */
package com.renlatra.habit.repository.remote.resp

enum class HabitStatusType(var type: Int) {
    ADD(1),
    CONTNET(2),
    CALENDAR(3);

    companion object {
        fun getHabitStatusType(type: Int): HabitStatusType {
            values().forEach {
                if (type == it.type) {
                    return it
                }
            }
            return CONTNET
        }
    }
}
