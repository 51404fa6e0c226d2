/*
 * Tip-off request body: target type, target id and reason code.
 */
package com.renlatra.knowledge.repository.remote.req

data class TipOffsReq(
        val tipOffType: Int,
        val id: String,
        val reasonType: Int
)
