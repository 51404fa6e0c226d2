/*
 * Wraps the Getui PushManager calls the app uses and ties the device alias to the logged-in user.
 * Creating the object registers it on the default EventBus, so login events bind User.id as the
 * alias and logout unbinds it. Binding needs a client id. When the SDK has none yet, a callback is
 * parked in gtListener, and GTListenerService runs it once the id arrives. initJPush initializes
 * the SDK, so it must run before the other PushManager calls.
 */
package com.melvabex.tidalhealth.push

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import com.igexin.sdk.GetuiPushException
import com.igexin.sdk.PushManager
import com.igexin.sdk.Tag
import com.renlatra.common.User
import com.renlatra.service.login.EventLoginOut
import com.renlatra.service.login.LoginEvent
import com.xn.framework.App
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 个推服务
 */
object GTFactory {

    /**
     * Registration happens on first access to the object, so login and logout events are only
     * received after something touches GTFactory, such as Push.init calling initJPush.
     */
    init {
        EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogin(event: LoginEvent) {
        bindUserId(App.getContext(), User.id)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogout(event: EventLoginOut) {
        // Dropping the parked bind first stops a client id that arrives after logout from
        // re-binding the old user's alias.
        gtListener.clear()
        // The current time becomes the serial number. It comes back as sn in the
        // UnBindAliasCmdMessage that GTListenerService logs, so the result can be matched to this
        // call.
        unBindAlias(App.getContext(), User.id, true, "" + System.currentTimeMillis())
    }

    /**
     * Holds at most the pending bind of the current user; bindUserId and logout clear earlier
     * entries.
     */
    var gtListener: ArrayList<GTListener> = ArrayList<GTListener>()

    /*********************** 个推 ***********************/

    fun initJPush(context: Context, isDebug: Boolean) {
        // SDK初始化，第三方程序启动时，都要进行SDK初始化工作
        PushManager.getInstance().initialize(context)
        if (isDebug) {
            PushManager.getInstance().setDebugLogger(context) { Log.i("PUSH_LOG", it) }
        }
        // A user who is already logged in at startup gets bound here, because no LoginEvent
        // arrives for them.
        if (!TextUtils.isEmpty(User.id)) {
            bindUserId(App.getContext(), User.id)
        }
    }

    fun bindUserId(context: Context, userId: String) {
        // Clearing first leaves at most the newest parked bind, so repeated calls do not bind
        // stale user ids later.
        gtListener.clear()
        // A null client id means the SDK has not registered yet, so the bind is deferred.
        if (getClientId(context) != null) {
            bindAlias(context, userId)
        } else {
            // 尚无 clientId 时，等收到 clientId 后再绑定别名
            gtListener.add(object : GTListener() {
                // Called from GTListenerService.onReceiveClientId. It uses the context and userId
                // captured when bindUserId ran, not the ones passed in.
                override fun onReceiveClientId(c: Context?, clientid: String) {
                    bindAlias(context, userId)
                }
            })
        }
    }

    @Throws(GetuiPushException::class)
    fun checkManifest(context: Context) {
        PushManager.getInstance().checkManifest(context)
    }


    /**
     * Returns the SDK's result code. The outcome also arrives later as a SetTagCmdMessage carrying
     * the same sn.
     */
    fun setTags(context: Context, tag: Array<Tag?>, sn: String): Int {
        return PushManager.getInstance().setTag(context, tag, sn)
    }

    fun bindAlias(context: Context, alias: String): Boolean {
        return PushManager.getInstance().bindAlias(context, alias)
    }

    /**
     * @param isSelf  true-解绑当前用户的别名 false-解绑该cid对应用户的别名（解绑后，登陆该cid的用户，无法通过此别名推送）
     */
    fun unBindAlias(context: Context, alias: String, isSelf: Boolean, sn: String?): Boolean {
        return PushManager.getInstance().unBindAlias(context, alias, isSelf, sn)
    }

    fun sendApplinkFeedback(context: Context, url: String): Boolean {
        return PushManager.getInstance().sendApplinkFeedback(context, url)
    }

    fun sendFeedbackMessage(context: Context, taskId: String, messageid: String, actionid: Int): Boolean {
        return PushManager.getInstance().sendFeedbackMessage(context, taskId, messageid, actionid)
    }

    fun getClientId(context: Context): String? {
        return PushManager.getInstance().getClientid(context)
    }

    /**
     * 设置角标数量，若是在Android N 手机的VIVO手机上，则是针对该应用；华为手机上，则是该应用的某个
     * Activity。注意：此方法设置华为手机的时候，会自动计算之前已经设置的数量做加法，此方法设置VIVO手机的时候，会直接覆盖之前的数量
     */
    fun setHWBadgeNum(context: Context, num: Int): Boolean {
        return PushManager.getInstance().setHwBadgeNum(context, num)
    }

    /**
     * 设置vivo角标数字
     */
    fun setVivoBadgeNum(context: Context, num: Int) {
        // Hand-built launcher broadcast. It does not go through the push SDK, so it works without
        // initJPush.
        val intent = Intent()
        intent.action = "launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM"
        // The package and launch activity names are hard-coded and must match the app's real ones,
        // or the launcher ignores the badge.
        intent.putExtra("packageName", "com.melvabex.tidalhealth")
        intent.putExtra("className", "com.melvabex.tidalhealth.ui.activity.LaunchActivity")
        intent.putExtra("notificationNum", num)
        intent.addFlags(0x01000000)
        context.sendBroadcast(intent)
    }

}
