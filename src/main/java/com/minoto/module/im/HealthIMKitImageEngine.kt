/*
 * Loads round avatar images for the chat kit with Glide, and passes each url through
 * API.genImageUrl first. The conversation list picks a fallback drawable by conversation type, and
 * the message screen picks one by type and message direction. The chosen drawable is used both as
 * the placeholder while loading and as the error image.
 */
package com.minoto.module.im

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.renlatra.base.network.API
import io.rong.imkit.GlideKitImageEngine
import io.rong.imkit.R
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message

class HealthIMKitImageEngine : GlideKitImageEngine() {

    override fun loadConversationListPortrait(
        context: Context,
        url: String,
        imageView: ImageView,
        conversation: Conversation,
    ) {
        // GROUP, CUSTOMER_SERVICE and CHATROOM each get their own default; every other type, for
        // example PRIVATE, keeps the plain portrait.
        var defPic = R.drawable.rc_default_portrait
        when (conversation.conversationType) {
            Conversation.ConversationType.GROUP -> {
                defPic = R.drawable.rc_default_group_portrait
            }
            Conversation.ConversationType.CUSTOMER_SERVICE -> {
                defPic = R.drawable.rc_cs_default_portrait
            }
            Conversation.ConversationType.CHATROOM -> {
                defPic = R.drawable.rc_default_chatroom_portrait
            }
            else -> {

            }
        }
        // CircleCrop is applied to the loaded bitmap, so server images show as circles whatever
        // their shape.
        Glide.with(imageView)
            .load(API.genImageUrl(url))
            .placeholder(defPic)
            .error(defPic)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .into(imageView)
    }

    override fun loadConversationPortrait(
        context: Context,
        url: String,
        imageView: ImageView,
        message: Message,
    ) {
        var defPic = R.drawable.rc_default_portrait
        // Only received messages in a customer-service conversation show the service avatar; the
        // user's own messages there keep the plain default.
        if (message.conversationType == Conversation.ConversationType.CUSTOMER_SERVICE
            && Message.MessageDirection.RECEIVE == message.messageDirection) {
            defPic = R.drawable.rc_cs_default_portrait
        }
        Glide.with(imageView)
            .load(API.genImageUrl(url))
            .placeholder(defPic)
            .error(defPic)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .into(imageView)
    }
}
