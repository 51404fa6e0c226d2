/*
 * Declares Retrofit endpoints whose paths resolve against the client's base URL. Most calls return
 * an RxJava Observable of CommonResponse, so nothing is sent until it is subscribed. loadPeriod
 * and loadAddPeriod return LiveData of ResponseResult instead, which needs a call adapter for
 * LiveData registered on the Retrofit instance. @QueryMap entries are put into the URL query
 * string and @Body objects are serialised by the registered converter. So
 * modifyPregnantReminderTime sends its values as query parameters on a PUT, while
 * modifyPregnantExaminationsTime sends its map in a POST body.
 */
package com.renlatra.record.main.repository.remote

import androidx.lifecycle.LiveData
import com.melvabex.common.bean.CommonResponse
import com.renlatra.base.network.v1.ResponseResult
import com.renlatra.record.main.repository.remote.resp.AllPeriodDatas
import com.renlatra.record.main.repository.remote.resp.AnalyseBean
import com.renlatra.record.main.repository.remote.resp.ConfigData
import com.renlatra.record.main.repository.remote.resp.HealthDatas
import com.renlatra.record.main.repository.remote.resp.HealthRecordBean
import com.renlatra.record.main.repository.remote.resp.HomePageDatas
import com.renlatra.record.main.repository.remote.resp.ObNewList
import com.renlatra.record.main.repository.remote.resp.PeriodData
import com.renlatra.record.main.repository.remote.resp.PregnantExaminationsRemindData
import com.renlatra.record.main.repository.remote.resp.PregnantExaminationsTimeData
import com.renlatra.record.main.repository.remote.resp.PregnantInfoData
import com.renlatra.record.main.repository.remote.resp.PushData
import io.reactivex.Observable
import java.util.ArrayList
import java.util.HashMap
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.QueryMap

interface RecordAPI {
    @GET("api/v1/pregnant/info")
    fun getPregnantInfo(): Observable<CommonResponse<PregnantInfoData>>

    /**
     *加载记录数据
     */
    @GET("api/v1/period/forecast/")
    fun requestLoadingPageDatas(@QueryMap map: HashMap<String, Any>): Observable<CommonResponse<ArrayList<HomePageDatas>>>

    /**
     *请求首页自测表数据
     */
    @GET("api/v1/home/analyse")
    fun requesAnalyseDatas(): Observable<CommonResponse<AnalyseBean>>

    /**
     * Shares its path with loadPeriod. This form yields AllPeriodDatas through an Observable,
     * while loadPeriod yields a nullable PeriodData through LiveData.
     */
    @GET("api/v1/period/list")
    fun requestMainPeriodDatas(@QueryMap map: HashMap<String, String>): Observable<CommonResponse<AllPeriodDatas>>

    @GET("api/v1/period/list")
    fun loadPeriod(@QueryMap map: HashMap<String, String>): LiveData<ResponseResult<PeriodData?>>

    /**
     * Sends the PeriodAddReq as the serialised body; if the caller sets only the dates, opsType is
     * "0" and periodId is null.
     */
    @POST("api/v1/period/dot")
    fun loadAddPeriod(@Body periodBeanReq: PeriodAddReq): LiveData<ResponseResult<Any?>>

    /**
     *请求身体指标列表数据
     */
    @GET("api/v1/physiological/getListByRange")
    fun requestHealthDatas(@QueryMap map: HashMap<String, String>): Observable<CommonResponse<HashMap<String, HealthRecordBean>>>

    /**
     *请求身体详情数据
     */
    @GET("api/v1/physiological/info")
    fun requestHealthDetail(@QueryMap map: HashMap<String, String>): Observable<CommonResponse<HealthDatas>>

    /**
     * 获取配置信息
     */
    @GET("api/v1/common/config")
    fun getConfigInfo(): Observable<CommonResponse<ConfigData>>

    /**
     *修改提醒产检时间
     */
    @PUT("api/v1/pregnant/reminder-time")
    fun modifyPregnantReminderTime(@QueryMap map: HashMap<String, Any>): Observable<CommonResponse<PregnantExaminationsRemindData>>

    /**
     *修改孕期产检时间
     */
    @POST("api/v1/pregnant/update-occurDate")
    fun modifyPregnantExaminationsTime(@Body map: HashMap<String, Any>): Observable<CommonResponse<PregnantExaminationsTimeData>>

    @GET("api/v1/user/ob/obRedirect")
    fun getGoPageApi(): Observable<CommonResponse<PushData>>

    /**
     * 最近一段时间的预产信息
     */
    @GET("api/v1/user/ob/newList")
    fun requestObNewList(): Observable<CommonResponse<ObNewList>>
}
