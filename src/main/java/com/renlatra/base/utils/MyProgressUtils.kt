/*
 * Shows a loading dialog built from load_dialog_loading_layout in the LoadingDialog style, with an
 * optional message in its tv_title view, and closes it again. Every public overload funnels into
 * the private four-argument showProgressDialog, which sets the cancel behaviour, inflates the view
 * and shows the dialog. closeProgressDialog then tears down whatever dialog that call stored.
 */
package com.renlatra.base.utils

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.TextView
import com.health.widget.loading.R

/**
 * Holds one dialog at a time; each show call dismisses the previous dialog before replacing
 * progressDialog, so only the latest is shown and reachable from closeProgressDialog.
 */
object MyProgressUtils {
    var progressDialog: Dialog? = null
    private var operatingAnim: Animation? = null

    private fun showProgressDialog(
        context: Context,
        message: String?,
        cancelable: Boolean = true,
        listener: DialogInterface.OnCancelListener?
    ) {
        operatingAnim = AnimationUtils.loadAnimation(context, R.anim.load_anim_tip)
        val lin = LinearInterpolator()
        operatingAnim?.interpolator = lin
        progressDialog?.dismiss()
        progressDialog = Dialog(context, R.style.LoadingDialog)
        message?.let { progressDialog?.setTitle(it) }
        progressDialog?.setCancelable(cancelable)
        progressDialog?.setCanceledOnTouchOutside(cancelable)
        progressDialog?.setOnKeyListener { _, _, _ ->
            cancelable
        }
        // Without a listener the dialog ends up non-cancelable whatever cancelable says. For
        // example, showProgressDialog(context) passes true through, but it arrives here with a
        // null listener and calls setCancelable(false).
        if (listener != null) {
            progressDialog?.setOnCancelListener(listener)
        } else {
            progressDialog?.setCancelable(false)
        }
        val dialogView = LayoutInflater.from(context).inflate(R.layout.load_dialog_loading_layout, null)
        // tv_title must exist in the layout as a TextView, or this cast throws.
        val messageId = dialogView.findViewById<View>(R.id.tv_title) as TextView
        if (message != null) {
            messageId.text = message
        }
        progressDialog?.setContentView(dialogView)
        progressDialog?.show()
    }

    fun showProgressDialog(context: Context, listener: DialogInterface.OnCancelListener?) {
        showProgressDialog(context, null, true, listener)
    }

    fun showProgressDialog(context: Context, message: String?, listener: DialogInterface.OnCancelListener?) {
        showProgressDialog(context, message, true, listener)
    }

    fun showProgressDialog(context: Context, message: String?) {
        showProgressDialog(context, message, true)
    }

    fun showProgressDialog(context: Context, message: String?, cancelable: Boolean) {
        showProgressDialog(context, message, cancelable, null)
    }

    fun showProgressDialog(context: Context) {
        showProgressDialog(context, null, true)
    }

    /**
     * 销毁dialog
     */
    fun closeProgressDialog() {
        // A dialog that exists but is no longer showing is left in progressDialog, not cleared.
        if (progressDialog != null && progressDialog?.isShowing == true) {
            progressDialog?.dismiss()
            // cancel() after dismiss() still sends the cancel message, so a listener given to a
            // show call also runs on a programmatic close.
            progressDialog?.cancel()
            progressDialog = null
        }
    }
}
