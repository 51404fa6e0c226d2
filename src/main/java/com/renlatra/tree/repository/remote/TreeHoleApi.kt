/*
 * Declares the Retrofit endpoints for tree holes, each returning LiveData of a ResponseResult,
 * which needs a LiveData call adapter.
 */
package com.renlatra.tree.repository.remote

import androidx.lifecycle.LiveData
import com.renlatra.base.network.v1.ResponseResult
import com.renlatra.tree.repository.remote.req.PublishTreeHoleBean
import com.renlatra.tree.repository.remote.resp.DataList
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface TreeHoleApi {
  /**
   * limit defaults to 10, so Kotlin callers can name only pageNum; both go out as query
   * parameters.
   */
  @GET("user/tree-hole/list")
  fun loadTreeHoleList(@Query("limit") limit: Int = 10, @Query("pageNum") pageNum: Int)
  : LiveData<ResponseResult<DataList<PublishTreeHoleBean>>>

  @DELETE("user/tree-hole")
  fun deleteTreeHole(@Query("id") id:Int):LiveData<ResponseResult<Boolean>>

  /**
   * The whole bean, display flags included, is serialized as the request body.
   */
  @POST("user/tree-hole")
  fun publishTreeHole(@Body bean:PublishTreeHoleBean):LiveData<ResponseResult<Boolean>>

}
