/*
 * Hosts a web page in a fragment, sets up its WebView, loads a URL taken from the fragment
 * arguments, and answers JavaScript requests sent through a bridge handler named "native".
 * initData installs the clients and settings, checks the network, loads getUrl() and then
 * registers the bridge. The WebViewClient callbacks set isLoadedSuccess, which decides whether
 * urlLoadedSuccess runs when a page finishes and whether the error page may be hidden. Each bridge
 * request is parsed with Gson and offered to subclasses through nativeMethod; otherwise it is
 * answered for the user-info method or rejected, and CallBackToJS sends the JSON reply and removes
 * the pending callback from mJsCallBackMap.
 */
package com.renlatra.record.main.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.ViewModel
import com.github.lzyzsd.jsbridge.BridgeHelper
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.github.lzyzsd.jsbridge.IWebView
import com.google.gson.Gson
import com.melvabex.common.WebViewRequestParams
import com.melvabex.common.WebViewResponse
import com.melvabex.common.config.INTENTKEY_URL
import com.melvabex.common.util.AppUtil
import com.melvabex.trackevent.basepage.CommonVMTrackFragment
import com.hjq.toast.ToastUtils
import com.renlatra.common.Session
import com.renlatra.common.User
import com.renlatra.common.utils.H5CallNativeMethod.nativeMethod_getUserInfo
import com.renlatra.record.R
import com.renlatra.record.databinding.RecordFragmentWebViewBinding
import com.xn.utils.NetworkUtil

/**
 * @description WebView Fragment
 */
abstract class WebViewFragment<PLACE_HOLDER, VM : ViewModel> : CommonVMTrackFragment<RecordFragmentWebViewBinding, VM>(), IWebView {
    /**
     * Set back to true on each page start, link override and retry, and set to false by every
     * error callback, so urlLoadedSuccess only runs for a load that reported no error before it
     * finished.
     */
    private var isLoadedSuccess = true//是否加载成功
    /**
     * Stays null until registerJsBridge runs; the client reaches it only through null-safe calls,
     * so a callback made while it is null skips the bridge.
     */
    var mBridgeHelper: BridgeHelper? = null

    //key:方法名，value: 回调方法
    private var mJsCallBackMap = HashMap<String, CallBackFunction>()

    override fun init(view: View) {
    }

    /**
     * Clients and settings are installed before loadUrl so that they apply to the first page.
     * refreshPageStatus runs before the load so that the network error page shows at once when
     * offline. A missing URL loads an empty string.
     */
    override fun initData(savedInstanceState: Bundle?) {
        initWebChromeClient()
        initWebSettings()
        refreshPageStatus()
        binding.webContent.loadUrl(getUrl() ?: "")
        registerJsBridge()
    }

    /**
     * 初始化Web_js接口监听
     */
    private fun registerJsBridge() {
        // The helper receives this fragment as its IWebView; the loadUrl override at the end of
        // the class is this fragment's implementation of that interface.
        mBridgeHelper = BridgeHelper(this)
        // Every page call to "native" arrives here as a JSON string that Gson maps onto
        // WebViewRequestParams, whose method and data fields drive the dispatch below.
        mBridgeHelper?.registerHandler("native") { data, function ->
            val response = WebViewResponse()
            var requestParams: WebViewRequestParams
            try {
                requestParams = Gson().fromJson(data, WebViewRequestParams::class.java)
                val method = requestParams.method
                if (function != null) {
                    // Callbacks are keyed by method name, so a second request for the same method
                    // replaces the first entry. A null method is stored under the key "null".
                    mJsCallBackMap.put(method.toString(), function);
                }
                //1. 子类处理
                if (nativeMethod(method, function, requestParams.data, response)) {
                    return@registerHandler
                }
                //2. User
                if (method == nativeMethod_getUserInfo) {
                    // User data is sent only when the session is logged in and isAppPage accepts
                    // the WebView's current URL; if either check fails, the reply is an error with
                    // a not-logged-in message.
                    if (Session.isLogin() && com.renlatra.common.utils.H5CallNativeMethod.isAppPage(binding.webContent.url)) {
                        val map = HashMap<String, Any?>()
                        map["token"] = Session.token
                        map["userId"] = User.id
                        map["phone"] = User.mobile
                        response.code = WebViewResponse.RESULT_CDDE_SUCCESS
                        response.data = map
                        CallBackToJS(method, function, response)
                    } else {
                        response.code = WebViewResponse.RESULT_CDDE_ERROR
                        response.message = "用户未登录"
                        CallBackToJS(method, function, response)
                    }
                } else {
                    response.message = "fun is undefined"
                    response.code = WebViewResponse.RESULT_CDDE_ERROR
                    // With a null method, this !! throws, and the catch below replaces the message
                    // with the parse-error text.
                    CallBackToJS(method!!, function, response)
                }
            } catch (e: Exception) {
                // Any exception, from Gson or from the branches above, is answered with an empty
                // method name, so CallBackToJS leaves the stored callback in the map.
                response.message = "数据解析异常"
                response.code = WebViewResponse.RESULT_CDDE_ERROR
                CallBackToJS("", function, response)
            }
        }
    }

