/*
 * Period state record with id 0, grouping a flag and label with flow and pain records that start
 * at level 0.
 */
package com.renlatra.record.main.vo

class PeriodStateRecordVO : BaseRecordVO(BaseRecordVO.TYPE_PERIOD) {


    override val id: Int
        get() = 0

    /**
     * 是否记录了经期，是否是经期第一天的依据
     */
    var flag: Boolean = false
    var label = ""
    var flowVO = FlowRecordVO(0)
    var painVO = PainRecordVO(0)
}
