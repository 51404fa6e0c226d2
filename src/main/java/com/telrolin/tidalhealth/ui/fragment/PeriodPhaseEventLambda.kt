/*
 * Fills the record_phase_action event payload with the phase title and its switch state as "1" or
 * "0".
 */
package com.telrolin.tidalhealth.ui.fragment

import com.telrolin.library_model.bean.PeriodInfoBean
import org.json.JSONObject

class PeriodPhaseEventLambda(private val bean: PeriodInfoBean)  : (JSONObject) -> Unit {
    override fun invoke(p1: JSONObject) {
        p1.put("phase_name", bean.title.toString())
        // A null checked counts as off.
        val status = bean.checked ?: false
        p1.put("status", if (status) "1" else "0")
    }
}
