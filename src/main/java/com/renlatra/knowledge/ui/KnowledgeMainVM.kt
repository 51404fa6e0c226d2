/*
 * Holds the category tabs for KnowledgeMainFragment: loadNewsTab fetches the tabs for a mode and
 * republishes the result in mCategoryList, and traceClassificationTabClick reports a tab click.
 */
package com.renlatra.knowledge.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renlatra.knowledge.repository.KnowledgeRepository
import com.renlatra.knowledge.repository.remote.resp.HomeKnowCat
import com.xn.framework.vo.Resource
import com.xn.trace.Trace

class KnowledgeMainVM : ViewModel() {
    private val repository = KnowledgeRepository()
    public val mCategoryList: MutableLiveData<Resource<List<HomeKnowCat>>> = MutableLiveData()

    fun loadNewsTab(accountModel: Int) {
        // Each call attaches a new forever observer to the repository LiveData and maps its result
        // to a success or fail Resource carrying code and message.
        repository.loadNewsTab(accountModel).observeForever {
            if (it.isSuccessful) {
                mCategoryList.value = Resource.success(it.data)
            } else {
                mCategoryList.value = Resource.fail(it.code, it.msg)
            }
        }

    }

    fun traceClassificationTabClick(classifyTagId: Int){
        Trace.Builder("classification_tab_click")
            .type("click")
            .page("首页")
            .name("分类tab点击")
            .param("classification id", classifyTagId)
            .commit()
    }


}
