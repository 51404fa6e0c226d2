/*
 * Forwards every list call a screen makes to the SmartRefreshable given to inject, so the screen
 * keeps one handle whatever container wraps its RecyclerView. inject must come first, because each
 * member reads the lateinit field and any call before it throws
 * UninitializedPropertyAccessException.
 */
package com.xn.recyclerview.core

import androidx.recyclerview.widget.RecyclerView

/** What a screen holds of its list: the injected [SmartRefreshable] behind one handle. */
class SmartRefreshHelper {

    private lateinit var refreshable: SmartRefreshable

    /**
     * A later call replaces the target, and the getters read it on every access, so they follow
     * the new one at once.
     */
    fun inject(refreshable: SmartRefreshable) {
        this.refreshable = refreshable
    }

    val recyclerView: RecyclerView
        get() = refreshable.recyclerView

    val isPullRefreshing: Boolean
        get() = refreshable.isPullRefreshing()

    val isLoadMoreRefreshing: Boolean
        get() = refreshable.isLoadMoreRefreshing()

    fun setLayoutManager(layoutManager: RecyclerView.LayoutManager) = refreshable.setLayoutManager(layoutManager)

    fun setItemAnimator(itemAnimator: RecyclerView.ItemAnimator) = refreshable.setItemAnimator(itemAnimator)

    fun setRefreshEnable(isEnabled: Boolean) = refreshable.setRefreshEnable(isEnabled)

    fun setLoadMoreEnable(isEnabled: Boolean) = refreshable.setLoadMoreEnable(isEnabled)

    fun setOnRefreshListener(listener: OnRefreshListener) = refreshable.setOnRefreshListener(listener)

    fun setOnLoadMoreListener(listener: OnLoadMoreListener) = refreshable.setOnLoadMoreListener(listener)

    fun finishRefresh(success: Boolean) = refreshable.finishRefresh(success)

    /** runStop = no more data: load-more stops until the next refresh. */
    fun finishLoadMore(success: Boolean, runStop: Boolean) = refreshable.finishLoadMore(success, runStop)
}
