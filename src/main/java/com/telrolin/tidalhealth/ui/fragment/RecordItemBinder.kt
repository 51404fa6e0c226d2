/*
 * Binds one HealthBean row of the health record list. Every row gets an icon and a type name.
 * Edit-type rows show a numeric value and its unit on the right. Single- and multi-choose rows
 * hold a horizontal nested list of their options, built with setQuickAdapterDSL. Other item types
 * get only the icon and title.
 */
package com.telrolin.tidalhealth.ui.fragment

import android.graphics.Color
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.melvabex.common.base.adapter.setQuickAdapterDSL
import com.melvabex.common.factory.ImageLoadFactory
import com.renlatra.record.main.repository.remote.resp.HealthBean
import com.telrolin.library_model.enum_.HealthStatusType
import com.telrolin.tidalhealth.R

class RecordItemBinder(private val dsl: RecordDsl) : (BaseViewHolder, HealthBean) -> Unit {
    val group: RecordDsl get() = dsl
    override fun invoke(helper: BaseViewHolder, item: HealthBean) {
        ImageLoadFactory.display(dsl.fragment.mActivity, item.icon, helper.getView(R.id.iv_item_icon))
        helper.setText(R.id.tv_item_title, item.typeName)

        //item对应类型布局
        if (item.itemType == HealthStatusType.EDIT.type || item.itemType == HealthStatusType.EDIT_P.type) {
            // Edit rows use only the first list entry. A null or empty list gives null here, and
            // then the right-hand value and unit are left as they were.
            val mHealthBeanItem = item.list?.getOrNull(0)
            if (mHealthBeanItem?.remakeFlag ?: false) {
                helper.setTextColor(R.id.tv_right_num, Color.parseColor("#ffd2d2d2"))
                helper.setTextColor(R.id.tv_right_cell, Color.parseColor("#ffd2d2d2"))
                // With no recorded value, a grey 0.00 placeholder is shown. Otherwise the value is
                // shown in dark text: a remake of "62.5" appears as 62.5.
                if (item.list?.getOrNull(0)?.remake.isNullOrEmpty()) {
                    helper.setText(R.id.tv_right_num, "0.00")//设置默认数字
                    helper.setTextColor(R.id.tv_right_num, Color.parseColor("#ffd2d2d2"))
                    helper.setTextColor(R.id.tv_right_cell, Color.parseColor("#ffd2d2d2"))
                } else {
                    helper.setTextColor(R.id.tv_right_num, Color.parseColor("#1E1E1E"))
                    helper.setTextColor(R.id.tv_right_cell, Color.parseColor("#1E1E1E"))
                    helper.setText(R.id.tv_right_num, item.list?.getOrNull(0)?.remake.toString())

                }

                val itemId = mHealthBeanItem?.physiologicalStateId
                // Unit text is set only for the two known ids, Kg for tizhongId and °C for
                // tiwenId. Any other id keeps whatever unit text the view already had.
                when (itemId) {
                    MainRecordFragmentV2.tizhongId -> {
                        helper.setText(R.id.tv_right_cell, "Kg")
                    }

                    MainRecordFragmentV2.tiwenId -> {
                        helper.setText(R.id.tv_right_cell, "°C")
                    }
                }


            }

        } else if (item.itemType == HealthStatusType.SINGLE_CHOOSE.type || item.itemType == HealthStatusType.SINGLE_CHOOSE_P.type
            || item.itemType == HealthStatusType.MORE_CHOOSE.type || item.itemType == HealthStatusType.MORE_CHOOSE_P.type
        ) {
            val mRecyclerView = helper.getView<RecyclerView>(R.id.rcv_item)
            // Clearing the child views and installing a new layout manager on each bind resets the
            // recycled nested list before it receives this item's options.
            mRecyclerView.removeAllViews()
            mRecyclerView?.layoutManager = object : LinearLayoutManager(dsl.fragment.mActivity, LinearLayoutManager.HORIZONTAL, false) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            mRecyclerView.setQuickAdapterDSL(
                if (item.isPeriodDatas!!) R.layout.rcv_item_add_health_child_p else R.layout.rcv_item_add_health_child,
                item.list!!,
                HealthItemConfig(this, item)
            )
        }
    }


}
