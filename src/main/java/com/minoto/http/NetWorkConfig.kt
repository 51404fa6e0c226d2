/*
 * Builds one shared Retrofit lazily and hands out service proxies from it, with the API base URL
 * chosen by an AbstractHost from its per-environment addresses. The OkHttp client underneath runs
 * the interceptors registered in NetworkInterceptors, then the offline cache interceptor, keeps
 * cookies in memory per host, and uses a 10 MB disk cache and 15-second timeouts. The Retrofit is
 * built on the first createService or create call, so interceptors must be registered before then;
 * later registrations never reach the client already built.
 */
package com.minoto.http

import com.melvabex.common.util.FileUtil
import com.minoto.http.api.HealthRetrofitApis
import com.minoto.http.factory.CustomGsonConverterFactory
import com.xn.framework.App
import com.xn.framework.env.AbstractHost
import com.xn.utils.NetworkUtil

import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

import okhttp3.Cache
import okhttp3.CacheControl
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

@Deprecated(
    message = "moved to extension function",
    replaceWith = ReplaceWith("API", "com.renlatra.base.network.API")
)
object NetWorkConfig {

    /**
     * Shared by the connect, write and read timeouts, in seconds.
     */
    private const val DEFAULT_TIMEOUT = 15

    /**
     * Keyed by host name only, so every port and path of a host shares one list, and each
     * response's cookies replace that whole list rather than merging into it.
     */
    internal val cookieStore = HashMap<String, List<Cookie>>()

    /**
     * Built once on first access; createService and create both reuse this instance and its
     * client.
     */
    private val mRetrofit: Retrofit by lazy {
        getRetrofit()
    }


    /**
     * Retrofit rejects a base URL that does not end in a slash, which each address here has.
     */
    private val domain = object : AbstractHost() {
        override fun dev(): String {
            return "http://dev-api.vendor.example/app-api/"
        }

        override fun local(): String {
            return "http://192.168.52.169:8008/app-api/"
        }

        override fun qa(): String {
            return "http://dev-api.vendor.example/app-api/"
        }

        override fun release(): String {
            return "https://api.vendor.example/app-api/"
        }
    }

    val h5: AbstractHost = object : AbstractHost() {
        override fun dev(): String {
            return "http://fat-cih5.vendor.example/"
        }

        override fun local(): String {
            return "http://192.168.124.38:8080/"
        }

        override fun qa(): String {
            return "http://fat-cih5.vendor.example/"
        }

        override fun release(): String {
            return "http://cih5.vendor.example/"
        }
    }

    fun createService(): HealthRetrofitApis {
        return mRetrofit.create(HealthRetrofitApis::class.java)
    }

    fun <T> create(service: Class<T>): T {
        return mRetrofit.create(service)
    }

    /**
     * Call adapters subscribe on the io scheduler, so Rx calls run off the calling thread. Each
     * call builds a fresh Retrofit and client; only mRetrofit keeps one.
     */
    internal fun getRetrofit(): Retrofit {
        return Retrofit.Builder()
            .baseUrl(domain.host())
            .client(getOkHttpClient())
            .addConverterFactory(CustomGsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .build()

    }


    /**
     * 设置OkhttpClient
     * */
    private fun getOkHttpClient(): OkHttpClient {
        //设置缓存路劲
        val file = File(FileUtil.getAppCacheDir("tidelHttpCache"))
        //设置缓存 10M
        val cache = Cache(file, 10 * 1024 * 1024)
        val builder = OkHttpClient.Builder().retryOnConnectionFailure(true)
        // Registered interceptors run first, in registration order, ahead of the offline cache
        // interceptor.
        for (interceptor in NetworkInterceptors.getInterceptors()) {
            builder.addInterceptor(interceptor)
        }
        return builder
            //添加拦截器
            .addInterceptor(offlineCacheInterceptor)
            //设置请求的cookie
            .cookieJar(object : CookieJar {
                override fun loadForRequest(url: HttpUrl): List<Cookie> {
                    val cookies: List<Cookie>? = cookieStore[url.host]
                    return cookies ?: ArrayList()
                }

                override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
                    cookieStore[url.host] = cookies
                }
            })
            .connectTimeout(DEFAULT_TIMEOUT.toLong(), TimeUnit.SECONDS)
            .writeTimeout(DEFAULT_TIMEOUT.toLong(), TimeUnit.SECONDS)
            .readTimeout(DEFAULT_TIMEOUT.toLong(), TimeUnit.SECONDS)
            .cache(cache)
            .build()
    }


    /**缓存拦截器 */
    val offlineCacheInterceptor: Interceptor = object : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            var request = chain.request()
            // With no connection, the request is rewritten to accept only a cached response up to
            // three days stale; if no cache entry fits, OkHttp answers 504 without touching the
            // network. With a connection the request passes unchanged.
            if (!NetworkUtil.isConnected(App.getContext())) {
                val cacheControl: CacheControl = CacheControl.Builder()
                    .maxStale(3, TimeUnit.DAYS)
                    .onlyIfCached()
                    .build()
                request = request
                    .newBuilder()
                    .cacheControl(cacheControl)
                    .build()
            }
            return chain.proceed(request)
        }
    }

    /**
     * For position 2 this gives the h5 host followed by inspectInfo?position=2.
     */
    fun getExaminationsDetailUrl(position: Int): String {
        return h5.host() + "inspectInfo?position=" + position
    }


    val JMKey: String
        get() = ""

    val uploadMd5Key: String
        get() = ""


}
