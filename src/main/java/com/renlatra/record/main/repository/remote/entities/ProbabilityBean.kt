/*
 * Serializable pair of an optional ovulation day and its probability text.
 */
package com.renlatra.record.main.repository.remote.entities

import java.io.Serializable

data class ProbabilityBean(
    val ovulationDay: Int?,
    val probability: String?
) : Serializable
