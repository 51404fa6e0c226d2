/*
 * Defines the eat module's interstitial ad position key and maps it to a pair of ad position ids.
 */
package com.renlatra.module_eat

class EatAd {
    companion object {

        const val AD_POS_EAT_INSERT_SCREEN = "ad_pos_eat_insert_screen"


        val AD_POSITION_MAP = hashMapOf(
            //吃模块插屏广告
            AD_POS_EAT_INSERT_SCREEN to Pair(
                "adpos_placeholder_1",
                "adpos_placeholder_2"
            ),
        )



    }
}
