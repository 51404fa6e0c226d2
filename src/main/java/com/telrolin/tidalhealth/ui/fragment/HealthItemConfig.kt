/*
 * Configures the option list of one health record item: each option shows its checked marker, icon
 * and name, and a tap changes the checked flags, logs an event and sends the tapped option to the
 * view model. The item's itemType decides single or multiple choice. The activity, selected date
 * and view model are all reached through section.group.fragment.
 */
package com.telrolin.tidalhealth.ui.fragment

import android.app.Activity
import android.widget.ImageView
import com.melvabex.common.base.adapter.DefultRcvAdapterDSL
import com.melvabex.common.factory.ImageLoadFactory
import com.renlatra.record.main.repository.remote.resp.HealthBean
import com.renlatra.record.main.repository.remote.resp.HealthBeanItem
import com.telrolin.library_model.enum_.HealthStatusType
import com.telrolin.tidalhealth.R
import com.renlatra.record.main.util.LocalDateUtil
import com.melvabex.trackevent.DataFinderFactrory
import org.json.JSONObject

class HealthItemConfig(
    private val section: RecordItemBinder,
    private val bean: HealthBean
) : (DefultRcvAdapterDSL<HealthBeanItem>) -> Unit {
    override fun invoke(adapterDsl: DefultRcvAdapterDSL<HealthBeanItem>) {
        adapterDsl.conver { helper, itemChild ->
            helper.setVisible(R.id.iv_child_checked, itemChild.isChecked)
            ImageLoadFactory.display(
                section.group.fragment.mActivity as Activity?,
                itemChild.cover,
                helper.getView<ImageView>(R.id.iv_child_icon)
            )
            helper.setText(R.id.tv_item_child_desc, itemChild.name)
        }

        adapterDsl.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position)
            item as HealthBeanItem
            // Single choice: every other option is unchecked, then the tapped one toggles, so
            // tapping the checked option leaves none checked.
            if (bean.itemType == HealthStatusType.SINGLE_CHOOSE_P.type || bean.itemType == HealthStatusType.SINGLE_CHOOSE.type) {
                //单选
                adapter.data.forEach {
                    it as HealthBeanItem
                    if (it != item) {
                        it.isChecked = false
                    }
                }
                item.isChecked = !item.isChecked
            } else {
                //多选
                item.isChecked = !item.isChecked
            }
            adapter.notifyDataSetChanged()
            // Example: with A checked in a single-choice list, tapping B checks only B and logs 1;
            // tapping B again leaves none checked and logs 0.
            var hasChecked = false
            adapter.data.forEach {
                if ((it as HealthBeanItem).isChecked) {
                    hasChecked = true
                }
            }
            val jsonObject = JSONObject()
            jsonObject.put("${bean.typeName}", "${if (hasChecked) 1 else 0}")
            DataFinderFactrory.onEvent("record_item_click",jsonObject)
            // Sent for the tapped option whether the tap checked or unchecked it, dated with the
            // fragment's current selection.
            section.group.fragment.mViewModel.requestAddSingleHealth(
                "${bean.type}",
                LocalDateUtil.dateToStr_YMd(section.group.fragment.selectedDate),
                "${item.physiologicalStateId}",
                item.remake
            )
        }
    }
}
