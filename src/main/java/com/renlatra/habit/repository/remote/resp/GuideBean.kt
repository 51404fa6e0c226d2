/*
 * Serializable guide step with a title, a description and an image string.
 */
package com.renlatra.habit.repository.remote.resp

import java.io.Serializable

class GuideBean : Serializable {
    var describe: String? = ""
    var img: String? = ""
    var title: String? = ""
}
