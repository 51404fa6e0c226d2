/*
 * Starts itself through initAsynch, which tags the intent with ACTION_INIT_SAFE_SDK; on the
 * IntentService worker thread the handler returns for that action and does nothing for any other.
 */
package com.telrolin.common.services

import android.app.IntentService
import android.content.Context
import android.content.Intent

class SafeSdkInitService : IntentService("SafeSdkInitService") {
    companion object {
        val ACTION_INIT_SAFE_SDK = "SafeSdkInitService"

        fun initAsynch(context: Context) {
            val intent = Intent(context, SafeSdkInitService::class.java)
            intent.action = ACTION_INIT_SAFE_SDK
            context.startService(intent)
        }
    }

    override fun onHandleIntent(intent: Intent?) {
        if (intent?.action == ACTION_INIT_SAFE_SDK)
            return
    }
}
