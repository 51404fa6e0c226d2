/*
 * Hosts a WebView page whose URL comes from the fragment arguments, and lets its JavaScript call
 * into the app through a single "native" bridge handler. initData sets up the clients and
 * settings, checks connectivity, starts the load and only then registers the bridge. WebViewClient
 * callbacks track whether the current navigation failed in isLoadedSuccess, which decides both
 * when urlLoadedSuccess fires and when the error page may be hidden again. Subclasses pick the URL
 * through getUrl, answer bridge methods in nativeMethod, and answer each call with CallBackToJS. A
 * JS call with a method the subclass does not claim is handled here or answered with an error.
 */
package com.melvabex.tidalhealth.webview

import android.content.ActivityNotFoundException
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
import com.melvabex.tidalhealth.R
import com.melvabex.tidalhealth.databinding.FragmentWebViewBinding
import com.melvabex.tidalhealth.util.makeVisible
import com.melvabex.trackevent.basepage.CommonVMTrackFragment
import com.hjq.toast.ToastUtils
import com.renlatra.common.Session
import com.renlatra.common.User
import com.xn.utils.NetworkUtil
import android.content.Intent

abstract class WebViewFragment<PLACE_HOLDER : Any?, VM : ViewModel> :
    CommonVMTrackFragment<FragmentWebViewBinding, VM>(), IWebView {

    /**
     * Empty companion with this name; the bridge code below spells out
     * com.renlatra.common.utils.H5CallNativeMethod in full so its constants resolve to that
     * object, not to this one.
     */
    companion object H5CallNativeMethod

    override fun init(view: View) {

    }
    var mBridgeHelper: BridgeHelper? = null
    /**
     * Pending JS callbacks keyed by the request's method name; a second call with the same name
     * before the first is answered replaces the earlier entry.
     */
    private var mJsCallBackMap = HashMap<String, CallBackFunction>()
    /**
     * True until a main-frame, SSL or legacy load error is reported; set back to true when a new
     * navigation is intercepted or the user taps retry.
     */
    private var isLoadedSuccess = true

    /**
     * Order matters: clients and settings must be in place before loadUrl so the first page
     * already gets them; a missing URL loads an empty string.
     */
    override fun initData(savedInstanceState: Bundle?) {
        initWebChromeClient()
        initWebSettings()
        refreshPageStatus()
        binding.webContent.loadUrl(this.getUrl() ?: "")
        registerJsBridge()
    }

    /**
     * Every JS request goes through the one "native" handler, with a JSON body whose method field
     * picks the action and whose data field carries the arguments.
     */
    private fun registerJsBridge() {
        mBridgeHelper = BridgeHelper(this).apply {
            registerHandler("native") { data, function ->
                val callBackObj = WebViewResponse()
                try {
                    val jsonRequest =
                        Gson().fromJson(data, WebViewRequestParams::class.java)
                    val strTag = jsonRequest.method
                    function?.let {
                        // The callback is stored before dispatch so CallBackToJS can drop it once
                        // the call is answered.
                        mJsCallBackMap.put(strTag.toString(), it)
                    }

                    // A subclass that returns true has taken the call and must answer JS itself;
                    // the built-in cases below are then skipped.
                    if (nativeMethod(strTag, function, jsonRequest.data, callBackObj)) return@registerHandler

                    when (strTag) {
                        com.renlatra.common.utils.H5CallNativeMethod.nativeMethod_getUserInfo -> {
                            // User data is handed out only when logged in and the WebView's
                            // current URL passes isAppPage; otherwise JS gets an error code and a
                            // message.
                            if (Session.isLogin() && com.renlatra.common.utils.H5CallNativeMethod.isAppPage(binding.webContent.url)) {
                                val map: HashMap<String, Any?> = HashMap()
                                map["token"] = Session.getToken()
                                map["userId"] = User.getId()
                                map["phone"] = User.getMobile()
                                callBackObj.code = WebViewResponse.RESULT_CDDE_SUCCESS
                                callBackObj.data = map
                                CallBackToJS(strTag, function, callBackObj)
                            } else {
                                callBackObj.code = WebViewResponse.RESULT_CDDE_ERROR
                                callBackObj.message = "用户未登录"
                                CallBackToJS(strTag, function, callBackObj)
                            }
                        }
                        else -> {
                            //callback未定义的方法
                            callBackObj.message = ("fun is undefined")
                            callBackObj.code = WebViewResponse.RESULT_CDDE_ERROR
                            // Unknown methods still get an answer, so the JS side is not left
                            // waiting on its callback.
                            CallBackToJS(strTag!!, function, callBackObj)
                        }
                    }
                } catch (e: Exception) {
                    //解析异常
                    callBackObj.message = ("数据解析异常")
                    callBackObj.code = WebViewResponse.RESULT_CDDE_ERROR
                    // The method name is unknown after a parse failure, so an empty name is passed
                    // and any stored callback stays in the map.
                    CallBackToJS("", function, callBackObj)
                }
            }
        }
    }


    /**
     * js调native时，回调js方法
     * @param methodName    方法名称
     * @param call          执行完毕后执行CallBackFunction
     * @param callBackObj   调用结果返回接口
     */
    protected fun CallBackToJS(methodName: String, call: CallBackFunction?, callBackObj: WebViewResponse) {
        // The response object is sent as JSON; the map entry is removed only for a non-empty name.
        call?.onCallBack(Gson().toJson(callBackObj))
        if (methodName.isNotEmpty()) {
            mJsCallBackMap.remove(methodName)
        }
    }

    /**
     *  js call native method, native回调js完成列表
     * @param methodName         方法名
     * @param function          完成时执行CallBackFunction
     * @param callBackObj       调用结果返回接口
     * @return                  用于native时，如果native能处理返回true；否则返回false。
     */
    protected open fun nativeMethod(methodName: String?, function: CallBackFunction, data: Any?, callBackObj: WebViewResponse): Boolean {
        return false
    }

    /**
     * Returns null when there are no arguments or no URL key; surrounding whitespace is trimmed.
     */
    protected open fun getUrl(): String? {
        var url: String? = arguments?.getString(INTENTKEY_URL)
        return url?.trim()
    }

    private fun initWebSettings() {
        val settings = binding.webContent.settings
        binding.webContent.requestFocusFromTouch()
        //设置支持JS
        settings.javaScriptEnabled = true
        settings.pluginState = WebSettings.PluginState.ON
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.setSupportZoom(true)
        settings.displayZoomControls = false
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        //支持多窗口
        settings.supportMultipleWindows()
        settings.setSupportMultipleWindows(true)

        // 设置开启DOM存储功能（DOM Storage）
        settings.domStorageEnabled = true
        settings.databaseEnabled = true
        settings.cacheMode = WebSettings.LOAD_DEFAULT

        settings.setAppCacheEnabled(true)
        settings.setAppCachePath(binding.webContent.context.cacheDir.absolutePath)
        settings.allowFileAccess = true
        settings.setNeedInitialFocus(true)
        settings.setLoadsImagesAutomatically(true)
        settings.setNeedInitialFocus(true)

        val mUserAgent = settings.userAgentString.toString()
        // Appends the app version name to the default user agent so pages can tell they run inside
        // this app.
        settings.userAgentString = mUserAgent + ";android_cxjk/${AppUtil.getVersionName(requireContext())}"
        settings.defaultTextEncodingName = "UTF-8"
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        settings.mediaPlaybackRequiresUserGesture = false
    }

    private fun initWebChromeClient() {
        binding.webContent.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                return if (!TextUtils.isEmpty(url)) {
                    val uri = Uri.parse(url ?: "")
                    if (mBridgeHelper != null && mBridgeHelper?.shouldOverrideUrlLoading(url) == true) {
                        super.shouldOverrideUrlLoading(view, url)
                    } else if (!uri.scheme.equals("http") && !uri.scheme.equals("https")) {
                        try {
                            // With no app able to handle the scheme, the exception is only printed
                            // and the URL is still consumed.
                            startActivity(Intent("android.intent.action.VIEW", uri))
                        } catch (e: ActivityNotFoundException) {
                            e.printStackTrace()
                        }
                        true
                    } else {
                        false
                    }
                } else {
                    super.shouldOverrideUrlLoading(view, url)
                }
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // A new navigation clears the failure flag before delegating to the string
                // overload.
                isLoadedSuccess = true
                return shouldOverrideUrlLoading(view, request?.url.toString())
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                mBridgeHelper?.onPageFinish()
                // urlLoadedSuccess runs only if no error was reported since the flag was last
                // reset.
                if (isLoadedSuccess) urlLoadedSuccess()
            }

            override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                // ERROR_UNKNOWN still marks the load as failed but shows no error page.
                if (errorCode != WebViewClient.ERROR_UNKNOWN) {
                    showErrorPage(desc = "$description ($errorCode)")
                }
                isLoadedSuccess = false
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                // Only main-frame failures are forwarded to the legacy overload, so a broken image
                // or script does not replace the page with the error view.
                if (request != null && request.isForMainFrame) {
                    onReceivedError(view, error?.errorCode ?: 0, error?.description.toString(), request.url.toString())
                    isLoadedSuccess = false
                }
            }

            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                // The base WebViewClient cancels the load on an SSL error, and the error page is
                // shown with a certificate message.
                super.onReceivedSslError(view, handler, error)
                showErrorPage(desc = "证书验证不通过")
                isLoadedSuccess = false
            }
        }

        binding.webContent.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                if (newProgress > 0) {
                    if (binding.pbProgress.visibility != View.VISIBLE) {
                        binding.pbProgress.visibility = View.VISIBLE
                    }
                    binding.pbProgress.setProgress(newProgress, true)
                }
                // At full progress the bar is hidden and refreshPageStatus may hide the error page
                // if the load succeeded.
                if (newProgress >= 100) {
                    if (binding.pbProgress.visibility == View.VISIBLE) {
                        binding.pbProgress.visibility = View.INVISIBLE
                    }
                    refreshPageStatus()
                }
            }

            override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
                // Fullscreen web video: the WebView is hidden and the player view is moved into
                // flVideoContainer until onHideCustomView reverses it.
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

        binding.webContent.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                // The download URL is handed to another app only if one resolves ACTION_VIEW;
                // otherwise nothing happens.
                if (intent.resolveActivity(requireActivity().packageManager) !== null) {
                    startActivity(intent)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    open fun urlLoadedSuccess() {
    }

    /**
     * Portrait forces the window out of fullscreen; landscape goes fullscreen, matching the video
     * container use.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        when (newConfig.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
            }
            Configuration.ORIENTATION_LANDSCAPE -> {
                requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
                requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }
            else -> Unit
        }
    }

    /**
     * 刷新页面状态
     */
    private fun refreshPageStatus() {
        // Offline shows a network error unless an error page is already up; online hides it only
        // if the current load did not fail.
        if (!NetworkUtil.isConnected(requireContext())) {
            if (!binding.pageError.isShowing) {
                showErrorPage(desc = "网络异常")
            }
        } else if (binding.pageError.isShowing && isLoadedSuccess) {
            binding.pageError.visibility = View.INVISIBLE
        }
    }
    /**
     * 加载错误
     */
    private fun showErrorPage(errorType: Int? = 0, desc: String ="加载异常") {
        binding.pageError.setGravity(Gravity.CENTER)
        binding.pageError.makeVisible()
        // Example: onReceivedError builds "net::ERR_NAME_NOT_RESOLVED (-2)"; if isContainChinese
        // rejects it, the default text is shown instead. The retry action reloads only when
        // connected, else shows a toast.
        binding.pageError.show(errorType!!, if (AppUtil.isContainChinese(desc)) desc else "加载异常") {
            if (NetworkUtil.isConnected(requireContext())) {
                isLoadedSuccess = true
                binding.webContent.reload()
            } else {
                ToastUtils.show(getString(R.string.net_error))
            }
        }
    }
    private fun destroyWebView() {
        // History, cache and view removal happen only when AppUtil.IsDebug() is true; destroy
        // always runs.
        if (AppUtil.IsDebug()) {
            binding.clContent.removeAllViews()
            binding.webContent.clearHistory()
            binding.webContent.clearCache(true)
        }
        binding.webContent.destroy()
    }

    override fun onDestroy() {
        // The WebView is destroyed before the fragment's own teardown.
        destroyWebView()
        super.onDestroy()
    }

    /**
     * Implements IWebView; the url must not be null.
     */
    override fun loadUrl(url: String?) {
        binding.webContent.loadUrl(url!!)
    }
}
