/*
 * Runs normal SDK setup off the main thread: initAsynch sends an intent tagged with
 * ACTION_INIT_NORMAL_SDK, and the IntentService worker then calls SDKInitUtil's initNormalSdk with
 * the application-wide context.
 */
package com.telrolin.common.services

import android.app.IntentService
import android.content.Context
import android.content.Intent

import com.telrolin.common.CommonApplication

class NormalSdkInitService : IntentService("NormalSdkInitService") {

    companion object {
        val ACTION_INIT_NORMAL_SDK = "NormalSdkInitService"

        fun initAsynch(context: Context) {
            val intent = Intent(context, NormalSdkInitService::class.java)
            intent.action = ACTION_INIT_NORMAL_SDK
            context.startService(intent)
        }
    }

    override fun onHandleIntent(intent: Intent?) {
        // A null intent or any other action is ignored, so setup runs only for intents built by
        // initAsynch.
        if (intent?.action == ACTION_INIT_NORMAL_SDK)
            SDKInitUtil.getInstance().initNormalSdk(CommonApplication.commonAppContext)
    }
}
