/*
 * When AppUtil has no context, the call returns without a toast.
 */
package com.telrolin.common.util

import android.widget.Toast
import com.melvabex.common.util.AppUtil

/**
 * Shows [msg] in a toast; [duration] is Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG (1).
 */
fun showToast(msg: String, duration: Int = Toast.LENGTH_SHORT) {
    val context = AppUtil.getContext() ?: return
    Toast.makeText(context, msg, duration).show()
}
