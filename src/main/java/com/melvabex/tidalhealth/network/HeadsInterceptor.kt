/*
 * Adds the common headers from HttpRequestUtil to every outgoing request before passing it down
 * the chain, and keeps the headers the request already had.
 */
package com.melvabex.tidalhealth.network

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

class HeadsInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.headers.newBuilder()
        for (entry in HttpRequestUtil.getHttpHeads().entries) {
            // add appends, so a header already present under the same name is kept alongside the
            // new one.
            builder.add(entry.key, entry.value.toString())
        }
        val headers = builder.build()
        val realRequest = request.newBuilder()
            .headers(headers)
            .build()
        return chain.proceed(realRequest)
    }
}
