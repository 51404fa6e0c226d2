/*
 * Holds one shared string constant, the key for the first-guide flag.
 */
package com.renlatra.record.main.util

object RecordConstants {

    /**
     * 是否首次引导
     */
    const val IS_FIRST_GUIDE = "is_first_guide"
}
