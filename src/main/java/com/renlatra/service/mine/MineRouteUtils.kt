/*
 * Fetches the provider at route /mine/provider through ARouter on each call and forwards the
 * pay-dialog request to it.
 */
package com.renlatra.service.mine

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter

object MineRouteUtils {

    fun openPayDialog(context: Context?,expertId:String?) {
        val server:IMineProvider =
            ARouter.getInstance().build("/mine/provider").navigation() as IMineProvider
        server.showPayDialog(context,expertId)
    }
}
