/*
 * Serializable holder for a push setting's state, title and flag.
 */
package com.renlatra.mine.repository.resp

import java.io.Serializable

class PushSwitchBean : Serializable {
    var pushState: Int? = 0
    var title: String? = null
    var flag: String? = null
}
