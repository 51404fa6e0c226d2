/*
 * Sends two kinds of notify messages through the IM SDK and handles claiming a package, all from
 * companion functions, so no instance is needed. Each send builds a Message for a target
 * conversation and, on success, asks IMCenter to refresh it so an open message list redraws it.
 * The claim path asks IMRepository.getReceiveChatNums for a result. It then records the outcome in
 * the given message's extra as "1" or "2", both in memory and through setMessageExtra, and
 * refreshes the message once that store succeeds.
 */
package com.minoto.module.im.message

import android.text.TextUtils
import android.widget.Toast
import com.minoto.module.im.repository.IMRepository
import com.xn.framework.App
import io.rong.imkit.IMCenter
import io.rong.imlib.IRongCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message

class MessageUtils {

    companion object {
        /**
         * Sends a FreeChatNtfMessage into the private conversation with targetId, and nothing at
         * all if either argument is empty. count must parse as an Int, because toInt() throws
         * NumberFormatException for input such as "abc".
         */
        fun sendNotifyMessage(targetId: String, count: String) {
            if (!TextUtils.isEmpty(count) && !TextUtils.isEmpty(targetId)) {
                val message = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, FreeChatNtfMessage.obtain(count.toInt()))
                // The two empty strings fill the push content and push data arguments of
                // sendMessage.
                IMCenter.getInstance().sendMessage(message, "", "", object : IRongCallback.ISendMessageCallback {
                    override fun onSuccess(m: Message?) {
                        // Re-renders the sent message, as returned by the SDK, in any list showing
                        // it.
                        IMCenter.getInstance().refreshMessage(m)
                    }

                    override fun onError(message: Message?, errorCode: RongIMClient.ErrorCode?) {
                        // Only this sender shows a toast on failure; the chatroom sender below
                        // ignores errors.
                        Toast.makeText(App.getContext(), "发送失败", Toast.LENGTH_SHORT).show()
                    }

                    override fun onAttached(message: Message?) {

                    }
                })
            }
        }

        /**
         * Follows the same flow as sendNotifyMessage, but for a CHATROOM conversation carrying a
         * JoinChatRoomNtfMessage with userName; empty input sends nothing.
         */
        fun sendJoinChatroomNotifyMessage(targetId: String, userName: String) {
            if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(targetId)) {
                val message = Message.obtain(targetId, Conversation.ConversationType.CHATROOM, JoinChatRoomNtfMessage.obtain(userName))
                IMCenter.getInstance().sendMessage(message, "", "", object : IRongCallback.ISendMessageCallback {
                    override fun onSuccess(m: Message?) {
                        IMCenter.getInstance().refreshMessage(m)
                    }

                    override fun onError(message: Message?, errorCode: RongIMClient.ErrorCode?) {
                    }

                    override fun onAttached(message: Message?) {

                    }
                })
            }
        }

        /**
         * 领取免费聊天红包
         *
         */
        fun receiveFreeChatPackage(userId: String?, message: Message?) {
            // Each call creates a new IMRepository and observes its result with observeForever, so
            // the lambda runs for every emitted value without any lifecycle owner.
            IMRepository().getReceiveChatNums(userId).observeForever {
                if (it.isSuccessful) {
                    Toast.makeText(App.getContext(), "领取成功", Toast.LENGTH_SHORT).show()
                    message?.let {
                        val messageId = message.messageId
                        // Setting extra on the in-memory message lets the refresh show the new
                        // state, and setMessageExtra stores the same "1" by messageId; the refresh
                        // runs only after that store reports success.
                        message.extra = "1"
                        RongIMClient.getInstance().setMessageExtra(messageId, "1", object : RongIMClient.ResultCallback<Boolean>() {
                            override fun onSuccess(aBoolean: Boolean) {
                                IMCenter.getInstance().refreshMessage(message)
                            }

                            override fun onError(e: RongIMClient.ErrorCode?) {
                            }
                        })
                    }
                } else if (it.code == 700000) {
                    message?.let {
                        val messageId = message.messageId
                        message.extra = "2"
                        RongIMClient.getInstance().setMessageExtra(messageId, "2", object : RongIMClient.ResultCallback<Boolean>() {
                            override fun onSuccess(aBoolean: Boolean) {
                                IMCenter.getInstance().refreshMessage(message)
                            }

                            override fun onError(e: RongIMClient.ErrorCode?) {
                            }
                        })
                    }
                    Toast.makeText(App.getContext(), "已失效，无法领取", Toast.LENGTH_SHORT).show()
                } else {
                    // Every other failure shows a toast and leaves the message extra untouched.
                    Toast.makeText(App.getContext(), "领取失败", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }


}
