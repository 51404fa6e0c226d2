/*
 * Builds one list for a chat home page from three remote sections: chat groups, experts and paged
 * hot content. loadData fires all three requests, and each callback refills its own backing list.
 * notifyDataChanged then merges the three lists, each under its header tag, into mPageData.
 * Pull-to-refresh reruns all three requests, while pull-up fetches only the next hot-content page,
 * using the base class's isRefresh and willLoadPage. Any failed request publishes a fail resource
 * instead of the list.
 */
package com.renlatra.knowledge.ui

import androidx.lifecycle.MediatorLiveData
import com.renlatra.base.ui.BaseListViewModel
import com.renlatra.base.vo.IHomeVO
import com.renlatra.knowledge.KnowConstants
import com.renlatra.knowledge.data.ChatGroupList
import com.renlatra.knowledge.data.EmotionalList
import com.renlatra.knowledge.data.GossipCategoryTag
import com.renlatra.knowledge.ktx.copyTo
import com.renlatra.knowledge.repository.KnowledgeRepository
import com.renlatra.knowledge.repository.remote.resp.Question
import com.renlatra.knowledge.repository.remote.resp.RecordList
import com.renlatra.knowledge.vo.AdVO
import com.renlatra.mine.MineManager
import com.xn.framework.vo.Resource

class ChatVM : BaseListViewModel() {
    companion object {
        /**
         * Page size sent with each hot-content request; a page that returns fewer records than
         * this is treated as the last one.
         */
        const val PAGE_LOAD_MAX_ITEM: Int = 20
        val chatting: GossipCategoryTag =
            GossipCategoryTag("正在热聊")
        val emotionalTalk: GossipCategoryTag =
            GossipCategoryTag("在线顾问")
        val popularContent: GossipCategoryTag =
            GossipCategoryTag("热门内容")

    }

    private val repository: KnowledgeRepository = KnowledgeRepository()
    private val chatList: MutableList<IHomeVO> = mutableListOf()
    private val expertList: MutableList<IHomeVO> = mutableListOf()
    private val hotContentList: MutableList<IHomeVO> = mutableListOf()
    /**
     * Position in hotContentList for the next ad slot; it carries over between pages so appended
     * pages keep the ad spacing, and it is reset on refresh.
     */
    private var firstIndex = KnowConstants.firstIndex

    // Loads the page the first time it gets an active observer
    val mPageData: MediatorLiveData<Resource<List<IHomeVO>>> =
        object : MediatorLiveData<Resource<List<IHomeVO>>>() {
            override fun onActive() {
                super.onActive()

                // A non-null value means data was already published, so an observer that
                // re-attaches does not start another fetch.
                if (value == null) {
                    loadData()
                }
            }
        }

    override fun pullToRefresh() {
        super.pullToRefresh()
        loadData()

    }

    override fun pullToUp() {
        super.pullToUp()
        loadHotContentList()
    }

    fun loadData() {
        // The three requests answer independently and in any order; each answer republishes the
        // merged list, so the page fills in section by section.
        repository.loadChatGroupList(MineManager.model).observeForever {
            if (it.isSuccessful) {
                val s = it.data
                chatList.clear()
                // An empty answer clears chatList without publishing; the section only disappears
                // at the next merge triggered by another request.
                if (s.isNotEmpty()) {
                    // All groups are wrapped in one ChatGroupList item, so this section is a
                    // single row under its header.
                    val chatGroupList = ChatGroupList(s)


                    chatList.add(chatGroupList)


                    notifyDataChanged()
                }

            } else {
                mPageData.value = Resource.fail(it.code, it.msg)
            }
        }

        repository.loadExpertList(MineManager.model).observeForever {
            if (it.isSuccessful) {
                val s = it.data
                expertList.clear()
                if (s.isNotEmpty()) {

                    val emotionalList = EmotionalList(s)

                    expertList.add(emotionalList)
                    notifyDataChanged()
                }

            } else {
                mPageData.value = Resource.fail(it.code, it.msg)
            }
        }

        loadHotContentList()

    }

    private fun loadHotContentList() {
        repository.loadQuestionList(
            MineManager.model,
            0,
            willLoadPage,
            PAGE_LOAD_MAX_ITEM
        ).observeForever {
            if (it.isSuccessful) {
                val s: RecordList<Question>? = it.data

                // A successful answer with null data publishes nothing.
                if (s != null) {
                    // On refresh the old pages are dropped and the ad position restarts; otherwise
                    // new records are appended after the existing items and ads.
                    if (isRefresh) {
                        hotContentList.clear()
                        firstIndex = KnowConstants.firstIndex
                    }
                    s.records!!.forEach { question ->

                        hotContentList.add(question.copyTo())
                    }
                    // Insert an ad slot every everyOther items
                    while (firstIndex < hotContentList.size) {
                        hotContentList.add(firstIndex, AdVO(false))
                        // Stepping by everyOther + 1 skips the new ad plus everyOther content
                        // items; with firstIndex 2 and everyOther 3, ads land at 2, 6, 10, and the
                        // loop stops past the list end to resume on the next page.
                        firstIndex += KnowConstants.everyOther + 1
                    }
                    // Fewer records than PAGE_LOAD_MAX_ITEM, say 12 of 20, tells the base class
                    // there is no further page.
                    notifyCurrentPageUpdated(s.records!!.size < PAGE_LOAD_MAX_ITEM)
                    notifyDataChanged()
                    return@observeForever
                }


            } else {
                mPageData.value = Resource.fail(it.code, it.msg)
            }

        }

    }

    private fun notifyDataChanged() {
        // Rebuilt each time in the fixed order chat, experts, hot content; a section and its
        // header are left out while its list is empty.
        val mutableListOf = mutableListOf<IHomeVO>()

        if (chatList.isNotEmpty()) {
            mutableListOf.add(chatting)

            mutableListOf.addAll(chatList)
        }

        if (expertList.isNotEmpty()) {
            mutableListOf.add(emotionalTalk)

            mutableListOf.addAll(expertList)
        }

        if (hotContentList.isNotEmpty()) {
            mutableListOf.add(popularContent)

            mutableListOf.addAll(hotContentList)
        }



        mPageData.value = Resource.success(mutableListOf)
    }


}
