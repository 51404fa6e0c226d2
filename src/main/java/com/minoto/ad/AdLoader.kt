/*
 * Singleton that forwards every IAdLoader call to the delegate set by inject, so calling any
 * lookup before inject throws through the !! operator.
 */
package com.minoto.ad

/**
 * des: 广告拦截
 */
object AdLoader : IAdLoader {

    private var adLoader: IAdLoader? = null

    override fun intercept(position: String): Boolean = adLoader!!.intercept(position)

    override fun findAdSource(position: String): String = adLoader!!.findAdSource(position)

    override fun findAdId(position: String): String = adLoader!!.findAdId(position)

    fun inject(adLoader: IAdLoader) {
        this.adLoader = adLoader
    }
}
