/*
 * Passes each period analysis call straight to the AnalyseAPI client, with no caching or mapping
 * added.
 */
package com.renlatra.record.analyse.repository

import androidx.lifecycle.LiveData
import com.renlatra.base.network.API
import com.renlatra.base.network.v1.ResponseResult
import com.renlatra.record.analyse.repository.resp.PeriodAnalyseBean
import com.renlatra.record.analyse.repository.resp.PeriodAnalyseResultBean

//数据源
internal class AnalyseRepository {

    /**
     * The client is fetched from API.v1 once for each repository instance, when that instance is
     * constructed.
     */
    private val api = API.v1(AnalyseAPI::class.java)

    fun getTabCalendarData(): LiveData<ResponseResult<List<PeriodAnalyseBean>>> {
        return api.getTabCalendarData()
    }

    fun getPeriodAnalyseResultData(periodId:Int): LiveData<ResponseResult<PeriodAnalyseResultBean>> {
        return api.getPeriodAnalyseData(periodId)
    }
}
