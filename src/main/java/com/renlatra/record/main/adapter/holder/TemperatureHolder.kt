/*
 * Fills a temperature row of a record list with a fixed icon, the type name as title, and the
 * first list entry's remake shown as a Celsius value. On tap, that first entry, or null when there
 * is none, goes with the whole HealthBean to the listener's temperature callback.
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

class TemperatureHolder(
    val binding: RcvItemAddHealthTypeMoreBinding,
    private val onItemClick: RecordClickListener?
) : BaseViewHolder<HealthBean>(binding.root) {

    override fun bindData(data: HealthBean, payloads: MutableList<Any>) {
        // The click listener below captures this; it stays null unless the list has at least one
        // entry.
        var bodyTemperatureItem: HealthBeanItem? = null
        ImageLoadFactory.display(
            itemView.context,
            R.drawable.record_ic_temperature,
            binding.ivItemIcon,
            0
        )

        binding.tvItemTitle.text = data.typeName
        // With a null or empty list the right-hand text is cleared, so a recycled view
        // does not keep its earlier value.
        if (data.list?.size ?: 0 > 0) {
            bodyTemperatureItem = data.list?.get(0)
            val bodyTemperature = bodyTemperatureItem?.remake ?: ""
            // remake must parse as a plain decimal for BigDecimal; "###.##" keeps at most two
            // decimals and drops trailing zeros, so "36.50" shows as "36.5°C" and "36.456" as
            // "36.46°C". An empty remake gives empty text.
            val temperatureValue =
                if (bodyTemperature.isNotEmpty()) "${
                    DecimalFormat("###.##").format(
                        BigDecimal(
                            bodyTemperature
                        )
                    )
                }\u00B0C" else bodyTemperature
            binding.tvRightText.text = temperatureValue
        } else {
            binding.tvRightText.text = ""
        }

        // Set again on every bind, so the listener always refers to this bind's data.
        itemView.setOnClickListener {
            onItemClick?.onTemperatureItemClick(bodyTemperatureItem, data)
        }
    }
}
