package com.renlatra.record.main.repository.remote.entities

import java.io.Serializable

/**
 * 备孕建议
 */
class PreparationTipsBean : Serializable {
    // 月经期
    var preiod = ArrayList<TipBean>()

    // 备孕安全期
    var preSafetyPeriod = ArrayList<TipBean>()

    // 怀孕安全期
    var postSafetyPeriod = ArrayList<TipBean>()

    // 易孕期
    var easyPregnancy = ArrayList<TipBean>()
}
