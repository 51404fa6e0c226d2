/*
 * Turns a link string into a screen change: native launch links map to fixed routes, http and
 * https links open the in-app web page, some app paths open the browser or a WeChat mini program,
 * and the rest go to ARouter with their query parameters. goPageWithScheme is the main entry and
 * hands off to goThisApp or to the goWeb overloads, which all end at the "/app/web" route. The
 * other entry points navigate straight to a given route. The object holds no state beyond its
 * constants.
 */
package com.renlatra.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.melvabex.common.config.INTENTKEY_TITLE
import com.melvabex.common.config.INTENTKEY_TYPE
import com.melvabex.common.config.INTENTKEY_URL
import com.melvabex.common.factory.UrlDomainUtils
import com.melvabex.common.util.ActivityUtil
import com.melvabex.common.util.WechatUtil
import com.renlatra.record.main.repository.remote.resp.BottomNavType
import com.xn.framework.App
import java.net.URLDecoder
import java.util.HashMap

object RouteFactory {
    private const val TAG = "RouteFactory:"
    /**
     * Prefix that marks a native launch link, whose page name follows the "path=" part.
     */
    val THISAPP = "native://launchapp?path="
    /**
     * Bundle key under which goPageWithScheme nests the parsed query parameters for routed pages.
     */
    const val SCHEME_OPTIONS = "options"
    /**
     * Web page opened when a routed link cannot be resolved or navigation throws.
     */
    val HTML_ROUTE_ERROR_PAGE = "http://h5.appsite.example/deeplink"

