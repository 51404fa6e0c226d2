/*
 * Hosts an in-app web page and answers native-capability requests from its JavaScript. The
 * activity reads the title, URL and styling extras from its intent, configures the WebView and its
 * two clients, loads the URL, then registers one bridge handler named "native" that dispatches on
 * the request's method field. Each request's callback is stored under its method name in
 * mJsCallBackMap. CallBackToJS answers the page with a Gson-serialized WebViewResponse and drops
 * that entry; most methods reply at once, while share and add-habit replies wait for EventBus
 * events. Network state, load errors and fullscreen video switch the layout between the top bar,
 * an error page and a video container.
 */
package com.melvabex.tidalhealth.webview

import com.alibaba.android.arouter.facade.annotation.Route
import android.Manifest
import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.net.http.SslError
import android.os.Build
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

import androidx.constraintlayout.widget.ConstraintLayout

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.github.lzyzsd.jsbridge.BridgeHelper
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.github.lzyzsd.jsbridge.IWebView
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.melvabex.common.ShareParams
import com.melvabex.common.WVAppInfoBean
import com.melvabex.common.WVFileDownLoadBean
import com.melvabex.common.WVSetSportBean
import com.melvabex.common.WebViewBean
import com.melvabex.common.WebViewRequestParams
import com.melvabex.common.WebViewResponse
import com.melvabex.common.config.INTENTKEY_TITLE
import com.melvabex.common.config.INTENTKEY_TYPE
import com.melvabex.common.config.INTENTKEY_URL
import com.melvabex.common.config.getIntentStingValue
import com.melvabex.common.factory.ImageLoadFactory
import com.melvabex.common.util.AppUtil
import com.melvabex.common.util.BitmapUtil
import com.melvabex.common.util.ChannelUtils
import com.melvabex.common.util.DeviceUtil
import com.melvabex.common.util.FileUtil
import com.melvabex.common.util.WechatUtil
import com.melvabex.tidalhealth.R
import com.melvabex.tidalhealth.databinding.ActivityWebViewBinding
import com.melvabex.trackevent.DataFinderFactrory
import com.melvabex.trackevent.basepage.CommonVMTrackActivity
import com.hjq.toast.ToastUtils
import com.qmuiteam.qmui.skin.QMUISkinManager
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.renlatra.common.Session
import com.renlatra.common.User
import com.renlatra.common.utils.H5CallNativeMethod
import com.renlatra.habit.event.EventAddedHabits
import com.renlatra.habit.repository.remote.resp.HabitBean
import com.renlatra.habit.ui.HabitSettingActivity
import com.renlatra.home.RouteFactory
import com.renlatra.service.record.EventWechatShare
import com.minoto.http.utils.DownloadUtil
import com.xn.framework.App
import com.xn.trace.Trace
import com.xn.utils.NetworkUtil
import com.xn.utils.XNClickUtil

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileNotFoundException
import java.io.Serializable

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * 内部浏览器：加载传入的H5地址，并通过jsbridge的"native"方法响应H5对原生能力的调用
 */
@Route(path = "/app/web")
class WebViewActivity : CommonVMTrackActivity<ActivityWebViewBinding, WebViewActVM>(), IWebView {
    /**
     * Created in registerJsBridge after the first loadUrl call. The WebView callbacks reach it
     * through ?. so they tolerate it still being null.
     */
    var mBridgeHelper: BridgeHelper? = null //js桥梁
    /**
     * Keyed by the bridge method name, so a second pending request for the same method replaces
     * the earlier callback. Entries are removed only by CallBackToJS with a non-empty name.
     */
    private val mJsCallBackMap: MutableMap<String, CallBackFunction> = HashMap() //存放回调给js的方法
    /**
     * Stays empty unless the intent supplies a title. getUrl and refreshPageStatus test it for the
     * privacy and user-agreement strings, and onReceivedTitle may fill the bar only while it is
     * blank.
     */
    private var mTitle = ""
    /**
     * Source page name from INTENTKEY_TYPE. It is reported as the tracking page name and selects
     * which exposure events onResume and onPause emit.
     */
    private var mSourcePage = ""
    /**
     * Read by the tracking base class, so it only returns the intent value after initView has run.
     */
    override fun setPageName(): String {
        return mSourcePage
    }

