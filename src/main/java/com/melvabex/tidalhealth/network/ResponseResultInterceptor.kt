/*
 * Watches responses for a JSON status of 401; when one is found it logs the user out and opens
 * login, and it returns every response unchanged.
 */
package com.melvabex.tidalhealth.network

import com.renlatra.common.Session
import com.renlatra.home.RouteFactory
import com.renlatra.login.ui.LoginUtil
import com.xn.framework.AppStateTracker

import okhttp3.Interceptor
import okhttp3.Response

import org.json.JSONObject

class ResponseResultInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
            val response = chain.proceed(chain.request())
            // peekBody copies up to 1 MiB without consuming the body, so callers can still read
            // it.
            val peekBody : String = response.peekBody(1024 * 1024).string()

        try {
            val jsonObject = JSONObject(peekBody)
            if (jsonObject.has("status") && jsonObject.getInt("status") == 401) {
                var params: HashMap<String, Any> = HashMap()
                Session.logout()

                if (AppStateTracker.getTopActivity() != null) {
                    LoginUtil.openShanYanLogin(AppStateTracker.getTopActivity(), 4)
                } else {
                    RouteFactory.goPageWithParams("/login/mobileLogin", params)
                }
            }
        } catch (e: Exception) {
            // Bodies that are not JSON objects, or whose status cannot be read as an int, are
            // printed and otherwise ignored.
            e.printStackTrace()
        }

        return response
    }
}
