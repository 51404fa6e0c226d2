/*
 * Stateless helpers that format view counts for display and find the Activity behind a possibly
 * wrapped Context.
 */
package com.renlatra.knowledge.utils

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.Context
import android.content.ContextWrapper

object KnowledgeUtils {

    // 保留两位小数
    private const val FORMAT_2 = "%.2fw"
    private const val FORMAT_0 = "%d"

    // 万转化单位
    private const val UNIT_W_F = 10000F

    /**
     * Counts of 10000 or more are divided by 10000 and shown with two decimals, so 25000 gives
     * "2.50w"; 1 to 9999 print as they are; zero or negative give "0".
     */
    fun lookCount(num:Int):String{
        return if (num >= 10000) String.format(
            FORMAT_2,
            (num.div(UNIT_W_F))
        ) else if (num > 0) String.format(
            FORMAT_0,
            num
        ) else "0"
    }

    /**
     * 从上下文获取Activity
     */
    fun getActivityFromContext(context: Context?): Activity? {
        if (context == null) {
            return null
        }
        if (context is Activity) {
            return context
        }
        if (context is Application || context is Service) {
            return null
        }

        var context = context
        // Unwraps baseContext links until it reaches an Activity or a Context that is not a
        // wrapper.
        while (context != null && context is ContextWrapper) {
            context = context.baseContext
            if (context is Activity) {
                return context
            }
        }
        return null
    }
}
