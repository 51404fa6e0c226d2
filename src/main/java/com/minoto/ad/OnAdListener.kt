/*
 * Every callback has an empty default body, so implementers override only the events they need.
 */
package com.minoto.ad

import android.view.View

interface OnAdListener {
    fun onSuccess(request: Request) {}

    fun onFailure(code: Int, msg: String) {}

    /**
     * 广告关闭
     */
    fun onAdClose() {}

    /**
     * 手动需要自己添加广告
     */
    fun onAdManualFill(view: View) {}
}
