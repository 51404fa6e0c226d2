/*
 * Declares the Retrofit GET endpoints for the analysis screens: overall analysis, love analysis,
 * paged love history, the list of all periods, and one period's detail. Each call returns LiveData
 * wrapping a ResponseResult, so callers observe the result instead of waiting on it.
 */
package com.renlatra.record.analyse.repository

import androidx.lifecycle.LiveData
import com.renlatra.base.network.v1.ResponseResult
import com.renlatra.record.analyse.repository.resp.AnalyseBean
import com.renlatra.record.analyse.repository.resp.PeriodAnalyseBean
import com.renlatra.record.analyse.repository.resp.PeriodAnalyseResultBean
import com.renlatra.record.analyse.repository.resp.RecordList
import com.renlatra.record.analyse.vo.LoveAnalyseVO
import com.renlatra.record.analyse.vo.LoveHistoryVO
import retrofit2.http.GET
import retrofit2.http.Query

internal interface AnalyseAPI {

    @GET("api/v1/home/analyse")
    fun requesAnalyseDatas(): LiveData<ResponseResult<AnalyseBean>>

    @GET("api/v1/home/analyse-love-info")
    fun requesLoveAnalyseDatas(): LiveData<ResponseResult<LoveAnalyseVO>>

    /**
     * Both arguments go out as query parameters, so pageNum=2 and pageSize=20 send
     * ?pageNum=2&pageSize=20.
     */
    @GET("api/v1/home/analyse-love-history")
    fun loadLoveHistoryList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): LiveData<ResponseResult<RecordList<LoveHistoryVO>>>

    @GET("api/v1/home/analyse-period-all")
    fun getTabCalendarData(
    ): LiveData<ResponseResult<List<PeriodAnalyseBean>>>

    /**
     * periodId is sent as a query parameter; PeriodAnalyseBean and AnalyseBean.Analyse both carry
     * a periodId of this type.
     */
    @GET("api/v1/home/analyse-period-info")
    fun getPeriodAnalyseData(
        @Query("periodId") periodId: Int
    ): LiveData<ResponseResult<PeriodAnalyseResultBean>>
}
