package com.minoto.http.api

import com.melvabex.common.bean.CommonResponse

import io.reactivex.Observable

import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface HealthRetrofitApis {

    //月经日记
    @POST("api/v1/period/dot")
    fun requestAddPeriod(@Body params: HashMap<String, String>): Observable<CommonResponse<Any>>

    //保存生理指标
    @POST("api/v1/physiological/singleDot")
    fun requestAddSingleHealth(@Body params: HashMap<String, Any>): Observable<CommonResponse<Any>>

    //保存个人基础设置信息
    @FormUrlEncoded
    @POST("api/v1/user/setting")
    fun requestSetting(@FieldMap params: HashMap<String, String>): Observable<CommonResponse<Any>>

    //重置OB
    @FormUrlEncoded
    @POST("api/v1/period/obReset")
    fun requestResetOBPeriod(@FieldMap params: HashMap<String, String>): Observable<CommonResponse<Any>>

    //上报UUID
    @FormUrlEncoded
    @POST("api/v1/user/reportUuid")
    fun requestReportUuid(@FieldMap params: HashMap<String, String>): Observable<CommonResponse<Any>>

}
