/*
 * Request body for the period dot endpoint; opsType defaults to "0" and periodId to null.
 */
package com.renlatra.record.main.repository.remote

data class PeriodAddReq(
        val startDate: String,
        val endDate: String,
        val opsType: String = OPS_TYPE_ADD_OR_UPDATE,
        val periodId: String? = null
) {
    companion object {
        const val OPS_TYPE_ADD_OR_UPDATE = "0"
        const val OPS_TYPE_DELETE = "1"
    }
}
