/*
 * Fields stay null until the reply fills them, and an absent list stays null rather than empty.
 */
package com.renlatra.record.main.repository.remote.resp

/**
 * The record types stored on one day ("yyyy-MM-dd"), as getListByRange returns them per day.
 */
class HealthRecordBean {
    var date: String? = null
    var types: List<Int>? = null

    /** Icons of the day's records, as the older record screens (com.telrolin) draw them. */
    var physiologicalStateTypeList: List<String>? = null
}
