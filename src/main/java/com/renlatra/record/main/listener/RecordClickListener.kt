/*
 * Callback interface for taps on record entries. Each method receives the HealthBean for the
 * record, item taps also receive the tapped HealthBeanItem, and the two switch callbacks also
 * receive a check state.
 */
package com.renlatra.record.main.listener

import com.renlatra.record.main.repository.remote.resp.HealthBean
import com.renlatra.record.main.repository.remote.resp.HealthBeanItem
import org.json.JSONException

interface RecordClickListener {
    // 同房
    fun onMakeLoveClick(healthBean: HealthBean?, isCheck: Boolean)

    // 基础体温
    fun onTemperatureItemClick(healthBeanItem: HealthBeanItem?, healthBean: HealthBean?)

    // 体重
    fun onWeightItemClick(healthBeanItem: HealthBeanItem?, healthBean: HealthBean?)

    // 生理症状
    fun onPhysiologicalSymptomsItemClick(healthBean: HealthBean?)

    // 妊娠状态
    fun onPregnancyItemClick(healthBean: HealthBean?)

    // 排卵试纸
    fun onOvulationTestPaperItemClick(healthBean: HealthBean?)

    /**
     * Receives the switch's check state together with the record it belongs to.
     */
    fun onAuntSwitchClick(healthBean: HealthBean?, isCheck: Boolean)

    /**
     * Only this callback declares JSONException, so callers must catch or propagate it.
     */
    @Throws(JSONException::class)
    fun onRecordChildAuntItemClick(healthBean: HealthBean?, data: HealthBeanItem?)

    fun onRecordChildItemClick(healthBean: HealthBean?, data: HealthBeanItem?)
}
