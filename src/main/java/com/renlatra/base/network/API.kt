/*
 * Holds the network configuration: AbstractHost picks the API and H5 hosts per environment, and a
 * mutable image base path is kept here. Service interfaces are built on the current API host, with
 * v1 using a LiveData call adapter. request runs a suspend call on the IO dispatcher.
 */
package com.renlatra.base.network

import com.renlatra.base.ktx.image
import com.renlatra.base.network.v1.LiveDataCallAdapterFactory
import com.renlatra.base.network.v1.ResponseResult
import com.xn.framework.env.AbstractHost
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object API {

    private val domain = object : AbstractHost() {
        override fun dev(): String {
            return "http://dev-api.service.example/api/"
        }

        override fun local(): String {
            return "http://192.168.52.169:8008/api/"
        }

        override fun qa(): String {
            return "http://dev-api.service.example/api/"
        }

        override fun release(): String {
            return "https://api.service.example/api/"
        }
    }

    /**
     * Base for relative image paths, read by String.image through imagePaths.
     */
    var imagePath: String = "https://images.service.example/"

    val imagePaths: String
        get() = imagePath

    /**
     * Null or empty input restores the default base rather than clearing it.
     */
    fun setImagePaths(path: String?) {
        imagePath = if (path.isNullOrEmpty()) {
            "https://images.service.example/"
        } else {
            path
        }
    }

    /**
     * h5 地址
     */
    val h5 = object : AbstractHost() {
        override fun dev(): String {
            return "http://fat-h5.service.example/"
        }

        override fun local(): String {
            return "http://192.168.124.38:8080/"
        }

        override fun qa(): String {
            return "http://fat-h5.service.example/"
        }

        override fun release(): String {
            return "http://h5.service.example/"
        }
    }
    

    val HTML_XIEYI_USER = "http://www.service.example/user-agreement.html"
    val HTML_XIEYI_PRIVATE = "http://www.service.example/privacypolicy.html"

    /**
     * Adds the week and day query parameters to the current environment's H5 host.
     */
    fun getPregnancyWeekly(weekNum: Int, day: Int): String {
        return h5.host() + "pregnancyWeekly?weekNum=$weekNum&day=$day"
    }


    /**
     * Null input gives an empty string; otherwise the same as String.image.
     */
    fun genImageUrl(oldUrl: String?): String = oldUrl?.image ?: ""

    fun <T> v1(clazz: Class<T>): T =
        RequestManager.build(domain.host(), LiveDataCallAdapterFactory()).create(clazz)

    /**
     * Same host as v1, but passes no LiveData call adapter factory.
     */
    fun <T> v2(clazz: Class<T>): T =
        RequestManager.build(domain.host(), null).create(clazz)

    /**
     * Any Exception thrown by call is returned as ResponseResult.fail instead of being rethrown.
     */
    suspend fun <T> request(call: suspend CoroutineScope.() -> ResponseResult<T>) =
        withContext(Dispatchers.IO) {
            try {
                call()
            } catch (e: Exception) {
                ResponseResult.fail(e)
            }
        }
}
