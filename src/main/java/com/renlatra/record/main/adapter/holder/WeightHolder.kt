/*
 * Fills a weight row of a record list with a fixed icon, the type name as title, and the first
 * list entry's remake shown as a weight in Kg. On tap, that entry, or null when the list is empty,
 * goes with the whole HealthBean to the listener's weight callback.
 */
package com.renlatra.record.main.adapter.holder

import com.melvabex.common.factory.ImageLoadFactory
import com.renlatra.record.R
import com.renlatra.record.databinding.RcvItemAddHealthTypeMoreBinding
import com.renlatra.record.main.listener.RecordClickListener
import com.renlatra.record.main.repository.remote.resp.HealthBean
import com.renlatra.record.main.repository.remote.resp.HealthBeanItem
import java.math.BigDecimal
import java.text.DecimalFormat

class WeightHolder(
    val binding: RcvItemAddHealthTypeMoreBinding,
    private val onItemClick: RecordClickListener?
) : BaseViewHolder<HealthBean>(binding.root) {

    override fun bindData(data: HealthBean, payloads: MutableList<Any>) {
        var weightItem: HealthBeanItem? = null
        ImageLoadFactory.display(
            itemView.context,
            R.drawable.record_ic_weight,
            binding.ivItemIcon,
            0
        )

        binding.tvItemTitle.text = data.typeName
        // A null or empty list clears the text.
        if (data.list?.size ?: 0 > 0) {
            weightItem = data.list?.get(0)
            val weight = weightItem?.remake ?: ""
            // remake must parse as a plain decimal; "###.##" keeps at most two decimals and drops
            // trailing zeros, so "60.00" becomes "60Kg" and "58.125" becomes "58.12Kg" under
            // half-even rounding. An empty remake gives empty text.
            val weightValue =
                if (weight.isNotEmpty()) "${
                    DecimalFormat("###.##").format(
                        BigDecimal(
                            weight
                        )
                    )
                }Kg" else weight
            binding.tvRightText.text = weightValue
        } else {
            binding.tvRightText.text = ""
        }

        // Replaced on every bind, so a recycled row never keeps an earlier item.
        itemView.setOnClickListener {
            onItemClick?.onWeightItemClick(weightItem, data)
        }
    }
}
