/*
 * Forwards tree hole listing, deletion and publishing to the Retrofit-built TreeHoleApi, handing
 * back the API's LiveData results unchanged.
 */
package com.renlatra.tree.repository

import androidx.lifecycle.LiveData
import com.renlatra.base.network.API
import com.renlatra.base.network.v1.ResponseResult
import com.renlatra.tree.repository.remote.TreeHoleApi
import com.renlatra.tree.repository.remote.req.PublishTreeHoleBean

class TreeHoleRepository {

  private val api: TreeHoleApi = API.v1(TreeHoleApi::class.java)

  /**
   * Only pageNum is passed, so the page size falls back to the API's default limit of 10.
   */
  fun loadTreeHoleList(pageNum: Int) =
    api.loadTreeHoleList(pageNum = pageNum)

  fun deleteTreeHole(id: Int) = api.deleteTreeHole(id)

  fun publishTreeHole(bean: PublishTreeHoleBean): LiveData<ResponseResult<Boolean>> {
    return api.publishTreeHole(bean)
  }

}
