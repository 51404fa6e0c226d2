/*
 * Maps each ad slot key to the pair of position ids used for that slot.
 */
package com.renlatra.mine

class MineAd {
    companion object{
        //  我的界面广告位
        const val AD_POS_MINE_FRAGMENT: String = "ad_pos_mine_fragment"

        val AD_POSITION_MAP:HashMap<String,Pair<String,String>> = hashMapOf(
            Pair(AD_POS_MINE_FRAGMENT, Pair("AD_POS_ID_PLACEHOLDER_1", "AD_POS_ID_PLACEHOLDER_2")),

        )
    }
}
