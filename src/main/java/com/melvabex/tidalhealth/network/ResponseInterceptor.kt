/*
 * Checks each response before it reaches the caller. Non-200 HTTP codes and unsuccessful business
 * results become exceptions, while a business status of 401 logs the user out and opens a login
 * screen. The body is read from a copy of OkHttp's buffer, so the response is returned with its
 * body still readable.
 */
package com.melvabex.tidalhealth.network

import com.melvabex.common.bean.CommonResponse
import com.renlatra.common.Session
import com.renlatra.home.RouteFactory
import com.renlatra.login.ui.LoginUtil
import com.minoto.http.OkHttpException
import com.minoto.http.ServerException
import com.minoto.http.utils.GsonUtils
import com.xn.framework.AppStateTracker

import java.nio.charset.Charset

import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import okhttp3.ResponseBody

import okio.Buffer
import okio.BufferedSource

class ResponseInterceptor : Interceptor {

    private val TAG: String  = "ResponseInterceptor"

    override fun intercept(chain: Interceptor.Chain): Response {
        val response: Response = chain.proceed(chain.request())
        val responseBody: ResponseBody? = response.body
        val source: BufferedSource? = responseBody?.source()
        // Loads the whole body into the source buffer so it can be copied without being consumed.
        source?.request(Long.MAX_VALUE)
        val buffer: Buffer? = source?.buffer
        var contentType: MediaType? = responseBody?.contentType()
        var charset: Charset = contentType?.charset() ?: Charset.forName("UTF-8")
        var bodyResult: String? = null

        if (null != buffer) {
            // Reads a clone so the buffered bytes stay in place for the next reader of the
            // response.
            val clone: Buffer? = buffer.clone()
            if (null != clone) {
                bodyResult = clone.readString(charset)
            }
        }

        val statusCode: Int = response.code
        if (statusCode == 200) {
            val bean: CommonResponse<*> = GsonUtils.fromJson(bodyResult, CommonResponse::class.java)
            // Business status comes from status, else code, else an empty string.
            var status: String = bean.status ?: bean.code ?: ""

            // 业务代码错误
            if (!bean.isSuccess) {
                // A 401 does not throw. The session is cleared and login opens on the top activity
                // if one exists, otherwise through the login route, and the response is still
                // returned.
                if ("401" == status) {
                    var params: HashMap<String, Any> = HashMap()
                    Session.logout()

                    if (AppStateTracker.getTopActivity() != null) {
                        LoginUtil.openShanYanLogin(AppStateTracker.getTopActivity(), 4)
                    } else {
                        RouteFactory.goPageWithParams("/login/mobileLogin", params)
                    }
                } else {
                    // A status that is not numeric, including the empty case, falls back to the
                    // HTTP status code.
                    throw ServerException(status.toIntOrNull() ?: statusCode, bean.msg ?: "服务器错误，请稍后重试")
                }
            }
        } else {
            throw OkHttpException(statusCode, "网络连接异常")
        }

        return response;
    }
}
