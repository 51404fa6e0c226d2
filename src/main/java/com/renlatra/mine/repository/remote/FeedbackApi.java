/*
 * Retrofit declarations for listing leave messages page by page and posting a new one.
 */
package com.renlatra.mine.repository.remote;

import androidx.lifecycle.LiveData;

import com.renlatra.base.network.v1.ResponseResult;
import com.renlatra.mine.repository.resp.RecordList;
import com.renlatra.mine.vo.LeaveMsgInfo;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface FeedbackApi {

    /**
     * Both list calls take the same paging query pair and return the same record-list type. Only
     * the path differs.
     */
    @GET("api/v1/leave-message/common-list")
    LiveData<ResponseResult<RecordList<LeaveMsgInfo>>> commonList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    @GET("api/v1/leave-message/history-list")
    LiveData<ResponseResult<RecordList<LeaveMsgInfo>>> historyList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 发表留言
     */
    @POST("api/v1/leave-message/insert")
    LiveData<ResponseResult<Object>> insert(@Body HashMap<String, Object> map);

}
