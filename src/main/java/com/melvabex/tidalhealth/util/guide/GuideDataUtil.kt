/*
 * Stores guide progress as one TargetBean, kept as JSON under a single SP key. Each read parses
 * the stored string again, and each write replaces it whole. The class holds no fields, so all
 * instances see the same data.
 */
package com.melvabex.tidalhealth.util.guide

import com.google.gson.Gson
import com.melvabex.common.util.SP
import com.renlatra.habit.repository.remote.resp.TargetBean
import com.minoto.http.utils.GsonUtils
import com.xn.framework.App

class GuideDataUtil {
    fun getGuideInfo(): TargetBean? {
        val string = SP.getString(App.getContext(), SP.SP_Key_GUIDEINFO, "")
        // Stored text that fails the JSON check gives null, the same as when nothing is saved.
        if (GsonUtils.isJson(string)) {
            return Gson().fromJson(string, TargetBean::class.java)
        }
        return null
    }

    fun setGuideInfo(bean: TargetBean) {
        SP.saveString(App.getContext(), SP.SP_Key_GUIDEINFO, Gson().toJson(bean))
    }

    fun removeGuideInfo() {
        SP.saveString(App.getContext(), SP.SP_Key_GUIDEINFO, "")
    }

    fun isFinshGuide(): Boolean {
        val guideInfoBean = getGuideInfo()
        return guideInfoBean?.let {
            // The guide counts as finished only when currentStep equals the last listed step. With
            // the default steps [1, 2, 3] that needs 3. If the list is null or empty, the
            // comparison value falls back to 99999.
            it.currentStep == (guideInfoBean.step?.lastOrNull() ?: 99999)
        } == true
    }

    fun setCurrentFinishedStep(step: Int) {
        var guideInfoBean = getGuideInfo()
        if (guideInfoBean == null) {
            // No guide stored yet: save a default guide with steps 1..3 first
            GuideDataUtil().apply {
                setGuideInfo(TargetBean().apply {
                    this.step = listOf(1, 2, 3)
                })
            }
            // Read the entry back so that currentStep is set on the default that was just saved.
            guideInfoBean = getGuideInfo()
        }
        guideInfoBean?.currentStep = step
        guideInfoBean?.let { setGuideInfo(it) }
    }

    fun getCurrentFinishedStep(): Int {
        return getGuideInfo()?.currentStep ?: -1
    }
}
