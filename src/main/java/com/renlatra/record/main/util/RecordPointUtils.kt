/*
 * Sends analytics events for the record page through Trace.Builder. Each event is built with an
 * event code, a type of custom, pageStart, pageEnd or click, pageId as its page, a display name
 * and sometimes one or two params, and is committed at once. The methods share no state and can be
 * called in any order. Only onClickGlossary reads its model argument.
 */
package com.renlatra.record.main.util

import com.xn.trace.Trace

object RecordPointUtils {
    /**
     * Every event here carries this page value, so changing it regroups all record-page events.
     */
    const val pageId = "记录"

    /**
     * 经期(1), 备孕(2), 怀孕(3), 育儿(其他)
     */
    private fun getModelName(model: Int): String {
        // Any other value, including 0 or a negative number, falls to the last label.
        return when (model) {
            1 -> "经期"
            2 -> "备孕"
            3 -> "怀孕"
            else -> "育儿"
        }
    }

    fun onCustomRecordShow(model: Int) {
        Trace.Builder("record_custom").type("custom").page(pageId).name("记录页面曝光").commit()
    }

    fun onCustomRecordViewPageStart(eventCode: String, eventName: String) {
        // Unlike the click methods, code and name come from the caller; onCustomRecordViewPageEnd
        // builds the same event with type pageEnd.
        Trace.Builder(eventCode).type("pageStart").page(pageId).name(eventName).commit()
    }

    fun onCustomRecordViewPageEnd(eventCode: String, eventName: String) {
        Trace.Builder(eventCode).type("pageEnd").page(pageId).name(eventName).commit()
    }

    fun onClickModelSwitch(model: Int) {
        Trace.Builder("mode_switch_click").type("click").page(pageId).name("模式切换点击").commit()
    }

    fun onClickAnalyse(model: Int) {
        Trace.Builder("record_analyse_click").type("click").page(pageId).name("点击分析").commit()
    }

    fun onClickGlossary(model: Int) {
        // Model 2 reports the same fixed value that model 1 produces, getModelName(1) plus the
        // suffix. Model 3 reports getModelName(3) plus the suffix, and an unknown model gets the
        // last label plus the suffix.
        if (model != 2) {
            Trace.Builder("glossary_click").type("click").page(pageId).name("名词解释入口点击").param(
                "model",
                getModelName(model) + "解释"
            ).commit()
        } else {
            Trace.Builder("glossary_click").type("click").page(pageId).name("名词解释入口点击").param(
                "model",
                "经期解释"
            ).commit()
        }
    }

    fun onClickBackToday(model: Int) {
        Trace.Builder("back_today_click").type("click").page(pageId).name("回今天按钮点击").commit()
    }

    fun onClickYMSwitch(model: Int, content: String?, state: Int) {
        // content is nullable and goes straight to param, while state is passed as an Int rather
        // than as text.
        Trace.Builder("record_menstrual_switch_click").type("click").page(pageId).name("姨妈开关")
            .param("name", content).param("state", state)
            .commit()
    }

    fun onClickFlow(model: Int, content: String) {
        Trace.Builder("flow_record_click").type("click").page(pageId).name("流量点击")
            .param("value", content).commit()
    }

    fun onClickTj(model: Int, content: String) {
        Trace.Builder("dysmenorrhea_click").type("click").page(pageId).name("痛经点击")
            .param("value", content).commit()
    }

    fun onClickLove(model: Int, state: String) {
        Trace.Builder("love_click").type("click").page(pageId).name("爱爱记录点击")
            .param("state", state).commit()
    }

    fun onClickSymptom(model: Int, content: String) {
        Trace.Builder("symptom_click").type("click").page(pageId).name("症状点击")
            .param("value", content).commit()
    }

    fun onClickTemperature(model: Int, content: String) {
        Trace.Builder("temperature_click").type("click").page(pageId).name("体温点击")
            .param("value", content).commit()
    }

    fun onClickWeight(model: Int, content: String) {
        Trace.Builder("weight_click").type("click").page(pageId).name("体重点击")
            .param("value", content).commit()
    }

    fun onClickFeeling(model: Int, content: String) {
        Trace.Builder("feeling_click").type("click").page(pageId).name("心情点击")
            .param("value", content).commit()
    }
}
