/*
 * Binds the basal-temperature row. It sets the icon and title, then formats the first list entry's
 * remake string as a Celsius value for the right-hand text. The click passes that entry and the
 * full row data to the listener, so the listener receives the same entry that is displayed.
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
 * 基础体温
 */
class TemperatureHolder(val binding: RcvItemAddHealthTypeMoreBinding, private val onItemClick: RecordClickListener?) : BaseViewHolder<HealthBean>(binding.root) {
    override fun bindData(data: HealthBean, payloads: MutableList<Any>) {
        var item: HealthBeanItem? = null
        ImageLoadFactory.display(binding.root.context, R.drawable.record_ic_temperature, binding.ivItemIcon, 0)
        binding.tvItemTitle.text = data.typeName
        // Only the first list entry is shown. With an empty or null list the right text is
        // cleared, and item stays null for the click.
        binding.tvRightText.text = ""
        if ((data.list?.size ?: 0) > 0) {
            item = data.list?.get(0)
            val remake = item?.remake ?: ""
            // The pattern keeps at most two decimals and drops trailing zeros, so "36.50" shows as
            // "36.5°C". A remake that is not numeric makes BigDecimal throw.
            val value = if (remake.isNotEmpty()) {
                DecimalFormat("###.##").format(BigDecimal(remake)) + "°C"
            } else remake

            binding.tvRightText.text = value
        }

        itemView.setOnClickListener {
            onItemClick?.onTemperatureItemClick(item, data)
        }
    }
}
