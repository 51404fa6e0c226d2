/*
 * Declares Retrofit endpoints for the record module, each returning an RxJava Observable that
 * emits the server's CommonResponse wrapper around a typed payload. Most calls pass their
 * parameters as HashMaps that Retrofit expands into the URL query, while the due-date update sends
 * its map as the request body. Nothing runs until a caller subscribes to the returned Observable,
 * so threading and error handling belong to the caller.
 */
package com.melvabex.tidalhealth.record.repository.remote

import com.melvabex.common.bean.CommonResponse
import com.melvabex.tidalhealth.record.repository.remote.resp.AllPeriodDatas
import com.melvabex.tidalhealth.record.repository.remote.resp.AnalyseBean
import com.melvabex.tidalhealth.record.repository.remote.resp.ConfigData
import com.melvabex.tidalhealth.record.repository.remote.resp.HealthDatas
import com.melvabex.tidalhealth.record.repository.remote.resp.HealthRecordBean
import com.melvabex.tidalhealth.record.repository.remote.resp.HomePageDatas
import com.melvabex.tidalhealth.record.repository.remote.resp.ObNewList
import com.melvabex.tidalhealth.record.repository.remote.resp.PregnantExaminationsRemindData
import com.melvabex.tidalhealth.record.repository.remote.resp.PregnantExaminationsTimeData
import com.melvabex.tidalhealth.record.repository.remote.resp.PregnantInfoData
import com.melvabex.tidalhealth.record.repository.remote.resp.PushData
import io.reactivex.Observable
import java.util.ArrayList
import java.util.HashMap
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.QueryMap

interface RecordAPI {

    /**
     * 获取所有列表
     */
    @GET("api/v1/period/list")
    fun requestMainPeriodDatas(@QueryMap params: HashMap<String, String>): Observable<CommonResponse<AllPeriodDatas>>

    /**
     * 获取预测列表
     */
    @GET("api/v1/period/forecast/")
    fun requestLoadingPageDatas(@QueryMap params: HashMap<String, Any>): Observable<CommonResponse<ArrayList<HomePageDatas>>>


    /**
     * 健康详情请求
     */
    @GET("api/v1/physiological/info")
    fun requestHealthDetail(@QueryMap params: HashMap<String, String>): Observable<CommonResponse<HealthDatas>>

    /**
     * 数据分析请求
     */
    @GET("api/v1/home/analyse")
    fun requesAnalyseDatas(): Observable<CommonResponse<AnalyseBean>>

    /**
     * 按日期范围获取生理记录列表
     */
    @GET("api/v1/physiological/getListByRange")
    fun requestHealthDatas(@QueryMap params: HashMap<String, String>): Observable<CommonResponse<HashMap<String, HealthRecordBean?>>>

    // ------  孕中
    /**
     * 配置项
     */
    @GET("api/v1/common/config")
    fun getConfigInfo(): Observable<CommonResponse<ConfigData>>

    /**
     * 进入孕医 跳转链接
     */
    @GET("api/v1/user/ob/obRedirect")
    fun getGoPageApi(): Observable<CommonResponse<PushData>>

    // ------  孕期检查提醒接口

    /**
     * 修改当前预产期
     */
    @POST("api/v1/pregnant/update-occurDate")
    fun modifyPregnantExaminationsTime(@Body params: HashMap<String, Any>): Observable<CommonResponse<PregnantExaminationsTimeData>>

    /**
     * 获取孕期信息
     */
    @GET("api/v1/pregnant/info")
    fun getPregnantInfo(): Observable<CommonResponse<PregnantInfoData>>

    /**
     * 修改当前提醒时间
     */
    @PUT("api/v1/pregnant/reminder-time")
    fun modifyPregnantReminderTime(@QueryMap params: HashMap<String, Any>): Observable<CommonResponse<PregnantExaminationsRemindData>>


    /**
     * Takes no parameters; its payload is wrapped in CommonResponse like every other endpoint in
     * this interface.
     */
    @GET("api/v1/user/ob/newList")
    fun requestObNewList(): Observable<CommonResponse<ObNewList>>
}
