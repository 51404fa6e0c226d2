/*
 * Nullable settings body with no defaults, so every field must be passed explicitly, null
 * included.
 */
package com.renlatra.mine.repository.req

import java.io.Serializable

data class ResetModelReq(var mode: Int?,
        var customPeriodAverageDays: Int?,
        var customPeriodCycleDay: Int?,
        var birthDate: String?) : Serializable
