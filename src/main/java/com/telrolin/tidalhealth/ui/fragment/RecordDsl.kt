/*
 * Configures the health-record adapter: RecordItemBinder draws each HealthBean row, and
 * RecordItemClickListener handles taps on whole rows. Both reach the fragment through this object.
 */
package com.telrolin.tidalhealth.ui.fragment

import com.melvabex.common.base.adapter.MultiItemEntityRcvAdapterDSL
import com.renlatra.record.main.repository.remote.resp.HealthBean

class RecordDsl(val fragment: MainRecordFragmentV2) : (MultiItemEntityRcvAdapterDSL<HealthBean>) -> Unit {
    override fun invoke(p1: MultiItemEntityRcvAdapterDSL<HealthBean>) {
        p1.conver(RecordItemBinder(this))
        p1.setOnItemClickListener(RecordItemClickListener(this))
    }
}
