/*
 * String key constants for period and love video ads and an ad date.
 */
package com.renlatra.record.analyse

object AnalyseConstants {
    const val ANALYSE_VIDEO_AD_PERIOD = "analyse_video_ad_period"
    const val ANALYSE_VIDEO_AD_LOVE = "analyse_video_ad_love"
    const val ANALYSE_AD_DATE = "analyse_ad_date"
}
