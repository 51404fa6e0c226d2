/*
 * Backs the tree-hole publish screen. publishTreeHole sends the request through TreeHoleRepository
 * and maps each outcome into publishResult, which the screen reads through
 * treeHoleEditResultLiveData. The class also sends two tracking events: an exposure event, and a
 * publish event that reads the selected positions from EditBottomTag.
 */
package com.renlatra.tree.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.renlatra.base.ui.BaseListViewModel
import com.renlatra.tree.TreeHoleConstants
import com.renlatra.tree.repository.TreeHoleRepository
import com.renlatra.tree.repository.remote.req.PublishTreeHoleBean
import com.renlatra.tree.util.EditBottomTag
import com.xn.framework.vo.Resource
import com.xn.trace.Trace

class TreeHoleEditVM : BaseListViewModel() {
    private val repository = TreeHoleRepository()

    private val publishResult = MutableLiveData<Resource<Boolean>>()

    var first: Int = TreeHoleConstants.firstIndex

    fun publishTreeHole(bean: PublishTreeHoleBean) {
        // Each result the repository emits is copied into publishResult as either success or fail.
        repository.publishTreeHole(bean).observeForever {
            if (it.isSuccessful) {
                publishResult.value = Resource.success(it.data)
            } else {
                // A failure keeps the repository's code and msg so the screen can report them.
                publishResult.value = Resource.fail(it.code, it.msg)
            }
        }
    }

    /**
     * This returns the mutable object itself, so a caller can also set values on it.
     */
    fun treeHoleEditResultLiveData(): MutableLiveData<Resource<Boolean>> {
        return publishResult
    }

    class Factory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Builds the requested class through its public no-argument constructor using
            // reflection; a class without one makes getConstructor throw.
            return modelClass.getConstructor().newInstance()
        }
    }

    fun traceExposure() {
        Trace.Builder("release_tree_hole_custom")
                .name("发布树洞页面曝光")
                .page("发布树洞页")
                .type("custom")
                .commit()
    }

    fun tracePublish() {
        // Each flag is 1 when something was picked and 0 when the position is -1; for example,
        // selectMoodPos 2 sends feeling 1, and -1 sends 0.
        val mood = if (EditBottomTag.selectMoodPos == -1) 0 else 1
        val tag = if (EditBottomTag.selectTagPos == -1) 0 else 1
        val location = if (EditBottomTag.selectLocationPos == -1) 0 else 1
        Trace.Builder("tree_hole_release_custom")
                .name("树洞发布成功上报")
                .page("发布树洞页")
                .param("feeling", mood)
                .param("label", tag)
                .param("location", location)
                .type("custom")
                .commit()
    }

}
