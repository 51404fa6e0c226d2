/*
 * Receives the Getui SDK's callbacks in a service and forwards them to every listener in
 * GTFactory.gtListener. Transmitted payloads are logged and acknowledged back to the SDK. Tag and
 * alias command results are logged by action code, and an arriving notification sets the vivo
 * badge. A clicked notification stores its task id, message id and an action id in the shared
 * GTData map for later readers.
 */
package com.melvabex.tidalhealth.push

import android.content.Context
import android.util.Log
import com.igexin.sdk.GTIntentService
import com.igexin.sdk.PushManager
import com.igexin.sdk.message.BindAliasCmdMessage
import com.igexin.sdk.message.GTCmdMessage
import com.igexin.sdk.message.GTNotificationMessage
import com.igexin.sdk.message.GTTransmitMessage
import com.igexin.sdk.message.SetTagCmdMessage
import com.igexin.sdk.message.UnBindAliasCmdMessage
import com.minoto.http.utils.GsonUtils

class GTListenerService : GTIntentService() {

    override fun onReceiveOnlineState(context: Context?, online: Boolean) {}

    override fun onReceiveServicePid(context: Context?, pid: Int) {}

    /** 透传消息  */
    override fun onReceiveMessageData(context: Context?, msg: GTTransmitMessage?) {
        // A null message throws here, before any feedback is sent.
        val taskId = msg!!.taskId
        val messageId = msg.messageId
        val payload = msg.payload
        // Kotlin's String(ByteArray) decodes as UTF-8.
        val response = String(payload)
        Log.d("GTIntentService", "receiver payload = $response")
        PushManager.getInstance().sendFeedbackMessage(context, taskId, messageId, 90001)
    }

    /** client id  */
    override fun onReceiveClientId(context: Context?, clientid: String) {
        Log.e("GTIntentService", "onReceiveClientId -> clientid = $clientid")
        // Runs the bind parked by GTFactory.bindUserId. The list is not emptied here, so the
        // parked callback stays until the next bindUserId or logout.
        for (listener in GTFactory.gtListener) {
            listener.onReceiveClientId(context, clientid)
        }
    }

    /** cmd  */
    override fun onReceiveCommandResult(context: Context?, cmdMessage: GTCmdMessage?) {
        Log.d("GTIntentService", "onReceiveCommandResult -> " + GsonUtils.toJson(cmdMessage))
        // Listeners see the message before the null check below, so they receive a null cmdMessage
        // just before the !! throws.
        for (listener in GTFactory.gtListener) {
            listener.onReceiveCommandResult(context, cmdMessage)
        }
        val action = cmdMessage!!.action
        // Each action code is cast to its message class: 10009 to SetTagCmdMessage, 10010 to
        // BindAliasCmdMessage and 10011 to UnBindAliasCmdMessage. Other codes are only logged
        // above.
        if (action == 10009) {
            val setTagCmdMessage = cmdMessage as SetTagCmdMessage
            val sn = setTagCmdMessage.sn
            val code = setTagCmdMessage.code
            var text = "settag result sn = $sn, code = $code"
            Log.d("GTIntentService", text)
        } else if (action == 10010) {
            val bindAliasCmdMessage = cmdMessage as BindAliasCmdMessage
            val sn = bindAliasCmdMessage.sn
            val code = bindAliasCmdMessage.code
            val text = "bind alias result sn = $sn, code = $code"
            Log.d("GTIntentService", text)
        } else if (action == 10011) {
            val unBindAliasCmdMessage = cmdMessage as UnBindAliasCmdMessage
            val sn = unBindAliasCmdMessage.sn
            val code = unBindAliasCmdMessage.code
            val text = "unbindAlias result sn = $sn, code = $code"
            Log.d("GTIntentService", text)
        }
    }

    override fun onNotificationMessageArrived(context: Context?, message: GTNotificationMessage) {
        Log.d("GTIntentService", "onNotificationMessageArrived")
        for (listener in GTFactory.gtListener) {
            listener.onNotificationMessageArrived(context, message)
        }
        val appid = message.appid
        val taskId = message.taskId
        val messageId = message.messageId
        val pkgName = message.pkgName
        val cid = message.clientId
        val title = message.title
        val content = message.content
        Log.d("GTIntentService", "onNotificationMessageArrived -> appid = $appid\ntaskid = $taskId\nmessageid = $messageId\npkg = $pkgName\ncid = $cid\ntitle = $title\ncontent = $content")
        // Sets the badge to exactly 1 on every arrival rather than counting up. The service itself
        // is passed as the context because the given context is nullable.
        GTFactory.setVivoBadgeNum(this, 1)
    }

    override fun onNotificationMessageClicked(context: Context?, message: GTNotificationMessage) {
        for (listener in GTFactory.gtListener) {
            listener.onNotificationMessageClicked(context, message)
        }
        val appid = message.appid
        val taskId = message.taskId
        val messageId = message.messageId
        val pkgName = message.pkgName
        val cid = message.clientId
        val title = message.title
        val content = message.content
        Log.d("GTIntentService", "onNotificationMessageClicked -> appid = $appid\ntaskid = $taskId\nmessageid = $messageId\npkg = $pkgName\ncid = $cid\ntitle = $title\ncontent = $content")
        // These values overwrite whatever an earlier click or GTUtil.formatData stored under the
        // same keys.
        GTData.instance.put(GTUtil.TASKID, taskId)
        GTData.instance.put(GTUtil.MESSAGEID, messageId)
        GTData.instance.put(GTUtil.ACTIONID, "60002")
    }
}
