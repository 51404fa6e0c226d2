/*
 * Builds and shows a modal dialog that wraps a caller-supplied ad view in the base_dialog_ad
 * layout, returning the shown Dialog so the caller can dismiss it.
 */
package com.renlatra.common.utils

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.renlatra.service.R

object AdUtils {

    fun showAdDialog(
        context: Context,
        view: View,
        dismissCallback: DialogInterface.OnDismissListener? = null
    ): Dialog {
        val adDialog = Dialog(context)
        // With a null parent, attachToRoot is ignored and the inflated layout root is returned.
        val dialogViewLayout = LayoutInflater.from(context).inflate(
            R.layout.base_dialog_ad,
            null,
            true
        )
        val adViewContainer = dialogViewLayout.findViewById<FrameLayout>(R.id.ad_info_container)
        // If the container id is absent, the ad view is not added and the bare layout is shown.
        // view must not already have a parent, or addView throws.
        adViewContainer?.let {
            adViewContainer.removeAllViews()
            adViewContainer.addView(view)
        }
        adDialog.setContentView(dialogViewLayout)
        // Together with setCancelable(false) below, neither outside touches nor back dismiss the
        // dialog, so only dismiss() on the returned Dialog closes it and fires dismissCallback.
        adDialog.setCanceledOnTouchOutside(false)
        dismissCallback?.let { adDialog.setOnDismissListener(dismissCallback) }
        // A transparent window background lets the layout's own shape show, while 0.8 on the
        // 0-to-1 dim scale darkens the screen behind.
        adDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        adDialog.window?.setDimAmount(0.8f)
        adDialog.setCancelable(false)
        adDialog.show()
        return adDialog
    }
}
