/*
 * Applies rounded corners and a shadow to QMUI linear and constraint layouts. Every overload takes
 * the shadow color from one shared color resource and converts its dp arguments to pixels with
 * QMUIDisplayHelper. The overloads differ in the layout type they accept and in whether elevation
 * (otherwise 8 dp) and alpha (otherwise 0.3) come from the caller.
 */
package com.melvabex.common.factory

import android.content.Context

import androidx.core.content.ContextCompat

import com.melvabex.common.R
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.util.QMUIDisplayHelper

object QMUIFactory {
    /**
     *  设置页面框架绘制圆角和阴影
     *  @param mContext 上下文
     *  @param ll_qmui 框架
     *  @param radius_dp 圆角半径（dp）
     */
    fun setRadiusAndShadow(mContext: Context, ll_qmui: QMUILinearLayout, radius_dp: Int) {
        ll_qmui.setShadowColor(ContextCompat.getColor(mContext, R.color.base_shadow_bg_back))
        // The radius and elevation are converted from dp to pixels before the call. For example,
        // 12 dp on a screen with density 2.0 becomes 24 px. Elevation is fixed at 8 dp and alpha
        // at 0.3.
        ll_qmui.setRadiusAndShadow(
            QMUIDisplayHelper.dp2px(mContext, radius_dp),
            QMUIDisplayHelper.dp2px(mContext, 8),
            0.3f
        )
    }

    /**
     *  设置页面框架绘制圆角和阴影
     *  @param mContext 上下文
     *  @param ll_qmui 框架
     *  @param radius_dp 圆角半径（dp）
     */
    fun setRadiusAndShadow(mContext: Context, ll_qmui: QMUIConstraintLayout, radius_dp: Int) {
        ll_qmui.setShadowColor(ContextCompat.getColor(mContext, R.color.base_shadow_bg_back))
        // This uses the same fixed 8 dp elevation and 0.3 alpha as the linear-layout version; only
        // the layout type differs.
        ll_qmui.setRadiusAndShadow(
            QMUIDisplayHelper.dp2px(mContext, radius_dp),
            QMUIDisplayHelper.dp2px(mContext, 8),
            0.3f
        )
    }

    /**
     *  设置页面框架绘制圆角和阴影
     *  @param mContext 上下文
     *  @param ll_qmui 框架
     *  @param radius_dp 圆角半径（dp）
     */
    fun setRadiusAndShadow(
        mContext: Context,
        ll_qmui: QMUIConstraintLayout,
        radius_dp: Int,
        shadowElevation: Int,
        shadowAlpha: Float
    ) {
        ll_qmui.setShadowColor(ContextCompat.getColor(mContext, R.color.base_shadow_bg_back))
        // Alpha is passed through unchanged, while elevation goes through the same dp-to-pixel
        // conversion as the radius.
        ll_qmui.setRadiusAndShadow(
            QMUIDisplayHelper.dp2px(mContext, radius_dp),
            QMUIDisplayHelper.dp2px(mContext, shadowElevation),
            shadowAlpha
        )
    }

    /**
     *  设置页面框架绘制圆角和阴影
     *  @param mContext 上下文
     *  @param ll_qmui 框架
     *  @param radius_dp 圆角半径（dp）
     */
    fun setRadiusAndShadow(
        mContext: Context, ll_qmui: QMUILinearLayout, radius_dp: Int, shadowElevation: Int
    ) {
        ll_qmui.setShadowColor(ContextCompat.getColor(mContext, R.color.base_shadow_bg_back))
        // The caller chooses the elevation here, but alpha stays at 0.3.
        ll_qmui.setRadiusAndShadow(
            QMUIDisplayHelper.dp2px(mContext, radius_dp),
            QMUIDisplayHelper.dp2px(mContext, shadowElevation),
            0.3f
        )
    }
}
