/*
 * Runs a rewarded-video request through the same pipeline as Ad, but without a container or fill
 * mode. Builder gathers a position, listener and params, create copies them into a fresh RewardAd,
 * and load calls show. show checks the injected AdLoader for interception, resolves the ad id and
 * source name for the position, and passes a Request to the ISource's loadIncentiveAd. Results
 * arrive through OnRewardAdListener.
 */
package com.minoto.ad

import android.view.ViewGroup
import androidx.collection.ArrayMap

/**
 * des: 激励视频广告
 */
class RewardAd private constructor() {
    private var position = ""

    /**
     * 广告三方来源
     * 示例值：jrtt、ttgo
     */
    private var source = ""
    private var listener: OnRewardAdListener? = null
    private var parent: ViewGroup? = null
    private var params = ArrayMap<String, String>()

    /**
     * An intercepted position reports -100 and a blank id reports 404 via the listener. The only
     * exceptions come from an uninjected AdLoader or an unregistered source name in SourceFactory.
     */
    fun show() {
        if (AdLoader.intercept(position)) {
            log("intercepted")
            listener?.onFailure(-100, "position:$position is intercepted")
            return
        } else {
            log("show")
        }

        val adId = AdLoader.findAdId(position)
        val sourceNow = SourceFactory.produce(AdLoader.findAdSource(position))

        if (adId.isNotEmpty()) {
            // fillType is not set here, so the Request keeps its default MANUAL.
            val request = Request().apply {
                this.position = this@RewardAd.position
                this.adId = adId
                this.params = this@RewardAd.params
            }
            sourceNow.loadIncentiveAd(request, this.listener)
        } else {
            log("adId not found")
            listener?.onFailure(404, "position:$position adId not found")
        }
    }

    private fun log(msg: String) {
        AdLog.log("position:$position $msg")
    }

    companion object {

        /**
         * Falls back to AdConfig.source when source is null, and skips silently when AdConfig has
         * no id for the position.
         */
        fun preload(adPosition: String, source: String? = null) {
            val s = source ?: AdConfig.source
            AdConfig.getAd(adPosition)?.let {
                SourceFactory.produce(s).preload(it)
            }
        }
    }

    class Builder {
        private var position = ""

        /**
         * 广告三方来源
         * 示例值：jrtt、ttgo
         */
        private var source = ""
        private var listener: OnRewardAdListener? = null
        private val params = ArrayMap<String, String>()

        fun listener(listener: OnRewardAdListener): Builder {
            this.listener = listener
            return this
        }

        fun position(position: String): Builder {
            this.position = position
            return this
        }

        /**
         * Keeps the first value given for each key.
         */
        fun param(k: String, v: String): Builder {
            if (!params.containsKey(k)) {
                params[k] = v
            }
            return this
        }

        fun source(source: String): Builder {
            this.source = source
            return this
        }

        /**
         * The builder's params map is handed to the new RewardAd by reference, not copied.
         */
        private fun create(): RewardAd {
            val ad = RewardAd()
            ad.position = this.position
            ad.listener = this.listener
            ad.params = this.params
            if (source.isEmpty()) {
                ad.source = AdConfig.source
            } else {
                ad.source = this.source
            }
            return ad
        }

        fun load() {
            val ad = create()
            ad.show()
        }
    }
}
