/*
 * Names the row layouts a health section can use, each with the integer the adapter expects.
 */
package com.renlatra.record.main.repository.remote.resp

enum class HealthStatusType(var type: Int) {
    SWITCH(0), MORE(1), CHOICE(2), CHOICE_INDENT(3),
    OVULATION_TEST_PAPER(4),
    OVULATION_TEST_PAPER_CHILD(5);

    companion object {
        fun getHealthStatusType(type: Int): HealthStatusType {
            // Unknown codes fall back to MORE rather than failing.
            values().forEach {
                if (type == it.type) {
                    return it
                }
            }
            return MORE
        }
    }
}