    /**
     * Sets up the immersive status bar over the top bar, fills the title and source page from the
     * intent, and wires the two top-bar buttons.
     */
    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).statusBarDarkFont(
            true,
            0.2f
        ).titleBar(binding.topbar).init()
        // An empty extra leaves mTitle as "", which keeps the H5 page's own title eligible in
        // onReceivedTitle.
        if (!TextUtils.isEmpty(intent.getIntentStingValue(INTENTKEY_TITLE))) {
            mTitle = intent.getIntentStingValue(INTENTKEY_TITLE)
        }
        binding.tvTopbarTitle.text = mTitle
        // A missing extra gives "", which is then replaced by the generic browser page name below.
        mSourcePage = intent.getStringExtra(INTENTKEY_TYPE) ?: ""
        if (mSourcePage.isEmpty()) {
            mSourcePage = "内部浏览器"
        }
        // Back walks the WebView history first (see goBack); close always finishes the activity.
        binding.ivTopbarBack.setOnClickListener {
            onBackPressed()
        }
        binding.ivTopbarClose.setOnClickListener {
            finish()
        }
    }


    /**
     * Order matters: the clients and settings must be in place before loadUrl so the first page's
     * callbacks and the JavaScript setting apply. The bridge helper is created right after the
     * load is started.
     */
    override fun initData() {
        initWebChromeClient()
        initWebSettings()
        initPageStytle()
        binding.webContent.loadUrl(getUrl())
        registerJsBridge()
    }
    /**
     * The pageStart event is committed before super.onResume, while onPause commits pageEnd after
     * super.onPause. Only the two named source pages produce these exposure-duration events.
     */
    override fun onResume() {
        if (mSourcePage == "内容文章详情页") {
            Trace.Builder("content_article_details_viewpage")
                .name("内容文章详情曝光时长")
                .page("内容文章详情页")
                .type("pageStart")
                .commit()
        }
        if (mSourcePage == "孕育周刊") {
            Trace.Builder("pregnancy_weekly_viewpage")
                .name("孕育周刊曝光时长")
                .page("孕育周刊")
                .type("pageStart")
                .commit()
        }
        super.onResume()
    }

    /**
     * Mirrors onResume, so each tracked page gets one pageStart/pageEnd pair per visible period.
     */
    override fun onPause() {
        super.onPause()
        if (mSourcePage == "内容文章详情页") {
            Trace.Builder("content_article_details_viewpage")
                .name("内容文章详情曝光时长")
                .page("内容文章详情页")
                .type("pageEnd")
                .commit()
        }


        if (mSourcePage == "孕育周刊") {
            Trace.Builder("pregnancy_weekly_viewpage")
                .name("孕育周刊曝光时长")
                .page("孕育周刊")
                .type("pageEnd")
                .commit()
        }
    }

    /**
     * Storage permissions checked before saving a photo for the page; they are requested with code
     * 1234 only after a denial reply has already been sent.
     */
    val mPermission = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )
    /**
     * Every request reaches the single handler "native" as a JSON string that parses into
     * WebViewRequestParams. The handler branches on method. Per-method payloads in request.data
     * are round-tripped through Gson (toJson then fromJson) to turn them into the typed bean for
     * that method. Any exception thrown while parsing or handling falls to the outer catch.
     */
    private fun registerJsBridge() {
        mBridgeHelper = BridgeHelper(this@WebViewActivity)
        mBridgeHelper?.registerHandler("native") { data, function ->
            var responseObj = WebViewResponse()
            try {
                var request =
                    Gson().fromJson(data, WebViewRequestParams::class.java)
                val reqMethod = request.method
                if (function != null) {
                    // The callback is saved before dispatch so that deferred replies (share, add
                    // habit) can find it later by method name.
                    mJsCallBackMap["$reqMethod"] = function
                }
                // Closing replies nothing; the page goes away with the activity.
                if (reqMethod == H5CallNativeMethod.nativeMethod_closePage) {//关闭当前页面
                    finish()
                } else if (reqMethod == H5CallNativeMethod.nativeMethod_getAppInfo) {//返回App信息
                    var wvAppInfoBean = WVAppInfoBean()
                    // The bottomSafeHeight field is filled with the status bar height, and
                    // platform is the fixed string "ANDROID".
                    wvAppInfoBean.bottomSafeHeight = QMUIDisplayHelper.getStatusBarHeight(this)
                    wvAppInfoBean.channel = ChannelUtils.getChannel(this)
                    wvAppInfoBean.osVersion = DeviceUtil.getBuildVersion()
                    wvAppInfoBean.version = App.getVersionName()
                    wvAppInfoBean.platform = "ANDROID"
                    responseObj.data = wvAppInfoBean
                    CallBackToJS(reqMethod, function, responseObj)
                } else if (reqMethod == H5CallNativeMethod.nativeMethod_getUserInfo) {//返回用户信息
                    // Credentials are returned only when a session exists and the WebView's
                    // current URL passes isAppPage. A logged-in user on a page that fails that
                    // check still receives the not-logged-in error.
                    if (Session.isLogin() && H5CallNativeMethod.isAppPage(binding.webContent.url)) {
                        var userInfo = HashMap<String, Any?>()
                        userInfo.put("token", Session.getToken())
                        userInfo.put("userId", User.getId())
                        userInfo.put("phone", User.getMobile())
                        responseObj.data = userInfo
                        CallBackToJS(reqMethod, function, responseObj)
                    } else {
                        responseObj.code = WebViewResponse.RESULT_CDDE_ERROR
                        responseObj.message = "用户未登录"
                        CallBackToJS(reqMethod, function, responseObj)
                    }
                } else if (reqMethod == H5CallNativeMethod.nativeMethod_savePhotoToAlbum) {//保存文件
                    // Without both storage permissions the page gets an error and the permission
                    // prompt is raised, so the page has to repeat the call after the user grants
                    // access.
                    if (hasNeedPermissions(mPermission)) {
                        var WVFileDownload =
                            Gson().fromJson(Gson().toJson(request.data), WVFileDownLoadBean::class.java)
                        var checkFileName = WVFileDownload.fileName
                        if (checkFileName.isNullOrEmpty()) {
                            if (WVFileDownload.imageUrl.isNullOrEmpty()) {
                                responseObj.code = WebViewResponse.RESULT_CDDE_ERROR
                                responseObj.message = "关键参数不能为空"
                                CallBackToJS(reqMethod, function, responseObj)
                                return@registerHandler
                            }
                            if (WVFileDownload.imgbase64Str.isNullOrEmpty()) {
                                responseObj.code = WebViewResponse.RESULT_CDDE_ERROR
                                responseObj.message = "关键参数不能为空"
                                CallBackToJS(reqMethod, function, responseObj)
                                return@registerHandler
                            }
                        }
                        // A base64 image takes priority over imageUrl. It is decoded and written
                        // to the cache directory under fileName, and success is reported even when
                        // decoding yields null.
                        var base64Str = WVFileDownload.imgbase64Str
                        if (!base64Str.isNullOrEmpty()) {
                            var bitmap = BitmapUtil.base64ToBitmap(base64Str) //转为bitmap保存
                            if (bitmap != null) {
                                var fileName = WVFileDownload.fileName
                                FileUtil.saveBitmapToCacheDir(bitmap,fileName!!,this)
                            }
                            CallBackToJS(reqMethod, function, responseObj)
                        } else {
                            // With no base64 string the image is downloaded from imageUrl to an
                            // external-storage path built from fileName, or from "" when fileName
                            // is null. The page's reply is sent from the download listener.
                            DownloadUtil.get()
                                .download(
                                    WVFileDownload.imageUrl,
                                    FileUtil.creatExternalStoragePath(WVFileDownload.fileName
                                        ?: "")//path
                                    , object : DownloadUtil.OnDownloadListener {
                                        override fun onDownloadSuccess(file: File) {
                                            try {
                                                //通知媒体库扫描新文件
                                                var intent =
                                                    Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                                                // The media-scanner broadcast makes the downloaded
                                                // file visible to gallery apps before success is
                                                // reported.
                                                var uri = Uri.fromFile(file)
                                                intent.data = uri
                                                sendBroadcast(intent)
                                            } catch (e: FileNotFoundException) {
                                                e.printStackTrace()
                                            }
                                            CallBackToJS(reqMethod, function, responseObj)
                                        }

                                        // Progress is not forwarded to the page; only the final
                                        // success or failure produces a reply.
                                        override fun onDownloading(progress: Int) {
                                        }

                                        override fun onDownloadFailed(e: Exception?) {
                                            responseObj.code = WebViewResponse.RESULT_CDDE_ERROR
                                            // The exception message is appended to the error text;
                                            // a null exception yields the text "null".
                                            responseObj.message = "下载失败：${e?.message}"
                                            CallBackToJS(reqMethod, function, responseObj)
                                        }
                                    })
                        }
                    } else {
                        responseObj.code = WebViewResponse.RESULT_CDDE_ERROR
                        responseObj.message = "没有储存权限"
                        CallBackToJS(reqMethod, function, responseObj)
                        // Request code 1234 is passed to the base class permission helper; no
                        // result handling for it appears in this class.
                        checkEasyPermission(mPermission, 1234)
                    }
                } else if (reqMethod == H5CallNativeMethod.nativeMethod_goRoute) {//路由跳转
                    var routePath = Gson().fromJson(
                        Gson().toJson(request.data),
                        WebViewBean::class.java
                    ).routePath
                    // A null routePath becomes "". onArrival reports success and onLost reports an
                    // unregistered route, so the reply arrives only after navigation is resolved.
                    RouteFactory.goPageWithScheme(routePath ?: "", object : NavCallback() {
                        override fun onArrival(postcard: Postcard?) {
                            CallBackToJS(reqMethod, function, responseObj)
                        }

                        override fun onLost(postcard: Postcard?) {
                            super.onLost(postcard)
                            responseObj.code = WebViewResponse.RESULT_CDDE_ERROR
                            responseObj.message = "路由尚未注册"
                            CallBackToJS(reqMethod, function, responseObj)
                        }
                    })
                } else if (reqMethod == H5CallNativeMethod.nativeMethod_setSport) {//打点方法
                    var wvSetSportBean = Gson().fromJson(
                        Gson().toJson(request.data), WVSetSportBean::class.java
                    )
                    // With empty params the event is sent with only its id. Otherwise params are
                    // serialized to JSON and wrapped in a JSONObject as the event properties. A
                    // null eventId becomes "".
                    if (wvSetSportBean.params.isNullOrEmpty()) {
                        DataFinderFactrory.onEvent(wvSetSportBean.eventId?:"")
                    } else {
                        DataFinderFactrory.onEvent(
                            wvSetSportBean.eventId?:"",
                            JSONObject(Gson().toJson(wvSetSportBean.params))
                        )
                    }
                    CallBackToJS(reqMethod, function, responseObj)
                } else if (reqMethod == H5CallNativeMethod.nativeMethod_goShare) {//分享
                    var wvShareBean = Gson()
                        .fromJson(
                            Gson().toJson(request.data),
                            ShareParams::class.java
                        )
                    // No reply is sent here. The callback stays in mJsCallBackMap until an
                    // EventWechatShare arrives and onMessageEvent answers it.
                    showShareDialog(wvShareBean)
                } else if (reqMethod == H5CallNativeMethod.nativeMethod_addHabit) {//新增习惯
                    // The habit payload is handed to HabitSettingActivity as a Serializable extra,
                    // with "H5页面" as the origin name. The reply is deferred until EventAddedHabits
                    // is received.
                    var habitBean = Gson().fromJson(Gson().toJson(request.data), HabitBean::class.java)
                    var intent = Intent(this, HabitSettingActivity::class.java)
                    intent.putExtra(HabitSettingActivity.Key_Params, habitBean as Serializable)
                    intent.putExtra(HabitSettingActivity.Key_From_Home_Name, "H5页面")
                    startActivity(intent)
                } else if (reqMethod == H5CallNativeMethod.nativeMethod_weChatApplet) {//微信小程序跳转
                    var miniProgrPath =
                        Gson().fromJson(Gson().toJson(request.data), MinProgranceBean::class.java)
                    var username = miniProgrPath.userName ?: ""
                    var path = miniProgrPath.path ?: ""
                    // Null userName or path become "" before being passed as a Pair. Success is
                    // reported as soon as the call returns.
                    WechatUtil.WX_ToMiniProgram(Pair(username, path))
                    CallBackToJS(reqMethod, function, responseObj)
                } else if (reqMethod == H5CallNativeMethod.nativeMethod_openBrowser) {//打开手机浏览器
                    // A rapid repeat tap returns without replying, so the page's callback for this
                    // method stays pending in the map.
                    if (XNClickUtil.isOnDoubleClick()) {
                        return@registerHandler
                    }
                    try {
                        var openBrowserUrl =
                            Gson().fromJson(Gson().toJson(request.data), WebViewBean::class.java)
                        var intent = Intent()
                        intent.action = "android.intent.action.VIEW"
                        var url = Uri.parse(openBrowserUrl.url ?: "")
                        intent.data = url
                        // When no app can handle the URL nothing opens, but the page is still told
                        // the call succeeded; only a thrown exception produces the error reply.
                        if (intent.resolveActivity(packageManager) != null) {
                            startActivity(intent)
                        }
                        CallBackToJS(reqMethod, function, responseObj)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                        responseObj.code = WebViewResponse.RESULT_CDDE_ERROR
                        responseObj.message = "跳转异常"
                        CallBackToJS(reqMethod, function, responseObj)
                    }
                } else {
                    // Unknown method names are reported back to the page as an error, and their
                    // saved callback is removed by name.
                    responseObj.message = "fun is undefined"
                    responseObj.code = WebViewResponse.RESULT_CDDE_ERROR
                    CallBackToJS(reqMethod!!, function, responseObj)
                }
            } catch (e: Exception) {
                // The method name is unknown at this point, so "" is passed and CallBackToJS
                // leaves any stored callback in the map.
                responseObj.message = "数据解析异常"
                responseObj.code = WebViewResponse.RESULT_CDDE_ERROR
                CallBackToJS("", function, responseObj)
            }
        }
    }

    /**
     * Sends the serialized response through the given callback when one exists, then forgets the
     * stored callback for methodName. For example, CallBackToJS("getAppInfo", f, r) invokes f with
     * the JSON of r and removes the "getAppInfo" entry; a null call only removes the entry, and an
     * empty name removes nothing.
     */
    fun CallBackToJS(methodName: String, call: CallBackFunction?, callBackObj: WebViewResponse) {
        if (call != null) {
            call.onCallBack(Gson().toJson(callBackObj))
        }
        if (methodName.length > 0) {
            mJsCallBackMap.remove(methodName)
        }
    }

    /**
     * Offline, the policy pages are swapped for bundled asset copies chosen by matching mTitle
     * against the two dialog strings. Any other page keeps the intent URL and gets the network
     * error page from refreshPageStatus. The result is trimmed, so stray spaces in the extra do
     * not reach loadUrl.
     */
    private fun getUrl(): String {
        var intentUrl = intent.getIntentStingValue(INTENTKEY_URL)
        if (!NetworkUtil.isConnected(App.getContext())) {
            var privatePrivate = getString(R.string.policydialog_private)
            // The privacy string is checked first, so a title containing both strings loads the
            // privacy page.
            if (mTitle.contains(privatePrivate)) { //隐私政策
                intentUrl = "file:///android_asset/web/html_xieyi_private.html"
            } else { //用户协议
                var user = getString(R.string.policydialog_user)
                if (mTitle.contains(user)) {
                    intentUrl = "file:///android_asset/web/html_xieyi_user.html"
                }
            }
        }
        // Runs before the load starts, so an offline start shows the error page at once rather
        // than waiting for a WebView error.
        refreshPageStatus()
        return intentUrl.trim()
    }

    /**
     * Part of the bridge's IWebView contract; loads straight into the page's WebView.
     */
    override fun loadUrl(url: String?) {
        binding.webContent.loadUrl(url!!)
    }

    /**
     * Returns the activity itself for the bridge's IWebView contract.
     */
    override fun getContext(): Context {
        return this
    }

    /**
     * JavaScript must stay enabled for the bridge to receive page calls. Wide viewport with
     * overview mode fits pages to the screen width, and zoom is allowed without the on-screen
     * buttons.
     */
    @SuppressLint("JavascriptInterface", "SetJavaScriptEnabled")
    private fun initWebSettings() {
        var mSeting = binding.webContent.settings
        // Focus is requested so page inputs can take focus without an extra tap.
        binding.webContent.requestFocusFromTouch()
        mSeting.run {
            setJavaScriptEnabled(true)
            setPluginState(WebSettings.PluginState.ON) //打开插件
            setUseWideViewPort(true) //使用宽视口
            setLoadWithOverviewMode(true) //缩放至屏幕的大小
            setSupportZoom(true) //支持缩放
            setDisplayZoomControls(false) //不显示缩放按钮
            setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN)
            // The first call only queries the value; the next line is the one that turns
            // multiple-window support on.
            supportMultipleWindows()
            setSupportMultipleWindows(true) // 新建窗口
            domStorageEnabled = true //DOM存储
            databaseEnabled = true //数据库存储
            cacheMode = WebSettings.LOAD_DEFAULT
            setAppCacheEnabled(true) //设置缓存开关
            setAppCachePath(binding.webContent.context.cacheDir.absolutePath) //设置缓存路径
            setAllowFileAccess(true) //文件权限
            setNeedInitialFocus(true)
            // Images load automatically on KitKat and later and are held back on older releases.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                loadsImagesAutomatically = true
            } else {
                loadsImagesAutomatically = false
            }
            setNeedInitialFocus(true)
            // Appends an app marker with the version name to the stock user agent, so pages can
            // tell they are running inside this app.
            userAgentString += ";android_cxjk/${App.getVersionName()}"
            defaultTextEncodingName = "UTF-8"
            // Compatibility mode lets HTTPS pages load some HTTP subresources on Lollipop and
            // later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }
            // Lets page media start playing without a user tap.
            mediaPlaybackRequiresUserGesture = false
        }
    }

    /**
     * Installs the WebViewClient for navigation and errors, the WebChromeClient for title,
     * progress and fullscreen video, and a download listener that hands files off to other apps.
     */
    private fun initWebChromeClient() {
        binding.webContent.setWebViewClient(object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Lets the bridge finish its page-side setup after each page load. The close
                // button is shown only once there is history to step back through, because back
                // then moves within the page history instead of closing.
                mBridgeHelper?.onPageFinish()
                if (binding.webContent.canGoBack()) {
                    binding.ivTopbarClose.visibility = View.VISIBLE
                } else {
                    binding.ivTopbarClose.visibility = View.INVISIBLE
                }
            }

            override fun onReceivedError(
                view: WebView?, errorCode: Int, description: String?, failingUrl: String?
            ) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                // ERROR_UNKNOWN is ignored. Other codes show the error page with the description
                // and code, such as "timeout (-8)", which showErrorPage replaces with the generic
                // text because it contains no Chinese.
                if (errorCode != ERROR_UNKNOWN)
                    showErrorPage(desc = "$description ($errorCode)")
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                // Only main-frame failures reach the error page, so a failed image or script
                // request leaves the page as it is. A null error is passed on as code 0.
                if (request != null && request.isForMainFrame) {
                    onReceivedError(
                        view,
                        error?.errorCode ?: 0,
                        error?.description.toString(),
                        request.url.toString()
                    )
                }
            }

            override fun onReceivedSslError(
                view: WebView?, handler: SslErrorHandler?, error: SslError?
            ) {
                // The default handler cancels the load, and the page is replaced by the
                // certificate error view.
                super.onReceivedSslError(view, handler, error)
                showErrorPage(desc = "证书验证不通过")
            }

            // Routes the request-based overload into the string-based one so both API variants
            // share the same rules.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                return shouldOverrideUrlLoading(view, request?.url.toString())
            }

            // Bridge URLs go to the default handling after the helper has consumed them. Plain
            // http and https return false so the WebView loads them itself. Any other scheme is
            // offered to an external app and returns true so the WebView does not try to load it.
            // An empty URL falls through to the default handling.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                if (!TextUtils.isEmpty(url)) {
                    var parseUri = Uri.parse(url ?: "")
                    if (mBridgeHelper?.shouldOverrideUrlLoading(url) == true) {
                        return super.shouldOverrideUrlLoading(view, url)
                    } else if (parseUri.scheme == "http" || parseUri.scheme == "https") {
                        return false
                    } else {
                        try {
                            startActivity(Intent(Intent.ACTION_VIEW, parseUri))
                        } catch (e: ActivityNotFoundException) {
                            e.printStackTrace()
                            // 没有能处理该scheme的应用时不崩溃
                        }
                        return true
                    }
                }
                return super.shouldOverrideUrlLoading(view, url)
            }
        })

        binding.webContent.setWebChromeClient(object : WebChromeClient() {
            // A page title is used only when no title came from the intent, it is not a URL echoed
            // as a title, and it contains Chinese characters.
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                // 未传入标题时才使用H5标题，且忽略以http开头或不含中文的标题
                if (mTitle.isBlank() && !title.isNullOrEmpty() && !title.startsWith("http") && AppUtil.isContainChinese(
                        title
                    )
                ) {
                    binding.tvTopbarTitle.text = title
                }
            }

            // Any positive progress shows the bar and moves it with animation, for example 40 sets
            // it to 40. At 100 or more it is hidden and refreshPageStatus runs, which also hides a
            // stale error page once a load completes while online.
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                if (newProgress > 0) {
                    if (binding.pbProgress.visibility != View.VISIBLE) binding.pbProgress.visibility =
                        View.VISIBLE
                    binding.pbProgress.setProgress(newProgress, true)
                }
                if (newProgress >= 100) {
                    if (binding.pbProgress.visibility == View.VISIBLE) binding.pbProgress.visibility =
                        View.INVISIBLE
                    refreshPageStatus()
                }
            }

            // Fullscreen video rotates the screen, hides the WebView and top bar, and moves the
            // player view into flVideoContainer with focus, so it can take input.
            override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
                fullScreen() //转屏
                binding.webContent.visibility = View.GONE
                binding.topbar.visibility = View.GONE
                binding.flVideoContainer.visibility = View.VISIBLE
                binding.flVideoContainer.addView(view)
                view?.run {
                    isFocusable = true
                    requestFocus()
                    isClickable = true
                }
                super.onShowCustomView(view, callback)
            }

            // Reverses onShowCustomView: rotates back, restores the WebView and bar, and empties
            // the container so the player view is released.
            override fun onHideCustomView() {
                fullScreen() //转屏
                binding.webContent.visibility = View.VISIBLE
                binding.topbar.visibility = View.VISIBLE
                binding.flVideoContainer.visibility = View.GONE
                binding.flVideoContainer.removeAllViews()
                super.onHideCustomView()
            }
        })

        // Only the download URL is used. It is opened with an external VIEW intent when some app
        // can handle it; the MIME type, user agent and length are ignored.
        binding.webContent.setDownloadListener { s, s1, s2, s3, l ->
            try {
                var intent = Intent()
                intent.action = "android.intent.action.VIEW"
                var url = Uri.parse(s)
                intent.data = url
                if (intent.resolveActivity(packageManager) != null) {
                    startActivity(intent)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * Landscape hides the status bar with FLAG_FULLSCREEN and portrait restores it. Each branch
     * clears the opposite flag first so the two are never set together.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        when (newConfig.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
            }
            Configuration.ORIENTATION_LANDSCAPE -> {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }
        }
    }

    /**
     * Toggles the requested orientation against the current one: portrait requests landscape, and
     * landscape or any other value requests portrait.
     */
    fun fullScreen() { //切换横竖屏
        requestedOrientation = if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE //横屏
        } else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT //竖屏
    }

    //刷新页面状态
    private fun refreshPageStatus() {//比如网络恢复
        // 无网络且不是本地协议页时显示错误页
        if (!NetworkUtil.isConnected(this)) { //判读网络
            // Offline pages whose title matches neither policy string get the network error page
            // and stop here. The bundled policy pages stay visible without a connection.
            var privatePrivate = getString(R.string.policydialog_private)
            if (!mTitle.contains(privatePrivate)) {
                var user = getString(R.string.policydialog_user)
                if (!mTitle.contains(user)) {
                    if (!binding.pageError.isShowing()) {
                        showErrorPage(desc = "网络异常")
                    }
                    return
                }
            }
        }
        // Reached when online or on a policy page. A visible error page is hidden and the
        // intent-driven layout is reapplied, because showErrorPage had forced the bar layout.
        if (binding.pageError.isShowing()) {
            binding.pageError.visibility = View.INVISIBLE
            initPageStytle()
        }
    }

    /**
     * Applies layout extras from the intent. "1" for full_screen anchors the content to the top of
     * the root layout and hides the title, using the WebView-style back arrow. Any other value
     * keeps the content below the bar. back_arrow_enable "0" hides the back arrow, and any other
     * value shows it.
     */
    fun initPageStytle() {
        // These keys are literal strings, unlike the INTENTKEY_ constants used for title, type and
        // URL.
        val full_screen = intent.getIntentStingValue("full_screen")
        var background = intent.getIntentStingValue("background")
        intent.getIntentStingValue("status_bar_style") //状态栏样式，暂未使用
        val back_arrow_enable = intent.getIntentStingValue("back_arrow_enable")
        val params = binding.flContent.layoutParams as ConstraintLayout.LayoutParams
        if (("1") == full_screen) { //全屏
            params.topToTop = binding.clContent.id
            binding.ivTopbarBack.visibility = View.VISIBLE
            binding.tvTopbarTitle.visibility = View.INVISIBLE
            binding.ivTopbarBack.setImageResource(R.drawable.svg_arrow_left_webview)
        } else { //没设置或者不是1默认显示返回键
            params.topToBottom = binding.topbar.id
            binding.tvTopbarTitle.visibility = View.VISIBLE
            binding.ivTopbarBack.visibility = View.VISIBLE
            binding.ivTopbarBack.setImageResource(R.drawable.svg_topbar_left_arrow_back)
        }
        binding.flContent.layoutParams = params
        // A missing or unparsable background value throws inside parseColor and falls back to
        // white.
        try { //背景色
            binding.webContent.setBackgroundColor(Color.parseColor(background))
        } catch (e: Exception) {
            binding.webContent.setBackgroundColor(Color.parseColor("#ffffff")) //背景默认色值
        }
        if (("0") == back_arrow_enable) { //返回键
            binding.ivTopbarBack.visibility = View.INVISIBLE
        } else {
            binding.ivTopbarBack.visibility = View.VISIBLE
        }
    }

    /**
     * Forces the standard layout with the content below the top bar, the title and back arrow
     * shown, then shows the error view. Descriptions without Chinese characters are replaced with
     * the generic text. The retry action reloads only when a connection exists; otherwise it only
     * shows a toast.
     */
    private fun showErrorPage(errorType: Int? = 0, desc: String = "加载异常") {
        // The immersion bar is reinitialized without titleBar, so the bar no longer reserves space
        // under the status bar while the error view is shown.
        ImmersionBar.with(this).statusBarDarkFont(
            true,
            0.2f
        ).init() //错误状态不需要顶头
        val params = binding.flContent.layoutParams as ConstraintLayout.LayoutParams
        params.topToBottom = binding.topbar.id
        binding.flContent.layoutParams = params

        binding.tvTopbarTitle.visibility = View.VISIBLE
        binding.ivTopbarBack.visibility = View.VISIBLE
        binding.ivTopbarBack.setImageResource(R.drawable.svg_topbar_left_arrow_back)
        binding.pageError.setGravity(Gravity.CENTER)
        binding.pageError.visibility = View.VISIBLE
        //类型、描述
        binding.pageError.show(
            errorType!!, if (AppUtil.isContainChinese(desc)) desc else
                "加载异常"
        ) {
            if (NetworkUtil.isConnected(context)) { //判读网络
                binding.webContent.reload()
            } else {
                ToastUtils.show(R.string.net_error)
            }
        }
    }

    /**
     * Back steps through the WebView history and finishes the activity only when there is none
     * left.
     */
    private fun goBack() {
        if (binding.webContent.canGoBack()) {
            binding.webContent.goBack()
        } else {
            finish()
        }
    }

    override fun onBackPressed() {
        goBack()
    }

    /**
     * Debug builds also detach the views and clear history and cache. Every build destroys the
     * WebView, and onDestroy does this before super.onDestroy.
     */
    private fun destroyWebView() {
        if (AppUtil.IsDebug()) {
            binding.clContent.removeAllViews()
            binding.webContent.clearHistory()
            binding.webContent.clearCache(true)
        }
        binding.webContent.destroy()
    }

    override fun onDestroy() {
        destroyWebView()
        super.onDestroy()
    }

    /**
     * Tags for the two share grid items; showShareDialog reads them back from the clicked view to
     * choose the share target.
     */
    val TAG_SHARE_WECHAT_SESSION = 0
    val TAG_SHARE_WECHAT_CIRCLE = 1

    override fun EventBusEnabled(): Boolean {
        return true
    }

    /**
     * Bottom sheet with friend and timeline targets. Type 1 shares a web link; type 2 shares an
     * image, preferring the base64 data and otherwise loading img_url. Other types do nothing.
     * Sheet results are not sent to the page here; the share outcome arrives later as
     * EventWechatShare.
     */
    fun showShareDialog(shareParams: ShareParams) {
        QMUIBottomSheet.BottomGridSheetBuilder(context)
            .addItem(R.mipmap.ic_share_wechat, "微信", TAG_SHARE_WECHAT_SESSION, 0)
            .addItem(
                R.mipmap.ic_share_wechat_circle,
                "朋友圈",
                TAG_SHARE_WECHAT_CIRCLE,
                0
            )
            .setAddCancelBtn(true)
            .setSkinManager(QMUISkinManager.defaultInstance(context))
            .setOnSheetItemClickListener { dialog, itemView ->
                dialog.dismiss()
                val tag = itemView.tag as Int
                if (tag == TAG_SHARE_WECHAT_SESSION) {
                    if (shareParams.type == 1) {
                        WechatUtil.WXShare_WebToSession(shareParams)
                    } else if (shareParams.type == 2) {
                        // A base64 string that decodes to null shares nothing and shows no error.
                        if (!shareParams.imgbase64Str.isNullOrBlank()) {
                            var bitmap = BitmapUtil.base64ToBitmap(shareParams.imgbase64Str!!)
                            if(bitmap!=null){
                                WechatUtil.WXShare_ImageToSesion(bitmap)
                            }
                        } else {
                            // The bitmap is fetched on the IO scheduler and shared on the main
                            // thread. A load error is only printed, so nothing is shared.
                            Observable.create<Bitmap> { emitter ->
                                emitter.onNext(
                                    ImageLoadFactory.getWechatBitmap(
                                        App.getContext(),
                                        shareParams.img_url
                                    )
                                )
                                emitter.onComplete()
                            }.subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe({ bitmap: Bitmap ->
                                    WechatUtil.WXShare_ImageToSesion(
                                        bitmap
                                    )
                                }, { e -> e.printStackTrace() })
                        }
                    }
                } else if (tag == TAG_SHARE_WECHAT_CIRCLE) {
                    if (shareParams.type == 1) {
                        WechatUtil.WXShare_WebToTimeline(shareParams)
                    } else if (shareParams.type == 2) {
                        // Same flow as the friend branch, but the image goes to the timeline
                        // share.
                        if (!shareParams.imgbase64Str.isNullOrBlank()) {
                            if(BitmapUtil.base64ToBitmap(shareParams.imgbase64Str!!)!=null){
                                var bitmap = BitmapUtil.base64ToBitmap(shareParams.imgbase64Str!!)
                                if(bitmap!=null){
                                    WechatUtil.WXShare_ImageToTimeline(bitmap)
                                }
                            }
                        } else {
                            Observable.create<Bitmap> { emitter ->
                                emitter.onNext(
                                    ImageLoadFactory.getWechatBitmap(
                                        App.getContext(),
                                        shareParams.img_url
                                    )
                                )
                                emitter.onComplete()
                            }.subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe({ bitmap: Bitmap ->
                                    WechatUtil.WXShare_ImageToTimeline(
                                        bitmap
                                    )
                                }, { e -> e.printStackTrace() })
                        }
                    }
                }
            }
            .build().show()
    }

    /**
     * Completes a pending addHabit request once a habit has been added. Without a stored callback
     * the event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventAddedHabits) { //添加习惯
        if (mJsCallBackMap[H5CallNativeMethod.nativeMethod_addHabit] != null) {
            var responseObj = WebViewResponse()
            responseObj.message = "添加习惯成功"
            CallBackToJS(
                H5CallNativeMethod.nativeMethod_addHabit,
                mJsCallBackMap[H5CallNativeMethod.nativeMethod_addHabit],
                responseObj
            )
        }
    }

    /**
     * Answers a pending goShare request. A missing code or any code other than 200 becomes an
     * error carrying the event message, and 200 keeps the default response. CallBackToJS runs even
     * with no stored callback, in which case it only removes the map entry.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventWechatShare) { //微信分享
        var responseObj = WebViewResponse()
        if (mJsCallBackMap[H5CallNativeMethod.nativeMethod_goShare] != null) {
            if (event.code == null || event.code != 200) {
                responseObj.code = WebViewResponse.RESULT_CDDE_ERROR
                responseObj.message = event.msg.toString()
            }
        }
        CallBackToJS(
            H5CallNativeMethod.nativeMethod_goShare,
            mJsCallBackMap[H5CallNativeMethod.nativeMethod_goShare],
            responseObj
        )
    }


}
