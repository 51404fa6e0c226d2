/*
 * Maps the single recipes insert-screen ad position key to a pair of ad position identifiers, kept
 * in a shared mutable map.
 */
package com.renlatra.recipes

class RecipesAd {
    companion object{
        const val AD_POS_RECIPES_INSERT_SCREEN = "ad_pos_recipes_insert_screen"

        val AD_POSITION_MAP: HashMap<String, Pair<String, String>> =
            hashMapOf(
                Pair(AD_POS_RECIPES_INSERT_SCREEN,Pair("adpos_2655716361","adpos_4334450561")),
            );
    }
}
