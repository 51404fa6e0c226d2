/*
 * Installs a click listener that runs block unless XNClickUtil.isOnDoubleClick returns true.
 */
package com.renlatra.base.utils

import android.view.View
import com.xn.utils.XNClickUtil

/**
 * 封装防连续点击方法
 */

fun View.clicks(block: () -> Unit) {
    setOnClickListener {
        if (XNClickUtil.isOnDoubleClick()) {
            return@setOnClickListener
        } else {
            block.invoke()
        }
    }
}
