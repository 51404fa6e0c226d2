package com.minoto.module.im

/**
 * Ad positions of the IM screens: reward videos that unlock expert chats and voice calls, and the one that unlocks a
 * share card in a chat room. MidasSdk registers the second id of each pair.
 */
class ImAd {
    companion object {
        const val AD_POS_IM_VIDEO_CHAT = "ad_pos_im_video_chat"
        const val AD_POS_IM_VIDEO_VOICE = "ad_pos_im_video_voice"
        const val AD_POS_IM_CHAT_ROOM_ARTICLE = "ad_pos_im_chat_room_article"

        val AD_POSITION_MAP = hashMapOf(
            AD_POS_IM_VIDEO_CHAT to Pair("adpos_placeholder_im_chat_1", "adpos_placeholder_im_chat_2"),
            AD_POS_IM_VIDEO_VOICE to Pair("adpos_placeholder_im_voice_1", "adpos_placeholder_im_voice_2"),
            AD_POS_IM_CHAT_ROOM_ARTICLE to Pair("adpos_placeholder_im_article_1", "adpos_placeholder_im_article_2"),
        )
    }
}
