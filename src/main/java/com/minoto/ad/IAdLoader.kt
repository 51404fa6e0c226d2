/*
 * Per-position lookups that Ad and RewardAd use before choosing a source.
 */
package com.minoto.ad

/**
 * des: 广告加载器
 */
interface IAdLoader {
    fun findAdId(position: String): String
    fun findAdSource(position: String): String
    fun intercept(position: String): Boolean
}
