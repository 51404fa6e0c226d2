/*
 * Binds the ovulation test paper card with an icon, a title and a short list of recent papers. A
 * tap anywhere on the card sends the whole bean to the listener. The nested list shows at most
 * five papers.
 */
package com.renlatra.record.main.adapter.holder

import androidx.recyclerview.widget.LinearLayoutManager
import com.melvabex.common.factory.ImageLoadFactory
import com.renlatra.record.R
import com.renlatra.record.databinding.RcvItemAddHealthTypeOvulationTestPaperBinding
import com.renlatra.record.main.adapter.OvulationTestPaperAdapter
import com.renlatra.record.main.listener.RecordClickListener
import com.renlatra.record.main.repository.remote.resp.HealthBean
import com.renlatra.record.paper.repository.remote.resp.PaperDetail

class OvulationTestPaperHolder(
    val binding: RcvItemAddHealthTypeOvulationTestPaperBinding,
    val onItemClick: RecordClickListener?
) : BaseViewHolder<HealthBean>(binding.root) {

    override fun bindData(data: HealthBean, payloads: MutableList<Any>) {
        ImageLoadFactory.display(
            binding.root.context,
            R.drawable.record_ic_test_paper,
            binding.ivItemIcon,
            0
        )
        binding.tvItemTitle.text = data.typeName
        itemView.setOnClickListener {
            this.onItemClick?.onOvulationTestPaperItemClick(data)
        }
        setChildList(data)
    }

    private fun setChildList(item: HealthBean) {
        // Papers are copied into a new list, so the child adapter never holds the bean's own list.
        // For example, eight papers keep the first five, three papers keep all three, and null
        // gives an empty list.
        val list = ArrayList<PaperDetail>()
        if (item.ovulationPapers?.size ?: 0 > 5) {
            item.ovulationPapers?.subList(0, 5)?.let {
                list.addAll(it)
            }
        } else {
            item.ovulationPapers?.let {
                list.addAll(it)
            }
        }
        // Vertical scrolling is turned off so the capped list lays out fully inside the outer
        // list.
        binding.rvItem.layoutManager = object : LinearLayoutManager(itemView.context, VERTICAL, false) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        binding.rvItem.adapter = OvulationTestPaperAdapter(item, list, onItemClick)
    }


}
