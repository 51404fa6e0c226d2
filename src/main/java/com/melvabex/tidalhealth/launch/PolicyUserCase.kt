/*
 * Requires consent before use: showPolicyDialog shows a non-cancelable PolicyDialog, and agreeing
 * stores a flag in SP and calls the listener. Declining opens a reconfirm dialog whose button
 * reopens the policy dialog, so the flow repeats until the user agrees.
 */
package com.melvabex.tidalhealth.launch

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.melvabex.common.util.SP
import com.melvabex.tidalhealth.R
import com.renlatra.common.dialog.ReusableDialog

class PolicyUserCase(private val context: Context) {

    interface OnPolicyListener {
        fun onAgree()
    }

    fun showPolicyDialog(listener: OnPolicyListener){
        PolicyDialog.Builder(context)
            .setPositiveButton("同意") { dialog, which ->
                dialog.dismiss()
                // The flag is saved before onAgree, so isAgree already returns true inside the
                // callback.
                SP.saveBoolean(context, SP.SP_Key_AGREENGPOLICY, true)
                listener.onAgree()
            }
            .setNegativeButton("不同意") { dialog, which ->
                dialog.dismiss()
                // The same listener is passed on, so agreeing after a refusal still reaches the
                // caller.
                showDeniedDialog(context, listener)
            }
            .create().apply {
                // Back presses and outside touches cannot dismiss it, so only the two buttons
                // close the dialog.
                setCancelable(false)
                setCanceledOnTouchOutside(false)
            }.show()
    }

    private fun showDeniedDialog(context: Context, listener: OnPolicyListener){
        ReusableDialog.Builder(context).addView(R.layout.dialog_reconfirm)
            .setText(R.id.tv_content, "如不同意《用户协议》和《隐私政策》你将无法使用好闺蜜APP。")
            .setText(R.id.rightButton, "我再想想")
            .setViewVisibility(R.id.tv_title, View.GONE)
            .setTextColor(R.id.rightButton, ContextCompat.getColor(context, R.color.themeColor))
            .setOnClickListener(R.id.rightButton){dialog,view->
                dialog.dismiss()
                showPolicyDialog(listener)
            }
            .create().show()
    }
    fun isAgree(): Boolean{
        // Defaults to false, so when no value has been stored yet the user counts as not agreed.
        return SP.getBoolean(context, SP.SP_Key_AGREENGPOLICY, false)
    }
}
