package com.renlatra.home.repository.local

/**
 *  Ad position key to its pair of ad ids
 */
class HomeAd {
    companion object {
        const val AD_POS_HOME_ARTICLE = "ad_pos_health_home"

        /**
         * Mutable and shared through the companion, so a change at runtime is seen by every
         * reader.
         */
        val AD_POSITION_MAP = hashMapOf(
            AD_POS_HOME_ARTICLE to ("YOUR_AD_POS_ID_1" to "YOUR_AD_POS_ID_2")
        )
    }
}
