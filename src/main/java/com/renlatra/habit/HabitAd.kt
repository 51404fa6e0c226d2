/*
 * Registers ad positions: AD_POS_HABIT maps to a pair of id strings in the shared AD_POSITION_MAP,
 * filled once when the companion object loads.
 */
package com.renlatra.habit

import kotlin.collections.hashMapOf

class HabitAd {
    companion object {
        val AD_POSITION_MAP: HashMap<String, Pair<String, String>> = hashMapOf()

        const val AD_POS_HABIT = "ad_pos_habit"

        init {
            AD_POSITION_MAP[AD_POS_HABIT] = Pair("adpos_2655716361", "adpos_4334450561")
        }
    }
}
