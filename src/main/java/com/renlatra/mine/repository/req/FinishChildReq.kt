/*
 * Pregnancy request body: pregnantId defaults to 0, birthDate to empty.
 */
package com.renlatra.mine.repository.req

import java.io.Serializable

data class FinishChildReq(var pregnantId: Int = 0, var birthDate: String = "") : Serializable
