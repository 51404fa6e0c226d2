/*
 * Serializable, so the whole object can be put into an Intent or Bundle. pregnantId defaults to 0.
 */
package com.renlatra.record.main.repository.remote.resp

import java.io.Serializable

/**
 * One pregnancy of the period list: dates as "yyyy-MM-dd".
 */
class PregnantBean : Serializable {
    var pregnantId: Int? = 0
    var startDate: String? = null
    var birthDate: String? = null
}
