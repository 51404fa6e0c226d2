/*
 * Mutable, Serializable counts of unanswered messages per service channel.
 */
package com.minoto.module.im.repository.remote.resp

import java.io.Serializable

/**
 * isDeal is an Int flag of 1 or 0, not a Boolean.
 */
data class ConversationCountData(
    //语音客服未回复消息总数
    var voiceNum: Int? = 0,
    //在线客服未回复消息总数
    var onlineNum: Int? = 0,
    //免费在线客服未回复消息总数
    var freeOnlineNum: Int? = 0,
    //该会话是否被客服回复过，1是回复过  0是没回复过
    var isDeal: Int? = 0
) : Serializable
