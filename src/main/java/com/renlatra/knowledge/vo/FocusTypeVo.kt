/*
 * Serializable pair of a focus flag and an optional description.
 */
package com.renlatra.knowledge.vo

import java.io.Serializable

data class FocusTypeVo(val isFocus: Boolean, val desc: String?) : Serializable
