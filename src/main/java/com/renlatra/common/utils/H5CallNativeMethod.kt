package com.renlatra.common.utils

import com.minoto.http.NetWorkConfig
import com.renlatra.base.network.API
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * Method names that H5 pages send to native code. The values must match the page scripts exactly,
 * including the spelling "needIntercipt", or the calls go unmatched.
 */
object H5CallNativeMethod {
    /**
     * 关闭当前页面
     */
    val nativeMethod_closePage = "closePage"

    /**
     * 获取app端信息
     */
    val nativeMethod_getAppInfo = "getAppInfo"

    /**
     * 获取用户登录的用户信息
     */
    val nativeMethod_getUserInfo = "getUserInfo"


    /**
     * 跳转指定页面
     */
    val nativeMethod_goRoute = "goRoute"


    /**
     * 分享功能
     */
    val nativeMethod_goShare = "goShare"

    /**
     * 日运动步数
     */
    val nativeMethod_setSport = "setSport"

    /**
     * 跳转外部浏览器
     */
    val nativeMethod_openBrowser = "openBrowser"

    /**
     * 跳转微信小程序
     */
    val nativeMethod_weChatApplet = "weChatApplet"

    /**
     * 添加健康提醒
     */
    val nativeMethod_addHabit = "addHabit"


    /**
     * h5调用，点击文件
     */
    val jSMethod_needIntercipt = "needIntercipt"

    /**
     * 保存图片到相册
     */
    val nativeMethod_savePhotoToAlbum = "savePhotoToAlbum"

    /**
     * Whether [url] lies on one of the app's own H5 hosts (same scheme, host and port). Only such
     * pages are given the user's token, id and phone.
     */
    fun isAppPage(url: String?): Boolean {
        val page = url?.toHttpUrlOrNull() ?: return false
        return listOf(NetWorkConfig.h5.host(), API.h5.host()).any { host ->
            host.toHttpUrlOrNull()?.let { it.scheme == page.scheme && it.host == page.host && it.port == page.port } == true
        }
    }
}
