/*
 * Supplies rounded-rectangle view outlines with a corner radius in dp, converted to pixels with
 * each view's context; provide() installs a provider on a view and turns on clipping, so its
 * content is cut to that shape.
 */
package com.renlatra.mine.view

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import com.qmuiteam.qmui.util.QMUIDisplayHelper

class OutLineProvider(var dp: Int = 10): ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        //参数1、2为View左上角，参数3、4 为View右下角，参数5为圆角弧度
        outline.setRoundRect(0, 0, view.width, view.height, QMUIDisplayHelper.dp2px(view.context,dp).toFloat())
    }

    companion object{
        val provider10 : OutLineProvider = OutLineProvider(10)
        val provider12 : OutLineProvider = OutLineProvider(12)

        fun provide(view: View, provider: ViewOutlineProvider){
            view.outlineProvider = provider
            view.clipToOutline = true
        }
    }
}
