/*
 * Holds the current pregnancy's id and due date as a yyyy-MM-dd string, with a fixed 280-day cycle
 * and a due date that falls back to today whenever it is unset.
 */
package com.renlatra.service.mine.entities

import java.text.SimpleDateFormat
import java.util.Date

/**
 * 孕期模型
 */
class Pregnancy {
    var childbirthId: Int = 0

    /** 怀孕周期一般是这么多天 */
    val cycle: Int = 280

    var childbirthDate = ""  // 当前孕期的预产日, 默认为当前
        get() {
            if (field.isEmpty()) {
                return dateFormat.format(Date())
            }
            return field
        }

    companion object {
        const val KEY_PREGNANCY_CHILDBIRTH_ID = "key_pregnancy_childbirth_id"  // 孕期 id
        const val KEY_PREGNANCY_CHILDBIRTH_DATE = "key_pregnancy_childbirth_date"
    }

    val dateFormat: SimpleDateFormat get() = SimpleDateFormat("yyyy-MM-dd")
}
