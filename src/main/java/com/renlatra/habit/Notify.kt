/*
 * Shows a dialog asking the user to turn on notifications, at most once every seven days, using a
 * timestamp saved in SP under SP_NOTIFY. The tv_commit button opens the notification settings, and
 * both buttons close the dialog. The optional listener is attached to the dialog, or called at
 * once with null when no dialog is shown.
 */
package com.renlatra.habit

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import androidx.core.app.NotificationManagerCompat
import com.melvabex.common.util.CommonUtils
import com.melvabex.common.util.SP
import com.renlatra.habit.R
import java.util.Calendar

object Notify {
    fun showNotify(
        context: Context,
        force: Boolean = false,
        dismissCallback: DialogInterface.OnDismissListener? = null
    ) {
        if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            // The stored value is the epoch milliseconds of the last unforced display; the default
            // "0" lets the first check pass.
            val time = SP.getString(context, SP.SP_NOTIFY, "0")
            val timestamp = time.toLong()
            val toDay = Calendar.getInstance().time.time
            // The interval is 7*24*60*60*1000 = 604,800,000 ms, which fits in an Int; force skips
            // it.
            if (toDay - timestamp > 7 * 24 * 60 * 60 * 1000 || force) {
                val dialog = Dialog(context)
                val view =
                    LayoutInflater.from(context).inflate(R.layout.dialog_notify, null, true)
                view.findViewById<View>(R.id.tv_commit).setOnClickListener {
                    CommonUtils.openNotifySetting(context)
                    dialog.dismiss()
                }
                view.findViewById<View>(R.id.iv_close).setOnClickListener { dialog.dismiss() }
                dialog.setContentView(view)
                dialog.setCanceledOnTouchOutside(false)
                dismissCallback?.let {
                    dialog.setOnDismissListener(dismissCallback)
                }
                dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                dialog.window?.setDimAmount(0.8f)
                dialog.show()
                // A forced display leaves the stored time alone, so it does not push back the next
                // weekly prompt.
                if (!force) {
                    SP.saveString(context, SP.SP_NOTIFY, toDay.toString() + "")
                }
            } else {
                dismissCallback?.onDismiss(null)
            }
        } else {
            dismissCallback?.onDismiss(null)
        }
    }
}
