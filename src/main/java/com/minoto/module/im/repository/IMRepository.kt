/*
 * Thin repository over the ImAPI endpoints. Every method passes its arguments unchanged to the
 * matching ImAPI call and returns that call's LiveData as is, so callers observe the results
 * directly and nothing is cached or transformed here.
 */
package com.minoto.module.im.repository

import com.renlatra.base.network.API
import com.minoto.module.im.repository.remote.ImAPI

/**
 * 即时通讯仓库
 */
class IMRepository {
    /**
     * One ImAPI instance from API.v1, shared by every method below.
     */
    private val api = API.v1(ImAPI::class.java)

    //获取融云imToken
    fun loadImToken() = api.loadImToken()

    //获取聊天群组信息
    fun loadChatGroup(accountMode: Int, roomId: String) = api.loadChatGroup(accountMode, roomId)

    //获取老师信息
    fun getTeacherInfo(userId: String) = api.getTeacherInfo(userId)

    //获取相应回复列表
    fun loadQuickReply(userId: String) = api.loadQuickReply(userId)

    //老师主动欢迎家长
    fun teacherWelcome(userId: String) = api.teacherWelcome(userId)

    //发送快捷键相应回复的内容
    fun quickReply(userId: String, content: String) = api.quickReply(userId, content)

    //获取老师的未回复家长私信个数
    fun getReceiveChatNums(expertUserid: String?) = api.getReceiveChatNums(expertUserid)

    //用户获取自己在不在房间
    fun checkUserRoomStatus(roomId: String) = api.checkUserRoomStatus(roomId)

    /**
     * The map is sent as the POST body, and its keys are not checked here.
     */
    fun reportJoinRoomInfo(params: HashMap<String, Any>) = api.reportJoinRoomInfo(params)

    fun reportSendMessageAction(params: HashMap<String, Any>) =
        api.reportSendMessageAction(params)

    fun quitChatRoom(roomId: String) = api.quitChatRoom(roomId)
}
