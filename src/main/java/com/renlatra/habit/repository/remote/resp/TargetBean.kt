/*
 * Serializable target with guide entries and a list of step values; currentStep defaults to -1 and
 * expect to 0 until set.
 */
package com.renlatra.habit.repository.remote.resp

import java.io.Serializable

class TargetBean : Serializable {
    var describe: String? = ""
    var expect: Int? = 0
    var guide: List<GuideBean>? = emptyList()
    var obId: Int? = 0
    var step: List<Int>? = emptyList()
    var title: String? = ""
    var backgroundImage: String? = ""
    var currentStep: Int? = -1
}
