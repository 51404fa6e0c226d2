package com.minoto.module.im

import com.xn.utils.XNLog

/**
 * Offline push for IM messages. HealthIMManager.init calls initPush before RongIM.init, where the vendor push
 * channels would be handed to the IM SDK; this build carries no vendor push channel (push is a plain stand-in), so
 * offline IM messages are only seen when the app connects again.
 */
object IMPush {
    fun initPush() {
        XNLog.d("HealthIMManager", "initPush: no vendor push channel")
    }
}
