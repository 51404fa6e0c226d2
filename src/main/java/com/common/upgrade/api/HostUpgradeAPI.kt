/*
 * Implements the upgrade SDK's network calls over the app's Retrofit API. loadLastVersion posts
 * the request body, and loadToken fetches download credentials for a file type. Both enqueue on
 * Retrofit's threads and go through relay, which turns each answer into one onSuccess or onFailure
 * on the main thread.
 */
package com.common.upgrade.api

import android.os.Handler
import android.os.Looper
import com.common.upgrade.bean.OssBean
import com.common.upgrade.bean.UpgradeRequestEntity
import com.common.upgrade.bean.UpgradeResponseDataEntity
import com.renlatra.base.network.API
import com.renlatra.base.network.v1.ResponseResult
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The app's side of the upgrade SDK's network (UpgradeAPI.inject): the latest version and the download token from the
 * app's API server. Answers arrive on the main thread.
 */
class HostUpgradeAPI : IUpgradeAPI {

    /**
     * Paths are relative to the base URL that API.v2 builds the service with.
     */
    private interface Service {
        @POST("api/v1/upgrade/lastVersion")
        fun lastVersion(@Body entity: UpgradeRequestEntity): Call<ResponseResult<UpgradeResponseDataEntity>>

        @GET("api/v1/upgrade/ossToken")
        fun ossToken(@Query("fileType") fileType: String?): Call<ResponseResult<OssBean>>
    }

    /**
     * Created at the first request rather than when the object is injected.
     */
    private val service by lazy { API.v2(Service::class.java) }
    private val main = Handler(Looper.getMainLooper())

    override fun loadToken(fileType: String?, callback: ICallback<OssBean>) =
        service.ossToken(fileType).enqueue(relay(callback))

    override fun loadLastVersion(entity: UpgradeRequestEntity, callback: ICallback<UpgradeResponseDataEntity>) =
        service.lastVersion(entity).enqueue(relay(callback))

    private fun <T> relay(callback: ICallback<T>) = object : Callback<ResponseResult<T>> {
        override fun onResponse(call: Call<ResponseResult<T>>, response: Response<ResponseResult<T>>) {
            // Body and data are read on Retrofit's callback thread; only the callback call is
            // posted.
            val result = response.body()
            val data = result?.data
            main.post {
                // Success needs all three: a parsed body, a successful envelope and non-null data.
                // Otherwise the envelope's code and msg are used, then the HTTP status. For
                // example, an HTTP 502 with no body reports 502 and its reason phrase.
                if (result != null && result.isSuccessful && data != null) callback.onSuccess(data)
                else callback.onFailure(result?.code ?: response.code(), result?.msg ?: response.message())
            }
        }

        override fun onFailure(call: Call<ResponseResult<T>>, t: Throwable) {
            // Transport errors such as no connection or a timeout become a code and message
            // through ResponseResult.fail, and they also reach the main thread.
            val fail = ResponseResult.fail<T>(t)
            main.post { callback.onFailure(fail.code, fail.msg) }
        }
    }
}
