/*
 * Wraps a single tip string in a Serializable data class.
 */
package com.renlatra.record.analyse.local

import java.io.Serializable

data class AnalyseTipBean(
    val tip: String
) : Serializable
