/*
 * Holds a user's id, nickname and headimg; it is Serializable because Question embeds it.
 */
package com.renlatra.knowledge.repository.remote.resp

import java.io.Serializable

data class UserInfo(
    val userId: Int?,
    val nickname: String?,
    val headimg: String?
) : Serializable
