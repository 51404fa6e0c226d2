/*
 * Exposes the overall analysis, love analysis and paged love history calls of AnalyseAPI, passing
 * each through unchanged so the caller gets the same LiveData.
 */
package com.renlatra.record.analyse.repository

import androidx.lifecycle.LiveData
import com.renlatra.base.network.API
import com.renlatra.base.network.v1.ResponseResult
import com.renlatra.record.analyse.repository.resp.AnalyseBean
import com.renlatra.record.analyse.repository.resp.RecordList
import com.renlatra.record.analyse.vo.LoveAnalyseVO
import com.renlatra.record.analyse.vo.LoveHistoryVO

internal class RecordRepository {

    private val api = API.v1(AnalyseAPI::class.java)

    fun requesAnalyseDatas(): LiveData<ResponseResult<AnalyseBean>> =
        api.requesAnalyseDatas()

    fun requesLoveAnalyseDatas(): LiveData<ResponseResult<LoveAnalyseVO>> =
        api.requesLoveAnalyseDatas()

    /**
     * The arguments are passed by name, so page number and page size cannot be swapped.
     */
    fun requesLoveHistoryList(
        pageNum: Int,
        pageSize: Int
    ): LiveData<ResponseResult<RecordList<LoveHistoryVO>>> =
        api.loadLoveHistoryList(pageNum = pageNum, pageSize = pageSize)

}
