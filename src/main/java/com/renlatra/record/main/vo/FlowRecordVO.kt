package com.renlatra.record.main.vo

class FlowRecordVO(var level: Int) : BaseRecordVO(BaseRecordVO.TYPE_FLOW) {
    /**
     * Level 0 gives 0; otherwise the id is level + 128, so level 1 gives 129 and level 2 gives
     * 130.
     */
    override val id: Int
        get() = if (level == 0) 0 else
            level + levelStartId - 1


    var label = "流量"

    companion object{
        const val levelStartId = 129
    }
}