    /**
     * Opens a native launch link, a web url or an app route with its query parameters.
     */
    @JvmStatic
    fun goPageWithScheme(routepath: String, callBack: NavCallback? = null) {
        // Empty input stops here, so redirectUrl below never sees an empty string from this
        // caller.
        if (TextUtils.isEmpty(routepath))
            return
        if (routepath.startsWith(THISAPP)) {
            goThisApp(routepath)
            return
        }

        var jumpUrl = redirectUrl(routepath)

        // The whole link is decoded before parsing, so percent-encoded values come out decoded and
        // '+' becomes a space.
        jumpUrl = URLDecoder.decode(jumpUrl)
        var uri = Uri.parse(jumpUrl)

        if (uri == null) {
            Toast.makeText(App.getContext(), "uri地址为空~", Toast.LENGTH_LONG).show();
            return
        }

        val scheme = uri.getScheme()
        val path = uri.getPath()

        // Every query parameter is copied into the bundle as a string, so routed and web pages see
        // the same keys.
        val urlParams = UrlDomainUtils.parseURLParam(jumpUrl)
        val bundle = Bundle()
        if (!urlParams.isEmpty()) {
            for (key in urlParams.keys) {
                bundle.putString(key, urlParams.get(key))
            }
        }

        Log.i(TAG, "scheme : $scheme, path : $path")
        if (jumpUrl.startsWith("http") || jumpUrl.startsWith("https")) {
            bundle.putString(INTENTKEY_URL, jumpUrl)
            goWeb(bundle)
            return
        }
        // Without a url after the web path the link is handled by the checks below
        if (path.contains("/app/web")) {
            jumpUrl.split("/app/web?url=").let {
                if (it.size > 1) {
                    goWeb(it[1])
                    return
                }
            }
        }
        // The target comes from the "url" parameter; a missing one parses an empty Uri, and
        // nothing starts if there is no current activity.
        if (path.contains("/app/browser")) {
            ActivityUtil.getCurrentActivity()?.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(urlParams["url"] ?: "")
                )
            )
            return
        } else if (path.contains("/app/miniProgram")) {
            // The parameters are decoded again here, even though the whole link was decoded once
            // above.
            val programOrgId = URLDecoder.decode(urlParams["userName"] ?: "")
            val programOrgPath = URLDecoder.decode(urlParams["path"] ?: "")
            WechatUtil.WX_ToMiniProgram(Pair(programOrgId, programOrgPath))
            return
        } else {
            if (path.contains("/record/pregnantExaminationsDetail")) {
                try {
                    // Keeps only the part of the path before '&'. With no '&', indexOf gives -1,
                    // subSequence throws, and the catch leaves the parsed uri as it was.
                    val endIndex = path.indexOf("&")
                    uri = Uri.parse(scheme + "://" + path.subSequence(0, endIndex))
                } catch (e: Exception) {

                }

            }
            try {
                // Without a caller callback, a route ARouter cannot find falls back to the error
                // web page.
                val callBack2 = callBack ?: object : NavCallback() {
                    override fun onArrival(postcard: Postcard?) {
                    }

                    override fun onLost(postcard: Postcard?) {
                        goWeb(HTML_ROUTE_ERROR_PAGE)
                    }
                }
                // The parameters travel as one nested bundle under SCHEME_OPTIONS, not as separate
                // extras.
                ARouter.getInstance().build(uri).withBundle(SCHEME_OPTIONS, bundle)
                    .navigation(App.getContext(), callBack2)
            } catch (e: Exception) {
                e.printStackTrace()
                goWeb(HTML_ROUTE_ERROR_PAGE)
            }

        }
    }

    /**
     * Passes String, Int and Boolean values of params as extras
     */
    fun goPageWithParams(routepath: String, params: HashMap<String, Any>?) {
        // Only String, Int and Boolean values become extras. Values of other types, and null
        // values, are silently skipped.
        val postcard = ARouter.getInstance().build(routepath)
        params?.let {
            for (key in it.keys) {
                var value = it[key]
                when (value) {
                    is String -> postcard.withString(key, it[key].toString())
                    is Int -> postcard.withInt(key, it[key].toString().toInt())
                    is Boolean -> postcard.withBoolean(key, it[key].toString().toBoolean())
                }

            }
        }
        postcard.navigation()
    }

    /**
     * Navigates to a bare route path. Lost routes and exceptions both show a not-supported toast
     * unless the caller passes its own callback.
     */
    fun goPageWithPath(path: String, fCallBack: NavCallback? = null) {
        if (TextUtils.isEmpty(path)) {
            Toast.makeText(App.getContext(), "路由地址为空~", Toast.LENGTH_LONG).show();
            return
        }
        try {
            val callBack = fCallBack ?: object : NavCallback() {
                override fun onArrival(postcard: Postcard?) {
                }

                override fun onLost(postcard: Postcard?) {
                    Toast.makeText(App.getContext(), "暂不支持该路由", Toast.LENGTH_LONG).show();
                }
            }
            ARouter.getInstance().build(path).navigation(App.getContext(), callBack)
        } catch (e: Exception) {
            Toast.makeText(App.getContext(), "暂不支持该路由", Toast.LENGTH_LONG).show();
            e.printStackTrace()
        }

    }

    /**
     * Returns the path unchanged, except that an empty path shows a toast and yields an empty
     * string.
     */
    private fun redirectUrl(path: String): String {
        var jumpUrl = path
        if (TextUtils.isEmpty(path)) {
            Toast.makeText(App.getContext(), "路由地址为空~", Toast.LENGTH_LONG).show();
            jumpUrl = ""
        }
        return jumpUrl
    }

    @JvmStatic
    fun goWeb(bundle: Bundle) {
        try {
            ARouter.getInstance().build("/app/web").with(bundle).navigation()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun goWeb(url: String = "", title: String = "", source: String = "") {
        try {
            ARouter.getInstance().build("/app/web")
                .withString(INTENTKEY_URL, url)
                .withString(INTENTKEY_TITLE, title)
                .withString(INTENTKEY_TYPE, source)
                .navigation()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A call with one String argument resolves to this overload rather than the one with default
     * arguments. It also copies the url's query parameters next to the url itself.
     */
    @JvmStatic
    fun goWeb(url: String) {
        val urlParams = UrlDomainUtils.parseURLParam(url)
        val bundle = Bundle()
        if (!urlParams.isEmpty()) {
            for (key in urlParams.keys) {
                bundle.putString(key, urlParams.get(key))
            }
        }
        bundle.putString(INTENTKEY_URL, url)
        goWeb(bundle)
    }

    private fun goThisApp(url: String) {
        if (url.startsWith(THISAPP)) {
            val strings = url.split("=")
            val name = strings[1]
            val bundle = Bundle()
            val routePaht = when (name) {
                "minePage" -> {
                    // The main screen opens on the given bottom tab, and 0 is used when the tab
                    // has no index. Unknown names also open main on tab 0.
                    bundle.putInt("index", BottomNavType.MINE.index ?: 0)
                    "/app/main"
                }
                "homeCalendarPage" -> {
                    bundle.putInt("index", BottomNavType.RECORD.index ?: 0)
                    "/app/main"
                }
                "contentPage" -> {
                    bundle.putInt("index", BottomNavType.CONTENT.index ?: 0)
                    "/app/main"
                }
                "homeCyclePage" -> {
                    bundle.putInt("index", BottomNavType.HOME.index ?: 0)
                    "/app/main"
                }
                "moodChickenSoupPage" -> "/habit/mood"
                "habitPage" -> "/habit/newPage"
                "analysisPage" -> "/record/analysis"
                else -> {
                    bundle.putInt("index", 0)
                    "/app/main"
                }
            }

            try {
                // The route is started from the application context, so FLAG_ACTIVITY_NEW_TASK is
                // needed. CLEAR_TOP brings an existing instance forward instead of stacking a new
                // one.
                ARouter.getInstance().build(routePaht)
                    .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                    .with(bundle).navigation(App.getContext(), object : NavCallback() {
                        override fun onArrival(postcard: Postcard?) {
                            Log.e(TAG, "success")
                        }

                        override fun onLost(postcard: Postcard?) {
                            Log.e(TAG, "error")
                        }
                    })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
