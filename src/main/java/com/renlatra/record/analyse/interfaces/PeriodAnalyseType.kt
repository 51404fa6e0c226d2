/*
 * Int constants 0 to 2 for period state; the annotation is discarded after compilation.
 */
package com.renlatra.record.analyse.interfaces

// 月经状态
@Retention(AnnotationRetention.SOURCE)
annotation class PeriodAnalyseType {
    companion object {
        const val NORMAL = 0     // 正常
        const val ABNORMAL = 1   // 不正常
        const val NO_RECORD = 2  // 无记录
    }
}
