/*
 * Loads a paged list of feed items and deletes single items through TreeHoleRepository, and
 * publishes each outcome as a Resource on one of two LiveData that the UI observes. pullToRefresh
 * and pullToUp first let the base class adjust its paging state, then call loadTreeHoleList, which
 * reads willLoadPage. A successful load updates currentPage and possibly lastPage. Each repository
 * call is observed with observeForever, and its result is mapped to success or fail on the
 * matching LiveData.
 */
package com.renlatra.tree.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.renlatra.base.ui.BaseListViewModel
import com.renlatra.tree.TreeHoleConstants
import com.renlatra.tree.repository.TreeHoleRepository
import com.renlatra.tree.repository.remote.req.PublishTreeHoleBean
import com.renlatra.tree.vo.IInfoFlow
import com.renlatra.tree.vo.TreeHoloDeleteVO
import com.xn.framework.vo.Resource
import com.xn.trace.Trace

/**
 * @desc 树洞
 */
class TreeHoleVM : BaseListViewModel() {

    private val repository = TreeHoleRepository()

    /**
     * Holds only the items of the most recent load. Each load replaces the value instead of
     * appending to it.
     */
    private val treeHole: MutableLiveData<Resource<ArrayList<IInfoFlow>>> = MutableLiveData()

    fun loadTreeHoleList() {
        repository.loadTreeHoleList(willLoadPage).observeForever {
            if (it.isSuccessful) {
                // Copies the returned items one by one into a new list, so the posted list is
                // never the repository's own result object.
                val infoList: ArrayList<IInfoFlow> = arrayListOf()
                it.data.result?.let { lit ->
                    lit.size.let {
                        for (position in 0 until it) {
                            infoList.add(lit[position])
                        }
                    }
                    // currentPage advances only when result is non-null. A null result leaves
                    // paging unchanged and posts an empty list as a success.
                    currentPage = willLoadPage
                    // fewer than a full page means this was the last page
                    val isNextData = it.data.result!!.size < 10
                    // For example, 7 items gives 7 < 10, so lastPage is set to this page. 10 items
                    // leaves lastPage as it was.
                    if (isNextData) {
                        lastPage = currentPage
                    }
                }

                treeHole.value = Resource.success(infoList)
            } else {
                treeHole.value = Resource.fail(it.code, it.msg)
            }
        }
    }

    var first = TreeHoleConstants.firstIndex

    override fun pullToRefresh() {
        super.pullToRefresh()
        loadTreeHoleList()
    }

    override fun pullToUp() {
        super.pullToUp()
        loadTreeHoleList()
    }


    fun treeHoleLiveData(): MutableLiveData<Resource<ArrayList<IInfoFlow>>> = treeHole


    private val deleteResult = MutableLiveData<Resource<TreeHoloDeleteVO>>()

    /**
     * position is not sent to the repository. It is carried back in TreeHoloDeleteVO so that the
     * observer can locate the row to remove.
     */
    fun delete(id: Int, position: Int) {
        repository.deleteTreeHole(id).observeForever {
            if (it.isSuccessful) {
                val data: Boolean = it.data
                deleteResult.value = Resource.success(TreeHoloDeleteVO(id, data, position))
            } else {
                deleteResult.value = Resource.fail(it.code, it.msg)
            }
        }
    }

    fun deleteLiveData(): MutableLiveData<Resource<TreeHoloDeleteVO>> = deleteResult


    /**
     * Commits two events in order: a click event with fixed classification id 1 and article id 0,
     * then a detail exposure event.
     */
    fun trace(item: PublishTreeHoleBean) {
        Trace.Builder("content_article_click")
            .name("内容文章点击")
            .page("首页")
            .type("click")
            .param("classification id", 1)
            .param("article id",  0)
            .commit()

        Trace.Builder("content_article_details_custom")
            .name("内容文章详情曝光")
            .page("内容文章详情页")
            .type("custom")
            .commit()
    }

    /**
     * Builds the ViewModel through its no-argument constructor by reflection. getConstructor
     * throws NoSuchMethodException for classes that lack a public no-argument constructor.
     */
    class Factory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return modelClass.getConstructor().newInstance()
        }
    }

}
