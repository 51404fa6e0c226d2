/*
 * Shows pop-up dialogs over the current screen. showOperate picks the first operation entry not
 * yet marked as shown and displays its image. showAdDialog wraps an ad view supplied by the caller
 * in a dialog that cannot be cancelled, and returns it. The record of shown entries is a JSON map
 * from operationPopId to true, stored in preferences under SP_OPERATE_TIMES. showOperate reads
 * that map, marks the chosen id in a copy, and writes the copy back only after a dialog is shown,
 * so marked ids are skipped on later calls.
 */
package com.melvabex.tidalhealth.util

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.melvabex.common.factory.ImageLoadFactory
import com.melvabex.common.util.SP
import com.melvabex.tidalhealth.R
import com.renlatra.home.RouteFactory
import com.minoto.http.utils.GsonUtils

object AppUtils {

    /**
     * 展示操作保存到缓存的统计当中，
     * 只取第一个未展示过的运营
     *
     * */
    fun showOperate(
        context: Context,
        operateList: ArrayList<HashMap<String, String?>>,
        dismissCallback: DialogInterface.OnDismissListener? = null
    ) {
        //已经展示过的记录
        val times = GsonUtils.fromJson(
            SP.getString(context, SP.SP_OPERATE_TIMES, "{}"),
            HashMap::class.java
        ) as HashMap<*, *>
        // Marks go into this copy while times stays as read, and the copy is what gets saved.
        val operateMap = HashMap<Any?, Any?>()
        operateMap.putAll(times)
        //顺序取运营一条
        var
                displayMap: HashMap<String, String?>? = null
        for (map in operateList) {
            val id = map["operationPopId"]
            // A stored value counts as shown only if its text is "true". With times {"7": true}
            // and ids 7 then 9, id 9 is shown and the saved map becomes {"7": true, "9": true}.
            if (times.containsKey(id) && times[id].toString().toBoolean()) {
                continue;
            } else {
                operateMap[id] = true
                displayMap = map
                break;
            }
        }
        if (displayMap != null) {
            // A missing isSkip gives null, which is not 1, so the dialog stays cancelable. Only
            // "1" blocks the back key.
            val cancelable = displayMap["isSkip"]?.toInt() != 1
            val dialog = Dialog(context)
            val view = LayoutInflater.from(context).inflate(
                R.layout.dialog_operate, null, true
            )
            val ivImage = view.findViewById<ImageView>(R.id.iv_image)
            ImageLoadFactory.display(context, displayMap["icon"] ?: "", ivImage)
            ivImage.setOnClickListener {
                RouteFactory.goPageWithScheme(displayMap["linkUrl"] ?: "")
                dialog.dismiss()
            }
            val ivClose = view.findViewById<View>(R.id.iv_close)
            // The close button appears only when the back key cannot dismiss the dialog.
            ivClose.visibility = if (!cancelable) View.VISIBLE else View.GONE
            ivClose.setOnClickListener {
                dialog.dismiss()
            }
            dialog.setContentView(view)
            dialog.setCanceledOnTouchOutside(false)
            // The callback fires on every dismissal: image tap, close button or back key.
            if (dismissCallback != null) {
                dialog.setOnDismissListener(dismissCallback)
            }
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.window?.setDimAmount(0.8f)
            dialog.setCancelable(cancelable)
            dialog.show()
            // Nothing is written when the list is empty or every entry was already shown.
            SP.saveString(context, SP.SP_OPERATE_TIMES, GsonUtils.toJson(operateMap))
        }
    }

    /**
     * 展示广告
     * */
    fun showAdDialog(
        context: Context,
        view: View,
        dismissCallback: DialogInterface.OnDismissListener? = null,
    ):Dialog {
        val dialog = Dialog(context)
        val viewRoot = LayoutInflater.from(context).inflate(
            R.layout.dialog_ad, null, true
        )
        val fl = viewRoot.findViewById<FrameLayout>(R.id.ad_info_container)
        // If the layout has no container, the ad view is not added, but the dialog is still shown.
        if (fl != null) {
            fl.removeAllViews()
            //加载广告
            fl.addView(view)
        }
        dialog.setContentView(viewRoot)
        dialog.setCanceledOnTouchOutside(false)
        if (dismissCallback != null) {
            dialog.setOnDismissListener(dismissCallback)
        }
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.setDimAmount(0.8f)
        // With the back key and outside touches disabled, the caller dismisses the dialog through
        // the returned Dialog.
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

}
