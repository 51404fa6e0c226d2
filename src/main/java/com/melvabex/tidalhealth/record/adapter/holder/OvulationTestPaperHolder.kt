/*
 * Binds the ovulation test paper row: title, fixed icon and a whole-row tap that hands the
 * HealthBean to the listener. It also builds a nested non-scrolling list that previews at most
 * five papers through OvulationTestPaperAdapter.
 */
package com.melvabex.tidalhealth.record.adapter.holder

import androidx.recyclerview.widget.LinearLayoutManager

import com.melvabex.common.factory.ImageLoadFactory
import com.melvabex.tidalhealth.R
import com.melvabex.tidalhealth.databinding.RcvItemAddHealthTypeOvulationTestPaperBinding
import com.melvabex.tidalhealth.record.adapter.OvulationTestPaperAdapter
import com.melvabex.tidalhealth.record.listener.RecordClickListener
import com.melvabex.tidalhealth.record.repository.remote.resp.HealthBean
import com.renlatra.record.paper.repository.remote.resp.PaperDetail

class OvulationTestPaperHolder(
    val binding: RcvItemAddHealthTypeOvulationTestPaperBinding,
    private val onItemClick: RecordClickListener?
) : BaseViewHolder<HealthBean>(binding.root) {

    override fun bindData(data: HealthBean, payloads: MutableList<Any>) {
        ImageLoadFactory.display(
            binding.root.context,
            R.drawable.record_ic_test_paper, binding.ivItemIcon, 0
        )
        binding.tvItemTitle.text = data.typeName

        itemView.setOnClickListener {
            onItemClick?.onOvulationTestPaperItemClick(data)
        }
        setChildList(data)
    }

    private fun setChildList(item: HealthBean) {
        val list: ArrayList<PaperDetail> = arrayListOf()
        // Copies at most the first five papers into a new list. Eight papers give subList(0, 5),
        // which is five entries; three papers give all three; null gives an empty list.
        if ((item.ovulationPapers?.size ?: 0) > 5) {
            item.ovulationPapers?.subList(0, 5)
                ?.let { list.addAll(it) }
        } else {
            item.ovulationPapers?.let { list.addAll(it) }
        }
        // Scrolling is disabled, so this nested list never scrolls on its own.
        binding.rvItem.layoutManager = object : LinearLayoutManager(itemView.context, LinearLayoutManager.VERTICAL, false) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        val adapter = OvulationTestPaperAdapter(item, list, onItemClick)
        binding.rvItem.adapter = adapter
    }
}
