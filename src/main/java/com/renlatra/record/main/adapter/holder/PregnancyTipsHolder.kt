/*
 * Fills one row of a record list for a pregnancy-tips category with a fixed icon and the
 * category's type name, and on tap passes the whole HealthBean to the listener's pregnancy
 * callback. No right-hand text is set, and a null listener makes the tap do nothing.
 */
package com.renlatra.record.main.adapter.holder

import com.melvabex.common.factory.ImageLoadFactory
import com.renlatra.record.R
import com.renlatra.record.databinding.RcvItemAddHealthTypeMoreBinding
import com.renlatra.record.main.listener.RecordClickListener
import com.renlatra.record.main.repository.remote.resp.HealthBean

class PregnancyTipsHolder(
    val binding: RcvItemAddHealthTypeMoreBinding,
    private val onItemClick: RecordClickListener?
) : BaseViewHolder<HealthBean>(binding.root) {

    override fun bindData(data: HealthBean, payloads: MutableList<Any>) {
        ImageLoadFactory.display(
            itemView.context,
            R.drawable.record_ic_birth_inspection_helper,
            binding.ivItemIcon,
            0
        )
        binding.tvItemTitle.text = data.typeName
        itemView.setOnClickListener {
            onItemClick?.onPregnancyItemClick(data)
        }
    }
}
