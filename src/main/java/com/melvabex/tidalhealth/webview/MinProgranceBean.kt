package com.melvabex.tidalhealth.webview

/** The weChatApplet bridge call's data: the mini program's user name and the page path in it. */
data class MinProgranceBean(var userName: String? = null, var path: String? = null)
