package com.renlatra.recipes.repository.local

/**
 * Defines one string constant, eat_ad_date, with no other members.
 */
object EatConstants {
    const val EAT_AD_DATE = "eat_ad_date"
}
