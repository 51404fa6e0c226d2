/*
 * Declares three Retrofit GET endpoints under api/v1, each returning LiveData that wraps a
 * ResponseResult of the parsed body.
 */
package com.renlatra.home.repository.remote

import androidx.lifecycle.LiveData
import com.renlatra.base.network.v1.ResponseResult
import com.renlatra.home.repository.remote.entities.ArticleList
import com.renlatra.home.repository.remote.entities.RemindList
import retrofit2.http.GET
import retrofit2.http.Query

interface HomeAPI {

    /**
     * For example, loadArticles(2) requests api/v1/articles?accountMode=2.
     */
    @GET("api/v1/articles")
    fun loadArticles(@Query("accountMode") model: Int): LiveData<ResponseResult<ArticleList>>

    @GET("api/v1/remind")
    fun loadRemind(): LiveData<ResponseResult<RemindList>>

    @GET("api/v1/show-report")
    fun showReport(): LiveData<ResponseResult<String>>
}
