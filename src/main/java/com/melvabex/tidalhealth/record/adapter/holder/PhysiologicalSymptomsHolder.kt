/*
 * Binds the physiological-symptoms row. It shows the medical-box icon and the type title, then
 * joins the names of every recorded symptom from all nested groups into the right-hand text. On
 * click it reports that joined text, or "无" when nothing is recorded, and then passes the row data
 * to the listener.
 */
package com.melvabex.tidalhealth.record.adapter.holder

import com.melvabex.common.factory.ImageLoadFactory
import com.melvabex.tidalhealth.R
import com.melvabex.tidalhealth.databinding.RcvItemAddHealthTypeMoreBinding
import com.melvabex.tidalhealth.record.RecordPointUtils
import com.melvabex.tidalhealth.record.listener.RecordClickListener
import com.melvabex.tidalhealth.record.repository.remote.resp.HealthBean
import com.renlatra.mine.MineManager

/**
 * 生理症状
 */
class PhysiologicalSymptomsHolder(val binding: RcvItemAddHealthTypeMoreBinding, private val onItemClick: RecordClickListener?) : BaseViewHolder<HealthBean>(binding.root) {
    override fun bindData(data: HealthBean, payloads: MutableList<Any>) {
        ImageLoadFactory.display(binding.root.context, R.drawable.record_ic_medical_box, binding.ivItemIcon, 0)
        binding.tvItemTitle.text = data.typeName
        // Built up across both loop levels, so recorded names A then B give "A、B".
        var selectedTemp = ""
        data.symptoms?.forEach { studyListParent ->
            studyListParent.list?.forEach { studyList ->
                studyList.run {
                    if (isRecord) {
                        selectedTemp = if (selectedTemp.isEmpty()) name.toString(
                        ) else selectedTemp + "、" + name
                    }
                }
            }
        }
        binding.tvRightText.setFontFakeBold(false)
        binding.tvRightText.text = selectedTemp
        // The lambda captures selectedTemp as it stands when binding ends, so each rebind replaces
        // both the text and the reported value.
        itemView.setOnClickListener {
            RecordPointUtils.onClickSymptom(MineManager.getModelType(), selectedTemp.ifEmpty { "无" })
            onItemClick?.onPhysiologicalSymptomsItemClick(data)
        }
    }
}
