/*
 * Declares two Retrofit POST endpoints whose bodies are the request objects and whose replies come
 * back as LiveData of ResponseResult.
 */
package com.renlatra.login.repository.remote

import androidx.lifecycle.LiveData
import com.renlatra.base.network.v1.ResponseResult
import com.renlatra.login.repository.remote.req.CodeReq
import com.renlatra.login.repository.remote.req.LoginReq
import com.renlatra.login.repository.remote.resp.UserInfoEntity
import retrofit2.http.Body
import retrofit2.http.POST

interface LoginApi {
    @POST("api/v2/login/sms")
    fun requestLoginSms(@Body req:CodeReq): LiveData<ResponseResult<String>>

    /**
     * One endpoint serves every login type, because LoginReq carries the type.
     */
    @POST("api/v2/login")
    fun requestNewLogin(@Body params: LoginReq): LiveData<ResponseResult<UserInfoEntity>>
}
