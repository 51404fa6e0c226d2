/*
 * Multi-type quick adapter that takes its layouts per item type from a map. Binding is a lambda
 * that conver stores and convert invokes for each item.
 */
package com.melvabex.common.base.adapter

import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.melvabex.common.base.MyBaseMultiItemQuickAdapter

class MultiItemEntityRcvAdapterDSL<T : MultiItemEntity> constructor(data: List<T>) :
    MyBaseMultiItemQuickAdapter<T, BaseViewHolder>(data) {

    constructor(itemTypeMap: HashMap<Int, Int>, data: List<T>) : this(data) {
        // Each key is an item type, and its value is the layout registered for that type through
        // addItemType.
        for (key in itemTypeMap.keys) {
            addItemType(key, itemTypeMap[key]!!)
        }
    }

    var mConvertCallback: ((helper: BaseViewHolder, item: T) -> Unit)? = null

    override fun convert(helper: BaseViewHolder, item: T) {
        mConvertCallback?.invoke(helper, item)
    }

    fun conver(back: ((helper: BaseViewHolder, item: T) -> Unit)) {
        this.mConvertCallback = back
    }

}
