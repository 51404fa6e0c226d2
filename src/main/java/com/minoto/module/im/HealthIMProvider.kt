package com.minoto.module.im

import android.content.Context
import android.net.Uri
import com.alibaba.android.arouter.facade.annotation.Route
import com.minoto.module.im.message.MessageUtils
import com.minoto.module.im.ui.TeacherConversationActivity
import com.renlatra.base.ktx.image
import com.renlatra.common.User
import com.renlatra.service.im.IIMProvider
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.UserInfo

/**
 * The IM module's service for the other modules (/im/provider): joining chat rooms and sending notices go through
 * HealthIMManager and MessageUtils; the user's own name and portrait changes are handed to the IM user cache.
 */
@Route(path = "/im/provider")
class HealthIMProvider : IIMProvider {

    override fun joinChatRoom(context: Context, roomId: String, roomTitle: String) {
        HealthIMManager.joinChatRoom(context, roomId, roomTitle)
    }

    override fun loadUnReadMsgCount(callback: IIMProvider.UnReadMsgCountCallback?) {
        RongIMClient.getInstance().getTotalUnreadCount(object : RongIMClient.ResultCallback<Int>() {
            override fun onSuccess(count: Int) {
                callback?.onResponse(count)
            }

            override fun onError(e: RongIMClient.ErrorCode?) {
                callback?.onResponse(0)
            }
        })
    }

    override fun openTeacherConversation(context: Context?, targetId: String?) {
        if (context != null && !targetId.isNullOrEmpty()) {
            TeacherConversationActivity.openTeacherConversation(context, targetId)
        }
    }

    override fun updatePortrait(portraitUrl: String?) = updateNickNameAndPortrait(portraitUrl, User.name)

    override fun updateNickName(nickname: String?) = updateNickNameAndPortrait(User.avatar, nickname)

    override fun updateNickNameAndPortrait(portraitUrl: String?, nickname: String?) {
        if (User.id.isNotEmpty()) {
            RongUserInfoManager.getInstance()
                .refreshUserInfoCache(UserInfo(User.id, nickname ?: "", Uri.parse(portraitUrl?.image ?: "")))
        }
    }

    override fun sendNotifyMessage(targetId: String?, count: String?) {
        MessageUtils.sendNotifyMessage(targetId ?: "", count ?: "")
    }

    override fun sendJoinChatroomNotifyMessage(targetId: String?, userName: String?) {
        MessageUtils.sendJoinChatroomNotifyMessage(targetId ?: "", userName ?: "")
    }
}
