/*
 * Serializable chat room response whose fields are all nullable, with empty or zero defaults.
 */
package com.minoto.module.im.repository.remote.resp

import io.rong.imkit.userinfo.db.model.ChatRoomUserInfo
import java.io.Serializable

/**
 * userList holds RongCloud imkit ChatRoomUserInfo entries.
 */
data class ChatGroupResp(
    val roomAvatar: String? = "",
    val id: String? = "",
    val roomName: String? = "",
    val roomNotice: String? = "",
    val roomPersonNum: Int? = 0,
    val roomVoiceNotice: String? = "",
    val status: Int? = 0,
    val userList: List<ChatRoomUserInfo>? = arrayListOf()
) : Serializable
