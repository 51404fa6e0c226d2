/*
 * Holds path strings for each module's provider service and for opening a webview, kept in a
 * companion object so they are read as ServicePath.X without creating an instance.
 */
package com.renlatra.service

class ServicePath {

    companion object {
        // AppBase
        const val WEBVIEW = "/webview/open"

        // Home
        const val HOME_PROVIDER = "/home/provider"

        //Login
        const val LOGIN_PROVIDER = "/login/provider"

        // Im
        const val IM_PROVIDER = "/im/provider"

        //知识库
        const val KNOWLEDGE_PROVIDER = "/knowledge/provider"

        // Mine
        const val MINE_PROVIDER = "/mine/provider"

    }

}
