/*
 * Holds the interceptors NetWorkConfig adds to its client, skipping one already present by
 * equality.
 */
package com.minoto.http

import okhttp3.Interceptor

object NetworkInterceptors {


    private val interceptors = ArrayList<Interceptor>()


    fun addInterceptor(interceptor: Interceptor) {

        if (!interceptors.contains(interceptor)) {
            interceptors.add(interceptor)
        }
    }

    fun getInterceptors(): ArrayList<Interceptor> {
        return interceptors
    }


}
