/*
 * Bottom navigation tabs, each with an optional index and value, which the companion looks up in
 * either direction.
 */
package com.melvabex.tidalhealth.record.repository.remote.resp

enum class BottomNavType(var index: Int? = 0, var value: String? = null) {

    CONTENT,
    HOME,
    RECORD,
    HABIT,
    MINE;


    companion object {
        /**
         * The first match in declaration order wins, and no match returns null.
         */
        fun getValue(index: Int) = values().find {
            index == it.index
        }?.value

        fun getIndex(value: String): Int? {
            return values().find {
                value == it.value
            }?.index
        }
    }

}
