/*
 * A single paper record from the remote response: its paper code, test time and id.
 */
package com.renlatra.record.paper.repository.remote.resp

data class PaperDetail(
    val paperCode: Int,
    val testTime: String,
    val id: Long
)
