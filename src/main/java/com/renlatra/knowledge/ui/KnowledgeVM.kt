/*
 * Backs one knowledge list page for a category and mode. pullToRefresh and pullToUp call their
 * base implementations and then loadKnowledge, which fetches the page for willLoadPage, copies the
 * items into IInfoFlow form and publishes them through knowledgeLiveData. The paging fields come
 * from BaseListViewModel, and trace reports article clicks.
 */
package com.renlatra.knowledge.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.renlatra.base.ui.BaseListViewModel
import com.renlatra.knowledge.KnowConstants
import com.renlatra.knowledge.ktx.copy
import com.renlatra.knowledge.repository.KnowledgeRepository
import com.renlatra.knowledge.vo.AdVO
import com.renlatra.knowledge.vo.IInfoFlow
import com.renlatra.knowledge.vo.KnowledgeVO
import com.xn.framework.vo.Resource
import com.xn.trace.Trace

class KnowledgeVM(private var categoryId: Int = 0, private var model: Int = 1) : BaseListViewModel() {
    private val repository = KnowledgeRepository()

    private val knowledge = MutableLiveData<Resource<ArrayList<IInfoFlow>>>()

    var first = KnowConstants.firstIndex
    val questionAdList = arrayListOf<IInfoFlow>()

    /**
     * create looks up, by reflection, a constructor of modelClass taking two int parameters and
     * passes categoryId and cateModel; a class without one makes getConstructor throw
     * NoSuchMethodException.
     */
    class Factory(private val categoryId: Int = 0, private val cateModel: Int = 1) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return modelClass.getConstructor(Int::class.java, Int::class.java).newInstance(categoryId, cateModel)
        }
    }


    private fun handlerAd(list: ArrayList<IInfoFlow>) {
        if (isRefresh()) {
            questionAdList.clear()
            first = KnowConstants.firstIndex - 1
        }
        questionAdList.addAll(list) //完整问答集合

        while (first < questionAdList.size) {
            list.add(first % 20, AdVO(false))
            questionAdList.add(first, AdVO(false))
            first += KnowConstants.everyOther
        }

    }

    fun loadKnowledge() {
        repository.loadHealthNews(categoryId, model, willLoadPage).observeForever {
            if (it.isSuccessful) {
                val returnList: ArrayList<IInfoFlow> = ArrayList()
                // Each item is copied through copy() before it is published; a null list makes the
                // non-null assertion throw.
                for (knowledge in it.data.list!!) {
                    returnList.add(knowledge.copy())
                }

                currentPage = willLoadPage
                // A page with fewer than 20 items counts as the last one: 12 items on willLoadPage
                // 3 sets both currentPage and lastPage to 3.
                if (it.data.list!!.size<20){
                    lastPage = currentPage
                }
                knowledge.value = Resource.success(returnList)

            } else {
                knowledge.value = Resource.fail(it.code, it.msg)
            }
        }
    }


    fun knowledgeLiveData(): MutableLiveData<Resource<ArrayList<IInfoFlow>>> {
        return knowledge
    }

    override fun pullToRefresh() {
        super.pullToRefresh()
        loadKnowledge()
    }

    override fun pullToUp() {
        super.pullToUp()
        loadKnowledge()

    }

    /**
     * Modes 1, 2 and 3 each map to their own name, and any other value, such as 0 or 4, takes the
     * else name.
     */
    fun getModelName():String{
        return  when (model){
            1 -> "经期"
            2 -> "备孕"
            3 -> "怀孕"
            else -> "育儿"
        }
    }


    /**
     * Each call sends two events: an article click carrying categoryId and item.id, then a
     * detail-page exposure.
     */
    fun trace(item:KnowledgeVO){
        Trace.Builder("content_article_click")
            .name("内容文章点击")
            .page("首页")
            .type("click")
            .param("classification id", categoryId)
            .param("article id", item.id)
            .commit()
        Trace.Builder("content_article_details_custom")
            .name("内容文章详情曝光")
            .page("内容文章详情页")
            .type("custom")
            .commit()
    }

}
