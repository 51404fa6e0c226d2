/*
 * Builds the overlay views for a native ad inside its big-image container. addDownLoadInfoView
 * runs first, and on every path except the early return it ends by calling addAdLogoView. That
 * makes the download strip and the logo two independent overlays, chosen by the ad's styleId. Both
 * overlays are placed in the container looked up by id inside viewGroup. If that container is
 * absent, the safe calls add nothing.
 */
package com.valrivel.assemad.uikit.utils

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.valrivel.assemad.uikit.R
import com.valrivel.assemadbase.model.AdInfoModel
import com.valrivel.assemadbase.utils.DeviceUtils
import com.valrivel.assemadbase.widget.LeagueLogoLayout
import com.valrivel.assemadbase.widget.logviewer.TraceAdLogger

fun addDownLoadInfoView(context: Context, viewGroup: ViewGroup,adInfoModel: AdInfoModel){
    // An empty app name skips both the download strip and the logo, because the return happens
    // before addAdLogoView is reached.
    if (TextUtils.isEmpty(adInfoModel.downAppname)) {
        TraceAdLogger.log("adInfoModel downAppName==null")
        return
    }
    // Inflated without a parent, so only the layout params passed to addView below size and place
    // it.
    val downInfoView = LayoutInflater.from(context)
        .inflate(R.layout.midas_native_down_info, null)
    // Only styles XXL-4 and XXL-13 get the download strip; other styles go straight to the logo
    // step.
    when (adInfoModel.styleId) {
        "XXL-4", "XXL-13" -> {
            //立即下载-应用
            val tvDownAppName = downInfoView.findViewById<TextView>(R.id.tv_down_appname)
            tvDownAppName.text = adInfoModel.downAppname
            val tvDownAppAuthor =
                downInfoView.findViewById<TextView>(R.id.tv_down_app_author)
            tvDownAppAuthor.text = adInfoModel.downAuthorname
            val tvDownAppversion =
                downInfoView.findViewById<TextView>(R.id.tv_down_appversion)
            tvDownAppversion.text = "V" + adInfoModel.downversionName
            val downlayoutParams =
                ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                )
            val uikit_iv_ad_image = viewGroup.findViewById<ViewGroup>(R.id.uikit_iv_ad_big_image)
            // Constraining to the bottom, left and right of the parent stretches the strip
            // full-width along the image's bottom edge.
            downlayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            downlayoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
            downlayoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
            uikit_iv_ad_image?.addView(downInfoView, downlayoutParams)
        }
        else -> {
        }
    }
    addAdLogoView(context, viewGroup,adInfoModel)
}
fun addAdLogoView(context: Context, viewGroup: ViewGroup,adInfoModel: AdInfoModel){

    val adLogoView = LayoutInflater.from(context)
        .inflate(R.layout.midas_native_ad_logo, null)
    val temp_layout =
        adLogoView as LeagueLogoLayout
    when (adInfoModel.styleId) {
        "XP-1" -> {
            temp_layout.setLeagueLogo(adInfoModel.leagueLogo)
            val logoLayoutParams =
                ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                )
            val uikit_iv_ad_image = viewGroup.findViewById<ViewGroup>(R.id.uikit_iv_ad_big_image)

            logoLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            logoLayoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
            // The margins are converted from dp so the logo sits 4dp from the left and 3dp from
            // the bottom on any screen density.
            logoLayoutParams.leftMargin = DeviceUtils.dp2px(4f)
            logoLayoutParams.bottomMargin = DeviceUtils.dp2px(3f)
            uikit_iv_ad_image?.addView(temp_layout, logoLayoutParams)
        }
        else -> {
        }
    }
}
