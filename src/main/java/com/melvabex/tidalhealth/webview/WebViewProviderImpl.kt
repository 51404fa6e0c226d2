/*
 * Registers an IWebViewProvider under the ARouter path "/webview/open". Both goWeb overloads pass
 * their arguments straight to RouteFactory.goWeb. init is empty, so no setup call is required
 * first.
 */
package com.melvabex.tidalhealth.webview

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Context
import com.renlatra.home.RouteFactory
import com.renlatra.service.webview.IWebViewProvider

@Route(path = "/webview/open")
class WebViewProviderImpl : IWebViewProvider {
    override fun goWeb(url: String, source: String) {
        RouteFactory.goWeb(url = url, source = source)
    }

    override fun goWeb(url: String, title: String, source: String) {
        RouteFactory.goWeb(url, title, source)
    }

    override fun init(context: Context?) {

    }
}
