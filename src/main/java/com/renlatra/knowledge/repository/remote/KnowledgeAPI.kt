/*
 * Declares the knowledge module's HTTP endpoints for Retrofit. Reads use GET with query
 * parameters, creates use POST with an object body, follow uses a form-encoded field map, and
 * delete puts the id in the path. Every method returns LiveData<ResponseResult<...>>, so the
 * Retrofit instance that builds this interface needs a call adapter that can produce LiveData.
 */
package com.renlatra.knowledge.repository.remote

import androidx.lifecycle.LiveData

import com.renlatra.base.network.v1.ResponseResult
import com.renlatra.knowledge.repository.remote.req.AnswerThumbsUpReq
import com.renlatra.knowledge.repository.remote.req.QuestionSaveRequest
import com.renlatra.knowledge.repository.remote.req.TipOffsReq
import com.renlatra.knowledge.repository.remote.resp.Answer
import com.renlatra.knowledge.repository.remote.resp.ChatGroupResp
import com.renlatra.knowledge.repository.remote.resp.DataList
import com.renlatra.knowledge.repository.remote.resp.EmotionalResp
import com.renlatra.knowledge.repository.remote.resp.FocusType
import com.renlatra.knowledge.repository.remote.resp.HomeKnowCat
import com.renlatra.knowledge.repository.remote.resp.Knowledge
import com.renlatra.knowledge.repository.remote.resp.Question
import com.renlatra.knowledge.repository.remote.resp.RecordList

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * All paths are relative and resolve against the base URL. The two imchat paths sit outside the
 * api/v1 prefix.
 */
interface KnowledgeAPI {
    /**
     * The page value is sent as the offset query, and limit defaults to 20 when the caller omits
     * it.
     */
    @GET("api/v1/knowledge/list")
    fun loadHealthNews(
            @Query("classifyTagId") catId: Int,
            @Query("limit") limit: Int = 20,
            @Query("accountMode") accountModel: Int,
            @Query("offset") page: Int
    ): LiveData<ResponseResult<DataList<Knowledge>>>

    /**
     * Returns the category list for one account mode.
     */
    @GET("api/v1/knowledge/classify")
    fun getHealthNewsCat(@Query("accountMode") model: Int): LiveData<ResponseResult<List<HomeKnowCat>>>


    //获取问题列表
    @GET("api/v1/question-list")
    fun loadQuestionList(
            @Query("accountMode") accountMode: Int,
            @Query("listType") listType: Int?,
            @Query("pageNum") pageNum: Int,
            @Query("pageSize") pageSize: Int): LiveData<ResponseResult<RecordList<Question>>>

    //获取问题列表个人
    @GET("api/v1/question-personal-list")
    fun loadQuestionPersonalList(
            @Query("targetUserId") targetUserId: String?,
            @Query("pageNum") pageNum: Int,
            @Query("pageSize") pageSize: Int): LiveData<ResponseResult<RecordList<Question>>>

    //获取问题回复列表
    @GET("api/v1/answer-list")
    fun loadAnswerList(
            @Query("questionId") questionId: String,
            @Query("pageNum") pageNum: Int,
            @Query("pageSize") pageSize: Int): LiveData<ResponseResult<RecordList<Answer>>>

    //点赞
    @POST("api/v1/thumbs-up")
    fun loadThumbsUp(@Body req: AnswerThumbsUpReq): LiveData<ResponseResult<String>>


    /**
     * The question id fills the {id} placeholder, and Retrofit URL-encodes it by default.
     */
    @DELETE("api/v1/question-delete/{id}")
    fun loadDelete(@Path("id") questionId: String): LiveData<ResponseResult<String>>


    //查询关注状态
    @GET("api/v1/user/focus/type")
    fun loadFollowState(@Query("focusUserId") focusUserId: String): LiveData<ResponseResult<FocusType>>

    //关注
    @FormUrlEncoded
    @POST("api/v1/user/focus")
    fun loadFollow(@FieldMap params: Map<String, String>): LiveData<ResponseResult<String>>


    //举报
    @POST("api/v1/tip-off")
    fun loadTipOffs(@Body reportReq: TipOffsReq): LiveData<ResponseResult<String>>

    //获取聊天聊天群
    @GET("imchat/chatRoomList")
    fun loadChatGroupList(@Query("accountMode") accountMode: Int): LiveData<ResponseResult<List<ChatGroupResp>>>

    //获取心理专家群
    @GET("imchat/chatExpertList")
    fun loadExpertList(@Query("accountMode") accountMode: Int): LiveData<ResponseResult<List<EmotionalResp>>>

    //提问
    @POST("api/v1/question-save")
    fun loadReport(@Body questionSaveRequest: QuestionSaveRequest): LiveData<ResponseResult<String>>


}
