package com.melvabex.tidalhealth.push

import android.content.Context
import com.igexin.sdk.message.GTCmdMessage
import com.igexin.sdk.message.GTNotificationMessage

/**
 * Base for the callbacks that GTListenerService forwards to each entry of GTFactory.gtListener.
 * Every hook is an empty default, so subclasses override only the events they need.
 */
abstract class GTListener {
    private val TAG = GTListener::class.java.name

    open fun onReceiveClientId(context: Context?, clientid: String) {}

    open fun onNotificationMessageArrived(context: Context?, message: GTNotificationMessage) {}

    open fun onNotificationMessageClicked(context: Context?, message: GTNotificationMessage) {}

    open fun onReceiveCommandResult(context: Context?, cmdMessage: GTCmdMessage?) {}

}
