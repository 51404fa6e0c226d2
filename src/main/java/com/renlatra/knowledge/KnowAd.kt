/*
 * Defines string keys for four ad placements (answer list, question list, knowledge list,
 * emotional list) and a table from each key to a pair of ad position ids.
 */
package com.renlatra.knowledge

class KnowAd {

    companion object {
        // 广告id key

        // 回答列表广告
        const val AD_POS_ANSWER_LIST_ITEM = "ad_pos_answer_list_item"

        // 提问列表广告
        const val AD_POS_QUESTION_LIST = "ad_pos_question_list"

        // 智能百科列表广告
        const val AD_POS_KNOW_LIST = "ad_pos_know_list"

        // 办公情感类广告
        const val AD_POS_EMOTIONAL_LIST = "ad_pos_emotional_list"

        /**
         * Calling get with a key other than the four constants above returns null.
         */
        val AD_POSITION_MAP = hashMapOf(
            Pair(AD_POS_ANSWER_LIST_ITEM, Pair("adpos_6226204061", "adpos_6575549861")),
            Pair(AD_POS_QUESTION_LIST, Pair("adpos_2257160561", "adpos_8281625461")),
            Pair(AD_POS_KNOW_LIST, Pair("adpos_1827418161", "adpos_1316667461")),
            Pair(AD_POS_EMOTIONAL_LIST, Pair("adpos_2138757941", "adpos_5021961441"))
        )
    }
}
