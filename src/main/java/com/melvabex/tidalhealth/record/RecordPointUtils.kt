/*
 * Sends analytics events for the record page. Each public method builds one Trace event with a
 * fixed or caller-given event code, a type of custom, pageStart, pageEnd or click, the shared page
 * id and a display name. It adds any parameters and commits the event in the same call. The
 * methods share no state besides the page id constant, so they can be called in any order.
 */
package com.melvabex.tidalhealth.record

import com.xn.trace.Trace

object RecordPointUtils {
    /**
     * Page value attached to every event here; it is also embedded in the exposure event name.
     */
    const val pageId = "记录"

    /**
     * 自定义曝光
     */
    fun onCustomRecordShow(model: Int) {
        // The event name is built by string template from pageId, so changing pageId changes this
        // name too.
        Trace.Builder("record_custom")
            .type("custom")
            .page(pageId)
            .name("${pageId}页面曝光")
            .commit()
    }

    /**
     * 自定义pv
     */
    fun onCustomRecordViewPageStart(eventCode: String, eventName: String) {
        // Code and name come from the caller, so one helper serves any page view counted under
        // this page.
        Trace.Builder(eventCode)
            .type("pageStart")
            .page(pageId)
            .name(eventName)
            .commit()
    }

    fun onCustomRecordViewPageEnd(eventCode: String, eventName: String) {
        Trace.Builder(eventCode)
            .type("pageEnd")
            .page(pageId)
            .name(eventName)
            .commit()
    }

    /**
     * 模式选择
     */
    fun onClickModelSwitch(model: Int) {
        Trace.Builder("mode_switch_click")
            .type("click")
            .page(pageId)
            .name("模式切换点击")
            .commit()
    }

    /**
     * 分析
     */
    fun onClickAnalyse(model: Int) {
        Trace.Builder("record_analyse_click")
            .type("click")
            .page(pageId)
            .name("点击分析")
            .commit()
    }

    /**
     * 名词
     */
    fun onClickGlossary(model: Int) {
        // Model 2 gets a fixed value instead of the lookup, so it reports the same label as model
        // 1. Any other model sends its mapped name plus the suffix: 3 gives the 怀孕 label, and an
        // unknown 7 falls to the else label.
        if (model != 2) {
            Trace.Builder("glossary_click")
                .type("click")
                .page(pageId)
                .name("名词解释入口点击")
                .param("model", "${getModelName(model)}解释")
                .commit()
        } else {
            Trace.Builder("glossary_click")
                .type("click")
                .page(pageId)
                .name("名词解释入口点击")
                .param("model", "经期解释")
                .commit()
        }
    }

    /**
     * 回到今天
     */
    fun onClickBackToday(model: Int) {
        Trace.Builder("back_today_click")
            .type("click")
            .page(pageId)
            .name("回今天按钮点击")
            .commit()
    }

    /**
     * 姨妈开关
     */
    fun onClickYMSwitch(model: Int, content: String?, state: Int) {
        // content is nullable and passed straight to param. state goes in as an Int, unlike the
        // String values of the other click helpers.
        Trace.Builder("record_menstrual_switch_click")
            .type("click")
            .page(pageId)
            .name("姨妈开关")
            .param("name", content)
            .param("state", state)
            .commit()
    }

    /**
     * 流量
     */
    fun onClickFlow(model: Int, content: String) {
        Trace.Builder("flow_record_click")
            .type("click")
            .page(pageId)
            .name("流量点击")
            .param("value", content)
            .commit()
    }

    /**
     * 痛经
     */
    fun onClickTj(model: Int, content: String) {
        Trace.Builder("dysmenorrhea_click")
            .type("click")
            .page(pageId)
            .name("痛经点击")
            .param("value", content)
            .commit()
    }

    /**
     *  爱爱记录
     */
    fun onClickLove(model: Int, state: String) {
        // This helper sends its value under the key state, not value as the other record clicks
        // do.
        Trace.Builder("love_click")
            .type("click")
            .page(pageId)
            .name("爱爱记录点击")
            .param("state", state)
            .commit()
    }

    /**
     * 症状
     */
    fun onClickSymptom(model: Int, content: String) {
        Trace.Builder("symptom_click")
            .type("click")
            .page(pageId)
            .name("症状点击")
            .param("value", content)
            .commit()
    }

    /**
     * 体温
     */
    fun onClickTemperature(model: Int, content: String) {
        Trace.Builder("temperature_click")
            .type("click")
            .page(pageId)
            .name("体温点击")
            .param("value", content)
            .commit()
    }

    /**
     * 体重
     */
    fun onClickWeight(model: Int, content: String) {
        Trace.Builder("weight_click")
            .type("click")
            .page(pageId)
            .name("体重点击")
            .param("value", content)
            .commit()
    }

    /**
     * 心情
     */
    fun onClickFeeling(model: Int, content: String) {
        Trace.Builder("feeling_click")
            .type("click")
            .page(pageId)
            .name("心情点击")
            .param("value", content)
            .commit()
    }

    /**
     * Maps 1 to 3 to their own labels. Every other number, including 0 and negatives, gets the
     * fourth label, so no input fails.
     */
    private fun getModelName(model: Int): String {
        return when (model) {
            1 -> "经期"
            2 -> "备孕"
            3 -> "怀孕"
            else -> "育儿"
        }
    }
}
