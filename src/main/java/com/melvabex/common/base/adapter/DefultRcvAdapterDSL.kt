/*
 * Wraps a single-layout quick adapter so that item binding comes from a lambda. conver stores the
 * lambda, and convert calls it for each bound item.
 */
package com.melvabex.common.base.adapter

import com.chad.library.adapter.base.BaseViewHolder
import com.melvabex.common.base.MyBaseItemDraggableAdapter

/**
 * @Description recyclerView adapter dsl
 */
class DefultRcvAdapterDSL<T> constructor(layoutResId: Int, data: List<T>) :
    MyBaseItemDraggableAdapter<T, BaseViewHolder>(layoutResId, data) {

    var mConvertCallback: ((helper: BaseViewHolder, item: T) -> Unit)? = null

    override fun convert(helper: BaseViewHolder, item: T) {
        // With no callback set, rows are left as inflated from the layout.
        mConvertCallback?.invoke(helper, item)
    }

    fun conver(back: ((helper: BaseViewHolder, item: T) -> Unit)) {
        this.mConvertCallback = back
    }

}
