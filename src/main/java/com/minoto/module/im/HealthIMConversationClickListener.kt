/*
 * Reacts to taps in the chat UI. A portrait tap opens the tapped user's profile page, except in
 * customer-service conversations, and true is returned either way. Read-receipt taps return true
 * only for group conversations. Every other handler returns false, leaving the kit's own handling
 * in place.
 */
package com.minoto.module.im

import android.content.Context
import android.view.View
import com.renlatra.service.NavigationRoute
import io.rong.imkit.config.ConversationClickListener
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.UserInfo

class HealthIMConversationClickListener : ConversationClickListener {

    override fun onUserPortraitClick(
        context: Context,
        conversationType: Conversation.ConversationType,
        user: UserInfo,
        targetId: String,
    ): Boolean {
        // Customer-service portraits lead nowhere, yet the tap still counts as handled because of
        // the true below.
        if (conversationType != Conversation.ConversationType.CUSTOMER_SERVICE) {
            NavigationRoute.goUserCenter(user.userId)
        }
        return true
    }

    override fun onUserPortraitLongClick(
        context: Context,
        conversationType: Conversation.ConversationType,
        user: UserInfo,
        targetId: String,
    ): Boolean {
        return false
    }

    override fun onMessageClick(context: Context, view: View, message: Message): Boolean {
        return false
    }

    override fun onMessageLinkClick(context: Context, link: String, message: Message): Boolean {
        return false
    }

    override fun onReadReceiptStateClick(context: Context, message: Message): Boolean {
        return message.conversationType == Conversation.ConversationType.GROUP
    }

    override fun onMessageLongClick(context: Context, view: View, message: Message): Boolean {
        return false
    }
}
