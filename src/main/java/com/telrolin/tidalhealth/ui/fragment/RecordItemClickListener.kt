/*
 * Opens the value-input dialog when an edit-type health row is tapped, and prefills it with the
 * row's current value.
 */
package com.telrolin.tidalhealth.ui.fragment

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renlatra.record.main.repository.remote.resp.HealthBean
import com.telrolin.library_model.enum_.HealthStatusType

class RecordItemClickListener(private val dsl: RecordDsl) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        // The position is stored on the fragment for every tap, including taps on rows that open
        // no dialog.
        dsl.fragment.mPosition = position

        val item = adapter.getItem(position) as HealthBean
        val mType = if (item?.itemType == HealthStatusType.EDIT.type) true else false
        val mTypePeriod = if (item?.itemType == HealthStatusType.EDIT_P.type) true else false
        if (mType || mTypePeriod) {
            val mHealthBeanItem = item.list?.getOrNull(0)
            // A dialog opens only when the first entry has remakeFlag set, and only for tizhongId
            // (Kg) or tiwenId (°C). A missing remake prefills an empty field.
            if (mHealthBeanItem?.remakeFlag ?: false) {
                if (mHealthBeanItem?.physiologicalStateId == MainRecordFragmentV2.tizhongId) {
                    dsl.fragment.showEditDialog("输入体重", (mHealthBeanItem?.remake) ?: "", "体重(Kg)")
                } else if (mHealthBeanItem?.physiologicalStateId == MainRecordFragmentV2.tiwenId) {
                    dsl.fragment.showEditDialog("输入体温", (mHealthBeanItem?.remake) ?: "", "体温(°C)")
                }
            }
        }
    }
}
