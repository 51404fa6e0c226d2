/*
 * Decides whether each named ad position may show an ad, and supplies the ad ID and source name
 * for it. intercept first checks the global enable switch in AdConfig, then checks the one
 * AdStatusHelper flag tied to the position. A return of true means blocked. findAdId reads IDs
 * from the same AdConfig that MidasSdk.init fills through putAd. findAdSource always names the
 * "midas" source that MidasSdk.init registers.
 */
package com.melvabex.tidalhealth.ad

import com.renlatra.common.utils.AdStatusHelper
import com.minoto.ad.AdConfig
import com.minoto.ad.IAdLoader

class HealthAdLoader : IAdLoader {
    // Returns true when the ad at this position must not be shown
    override fun intercept(position: String): Boolean {
        // The global switch wins over every per-position flag; MidasSdk.init sets it to true.
        if (!AdConfig.isEnable) {
            return true
        }
        // Positions not listed here skip every check and reach the final false, so they are never
        // blocked.
        when (position) {
            "ad_pos_im_video_voice" -> {
                if (!AdStatusHelper.isImVoiceVideoAd()) {
                    return true
                }
            }

            "ad_pos_im_video_chat" -> {
                if (!AdStatusHelper.isImChatVideoAd()) {
                    return true
                }
            }

            "ad_pos_emotional_list" -> {
                // The emotional list has no flag of its own and is gated by the same chat-video
                // flag as "ad_pos_im_video_chat".
                if (!AdStatusHelper.isImChatVideoAd()) {
                    return true
                }
            }

            // These two keys are MidasSdk constants, so they must stay equal to the keys that
            // MidasSdk registers in its own position map.
            MidasSdk.AD_POS_CP_MAIN -> {
                if (!AdStatusHelper.isOpenMainPageAd()) {
                    return true
                }
            }

            MidasSdk.AD_POS_LOG_OUT -> {
                if (!AdStatusHelper.isOpenLogoutAd()) {
                    return true
                }
            }

            "ad_pos_question_list" -> {
                if (!AdStatusHelper.isQuestionListAd()) {
                    return true
                }
            }

            "ad_pos_answer_list_item" -> {
                if (!AdStatusHelper.isOpenQuestionAd()) {
                    return true
                }
            }

            "ad_pos_know_list" -> {
                if (!AdStatusHelper.isKnowListAd()) {
                    return true
                }
            }

            "ad_pos_analyse_main" -> {
                if (!AdStatusHelper.isHealthVideoAd()) {
                    return true
                }
            }
            "ad_pos_health_home" -> {
                if (!AdStatusHelper.isHomeArticleVideoAd()) {
                    return true
                }
            }
            "ad_pos_health_analyse" -> {
                // Four positions share isScreenAd: this one, eat, recipes and habit. Turning that
                // flag off blocks all four together.
                if (!AdStatusHelper.isScreenAd()) {
                    return true
                }
            }
            "ad_pos_eat_insert_screen" -> {
                if (!AdStatusHelper.isScreenAd()) {
                    return true
                }
            }
            "ad_pos_recipes_insert_screen" -> {
                if (!AdStatusHelper.isScreenAd()) {
                    return true
                }
            }
            "ad_pos_habit" -> {
                if (!AdStatusHelper.isScreenAd()) {
                    return true
                }
            }
            "ad_pos_mine_fragment" -> {
                if (!AdStatusHelper.isMineFragmentAd()) {
                    return true
                }
            }
        }
        // Reached when the position's flag is on or the position is not listed here.
        return false
    }

    override fun findAdId(position: String): String {
        // A position with no registered ID gives an empty string rather than null.
        return AdConfig.getAd(position) ?: ""
    }

    override fun findAdSource(position: String): String {
        // The position is ignored; the name must match the key passed to TideAdConfig.addSupport
        // in MidasSdk.init.
        return "midas"
    }
}
