/*
 * Serializable holder for a single pregnancy id.
 */
package com.renlatra.service.mine.entities

import java.io.Serializable

data class UserSetting(
    val pregnantId: Int
) : Serializable
