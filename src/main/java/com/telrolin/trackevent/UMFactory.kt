/*
 * Sends a custom analytics event through MobclickAgent with the app context from AppUtil; with no
 * context the event is dropped, and a null params map picks the overload without attributes.
 */
package com.telrolin.trackevent

import com.melvabex.common.util.AppUtil
import com.umeng.analytics.MobclickAgent

/**
 * Umeng custom events, with optional string parameters.
 */
object UMFactory {
    fun onEvent(eventId: String, params: Map<String, String>? = null) {
        val context = AppUtil.getContext() ?: return
        if (params == null) {
            MobclickAgent.onEvent(context, eventId)
        } else {
            MobclickAgent.onEvent(context, eventId, params)
        }
    }
}
