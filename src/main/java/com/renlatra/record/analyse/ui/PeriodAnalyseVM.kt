/*
 * Hands period-analysis data from a repository it creates itself to the UI. It passes each request
 * straight through as LiveData, with no caching here.
 */
package com.renlatra.record.analyse.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.renlatra.base.network.v1.ResponseResult
import com.renlatra.record.analyse.repository.AnalyseRepository
import com.renlatra.record.analyse.repository.resp.PeriodAnalyseBean
import com.renlatra.record.analyse.repository.resp.PeriodAnalyseResultBean

class PeriodAnalyseVM : ViewModel() {

    private val repository = AnalyseRepository()

    /**
     * A getter, not a stored value: every read calls the repository again and returns that call's
     * LiveData.
     */
    val tabCalendarData: LiveData<ResponseResult<List<PeriodAnalyseBean>>>
        get() = repository.getTabCalendarData()
    fun getPeriodAnalyseResultData(periodId: Int): LiveData<ResponseResult<PeriodAnalyseResultBean>> {
        return repository.getPeriodAnalyseResultData(periodId)
    }
}
