/*
 * Joins the base refreshable's state and listeners to a SmartRefreshLayout. The layout's refresh
 * and load-more callbacks set state and call the screen's listener, and the finish calls mark the
 * base idle before closing the layout's indicator.
 */
package com.xn.recyclerview.smartrefreshlayout

import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.xn.recyclerview.core.AbsSmartRefreshable
import com.xn.recyclerview.core.SRLog

/** [AbsSmartRefreshable] on a scwang SmartRefreshLayout (2.x) that wraps the RecyclerView. */
class SmartRefreshLayout1RecyclerView(
    recyclerView: RecyclerView,
    val refreshLayout: SmartRefreshLayout
) : AbsSmartRefreshable(recyclerView) {

    init {
        // The listener is read when the callback fires, so one set on the base later still gets
        // the event; a null one is skipped.
        refreshLayout.setOnRefreshListener {
            state = 1
            SRLog.d("onRefresh")
            refreshListener?.onRefresh()
        }
        refreshLayout.setOnLoadMoreListener {
            state = 2
            SRLog.d("onLoadMore")
            loadMoreListener?.onLoadMore()
        }
        // Copies the base's current flags to the layout so both start in agreement; the overrides
        // below keep them in step.
        refreshLayout.setEnableRefresh(mRefreshEnable)
        refreshLayout.setEnableLoadMore(mLoadMoreEnable)
    }

    override fun setRefreshEnable(isEnabled: Boolean) {
        super.setRefreshEnable(isEnabled)
        refreshLayout.setEnableRefresh(isEnabled)
    }

    override fun setLoadMoreEnable(isEnabled: Boolean) {
        super.setLoadMoreEnable(isEnabled)
        refreshLayout.setEnableLoadMore(isEnabled)
    }

    override fun finishRefresh(success: Boolean) {
        markIdle()
        refreshLayout.finishRefresh(success)
        // a refresh starts the list over, so load-more is open again
        refreshLayout.setNoMoreData(false)
    }

    override fun finishLoadMore(success: Boolean, noMoreData: Boolean) {
        markIdle()
        // A delay of 0 closes the footer at once; noMoreData true keeps load-more shut until
        // finishRefresh reopens it.
        refreshLayout.finishLoadMore(0, success, noMoreData)
    }
}
