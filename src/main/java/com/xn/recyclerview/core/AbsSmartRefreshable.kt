/*
 * Forwards the layout manager and item animator to the wrapped RecyclerView, and keeps enable
 * flags, listeners and a busy state for subclasses. Only markIdle writes state here, so
 * isPullRefreshing and isLoadMoreRefreshing return true only after a subclass sets state to 1 or
 * 2.
 */
package com.xn.recyclerview.core

import androidx.recyclerview.widget.RecyclerView

abstract class AbsSmartRefreshable(override val recyclerView: RecyclerView) : SmartRefreshable {
    /**
     * Both features start disabled and both listeners start null until their setters run.
     */
    protected var mRefreshEnable = false
    protected var mLoadMoreEnable = false
    protected var refreshListener: OnRefreshListener? = null
    protected var loadMoreListener: OnLoadMoreListener? = null
    // 0: 空闲, 1: 下拉刷新中, 2: 加载更多中
    protected var state = 0
    // 重置为空闲状态
    protected fun markIdle() {
        state = 0
    }

    override fun setLayoutManager(layoutManager: RecyclerView.LayoutManager) {
        recyclerView.layoutManager = layoutManager
    }

    override fun setItemAnimator(itemAnimator: RecyclerView.ItemAnimator) {
        recyclerView.itemAnimator = itemAnimator
    }

    override fun setRefreshEnable(isEnabled: Boolean) {
        mRefreshEnable = isEnabled
    }

    override fun setLoadMoreEnable(isEnabled: Boolean) {
        mLoadMoreEnable = isEnabled
    }

    override fun setOnRefreshListener(refreshListener: OnRefreshListener) {
        this.refreshListener = refreshListener
    }

    override fun setOnLoadMoreListener(loadMoreListener: OnLoadMoreListener) {
        this.loadMoreListener = loadMoreListener
    }

    override fun isLoadMoreRefreshing(): Boolean {
        return state == 2
    }

    override fun isPullRefreshing(): Boolean {
        return state == 1
    }
}
