/*
 * Base for a single record entry, tagged with one of the type constants below, with an id each
 * subclass computes.
 */
package com.renlatra.record.main.vo

abstract class BaseRecordVO(val type: Int) {
    companion object {
        const val TYPE_PERIOD = 0
        const val TYPE_FLOW = 100
        const val TYPE_PAIN = 200
        const val TYPE_LOVE = 300
        const val TYPE_SYMPTOM = 400
        const val TYPE_TEMPERATURE = 500
        const val TYPE_WEIGHT = 600
        const val TYPE_MOOD = 700
    }

    abstract val id: Int
}
