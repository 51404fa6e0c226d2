/*
 * Both fields stay null until the reply sets them.
 */
package com.renlatra.record.analyse.vo

/**
 * One love record of the history list: its day and the phase of the cycle it fell in.
 */
class LoveHistoryVO {
    var makeLoveDate: String? = null
    var physiologicalPeriod: String? = null
}
