/*
 * Binds one PeriodInfoBean to its row: an 8 dp rounded card with the title and description, and a
 * switch that shows the checked state.
 */
package com.telrolin.tidalhealth.ui.fragment

import com.chad.library.adapter.base.BaseViewHolder
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.telrolin.library_model.bean.PeriodInfoBean
import com.telrolin.tidalhealth.R

object PeriodItemBinder : (BaseViewHolder, PeriodInfoBean) -> Unit {
    override fun invoke(helper: BaseViewHolder, item: PeriodInfoBean) {
        helper.getView<QMUIConstraintLayout>(R.id.qcl_root).radius = QMUIDisplayHelper.dpToPx(8)
        // Exactly one of tv_enable and switch_head is visible, chosen by enabled. Only the switch
        // is registered for child clicks, which PeriodItemChildClickListener handles.
        helper.setText(R.id.tv_title, item.title)
            .setText(R.id.tv_desc, item.desc)
            .setVisible(R.id.tv_enable, !item.enabled!!)
            .setVisible(R.id.switch_head, item.enabled!!)
            .setChecked(R.id.switch_head, item.checked!!)
            .addOnClickListener(R.id.switch_head)

    }
}
