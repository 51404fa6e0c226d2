/*
 * Serializable record that pairs an id and binding type with a nickname.
 */
package com.renlatra.mine.repository.resp

import java.io.Serializable

data class BindInfo(
    var id: Int = 0,
    var bindingType: Int = 0,
    var nickname: String = ""
) : Serializable
