/*
 * Opens the user-center route through ARouter, passing the id as the "userId" string extra.
 */
package com.renlatra.service

import com.alibaba.android.arouter.launcher.ARouter

object NavigationRoute {

    fun goUserCenter(userId: String) {
        ARouter.getInstance()
            .build(RoutePath.USER_CENTER)
            .withString("userId", userId)
            .navigation()
    }

}
