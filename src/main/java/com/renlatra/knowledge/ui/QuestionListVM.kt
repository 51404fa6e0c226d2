/*
 * Loads one page of 20 questions per request, converts each record with copyTo, and publishes the
 * page through the question LiveData. The entry point loadList(targetUserId, type) stores the
 * request settings, and the pull-to-refresh and pull-up overrides reuse them to reload through the
 * private loadList dispatcher. The type code picks either the general list endpoint with list type
 * 0 or 1, or the per-user endpoint for the current user or a stored target user. handlerAd keeps a
 * running copy of every loaded row so that AdVO placeholders can be spaced by
 * KnowConstants.everyOther across page boundaries.
 */
package com.renlatra.knowledge.ui

import androidx.lifecycle.MutableLiveData

import com.alibaba.android.arouter.launcher.ARouter
import com.renlatra.base.ui.BaseListViewModel
import com.renlatra.common.User
import com.renlatra.knowledge.KnowConstants
import com.renlatra.knowledge.ktx.copyTo
import com.renlatra.knowledge.repository.KnowledgeRepository
import com.renlatra.knowledge.vo.AdVO
import com.renlatra.knowledge.vo.IInfoFlow
import com.renlatra.service.mine.IMineProvider
import com.xn.framework.vo.Resource

class QuestionListVM : BaseListViewModel() {

    //  格式化后的提问列表
    val question = MutableLiveData<Resource<ArrayList<IInfoFlow>>>()

    private val repository = KnowledgeRepository()

    private var targetUserId: String? = null
    /**
     * Defaults to -21, so calls made before loadList(targetUserId, type) load the general list
     * with list type 0.
     */
    private var type = -21

    val service = ARouter.getInstance().build("/mine/provider").navigation() as IMineProvider

    //  广告
    var first = KnowConstants.firstIndex - 1
    private val questionAdList = ArrayList<IInfoFlow>()

    override fun pullToRefresh() {
        super.pullToRefresh()
        loadList()
    }

    override fun pullToUp() {
        super.pullToUp()
        loadList()
    }

    /**
     * On a refresh the running copy and the ad position are reset. The new page is then appended,
     * and an AdVO is inserted into both the page and the running copy at each position from first
     * up to the copy's size, stepping by everyOther.
     */
    private fun handlerAd(list: ArrayList<IInfoFlow>) {
        if (isRefresh()) {
            questionAdList.clear()
            first = KnowConstants.firstIndex - 1
        }
        questionAdList.addAll(list)
        while (first < questionAdList.size) {
            list.add((first % 20), AdVO(false))
            questionAdList.add((first), AdVO(false))
            first += KnowConstants.everyOther
        }
    }

    private fun loadList() {
        // Any type other than -21 to -24 loads nothing and leaves question unchanged.
        when (type) {
            -21 -> loadCustomQuestionList(0)
            -22 -> loadCustomQuestionList(1)
            -23 -> loadTargetUserQuestionList(User.id)
            -24 -> loadTargetUserQuestionList(targetUserId)
        }
    }

    private fun loadCustomQuestionList(listType: Int) {
        return repository.loadQuestionList(
            service.getModeType(), listType, willLoadPage, 20
        ).observeForever { result ->
            if (result.isSuccessful()) {
                val list = ArrayList<IInfoFlow>()

                // records must be non-null on success, or the !! throws.
                for (record in result.data.records!!) {

                    //  格式化，转换实体类型

                    list.add(record.copyTo())
                }
                // A page shorter than the page size of 20 is the last one, for example 13 records
                // passes true.
                notifyCurrentPageUpdated(result.data.records!!.size < 20)
                question.value = Resource.success(list)
            } else {
                question.value = Resource.fail(result.code, result.msg)
            }
        }
    }

    private fun loadTargetUserQuestionList(userId: String?) {
        return repository.loadQuestionPersonalList(
            userId, willLoadPage, 20
        ).observeForever { result ->
            if (result.isSuccessful()) {
                val list = ArrayList<IInfoFlow>()
                for (record in result.data.records!!) {
                    //  格式化，转换实体类型
                    list.add(record.copyTo())
                }


                notifyCurrentPageUpdated(result.data.records!!.size < 20)
                question.value = Resource.success(list)
            } else {
                question.value = Resource.fail(result.code, result.msg)
            }
        }
    }

    fun loadList(targetUserId: String?, type: Int?) {
        this.targetUserId = targetUserId
        // A null type falls back to -21.
        this.type = type ?: -21
        loadList()
    }
}
