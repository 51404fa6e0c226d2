/*
 * Carries one ad call from Ad or RewardAd to an ISource. Its fields start empty, and fillType
 * defaults to MANUAL, which isAdAutoFill reports as false.
 */
package com.minoto.ad

import androidx.collection.ArrayMap

class Request {
    var position = ""

    /**
     * 广告三方id
     */
    var adId = ""

    /**
     * 广告请求参数，业务层面使用
     * 用以区分广告获取使用
     */
    var params = ArrayMap<String, String>()

    /**
     * 填充方式
     */
    var fillType = FillType.MANUAL

    fun isAdAutoFill(): Boolean {
        return fillType == FillType.AUTO
    }

    override fun toString(): String {
        return "Request(position='$position', adId='$adId', params=$params, fillType=$fillType)"
    }
}
