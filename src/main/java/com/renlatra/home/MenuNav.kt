/*
 * Maps a home menu item's action code to a route scheme and opens it through RouteFactory. A
 * logged-out user who picks the tree-hole item is sent to login instead.
 */
package com.renlatra.home

import android.content.Context
import com.renlatra.common.Session
import com.renlatra.home.vo.MenuVO
import com.renlatra.login.ui.LoginUtil

/**
 * Opens the page of a home menu item: its action code picks the scheme that RouteFactory opens.
 */
object MenuNav {
    const val ACTION_RECIPES = 3
    const val ACTION_EAT = 4
    const val ACTION_CHAT = 7
    const val ACTION_TREE_HOLE = 8

    /**
     * An unknown code gives an empty scheme, which go still passes to RouteFactory.
     */
    fun scheme(action: Int): String = when (action) {
        ACTION_RECIPES -> "health:///recipes/recipeMain"
        ACTION_EAT -> "health:///eat/edibleMain"
        ACTION_CHAT -> RouteFactory.THISAPP + "contentPage"
        ACTION_TREE_HOLE -> "health:///tree/hole/edit"
        else -> ""
    }

    @JvmStatic
    fun go(context: Context, item: MenuVO) {
        // Writing a tree-hole entry needs an account, as the publish button on Home asks
        if (item.action == ACTION_TREE_HOLE && !Session.isLogin()) {
            // Returns after opening login, so the tree-hole page does not open; the user has to
            // tap again once logged in.
            LoginUtil.openShanYanLogin(context, 4)
            return
        }
        RouteFactory.goPageWithScheme(scheme(item.action))
    }
}
