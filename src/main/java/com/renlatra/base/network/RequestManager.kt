/*
 * Keeps one lazily built OkHttpClient shared by every Retrofit made here; addInterceptor clears
 * the cached client, and client() rebuilds it with 15-second timeouts and the interceptors in the
 * order they were added.
 */
package com.renlatra.base.network

import com.minoto.http.factory.CustomGsonConverterFactory
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

/**
 * Builds the Retrofit clients of the v1/v2 APIs on one shared OkHttpClient carrying the
 * interceptors added here (headers, 401 handling).
 */
object RequestManager {

    private val interceptors = ArrayList<Interceptor>()
    private var client: OkHttpClient? = null

    /** Each interceptor class once; a client built earlier is replaced on the next build. */
    @Synchronized
    fun addInterceptor(interceptor: Interceptor) {
        // A second instance of a class already in the list is ignored silently, whatever its own
        // settings.
        if (interceptors.none { it.javaClass == interceptor.javaClass }) {
            interceptors.add(interceptor)
            client = null
        }
    }

    /**
     * Inside apply the receiver is the OkHttpClient.Builder, so addInterceptor there calls the
     * builder's method, not this object's.
     */
    @Synchronized
    private fun client(): OkHttpClient = client ?: OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(15, TimeUnit.SECONDS)
        .writeTimeout(15, TimeUnit.SECONDS)
        .apply { interceptors.forEach { addInterceptor(it) } }
        .build()
        .also { client = it }

    /**
     * A Retrofit built earlier keeps the client it was given, so interceptors added afterwards do
     * not reach it.
     */
    fun build(host: String, callAdapterFactory: CallAdapter.Factory?): Retrofit =
        Retrofit.Builder()
            .baseUrl(host)
            .client(client())
            .addConverterFactory(CustomGsonConverterFactory.create())
            .apply { callAdapterFactory?.let { addCallAdapterFactory(it) } }
            .build()
}
