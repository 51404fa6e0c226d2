/*
 * Handles the pay step of an order without contacting any payment service. isInstallWx answers
 * true for any non-null context. pay always opens the order detail screen with both failure extras
 * set to true.
 */
package com.renlatra.mine.pay

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.renlatra.mine.repository.resp.OrderAdvanceInfo
import com.renlatra.mine.ui.OrderDetailActivity

/**
 * WeChat Pay for expert orders — a billing stand-in: no payment service is reached from here, so every
 * payment answers "not paid". The order stays unpaid on the server, and the app's own failure path runs:
 * the order's detail page opens with its "payment not finished" dialog (OrderDetailActivity reads the
 * order id from ORDER_ID, set before pay is called).
 */
object WechatPayUtils {

    /** The stand-in takes the place of the WeChat app for paying. */
    fun isInstallWx(context: Context?): Boolean {
        return context != null
    }

    fun pay(context: Context?, info: OrderAdvanceInfo) {
        // A null context ends the call before ORDER_ID is touched.
        context ?: return
        // ORDER_ID is shared static state. It is written before the screen starts so the screen
        // reads this order.
        OrderDetailActivity.ORDER_ID = info.id
        val intent = Intent(context, OrderDetailActivity::class.java)
            .putExtra("key_order_failure", true)
            .putExtra("key_pay_failure", true)
        // Starting an activity from a context that is not an Activity needs the new-task flag.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
