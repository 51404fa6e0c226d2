/*
 * Draggable item adapter whose two constructors both pass the data to the base adapter and then
 * install a CustomLoadMoreView, so every subclass shows that load-more footer.
 */
package com.melvabex.common.base

import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melvabex.common.widget.CustomLoadMoreView

abstract class MyBaseItemDraggableAdapter<T,K : BaseViewHolder>: BaseItemDraggableAdapter<T, K> {
    constructor(data: List<T>) : super(data) {
        setLoadMoreView(CustomLoadMoreView())
    }

    constructor(layoutResId: Int, data: List<T>) : super(layoutResId, data) {
        setLoadMoreView(CustomLoadMoreView())
    }
}
