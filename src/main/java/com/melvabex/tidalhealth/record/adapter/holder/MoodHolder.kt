/*
 * Binds the mood record row: sets the title and a fixed icon, then fills a nested grid with the
 * HealthBean's list through RecordChildAdapter. That adapter also receives the whole bean and the
 * click listener.
 */
package com.melvabex.tidalhealth.record.adapter.holder

import androidx.recyclerview.widget.GridLayoutManager

import com.melvabex.common.factory.ImageLoadFactory
import com.melvabex.tidalhealth.R
import com.melvabex.tidalhealth.databinding.RcvItemAddHealthTypeChoosePBinding
import com.melvabex.tidalhealth.record.adapter.RecordChildAdapter
import com.melvabex.tidalhealth.record.listener.RecordClickListener
import com.melvabex.tidalhealth.record.repository.remote.resp.HealthBean

class MoodHolder(
    val binding: RcvItemAddHealthTypeChoosePBinding,
    private val onItemClick: RecordClickListener?
) : BaseViewHolder<HealthBean>(binding.root) {


    override fun bindData(data: HealthBean, payloads: MutableList<Any>) {
        binding.tvItemTitle.text = data.typeName

        ImageLoadFactory.display(itemView.context, R.drawable.record_ic_mood, binding.ivItemIcon, 0)

        setChildList(data)

    }


    private fun setChildList(item: HealthBean) {
        // Five columns per row; a new layout manager and adapter replace the old ones on every
        // bind.
        binding.rcvItem.layoutManager = GridLayoutManager(itemView.context, 5)
        val adapter = RecordChildAdapter(item, item.list, onItemClick)
        binding.rcvItem.adapter = adapter

    }
}
