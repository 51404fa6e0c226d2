/*
 * Process-wide registry where putAd keeps the first id stored per key, getAd returns null for
 * unknown keys, and addSupport forwards source classes to SourceFactory.
 */
package com.minoto.ad

import androidx.collection.ArrayMap

/**
 * des: 广告配置
 */
object AdConfig {
    private val adMapper: ArrayMap<String, String> = ArrayMap()
    var source: String = "midas"
    var isEnable = true

    fun putAd(k: String, v: String) {
        if (!adMapper.containsKey(k)) {
            adMapper[k] = v
        }
    }

    fun getAd(k: String): String? = adMapper[k]

    fun addSupport(source: String, clazz: Class<out ISource>) {
        SourceFactory.addSupport(source, clazz)
    }

}
