/*
 * Helpers that open chat screens, either through the looked-up IM provider or by direct route
 * navigation.
 */
package com.renlatra.service.im

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.renlatra.service.ext.HealthProvider

object IMRouteUtils {

    fun openTeacherConversation(context: Context, targetId: String){
        // An empty id skips the provider lookup entirely, so nothing opens.
        if (targetId.isNotEmpty()){
            // If no provider is registered at this path, the safe call below does nothing.
            val provider: IIMProvider? = HealthProvider.get("/im/provider")
            provider?.openTeacherConversation(context,targetId)
        }
    }


    fun openConversationList(from: Int){
        // Passes from as an Int extra on the conversation-list route.
        ARouter.getInstance()
            .build("/im/conversation_list")
            .withInt("from",from)
            .navigation()
    }

}
