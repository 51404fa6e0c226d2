/*
 * Application subclass that, after CommonApplication's own setup, starts the upgrade component
 * with this context and the channel from ChannelUtils, then hands itself to AppUtil.
 */
package com.telrolin.tidalhealth

import com.common.upgrade.TidiUpgradeImp
import com.telrolin.common.CommonApplication
import com.telrolin.common.util.AppUtil
import com.telrolin.common.util.ChannelUtils

class AppContext : CommonApplication() {
    private val TAG = AppContext::class.java.name
    override fun onCreate() {
        super.onCreate()

        TidiUpgradeImp.getInstance().initUpgrade(this, 1.toString(), ChannelUtils.getChannel(this), false)
        AppUtil.initContext(this)
    }


}
