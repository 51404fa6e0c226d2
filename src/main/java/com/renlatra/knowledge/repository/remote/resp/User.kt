/*
 * Describes a user; each nullable field defaults to an empty string or zero.
 */
package com.renlatra.knowledge.repository.remote.resp

data class User(
    val headimg: String? = "",
    val isAdmin: Int? = 0,
    val nickname: String? = "",
    val roomId: Int? = 0,
    val status: Int? = 0,
    val userId: Int? = 0
)
