/*
 * Binds the pregnancy-check helper row by setting its fixed icon and the type title, then
 * forwarding the whole row data to the listener on click. Unlike the other rows in this package,
 * it sets no right-hand value.
 */
package com.melvabex.tidalhealth.record.adapter.holder

import com.melvabex.common.factory.ImageLoadFactory
import com.melvabex.tidalhealth.R
import com.melvabex.tidalhealth.databinding.RcvItemAddHealthTypeMoreBinding
import com.melvabex.tidalhealth.record.listener.RecordClickListener
import com.melvabex.tidalhealth.record.repository.remote.resp.HealthBean

/**
 * 生产前检查助手
 */
class PregnancyTipsHolder(val binding: RcvItemAddHealthTypeMoreBinding, private val onItemClick: RecordClickListener?) : BaseViewHolder<HealthBean>(binding.root) {
    override fun bindData(data: HealthBean, payloads: MutableList<Any>) {
        ImageLoadFactory.display(binding.root.context, R.drawable.record_ic_birth_inspection_helper, binding.ivItemIcon, 0)
        binding.tvItemTitle.text = data.typeName
        itemView.setOnClickListener {
            onItemClick?.onPregnancyItemClick(data)
        }
    }
}
