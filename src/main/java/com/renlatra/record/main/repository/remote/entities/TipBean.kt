/*
 * Serializable day number paired with its tip text, both non-null.
 */
package com.renlatra.record.main.repository.remote.entities

import java.io.Serializable

data class TipBean(
    val day: Int,
    val tip: String
) : Serializable
