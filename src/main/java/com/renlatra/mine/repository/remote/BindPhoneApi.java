/*
 * Retrofit declarations for sending a code, checking the current phone and binding a new one, with
 * results delivered as LiveData.
 */
package com.renlatra.mine.repository.remote;

import androidx.lifecycle.LiveData;

import com.renlatra.base.network.v1.ResponseResult;
import com.renlatra.mine.repository.req.BindMobileReq;
import com.renlatra.mine.repository.req.SmsReq;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface BindPhoneApi {

    /**
     * 验证码获取
     */
    @POST("api/v2/login/sms")
    LiveData<ResponseResult<String>> requestLoginSms(@Body SmsReq req);

    /**
     * Phone and code travel as query-string values, not in a request body.
     */
    @GET("api/v1/user/verify-phone")
    LiveData<ResponseResult<Object>> verifyPhone(@Query("phone") String phone, @Query("verificationCode") String verificationCode);

    @POST("api/v1/user/binding")
    LiveData<ResponseResult<String>> binding(@Body BindMobileReq req);
}
