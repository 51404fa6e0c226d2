/*
 * Creates the shared Weibo API handle and registers the app with it. mWBAPI stays null until init
 * runs, and both registration outcomes are ignored.
 */
package com.renlatra.login.third

import android.content.Context
import com.sina.weibo.sdk.auth.AuthInfo
import com.sina.weibo.sdk.openapi.IWBAPI
import com.sina.weibo.sdk.openapi.SdkListener
import com.sina.weibo.sdk.openapi.WBAPIFactory

object WbAuthUtils {
    var mWBAPI: IWBAPI? = null
    fun init(context: Context, appId:String){
        val authInfo = AuthInfo(context, appId, "http://sns.whalecloud.com", "all")
        // Each init call replaces any handle created before.
        mWBAPI = WBAPIFactory.createWBAPI(context)
        mWBAPI?.registerApp(context, authInfo, object : SdkListener {
            override fun onInitSuccess() {
            }
            override fun onInitFailure(e: Exception) {
            }
        })
    }
}
