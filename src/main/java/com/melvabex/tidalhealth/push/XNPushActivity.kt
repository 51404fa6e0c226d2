/*
 * Handles a tap on a push notification and then closes itself. It clears the badge and loads the
 * launching intent into the shared GTData store. It reads the task, message and action ids from
 * that store to send push feedback. It parses the notification title and the extras payload, logs
 * a click_notification event, and routes to the payload URL. Each value is taken out of GTData
 * with remove, so it must be read after formatData and only once.
 */
package com.melvabex.tidalhealth.push

import android.os.Bundle
import android.util.Log
import android.widget.FrameLayout
import com.google.gson.Gson
import com.melvabex.tidalhealth.databinding.ChartMarkerViewBinding
import com.melvabex.trackevent.DataFinderFactrory
import com.melvabex.trackevent.basepage.CommonVMTrackActivity
import com.renlatra.home.RouteFactory
import com.renlatra.record.main.repository.remote.resp.PushData

class XNPushActivity : CommonVMTrackActivity<ChartMarkerViewBinding, XNPushActVM>() {
    private val THISAPP = "native://launchapp?path="
    private val TAG = javaClass.name

    override fun setPageName(): String {
        return "跳转通知"
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Both -1 values are MATCH_PARENT, so the marker view fills the frame.
        binding.tvMarker.layoutParams=FrameLayout.LayoutParams(-1,-1)
        GTFactory.setHWBadgeNum(this, 0)

        // This must run before the reads below, which take their entries from GTData.instance.
        GTUtil.formatData(this, intent)
        Log.e(TAG, Gson().toJson(GTData.instance.data))

        // report the click back to the push SDK
        val taskId = GTData.instance.remove("taskid")?:""
        val messageId = GTData.instance.remove("messageid")?:""
        val action_id = GTData.instance.remove("actionid")?:"0"
        // Missing ids become empty strings, and a missing action id becomes "0".
        GTFactory.sendFeedbackMessage(this, taskId, messageId, action_id.toInt())

        val notification = Gson().fromJson(
            GTData.instance.remove("notification"),
            MutableMap::class.java
        )
        val title = notification?.get("title")?.toString() ?: "UN_KNOW"
        val extras=GTData.instance.remove("extras")
        // Malformed extras give a null data, so the URL check below is false and routing gets an
        // empty scheme.
        val data = try {
            Gson().fromJson(
                extras,
                PushData::class.java
            )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        val urlStartWithThisApp = data?.url?.startsWith(THISAPP) ?: false
        if (urlStartWithThisApp) {
            try {
                val navi=data?.url?.split("=")?.get(1)
                DataFinderFactrory.onEvent("click_notification") {
                    put("habit_type", navi)
                    put("habit_name", title)
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            DataFinderFactrory.onEvent("click_notification") {
                put("habit_type", "UN_KNOW")
                put("habit_name", title)
            }
        }
        // Routing runs on both branches, including when the URL is not an in-app one.
        RouteFactory.goPageWithScheme(data?.url ?: "")

        finish()
    }


    override fun initData() = Unit
}
