/*
 * Serializable request holding one binding type, which defaults to zero.
 */
package com.renlatra.mine.repository.req

import java.io.Serializable

data class UnBindReq(
    var bindingType: Int = 0
) : Serializable
