/*
 * Carries the activity, the mode and hour lists and the pick listener into PregnantAlertDialog;
 * the setter returns this for chaining.
 */
package com.renlatra.record.main.widget.dialog

import android.app.Activity

class PregnantAlertParams(
    val activity: Activity,
    val modeData: List<String>,
    val hourData: List<String>,
) {
    var onPickListener: PregnantAlertDialog.OnPregnantAlertPickListener? = null

    fun setOnPregnantAlertPickListener(onPickListener: PregnantAlertDialog.OnPregnantAlertPickListener?): PregnantAlertParams {
        this.onPickListener = onPickListener
        return this
    }
}
