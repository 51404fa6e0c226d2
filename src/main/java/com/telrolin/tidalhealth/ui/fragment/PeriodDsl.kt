/*
 * Configures the period-list adapter, drawing rows with PeriodItemBinder and sending child clicks
 * to a listener that reaches the fragment through this object.
 */
package com.telrolin.tidalhealth.ui.fragment

import com.melvabex.common.base.adapter.DefultRcvAdapterDSL
import com.telrolin.library_model.bean.PeriodInfoBean

class PeriodDsl(val fragment: MainRecordFragmentV2) :
    (DefultRcvAdapterDSL<PeriodInfoBean>) -> Unit {
    override fun invoke(p1: DefultRcvAdapterDSL<PeriodInfoBean>) {
        p1.conver(PeriodItemBinder)
        p1.setOnItemChildClickListener(PeriodItemChildClickListener(this))
    }
}
