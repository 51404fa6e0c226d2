/*
 * Callback contract that hands clicked health-record rows, their child items and toggle states to
 * an implementer. Every method receives the parent HealthBean, and the temperature and weight
 * callbacks may pass a null item.
 */
package com.melvabex.tidalhealth.record.listener

import com.melvabex.tidalhealth.record.repository.remote.resp.HealthBean
import com.melvabex.tidalhealth.record.repository.remote.resp.HealthBeanItem
import org.json.JSONException

interface RecordClickListener {

    fun onTemperatureItemClick(bean: HealthBeanItem?, parent: HealthBean)

    fun onWeightItemClick(bean: HealthBeanItem?, parent: HealthBean)

    fun onPregnancyItemClick(bean: HealthBean)

    fun onRecordChildItemClick(bean: HealthBean, item: HealthBeanItem)

    /**
     * Implementations may throw JSONException here, so callers must catch it.
     */
    @Throws(JSONException::class)
    fun onRecordChildAuntItemClick(bean: HealthBean, item: HealthBeanItem)

    fun onMakeLoveClick(parent: HealthBean, check: Boolean)

    fun onOvulationTestPaperItemClick(bean: HealthBean)
    fun onPhysiologicalSymptomsItemClick(bean: HealthBean)
    fun onAuntSwitchClick(healthBean: HealthBean, isCheck: Boolean)
}