    /**
     * Subclass hook: return true if methodName was handled. The default false sends every request
     * on to the built-in user-info handling.
     */
    protected open fun nativeMethod(methodName: String?, function: CallBackFunction, data: Any?, callBackObj: WebViewResponse): Boolean {
        return false;
    }

    /**
     * 响应H5回调本地Native之后的CallBack
     * @param methodName
     * @param call 方法回调指针
     * @param callBackObj 回调Hock
     */
    protected fun CallBackToJS(methodName: String, call: CallBackFunction?, callBackObj: WebViewResponse) {
        // The response is serialised on every call; a null callback sends nothing, but the map
        // entry is still removed.
        call?.onCallBack(Gson().toJson(callBackObj))
        // An empty name, as sent from the parse-error path, leaves mJsCallBackMap unchanged.
        if (methodName.length > 0) {
            mJsCallBackMap.remove(methodName)
        }
    }

    /**
     * Called from onPageFinished only while isLoadedSuccess is still true.
     */
    open fun urlLoadedSuccess() {}

    protected open fun getUrl(): String? {
        // The argument is trimmed; if it is absent the result is null.
        return arguments?.getString(INTENTKEY_URL)?.trim()
    }

    private fun initWebSettings() {
        val settings = binding.webContent.settings
        binding.webContent.requestFocusFromTouch()
        settings.javaScriptEnabled = true
        settings.pluginState = WebSettings.PluginState.ON
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.setSupportZoom(true)
        settings.displayZoomControls = false
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN)
        settings.supportMultipleWindows()
        settings.setSupportMultipleWindows(true)
        settings.domStorageEnabled = true
        settings.databaseEnabled = true
        settings.cacheMode = WebSettings.LOAD_DEFAULT
        settings.setAppCacheEnabled(true)
        settings.setAppCachePath(binding.webContent.context.cacheDir.absolutePath)
        settings.allowFileAccess = true
        settings.setNeedInitialFocus(true)
        settings.setLoadsImagesAutomatically(true)
        settings.setNeedInitialFocus(true)
        // The page sees the default user agent followed by ";android_cxjk/" and the app's version
        // name.
        val userAgent = settings.getUserAgentString().toString()
        settings.setUserAgentString(userAgent + ";android_cxjk/" + AppUtil.getVersionName(requireContext()))
        settings.defaultTextEncodingName = "UTF-8"
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE //5.0以后兼容模式：https页面中仅允许加载部分http资源(如图片)，不加载http脚本
        settings.mediaPlaybackRequiresUserGesture = false //5.0以后开放了在webview中播放视频的权限
    }

    private fun initWebChromeClient() {
        binding.webContent.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: android.graphics.Bitmap?) {
                super.onPageStarted(view, url, favicon)
                isLoadedSuccess = true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                mBridgeHelper?.onPageFinish()
                if (isLoadedSuccess) {
                    urlLoadedSuccess()
                }
            }

            override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                // Only codes other than -1 show the error page, but the flag is cleared for every
                // code, so urlLoadedSuccess is skipped in both cases.
                if (errorCode != -1) {
                    showErrorPage(desc = "${description} (${errorCode})")
                }
                isLoadedSuccess = false
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                // Failures of sub-resources such as images are ignored. A main-frame failure goes
                // to the older overload, and a null error becomes code 0, which is not -1 and so
                // shows the error page.
                if (request?.isForMainFrame == true) {
                    onReceivedError(view, error?.errorCode ?: 0, error?.description.toString(), request?.url.toString())
                    isLoadedSuccess = false
                }
            }

            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                // The base WebViewClient cancels the request through the handler, so the page
                // stops and the certificate message is shown instead.
                super.onReceivedSslError(view, handler, error)
                showErrorPage(desc = "证书验证不通过")
                isLoadedSuccess = false
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                isLoadedSuccess = true
                return shouldOverrideUrlLoading(view, request?.url.toString())
            }


            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                //处理网页跳转拦截
                if (!TextUtils.isEmpty(url)) {
                    val uri = Uri.parse(url ?: "")
                    // The bridge looks at each URL first. If it does not claim the URL, http and
                    // https return false so the WebView loads them itself. Any other scheme, for
                    // example "tel:", is sent to another app through ACTION_VIEW and reported as
                    // handled even when no app can open it. Claimed or empty URLs fall through to
                    // super.
                    if (mBridgeHelper?.shouldOverrideUrlLoading(url) != true) {
                        if (!uri.scheme.equals("http") && !uri.scheme.equals("https")) {
                            try {
                                //自定义scheme的，第三方应用协议
                                val intent = Intent(Intent.ACTION_VIEW, uri)
                                startActivity(intent)
                            } catch (e: ActivityNotFoundException) {
                                e.printStackTrace()
                            }
                            return true
                        }
                        return false
                    }
                }
                return super.shouldOverrideUrlLoading(view, url)
            }
        }
        binding.webContent.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)

                // The bar is shown for any positive progress and hidden at 100. At that point
                // refreshPageStatus checks again whether the error page can be hidden.
                if (newProgress > 0) {
                    if (binding.pbProgress.visibility != View.VISIBLE) {
                        binding.pbProgress.visibility = View.VISIBLE
                    }
                    binding.pbProgress.setProgress(newProgress, true)
                }
                if (newProgress >= 100) {
                    if (binding.pbProgress.visibility == View.VISIBLE) {
                        binding.pbProgress.visibility = View.INVISIBLE
                    }

                    refreshPageStatus()//更新页面状态
                }
            }

            override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
                // For fullscreen video, the WebView is hidden and the view supplied by the
                // platform is placed in flVideoContainer and given focus; onHideCustomView
                // reverses this.
                binding.webContent.visibility = View.GONE
                binding.flVideoContainer.visibility = View.VISIBLE
                binding.flVideoContainer.addView(view)
                view?.isFocusable = true
                view?.requestFocus()
                view?.isClickable = true
                super.onShowCustomView(view, callback)
            }

            override fun onHideCustomView() {
                binding.webContent.visibility = View.VISIBLE
                binding.flVideoContainer.visibility = View.GONE
                binding.flVideoContainer.removeAllViews()
                super.onHideCustomView()
            }
        }
        // Downloads are not fetched here. The URL is passed to any activity that handles
        // ACTION_VIEW, and nothing happens when none resolves.
        binding.webContent.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            try {
                val downloadIntent = Intent(Intent.ACTION_VIEW)
                downloadIntent.data = Uri.parse(url)
                if (downloadIntent.resolveActivity(requireActivity().packageManager) != null) {
                    startActivity(downloadIntent)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 配置改变监听
     *
     * @param newConfig
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Portrait leaves fullscreen and landscape enters it; any other orientation leaves the
        // window flags as they are.
        when (newConfig.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
            }
            Configuration.ORIENTATION_LANDSCAPE -> {
                requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
                requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }
        }
    }

    /**
     * 刷新页面状态
     */
    private fun refreshPageStatus() {
        // When offline, the network message is shown unless an error page is already visible. When
        // online, the page is hidden only if the current load has not failed, so the error from a
        // failed load stays until a retry succeeds.
        if (!NetworkUtil.isConnected(requireContext())) {
            if (!binding.pageError.isShowing) {//网络异常
                showErrorPage(desc = "网络异常")
            }
        } else {    //如果有网络情况下
            if (binding.pageError.isShowing && isLoadedSuccess) {
                binding.pageError.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * 显示异常页面
     */
    private fun showErrorPage(errorType: Int? = 0, desc: String? = "加载异常") {
        binding.pageError.setGravity(Gravity.CENTER)
        binding.pageError.visibility = View.VISIBLE
        // desc is shown only if AppUtil.isContainChinese accepts it. An English-only description
        // from onReceivedError is replaced by the default text, while "网络异常" is shown unchanged.
        // Retry reloads and resets the flag when connected; otherwise it shows a toast.
        binding.pageError.show(errorType!!, (if (!AppUtil.isContainChinese(desc)) "加载异常" else desc).toString()) {
            if (NetworkUtil.isConnected(requireContext())) {
                isLoadedSuccess = true
                binding.webContent.reload()
            } else {
                ToastUtils.show(getString(R.string.net_error))
            }
        }
    }

    private fun destroyWebView() {
        // Only debug builds detach the child views and clear history and cache; destroy runs in
        // every build.
        if (AppUtil.IsDebug()) {
            binding.clContent.removeAllViews()
            binding.webContent.clearHistory()
            binding.webContent.clearCache(true)
        }
        binding.webContent.destroy()
    }

    override fun onDestroy() {
        // The WebView is destroyed while the binding is still reachable, before the superclass
        // teardown.
        destroyWebView()
        super.onDestroy()
    }

    override fun loadUrl(url: String?) {
        // The !! throws if the bridge passes a null URL.
        binding.webContent.loadUrl(url!!)
    }

    companion object H5CallNativeMethod
}
