/*
 * Love record whose id is always 139, whatever hasLove holds.
 */
package com.renlatra.record.main.vo

class LoveRecordVO(var hasLove: Boolean) : BaseRecordVO(BaseRecordVO.TYPE_LOVE) {

    override val id: Int
        get() = 139
}
