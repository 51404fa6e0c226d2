package com.renlatra.recipes.repository.local

/**
 * Defines one string constant, recipes_ad_date, with no other members.
 */
object RecipesConstants {
    const val RECIPES_AD_DATE = "recipes_ad_date"
}
