/*
 * Serializable cycle entry pairing a nullable int cycle with a title.
 */
package com.renlatra.habit.repository.remote.resp

import java.io.Serializable

class CycleBean : Serializable {
    var cycle: Int? = null
    var title: String? = ""
}
