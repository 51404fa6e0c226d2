/*
 * A thin repository over the knowledge endpoints: each method forwards its arguments to one call
 * on a shared KnowledgeAPI proxy. Where an endpoint takes a body or form map, the method builds it
 * first. It returns the LiveData<ResponseResult<...>> unchanged, so callers observe the result. No
 * caching or other state exists beyond the proxy.
 */
package com.renlatra.knowledge.repository

import androidx.lifecycle.LiveData

import com.renlatra.base.network.API
import com.renlatra.base.network.v1.ResponseResult
import com.renlatra.knowledge.repository.remote.KnowledgeAPI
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

class KnowledgeRepository {
    /**
     * Created once for each repository instance. Every method below goes through this same proxy.
     */
    private val api = API.v1(KnowledgeAPI::class.java)
    /**
     * The method omits limit, so the interface default of 20 applies. The named arguments are
     * needed because limit sits between cat and accountModel. For example, cat=3, accountModel=1,
     * page=2 sends classifyTagId=3&limit=20&accountMode=1&offset=2.
     */
    fun loadHealthNews(cat: Int, accountModel: Int, page: Int): LiveData<ResponseResult<DataList<Knowledge>>> {
        return api.loadHealthNews(cat, accountModel = accountModel, page = page)
    }

    /**
     * Fetches the category tabs for the given account mode.
     */
    fun loadNewsTab(accountModel: Int): LiveData<ResponseResult<List<HomeKnowCat>>> {
        return api.getHealthNewsCat(accountModel)
    }

    /**
     * listType is a non-null Int here, so the nullable query parameter it feeds is always sent.
     */
    fun loadQuestionList(
            accountModel: Int,
            listType: Int,
            pageNum: Int,
            pageSize: Int): LiveData<ResponseResult<RecordList<Question>>> {
        return api.loadQuestionList(accountModel, listType, pageNum, pageSize)
    }

    /**
     * A null targetUserId makes Retrofit leave the targetUserId query parameter out of the URL.
     */
    fun loadQuestionPersonalList(
            targetUserId: String?,
            pageNum: Int,
            pageSize: Int): LiveData<ResponseResult<RecordList<Question>>> {
        return api.loadQuestionPersonalList(targetUserId, pageNum, pageSize)
    }

    /**
     * Pages the answers of one question using pageNum and pageSize.
     */
    fun loadAnswerList(
            questionId: String,
            pageNum: Int,
            pageSize: Int): LiveData<ResponseResult<RecordList<Answer>>> {
        return api.loadAnswerList(questionId, pageNum, pageSize)
    }

    /**
     * answerId may be null and is passed into the request body as it stands.
     */
    fun loadThumbsUp(questionId: String, answerId: String?, opsType: Int): LiveData<ResponseResult<String>> {
        return api.loadThumbsUp(AnswerThumbsUpReq(questionId, answerId, opsType))
    }

    /**
     * questionId becomes the {id} path segment of a DELETE request.
     */
    fun loadDelete(questionId: String): LiveData<ResponseResult<String>> {
        return api.loadDelete(questionId)
    }

    fun loadFollowState(focusUserId: String): LiveData<ResponseResult<FocusType>> {
        return api.loadFollowState(focusUserId)
    }

    /**
     * Wraps the three values into a TipOffsReq body.
     */
    fun loadTipOffs(tipOffType: Int, id: String, reasonType: Int): LiveData<ResponseResult<String>> {
        return api.loadTipOffs(TipOffsReq(tipOffType, id, reasonType))
    }

    fun loadChatGroupList(accountMode: Int): LiveData<ResponseResult<List<ChatGroupResp>>> {
        return api.loadChatGroupList(accountMode)
    }

    fun loadExpertList(accountMode: Int): LiveData<ResponseResult<List<EmotionalResp>>> {
        return api.loadExpertList(accountMode)
    }

    /**
     * Posts to question-save. modeType is sent as accountMode, imgList as imageUrls and anonymous
     * as isAnonymous.
     */
    fun loadReport(modeType: Int, content: String, imgList: ArrayList<String>, anonymous: Int): LiveData<ResponseResult<String>> {
        return api.loadReport(QuestionSaveRequest(modeType, content, imgList, anonymous))
    }

    /**
     * Sends a form-encoded body. type is turned into text, so type=1 sends type="1" next to
     * focusUserId.
     */
    fun loadFollow(focusUserId: String, type: Int): LiveData<ResponseResult<String>> {
        return api.loadFollow(mapOf("focusUserId" to focusUserId, "type" to "$type"))
    }


}
