/*
 * Holds the paged answer list and the author's follow state for one question screen, and forwards
 * the screen's user actions to KnowledgeRepository. Paging runs through BaseListViewModel:
 * pullToRefresh and pullToUp call the base class first, then loadList requests 20 answers for
 * willLoadPage and posts the converted page to answers. Thumbs-up, delete, follow and report each
 * observe the repository's LiveData. On success they either call the supplied callback or show a
 * fixed toast; on failure they show the server message as a toast. Factory provides the questionId
 * that the constructor needs.
 */
package com.renlatra.knowledge.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.launcher.ARouter
import com.hjq.toast.ToastUtils
import com.renlatra.base.ui.BaseListViewModel
import com.renlatra.knowledge.ktx.copyTo
import com.renlatra.knowledge.repository.KnowledgeRepository
import com.renlatra.knowledge.vo.AnswerVO
import com.renlatra.knowledge.vo.FocusTypeVo
import com.renlatra.knowledge.vo.QuestionVO
import com.renlatra.service.mine.IMineProvider
import com.xn.framework.vo.Resource

/**
 * questionId chooses which question loadList pages through; loadThumbsUp and loadDelete take their
 * own ids instead.
 */
class QuestionDetailVM(private val questionId: String = "") : BaseListViewModel() {

    private val repository = KnowledgeRepository()

    val answers = MutableLiveData<Resource<ArrayList<AnswerVO>>>()
    val question = MutableLiveData<Resource<QuestionVO>>()
    val focusState = MutableLiveData<Resource<FocusTypeVo>>()

    override fun pullToRefresh() {
        // The base call runs before loadList, so any page bookkeeping BaseListViewModel does is
        // finished before willLoadPage is read.
        super.pullToRefresh()
        loadList()
    }

    override fun pullToUp() {
        super.pullToUp()
        loadList()
    }

    fun loadList() {
        // The page size of 20 must match the 20 in the end-of-list check below.
        val liveData = repository.loadAnswerList(questionId, willLoadPage, 20)
        liveData.observeForever { response ->
            if (response.isSuccessful()) {
                // 成功获取数据
                val vos = ArrayList<AnswerVO>()
                response.data.records!!.forEach {
                    vos.add(it.copyTo())
                }
                // A short page marks the end of the list. For example, 13 records gives true;
                // exactly 20 gives false, so one more request can follow and come back short.
                notifyCurrentPageUpdated(response.data.records!!.size < 20)
                // Only this page's items are posted, not a combined list, so the observer decides
                // whether to append or replace.
                answers.value = Resource.success(vos)
            } else {
                // The failure keeps the server's code and message for the observer.
                answers.value = Resource.fail(response.code, response.msg)
            }
        }
    }

    /**
     * 点赞
     *
     * @param questionId 问题Id
     * @param answerId 点赞的是对问题的赞还是对答案的赞，如果点赞的是问题填null
     * @param opsType 操作类型
     */
    fun loadThumbsUp(questionId: String, answerId: String?, opsType: Int, callBack: ThumbsUpCallback) {
        // On success only the callback runs; on failure the callback is not called and the message
        // is shown as a toast.
        val liveData = repository.loadThumbsUp(questionId, answerId, opsType)
        liveData.observeForever { response ->
            if (response.isSuccessful()) {
                callBack.thumbsUpSucceed()
            } else {
                ToastUtils.show(response.msg)
            }
        }
    }

    /**
     * 删除
     */
    fun loadDelete(questionId: String, callBack: DeleteCallback) {
        val liveData = repository.loadDelete(questionId)
        liveData.observeForever { response ->
            if (response.isSuccessful()) {
                callBack.deleteSucceed()
            } else {
                ToastUtils.show(response.msg)
            }
        }
    }

    fun loadFocusState(focusUserId: String) {
        val liveData = repository.loadFollowState(focusUserId)
        // A failed lookup leaves focusState unchanged and shows nothing.
        liveData.observeForever { response ->
            if (response.isSuccessful()) {
                // 成功获取数据
                focusState.value = Resource.success(response.data.copyTo())
            }
        }
    }

    /**
     * 关注
     */
    fun loadFocus(focusUserId: String, isFocus: Boolean, callback: FocusCallback) {
        // isFocus true sends 1 and false sends 0 as the follow operation.
        val liveData = repository.loadFollow(focusUserId, if (isFocus) 0x1 else 0x0)
        liveData.observeForever { response ->
            if (response.isSuccessful()) {
                // 成功获取数据
                callback.followSucceed()
            } else {
                ToastUtils.show(response.msg)
            }
        }
    }

    /**
     * 举报
     */
    fun loadTipOffs(tipOffType: Int, id: String, reasonPosition: Int) {
        val liveData = repository.loadTipOffs(tipOffType, id, reasonPosition)
        liveData.observeForever { response ->
            if (response.isSuccessful()) {
                // Success gives fixed thank-you text and no callback, so the caller is not told
                // the outcome.
                ToastUtils.show("谢谢支持，我们会尽快处理您的举报哦~")
            } else {
                ToastUtils.show(response.msg)
            }
        }
    }

    /**
     * The factory builds the model by reflection through a constructor that takes one String.
     * QuestionDetailVM has such a constructor, but any class without one throws
     * NoSuchMethodException.
     */
    class Factory(private val questionId: String = "") : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return modelClass.getConstructor(String::class.java).newInstance(questionId)
        }
    }

    /**
     * 点赞回调
     */
    interface ThumbsUpCallback {
        fun thumbsUpSucceed()
    }

    /**
     * 删除回调
     */
    fun interface DeleteCallback {
        fun deleteSucceed()
    }

    /**
     * 关注回调
     */
    fun interface FocusCallback {
        fun followSucceed()
    }

     /**
      * The provider is looked up by route path and cast to IMineProvider once, when the view model
      * is constructed.
      */
     val service = ARouter.getInstance().build("/mine/provider")
            .navigation() as IMineProvider
}
