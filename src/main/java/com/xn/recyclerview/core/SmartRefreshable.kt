/*
 * The contract a list container fulfils for SmartRefreshHelper: it exposes its RecyclerView,
 * switches pull-to-refresh and load-more on and off, reports which of the two is running, and is
 * told when the screen's request ends so it can close the indicator.
 */
package com.xn.recyclerview.core

import androidx.recyclerview.widget.RecyclerView

/** A RecyclerView inside some pull-to-refresh / load-more container. */
interface SmartRefreshable {
    val recyclerView: RecyclerView

    fun setLayoutManager(layoutManager: RecyclerView.LayoutManager)

    fun setItemAnimator(itemAnimator: RecyclerView.ItemAnimator)

    fun setRefreshEnable(isEnabled: Boolean)

    fun setLoadMoreEnable(isEnabled: Boolean)

    fun setOnRefreshListener(refreshListener: OnRefreshListener)

    fun setOnLoadMoreListener(loadMoreListener: OnLoadMoreListener)

    fun isLoadMoreRefreshing(): Boolean

    fun isPullRefreshing(): Boolean

    /** Ends a pull-to-refresh. */
    fun finishRefresh(success: Boolean)

    /** Ends a load-more; noMoreData = the list is complete, load-more stops. */
    fun finishLoadMore(success: Boolean, noMoreData: Boolean)
}
