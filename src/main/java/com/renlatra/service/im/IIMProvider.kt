/*
 * Declares the ARouter provider contract for chat features: joining a room, opening a one-to-one
 * conversation, pushing profile changes and sending notify messages. Callers obtain an
 * implementation by route lookup, as IMRouteUtils does with the "/im/provider" path, and must
 * handle a null result. The unread count is reported through a callback interface rather than a
 * return value.
 */
package com.renlatra.service.im

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface IIMProvider : IProvider {
    /**
     * Receives the unread message count from loadUnReadMsgCount.
     */
    interface UnReadMsgCountCallback {
        fun onResponse(count: Int)
    }

    /**
     * The empty default body means implementations need not override the IProvider initialization
     * hook.
     */
    override fun init(context: Context?) {}

    /**
     * 加入聊天室
     */
    fun joinChatRoom(context: Context, roomId: String, roomTitle: String)

    /**
     * 未读消息数变更
     */
    fun loadUnReadMsgCount(callback: UnReadMsgCountCallback?)


    /**
     *点击头像、老师私聊聊天头像
     *
     * @param context
     * @param targetId
     */
    fun openTeacherConversation(context: Context?, targetId: String?)


    /*
      *更新头像
      *
      * @param portraitUrl
      */
    fun updatePortrait(portraitUrl: String?)

    /*
      *更新昵称
      *
      * @param nickname
      */
    fun updateNickName(nickname: String?)


    /*
      *更新昵称和头像
      *
      * @param portraitUrl
      * @param nickname
      */
    fun updateNickNameAndPortrait(portraitUrl: String?, nickname: String?)


    /*老师主页发送消息*/
    fun sendNotifyMessage(targetId: String?, count: String?)

    fun sendJoinChatroomNotifyMessage(targetId: String?, userName: String?)
}
