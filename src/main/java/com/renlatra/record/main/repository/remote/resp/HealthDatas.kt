/*
 * Groups returned health sections into default, period and pregnancy sets with a shared
 * description map.
 */
package com.renlatra.record.main.repository.remote.resp

import java.util.ArrayList

class HealthDatas {
    var default: ArrayList<HealthBean>? = null
    var period: ArrayList<HealthBean>? = null
    var pregnancyPre: HealthBean? = null
    var pregnant: HealthBean? = null
    var physiologicalStateDescribe: MutableMap<String, LinkBean>? = null

    /**
     * 是否录入流量
     */
    fun hasRecordRateOfFlow(): Boolean {
        // Returns true once any item under a type 100 or 200 period section is recorded. A null
        // period or null lists count as no record.
        period?.forEach {
            if (it.type == 100 || it.type == 200) {
                it.list?.forEach { item ->
                    if (item.isRecord) {
                        return true
                    }
                }
            }
        }
        return false
    }


}
