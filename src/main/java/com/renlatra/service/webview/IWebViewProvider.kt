/*
 * ARouter provider contract for opening a web URL, with optional title and source strings.
 */
package com.renlatra.service.webview

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * webView 链接跳转能力提供接口，供其他模块通过 ARouter 调用。
 */
interface IWebViewProvider : IProvider {
    fun goWeb(url: String, source: String = "")
    fun goWeb(url: String, title: String = "", source: String = "")
}
