package com.melvabex.tidalhealth.main

import androidx.lifecycle.LiveData
import com.renlatra.base.network.v1.ResponseResult
import retrofit2.http.GET

interface MainApi {
    /**
     * Operation popups in display order, each a map of operationPopId, icon, linkUrl and isSkip.
     */
    @GET("api/v1/operation-pop/list")
    fun loadOperate(): LiveData<ResponseResult<java.util.ArrayList<HashMap<String, String>>>>
}
