/*
 * Fills a caller-supplied map from health status type to row layout, overwriting any existing
 * entries for these six keys. Single and multiple choice share one layout, while the P variants
 * use their own layouts.
 */
package com.telrolin.tidalhealth.ui.fragment

import com.telrolin.library_model.enum_.HealthStatusType
import com.telrolin.tidalhealth.R

object RecycleViewLayoutMap : (HashMap<Int, Int>) -> Unit {
    override fun invoke(layoutMap: HashMap<Int, Int>) {
        layoutMap[HealthStatusType.EDIT_P.type] = R.layout.rcv_item_add_health_type_edit_p
        layoutMap[HealthStatusType.SINGLE_CHOOSE_P.type] = R.layout.rcv_item_add_health_type_choose_p
        layoutMap[HealthStatusType.MORE_CHOOSE_P.type] = R.layout.rcv_item_add_health_type_choose_p
        layoutMap[HealthStatusType.EDIT.type] = R.layout.rcv_item_add_health_type_edit
        layoutMap[HealthStatusType.SINGLE_CHOOSE.type] = R.layout.rcv_item_add_health_type_choose
        layoutMap[HealthStatusType.MORE_CHOOSE.type] = R.layout.rcv_item_add_health_type_choose
    }
}
