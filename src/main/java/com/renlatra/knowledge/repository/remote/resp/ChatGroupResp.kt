/*
 * Describes one chat room and its member list from a remote response.
 */
package com.renlatra.knowledge.repository.remote.resp

import java.io.Serializable

/**
 * Every parameter has a default, so a no-argument constructor exists, yet fields may still be
 * null.
 */
data class ChatGroupResp(
    val roomAvatar: String? = "",
    val id: Int? = 0,
    val weights: Int? = 0,
    val roomName: String? = "",
    val roomNotice: String? = "",
    val roomPersonNum: Int? = 0,
    val roomVoiceNotice: String? = "",
    val userList:List<User>? = ArrayList()
): Serializable
