/*
 * Holds love analysis tips in four mutable Serializable lists, one per level, each starting empty.
 */
package com.renlatra.record.analyse.local

import java.io.Serializable

class LoveAnalyseTipsBean : Serializable {
    // 未知
    var unkonw = arrayListOf<AnalyseTipBean>()

    // 低
    var low = arrayListOf<AnalyseTipBean>()

    // 中
    var middle = arrayListOf<AnalyseTipBean>()

    // 高
    var high = arrayListOf<AnalyseTipBean>()

}
