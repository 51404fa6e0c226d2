/*
 * Extension helpers that build the lambda-driven adapters and attach them to a RecyclerView or
 * ViewPager2, read the attached adapter back, and register page-change callbacks. The init block
 * runs before the adapter is attached, so callbacks set in it are in place for the first bind.
 */
@file:JvmName("MultiItemEntityRcvAdapterDSLKt")

package com.melvabex.common.base.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity

fun <T> RecyclerView.setQuickAdapterDSL(
    layoutResId: Int,
    data: List<T>,
    init: (DefultRcvAdapterDSL<T>.() -> Unit)
): BaseQuickAdapter<T, BaseViewHolder> {
    val adapter = DefultRcvAdapterDSL(layoutResId, data)
    init(adapter)
    adapter.bindToRecyclerView(this)
    // disableLoadMoreIfNotFullPage works on the bound RecyclerView, so it must follow
    // bindToRecyclerView.
    adapter.disableLoadMoreIfNotFullPage()
    return adapter
}


fun <T : MultiItemEntity> RecyclerView.setMultiItemQuickAdapter(
    data: List<T>,
    itemTypeMap: (HashMap<Int, Int>).() -> Unit,
    init: (MultiItemEntityRcvAdapterDSL<T>.() -> Unit)
): BaseQuickAdapter<T, BaseViewHolder> {
    val map: HashMap<Int, Int> = HashMap()
    // The block fills the item-type-to-layout map, which must be complete before the constructor
    // registers it.
    itemTypeMap(map)
    val adapter = MultiItemEntityRcvAdapterDSL(map, data)
    init(adapter)
    adapter.bindToRecyclerView(this)
    adapter.disableLoadMoreIfNotFullPage()
    return adapter
}

fun <T> RecyclerView.getBaseQuickAdapter(): BaseQuickAdapter<T, BaseViewHolder>? = if (adapter is BaseQuickAdapter<*, *>) {
    // Only the adapter class is tested here; T comes from the caller. A null or non-quick adapter
    // gives null.
    adapter as BaseQuickAdapter<T, BaseViewHolder>
} else {
    null
}

fun <T> ViewPager2.getBaseQuickAdapter(): BaseQuickAdapter<T, BaseViewHolder>? = if (adapter is BaseQuickAdapter<*, *>) {
    adapter as BaseQuickAdapter<T, BaseViewHolder>
} else {
    null
}

fun <T> ViewPager2.setQuickAdapterDSL(
    layoutResId: Int,
    data: List<T>,
    init: (DefultRcvAdapterDSL<T>.() -> Unit)
): BaseQuickAdapter<T, BaseViewHolder> {
    val adapter = DefultRcvAdapterDSL(layoutResId, data)
    init(adapter)
    // Unlike the RecyclerView variant, no load-more step runs here.
    this.adapter = adapter
    return adapter
}

infix fun ViewPager2.registerOnPageChangeCallbackDSL(init: (ViewPageChangeCallbackDSL.() -> Unit)) {
    // Each call registers a new callback instance configured by init.
    registerOnPageChangeCallback(ViewPageChangeCallbackDSL().also(init))
}
