/*
 * Fills one row of a record list for a symptoms category: a fixed icon, the category's type name
 * as title, and on the right the names of every symptom marked as recorded. Tapping the row first
 * reports the joined names to RecordPointUtils, together with MineManager.modelType, and then
 * hands the whole HealthBean to the listener.
 */
package com.renlatra.record.main.adapter.holder

import com.melvabex.common.factory.ImageLoadFactory
import com.renlatra.mine.MineManager
import com.renlatra.record.R
import com.renlatra.record.databinding.RcvItemAddHealthTypeMoreBinding
import com.renlatra.record.main.listener.RecordClickListener
import com.renlatra.record.main.repository.remote.resp.HealthBean
import com.renlatra.record.main.repository.remote.resp.HealthBeanItem
import com.renlatra.record.main.repository.remote.resp.HealthSymptomsItem
import com.renlatra.record.main.util.RecordPointUtils

class PhysiologicalSymptomsHolder(
    val binding: RcvItemAddHealthTypeMoreBinding,
    private val onItemClick: RecordClickListener?
) : BaseViewHolder<HealthBean>(binding.root) {

    override fun bindData(data: HealthBean, payloads: MutableList<Any>) {
        ImageLoadFactory.display(
            itemView.context,
            R.drawable.record_ic_medical_box,
            binding.ivItemIcon,
            0
        )

        binding.tvItemTitle.text = data.typeName
        // Groups and their items are walked in list order and only items with isRecord set are
        // kept, so recorded A then B gives "A、B", joined by the ideographic comma; with none
        // recorded the text stays empty.
        var names = ""
        data.symptoms?.forEach {
            it.list?.forEach { record ->
                if (record.isRecord) {
                    names =
                        if (names.isEmpty()) record.name.toString() else "$names\u3001${record.name}"
                }
            }
        }
        binding.tvRightText.setFontFakeBold(false)
        binding.tvRightText.text = names
        itemView.setOnClickListener {
            // An empty name list is reported as a fixed placeholder string instead of a blank
            // value.
            RecordPointUtils.onClickSymptom(MineManager.modelType, names.ifEmpty { "无" })
            onItemClick?.onPhysiologicalSymptomsItemClick(data)
        }
    }
}
