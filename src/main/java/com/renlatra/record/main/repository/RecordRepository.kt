/*
 * Thin wrapper over the RecordAPI obtained from API.v1. Each method forwards to the matching
 * endpoint and hands back its LiveData result unchanged, with no caching.
 */
package com.renlatra.record.main.repository

import androidx.lifecycle.LiveData
import com.renlatra.base.network.API
import com.renlatra.base.network.v1.ResponseResult
import com.renlatra.record.main.repository.remote.PeriodAddReq
import com.renlatra.record.main.repository.remote.RecordAPI
import com.renlatra.record.main.repository.remote.resp.PeriodData

class RecordRepository {
    private val api: RecordAPI = API.v1(RecordAPI::class.java)

    fun loadPeriod(): LiveData<ResponseResult<PeriodData?>> {
        // Asks for a single page: offset 0 with a limit of 100 entries.
        return api.loadPeriod(hashMapOf(
                "limit" to "100",
                "offset" to "0"
        ))
    }
    fun loadAddPeriod(params:PeriodAddReq): LiveData<ResponseResult<Any?>> {
        return api.loadAddPeriod(params)
    }
}
