/*
 * A process-wide singleton that counts shows and clicks per ad position id in two in-memory maps
 * once setClose(false) has run. While it is closed, which is the default, both calls do nothing.
 * Null ids are always skipped.
 */
package com.valrivel.assemadbase.yxb

import com.valrivel.assemadbase.widget.logviewer.TraceAdLogger

/**
 * 增值SDK：由云控开关控制，开启时按广告位统计曝光与点击次数
 */
class ValueAddSdk private constructor() {
    private var closed = true
    private val shown = HashMap<String, Int>()
    private val clicked = HashMap<String, Int>()

    fun setClose(close: Boolean) {
        closed = close
    }

    fun init() {
        // Only logs the current switch state, so the log matches only when setClose has run first.
        TraceAdLogger.log("增值SDK ${if (closed) "关闭" else "开启"}")
    }

    @Synchronized
    fun onAdShown(adPositionId: String?) {
        // Synchronized so concurrent increments for one id don't lose counts; three calls for the
        // same id leave 3.
        if (!closed && adPositionId != null) shown[adPositionId] = (shown[adPositionId] ?: 0) + 1
    }

    @Synchronized
    fun onAdClick(adPositionId: String?) {
        if (!closed && adPositionId != null) clicked[adPositionId] = (clicked[adPositionId] ?: 0) + 1
    }

    companion object {
        private val instance = ValueAddSdk()

        fun getInstance(): ValueAddSdk = instance
    }
}
