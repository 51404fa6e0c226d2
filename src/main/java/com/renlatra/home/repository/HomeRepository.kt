/*
 * Exposes the home remind, report and article requests by forwarding each call straight to a
 * HomeAPI instance built through API.v1. Nothing is cached or transformed, so callers get the
 * exact LiveData that instance returns.
 */
package com.renlatra.home.repository

import androidx.lifecycle.LiveData
import com.renlatra.base.network.API
import com.renlatra.base.network.v1.ResponseResult
import com.renlatra.home.repository.remote.HomeAPI
import com.renlatra.home.repository.remote.entities.ArticleList
import com.renlatra.home.repository.remote.entities.RemindList

class HomeRepository {

    private val api =
        API.v1(HomeAPI::class.java)

    fun loadRemind(): LiveData<ResponseResult<RemindList>> = api.loadRemind()

    fun showReport(): LiveData<ResponseResult<String>> = api.showReport()

    /**
     * The model argument is passed unchanged as the accountMode query value.
     */
    fun loadArticlesList(model: Int): LiveData<ResponseResult<ArticleList>> = api.loadArticles(model)
}
