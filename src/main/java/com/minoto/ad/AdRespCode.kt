package com.minoto.ad

/**
 * Codes passed to onFailure by Ad and RewardAd.
 */
class AdRespCode {
    companion object {
        /**
         * position is intercept
         */
        const val INTERCEPT = -100

        /**
         * adId not found
         */
        const val NOT_FOUND = 404
    }
}
