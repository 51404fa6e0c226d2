/*
 * Starts the Getui push SDK with the app's debug flag, then the Gs SDK with its debug logging
 * turned off.
 */
package com.melvabex.tidalhealth.push

import android.app.Application
import com.getui.gs.ias.core.GsConfig
import com.getui.gs.sdk.GsManager
import com.melvabex.common.util.AppUtil

class Push {

    companion object {

        fun init(application: Application) {
            GTFactory.initJPush(application, AppUtil.IsDebug())

            GsManager.getInstance().init(application)
            GsConfig.setDebugEnable(false)
        }

    }
}
