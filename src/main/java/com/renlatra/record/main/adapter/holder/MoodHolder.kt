/*
 * Binds the mood card with a title, an icon and a five-column grid of mood options. Each bind
 * creates a new child adapter from the bean and its list, and passes it the click listener.
 */
package com.renlatra.record.main.adapter.holder

import androidx.recyclerview.widget.GridLayoutManager
import com.melvabex.common.factory.ImageLoadFactory
import com.renlatra.record.R
import com.renlatra.record.databinding.RcvItemAddHealthTypeChoosePBinding
import com.renlatra.record.main.adapter.RecordChildAdapter
import com.renlatra.record.main.listener.RecordClickListener
import com.renlatra.record.main.repository.remote.resp.HealthBean

class MoodHolder(val binding: RcvItemAddHealthTypeChoosePBinding, val onItemClick: RecordClickListener?) :
    BaseViewHolder<HealthBean>(binding.root) {

    override fun bindData(data: HealthBean, payloads: MutableList<Any>) {
        binding.tvItemTitle.text = data.typeName
        ImageLoadFactory.display(itemView.context,R.drawable.record_ic_mood,binding.ivItemIcon,0)
        setChildList(data)
    }

    private fun setChildList(item: HealthBean) {
        binding.rcvItem.layoutManager = GridLayoutManager(itemView.context, 5)
        binding.rcvItem.adapter = RecordChildAdapter(item, item.list, onItemClick)
    }


}
