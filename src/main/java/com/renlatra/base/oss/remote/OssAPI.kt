/*
 * Retrofit declarations for one GET token endpoint, exposed both as LiveData and as a suspend
 * call.
 */
package com.renlatra.base.oss.remote

import androidx.lifecycle.LiveData

import com.renlatra.base.network.v1.ResponseResult
import com.renlatra.base.oss.remote.resp.OssToken

import retrofit2.http.GET

interface OssAPI {

    @GET("api/v2/oss/token")
    fun loadOssToken(): LiveData<ResponseResult<OssToken>>
    @GET("api/v2/oss/token")
    suspend fun getOssToken(): ResponseResult<OssToken>
}
