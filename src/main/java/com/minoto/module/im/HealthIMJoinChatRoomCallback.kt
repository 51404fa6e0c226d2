/*
 * Finishes a chat-room join started by HealthIMManager.joinChatRoom. On success it opens the
 * chat-room conversation with the room id and title given at construction. On failure it restores
 * TeacherConversationActivity as the conversation route and shows a toast chosen from the error
 * code.
 */
package com.minoto.module.im

import android.content.Context
import com.hjq.toast.ToastUtils
import com.minoto.module.im.ui.TeacherConversationActivity
import io.rong.imkit.RongIM
import io.rong.imkit.utils.RouteUtils
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation

class HealthIMJoinChatRoomCallback(
    private val context: Context,
    private val roomId: String,
    private val roomTitle: String,
) : RongIMClient.OperationCallback() {

    override fun onSuccess() {
        // This opens ChatRoomActivity, because joinChatRoom re-pointed the conversation route to
        // it before joining.
        RongIM.getInstance().startConversation(context, Conversation.ConversationType.CHATROOM, roomId, roomTitle)
    }

    override fun onError(errorCode: RongIMClient.ErrorCode) {
        // No chat room opens, so the conversation route goes back to the default screen.
        RouteUtils.registerActivity(RouteUtils.RongActivityType.ConversationActivity, TeacherConversationActivity::class.java)
        executeErrorCode(errorCode)
    }

    private fun executeErrorCode(code: RongIMClient.ErrorCode) {
        // A dissolved room, no network, and a kick or not-in-room code each get their own message;
        // any other code gets a generic cannot-join message.
        if (code == RongIMClient.ErrorCode.RC_CHATROOM_NOT_EXIST) {
            ToastUtils.show("聊天室已解散")
        } else if (code == RongIMClient.ErrorCode.RC_NET_UNAVAILABLE) {
            ToastUtils.show("网络异常")
        } else if (code == RongIMClient.ErrorCode.KICKED_FROM_CHATROOM || code == RongIMClient.ErrorCode.NOT_IN_CHATROOM) {
            ToastUtils.show("您已被踢出聊天室")
        } else {
            ToastUtils.show("暂无法加入聊天室")
        }
    }
}
