/*
 * Declares the health endpoints as a Retrofit service whose methods each return an RxJava
 * Observable of CommonResponse. Callers build a parameter map, subscribe, and read the typed
 * payload: HealthDatas for one day's record, a HabitBean list for cycle-following habits, and an
 * untyped body for every save or report call.
 */
package com.minoto.http.api

import com.melvabex.common.bean.CommonResponse
import com.renlatra.habit.repository.remote.resp.HabitBean
import com.renlatra.record.main.repository.remote.resp.HealthDatas

import io.reactivex.Observable

import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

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

    //某天的健康记录（旧版记录页）
    @GET("api/v1/physiological/info")
    fun requestHealthDetail(@QueryMap params: HashMap<String, String>): Observable<CommonResponse<HealthDatas>>

    //保存某天全部生理指标（旧版记录页），data = {"yyyy-MM-dd":[...]}
    @POST("api/v1/physiological/dot")
    fun requestAddHealth(@Body params: HashMap<String, String>): Observable<CommonResponse<Any>>

    //跟随经期的习惯（旧版记录页），type = 当前经期阶段
    @GET("api/v1/habit/followCycleHabit")
    fun requestFollowCycleHabit(@QueryMap params: HashMap<String, String>): Observable<CommonResponse<List<HabitBean>>>

}
