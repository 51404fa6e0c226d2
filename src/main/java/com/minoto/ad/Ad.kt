/*
 * Builds and launches a container-based ad request. Builder collects a position, listener and
 * params, create copies them into a fresh Ad, and attachTo or load picks the fill mode before
 * calling show. show asks the injected AdLoader whether the position is blocked, looks up the ad
 * id and source name for it, and hands a Request to the ISource that SourceFactory builds for that
 * name. Results reach the caller only through OnAdListener callbacks.
 */
package com.minoto.ad

import android.view.ViewGroup
import androidx.collection.ArrayMap

/**
 * des: 广告
 */
class Ad private constructor() {
    private var position = ""

    /**
     * 广告三方来源
     * 示例值：jrtt、ttgo
     */
    private var source = ""
    private var listener: OnAdListener? = null
    private var parent: ViewGroup? = null
    private var fillType = FillType.AUTO
    private var params = ArrayMap<String, String>()

    /**
     * AUTO fill without a container throws before any lookup, so a source never gets a null parent
     * for auto fill. An intercepted position reports -100 and a blank id reports 404, both only
     * through the listener.
     */
    fun show() {
        if (fillType == FillType.AUTO && parent == null) {
            throw IllegalArgumentException("自动填充需要一个父容器View")
        }

        if (AdLoader.intercept(position)) {
            log("intercepted")
            listener?.onFailure(-100, "position:$position is intercepted")
            return
        } else {
            log("show")
        }

        val adId = AdLoader.findAdId(position)
        // The ISource is chosen by the name AdLoader returns for the position, and
        // SourceFactory.produce throws IllegalArgumentException if that name was never registered.
        val sourceNow = SourceFactory.produce(AdLoader.findAdSource(position))

        if (adId.isNotEmpty()) {
            val request = Request().apply {
                this.position = this@Ad.position
                this.adId = adId
                this.params = this@Ad.params
                this.fillType = this@Ad.fillType
            }
            sourceNow.load(request, this.parent, this.listener)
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
         * Uses AdConfig.source when no source is given, and does nothing if no id was put for the
         * position.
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
        private var listener: OnAdListener? = null
        private val params = ArrayMap<String, String>()

        fun listener(listener: OnAdListener): Builder {
            this.listener = listener
            return this
        }

        fun position(position: String): Builder {
            this.position = position
            return this
        }

        /**
         * The first value for a key wins, so later calls with the same key are ignored.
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

        private fun create(): Ad {
            val ad = Ad()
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

        fun attachTo(parent: ViewGroup) {
            val ad = create()
            ad.parent = parent
            ad.fillType = FillType.AUTO
            ad.show()
        }

        fun load() {
            val ad = create()
            ad.fillType = FillType.MANUAL
            ad.show()
        }
    }
}
