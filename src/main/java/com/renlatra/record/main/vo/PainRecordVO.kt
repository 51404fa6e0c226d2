/*
 * Pain level record; level 0 has id 0, otherwise level + 133, so level 1 gives 134.
 */
package com.renlatra.record.main.vo

class PainRecordVO(var level: Int) : BaseRecordVO(BaseRecordVO.TYPE_PAIN) {
    override val id: Int
        get() = if (level == 0) 0 else
            level + levelStartId - 1


    companion object {
        const val levelStartId = 134
    }
}
