/*
 * Binds to the quick-app service package only after privacy consent, through one shared
 * ServiceConnection that only logs when the service connects. bindService first drops any earlier
 * binding, so calls can repeat. With enablePrivacy false, a call leaves the service unbound.
 * Nothing is bound when the package does not offer the service.
 */
package com.valrivel.assemadbase.utils

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import com.valrivel.assemadbase.widget.logviewer.TraceAdLogger

/**
 * 华为快应用开屏适配：用户同意隐私协议后才绑定快应用中心的服务，设备上没有该服务时什么也不做
 */
class HWQuickObject {
    companion object {
        @JvmStatic
        var enablePrivacy = false
    }
}

private const val HW_QUICK_APP_PACKAGE = "com.huawei.fastapp"

private val connection = object : ServiceConnection {
    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        TraceAdLogger.log("华为快应用服务已连接")
    }

    override fun onServiceDisconnected(name: ComponentName?) {}
}

fun bindService(context: Context) {
    // Unbinding first keeps repeated calls from stacking bindings; when nothing is bound,
    // unbindService throws, and that exception is ignored.
    try {
        context.unbindService(connection)
    } catch (ignored: Exception) {
    }
    // This check comes after the unbind, so turning consent off and calling again releases the
    // service.
    if (!HWQuickObject.enablePrivacy) return
    try {
        val intent = Intent("com.huawei.fastapp.action.SPLASH_AD").setPackage(HW_QUICK_APP_PACKAGE)
        // A null resolve means the device lacks the service, so nothing is bound and nothing is
        // logged.
        if (context.packageManager.resolveService(intent, 0) != null) {
            context.bindService(intent, connection, Context.BIND_AUTO_CREATE)
        }
    } catch (e: Exception) {
        TraceAdLogger.log("华为快应用服务绑定失败 ${e.message}")
    }
}
