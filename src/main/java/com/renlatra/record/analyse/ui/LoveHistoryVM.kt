/*
 * Loads love history in pages of 20 for LoveHistoryActivity, while the base class tracks
 * willLoadPage, currentPage and lastPage; refresh and load-more first adjust the page in the base
 * and then fetch.
 */
package com.renlatra.record.analyse.ui

import androidx.lifecycle.MutableLiveData

import com.renlatra.base.ui.BaseListViewModel
import com.renlatra.record.analyse.repository.RecordRepository
import com.renlatra.record.analyse.vo.LoveHistoryVO
import com.xn.framework.vo.Resource

class LoveHistoryVM : BaseListViewModel() {

    private val repository = RecordRepository()

    val history = MutableLiveData<Resource<ArrayList<LoveHistoryVO>>>()

    override fun pullToRefresh() {
        super.pullToRefresh()
        getHistory()
    }

    override fun pullToUp() {
        super.pullToUp()
        getHistory()
    }

    fun getHistory() {
        repository.requesLoveHistoryList(willLoadPage, 20)
            .observeForever {
                if (it.isSuccessful) {
                    val historyList = history
                    val modules = ArrayList<LoveHistoryVO>()
                    // A successful response with null records throws here.
                    val records = it.data.records!!
                    for (req in records) {
                        modules.add(req)
                    }
                    currentPage = willLoadPage
                    // A short page, for example 12 rows, marks it as the last page so no further
                    // load-more is offered; a full page of 20 leaves more to load.
                    if (records.size < 20) {
                        lastPage = currentPage
                    }
                    notifyCurrentPageUpdated(records.size < 20)
                    historyList.value = Resource.success(modules)
                } else {
                    history.value = Resource.fail(it.code, it.msg)
                }
            }
    }

}
