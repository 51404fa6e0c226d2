/*
 * One choice box of the pay dialog that inflates its own layout into this FrameLayout and
 * remembers its package in mDataItem. showText fills the box from a package. The showSelect
 * variants mark the box by setting the view's isSelected together with the check image.
 */
package com.renlatra.mine.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.renlatra.mine.databinding.MineOrderTimeViewBinding
import com.renlatra.mine.repository.resp.OrderPriceInfo

/**
 * One choice box of the pay dialog: a consultation type, or a package (times / minutes) of the chosen type.
 */
class MineOrderTimeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * Inflated with attach true, so the box's layout is added as a child here at construction.
     */
    private val binding = MineOrderTimeViewBinding.inflate(LayoutInflater.from(context), this, true)

    /** The package this box shows; null when the box is a type box or has no package. */
    var mDataItem: OrderPriceInfo.PriceItem? = null

    fun showSelect(select: Boolean) {
        isSelected = select
        binding.ivViewOrderTimesSelect.visibility = if (select) View.VISIBLE else View.GONE
    }

    /** A type box: its label, and no sale mark when isType. */
    fun showSelect(select: Boolean, text: String, isType: Boolean) {
        binding.tvViewOrderTimes.text = text
        // A type box hides the sale mark, but a call with isType false leaves the mark as it was.
        if (isType) binding.ivViewOrderTimesSale.visibility = View.GONE
        showSelect(select)
    }

    /** Selected when it shows the picked package. */
    fun showSelect(item: OrderPriceInfo.PriceItem?) {
        // Compares identity, not equality. A box is selected only when it holds the very same
        // PriceItem object, so equal items from a reloaded list select nothing until showText runs
        // again.
        showSelect(item != null && item === mDataItem)
    }

    /** Shows the package at this index of the type's list; a missing package hides the box. */
    fun showText(item: OrderPriceInfo.PriceItem?, onLineAsk: Boolean, index: Int) {
        mDataItem = item
        // INVISIBLE keeps the box's space, so the remaining boxes keep their places in the row.
        visibility = if (item == null) View.INVISIBLE else View.VISIBLE
        binding.tvViewOrderTimes.text = item?.getNumByType() ?: ""
        // Only the first package of a type carries the sale mark: index 0 shows it, index 1 does
        // not.
        binding.ivViewOrderTimesSale.visibility = if (item != null && index == 0) View.VISIBLE else View.GONE
    }
}
