/*
 * Holds one health-record section as a list row: its options, symptom groups and nested period
 * sections, plus a numeric type that getItemType turns into a HealthStatusType layout for a
 * multi-type adapter. The companion constants name the type codes that this mapping and callers
 * compare against.
 */
package com.renlatra.record.main.repository.remote.resp

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.renlatra.record.paper.repository.remote.resp.PaperDetail
import java.util.ArrayList

class HealthBean constructor(
    var check: Int? = 0,
    var icon: String? = "",
    var list: ArrayList<HealthBeanItem>? = ArrayList(),
    var symptoms: ArrayList<HealthSymptomsItem>? = ArrayList(),
    var type: Int = 0,
    var typeName: String? = "",
    var isPeriodDatas: Boolean = false,
    var period: ArrayList<HealthBean>? = null,
    var isSelect: Boolean = false,
    var ovulationPapers: ArrayList<PaperDetail>? = arrayListOf(),
    var physiologicalStateDescribe: MutableMap<String, LinkBean>? = null,
    var modelType: Int = 1

) : MultiItemEntity {
    override fun getItemType(): Int {
        // Codes 100 and 200 have no named constant and map to CHOICE_INDENT. Codes 10 and 300 map
        // to SWITCH, 400, 500 and 600 map to MORE, and 700 maps to CHOICE. Any other code, such as
        // 20 or 30, falls back to MORE.
        return when (type) {
            100, 200 -> {
                HealthStatusType.CHOICE_INDENT.type
            }
            10, TYPE_MAKE_LOVE -> {
                HealthStatusType.SWITCH.type
            }
            TYPE_PHYSIOLOGICAL_SYMPTOMS, TYPE_TEMPERATURE, TYPE_WEIGHT -> {
                HealthStatusType.MORE.type
            }
            TYPE_MOOD -> {
                HealthStatusType.CHOICE.type
            }
            else -> {
                HealthStatusType.MORE.type
            }
        }
    }

    companion object {
        val TYPE_AUNT =
            10 //生理期
        val TYPE_MAKE_LOVE =
            300 //同房
        val TYPE_MOOD =
            700 //心情
        val TYPE_PREGNANCY_TIPS =
            30 // 孕期小贴士
        val TYPE_TEMPERATURE =
            500 //体温
        val TYPE_WEIGHT =
            600 //体重
        val TYPE_PHYSIOLOGICAL_SYMPTOMS =
            400 //生理症状
        val TYPE_OVULATION_TEST_PAPER =
            20 //排卵纸

    }
}
