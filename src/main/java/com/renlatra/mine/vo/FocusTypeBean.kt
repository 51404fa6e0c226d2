/*
 * Holds a focus type code with an optional text description.
 */
package com.renlatra.mine.vo

data class FocusTypeBean(
    val type: Int,
    val desc: String?
)
