/*
 * Declares Retrofit endpoints for listing ovulation or period records by date, deleting one by id,
 * and saving one from a string-to-string map. Each call returns an RxJava Observable wrapping
 * CommonResponse; saving yields a Long.
 */
package com.renlatra.record.paper.repository.remote

import com.melvabex.common.bean.CommonResponse
import com.renlatra.record.paper.repository.remote.resp.PaperInfos

import io.reactivex.Observable

import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PagerAPI {

    //按日期获取排卵/排经记录列表
    @GET("api/v1/ovulation/rangList")
    fun getPaperPeriodList(@Query("date") date: String): Observable<CommonResponse<PaperInfos>>

    //删除排卵/排经记录
    @DELETE("api/v1/ovulation/remove/{id}")
    fun delPaperInfo(@Path("id") id: Long): Observable<CommonResponse<Any>>

    //保存排卵/排经
    @POST("api/v1/ovulation/save")
    fun addPaperPeriod(@Body params: HashMap<String, String>): Observable<CommonResponse<Long>>

}
