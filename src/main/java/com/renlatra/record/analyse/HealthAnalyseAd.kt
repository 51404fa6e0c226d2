/*
 * Maps each of two ad position names to a pair of position id strings through the companion's
 * shared, mutable AD_POSITION_MAP.
 */
package com.renlatra.record.analyse

class HealthAnalyseAd {
    companion object {


        const val AD_POS_HEALTH_ANALYSE = "ad_pos_health_analyse"

        const val AD_POS_ANALYSE_MAIN = "ad_pos_analyse_main"


        // pos id
        val AD_POSITION_MAP = hashMapOf(
            Pair(AD_POS_HEALTH_ANALYSE, Pair("adpos_2655716361", "adpos_4334450561")),
            Pair(AD_POS_ANALYSE_MAIN, Pair("adpos_2138757941", "adpos_4018217341")),
        )
    }
}
