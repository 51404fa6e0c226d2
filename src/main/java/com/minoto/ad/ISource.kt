package com.minoto.ad

import android.view.ViewGroup

/**
 * Implementations are created by reflection in SourceFactory, so they need a public no-argument
 * constructor.
 */
interface ISource {
    /**
     * 预加载广告拉取数据
     * adId可通过AdConfig类对象中的key获取
     */
    fun preload(adId: String)

    /**
     * 激励视频数据拉取
     *@param request 广告请求
     *@param listener 激励视频回调
     */
    fun loadIncentiveAd(request: Request, listener: OnRewardAdListener?)

    /**
     * 广告数据拉取
     *@param request 广告请求
     *@param container 广告容器
     *@param listener 广告回调
     */
    fun load(request: Request, container: ViewGroup?, listener: OnAdListener?)
}
