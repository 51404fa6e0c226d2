/*
 * Binds the weight row the same way as the temperature row: icon and title first, then the first
 * list entry's remake formatted as kilograms in the right-hand text. The click hands that entry
 * and the row data to the listener.
 */
package com.melvabex.tidalhealth.record.adapter.holder

import com.melvabex.common.factory.ImageLoadFactory
import com.melvabex.tidalhealth.R
import com.melvabex.tidalhealth.databinding.RcvItemAddHealthTypeMoreBinding
import com.melvabex.tidalhealth.record.listener.RecordClickListener
import com.melvabex.tidalhealth.record.repository.remote.resp.HealthBean
import com.melvabex.tidalhealth.record.repository.remote.resp.HealthBeanItem

import java.math.BigDecimal
import java.text.DecimalFormat

/**
 * 体重
 */
class WeightHolder(val binding: RcvItemAddHealthTypeMoreBinding, private val onItemClick: RecordClickListener?) : BaseViewHolder<HealthBean>(binding.root) {
    override fun bindData(data: HealthBean, payloads: MutableList<Any>) {
        var item: HealthBeanItem? = null
        ImageLoadFactory.display(itemView.context, R.drawable.record_ic_weight, binding.ivItemIcon, 0)
        binding.tvItemTitle.text = data.typeName
        // Uses the first entry only. If the list is empty, the right text is cleared and a null
        // item reaches the listener.
        binding.tvRightText.text = ""
        if ((data.list?.size ?: 0) > 0) {
            item = data.list?.get(0)
            val remake = item?.remake ?: ""
            // The pattern drops fractional zeros and keeps at most two decimals, so "60.0" becomes
            // "60Kg". An empty remake leaves the text blank.
            val value = if (remake.isNotEmpty()) {
                DecimalFormat("###.##").format(BigDecimal(remake)) + "Kg"
            } else remake

            binding.tvRightText.text = value
        }

        itemView.setOnClickListener {
            onItemClick?.onWeightItemClick(item, data)
        }
    }
}
