/*
 * Drives a WebViewActivity under Robolectric by handing its WebViewClient the same queued-message
 * URL the bridge script would load. It then reads the reply that the native side loads back as a
 * _handleMessageFromNative script URL. The single test opens an H5 page through the web view
 * provider and walks through app info, user info, picture saving, routing, sharing, adding a habit
 * and closing. Along the way it checks that the user token depends on which URL is on top of the
 * page's history. call reads the view through web, so it can only run after the test has assigned
 * that field.
 */
package com.melvabex.tidalhealth.webview

import android.Manifest
import android.webkit.WebView
import com.github.lzyzsd.jsbridge.BridgeHelper
import com.melvabex.common.util.FileUtil
import com.melvabex.tidalhealth.R
import com.melvabex.tidalhealth.ShellKit
import com.renlatra.common.Session
import com.renlatra.habit.ui.HabitSettingActivity
import com.renlatra.login.LoginMineKit
import com.renlatra.service.ext.HealthProvider
import com.renlatra.service.webview.IWebViewProvider
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.net.URLEncoder

@RunWith(RobolectricTestRunner::class)
class WebBridgeTest {

    /**
     * Assigned by the test once the activity has been followed; call finds its WebView through it.
     */
    private lateinit var web: WebViewActivity

    /** The page calls native.[method] with [data] as the bridge script does; returns the answer the page gets. */
    private fun call(method: String, data: JSONObject? = null): JSONObject? {
        val view = web.findViewById<WebView>(R.id.web_content)
        // The message has the shape the bridge queue carries: handlerName picks the native handler
        // and callbackId ties the reply to this call. data is itself a JSON string holding method
        // and its argument, with JSONObject.NULL when none is given.
        val message = JSONObject().put("handlerName", "native").put("callbackId", "cb_$method")
            .put("data", JSONObject().put("method", method).put("data", data ?: JSONObject.NULL).toString())
        // Remembered so a reply can be told apart from a URL loaded earlier. If nothing new is
        // loaded, the method gave no answer and call returns null.
        val before = shadowOf(view).lastLoadedUrl
        // The client takes a URL that starts with BridgeHelper.RETURN_DATA as the page's fetched
        // queue, so a one-message array is URL-encoded after that prefix.
        shadowOf(view).webViewClient.shouldOverrideUrlLoading(view, BridgeHelper.RETURN_DATA + URLEncoder.encode(JSONArray().put(message).toString(), "UTF-8"))
        ShellKit.waitUntil("the page's call $method") { true }
        val loaded = shadowOf(view).lastLoadedUrl
        // Only a reply script counts as an answer; a different new URL also yields null.
        if (loaded == before || !loaded.contains("_handleMessageFromNative")) return null
        // The reply is a JS string literal inside (' and '). Undoing the escaped quotes and
        // backslashes gives the message JSON, whose responseData is again a JSON string holding
        // the handler's answer.
        val answer = JSONObject(loaded.substringAfter("('").substringBeforeLast("')").replace("\\'", "'").replace("\\\\", "\\"))
        return JSONObject(answer.getString("responseData"))
    }

    @After
    fun tearDown() = ShellKit.close()

    /** Job 52: an H5 page uses the bridge — app and user info, save a picture, a route, share, add a habit, close. */
    @Test
    fun h5Page_usesTheNativeBridge() {
        val host = ShellKit.backend()
        val main = ShellKit.startToMain().get()
        // The provider opens the page by route; follow then picks up the activity that main
        // started.
        HealthProvider.get<IWebViewProvider>("/webview/open")!!.goWeb("$host/h5/page", "活动", "测试")
        web = ShellKit.follow(main, WebViewActivity::class.java).get()
        assertTrue(ShellKit.texts(web.window.decorView).contains("活动"))

        val app = call("getAppInfo")!!.getJSONObject("data")
        assertEquals("3.4.0", app.getString("version"))
        assertEquals("ANDROID", app.getString("platform"))
        assertEquals("用户未登录", call("getUserInfo")!!.getString("message"))

        // Before storage permission is granted, the handler refuses. The same call after granting
        // fails on the empty data instead, so the permission check runs before the argument check.
        assertEquals("没有储存权限", call("savePhotoToAlbum", JSONObject())!!.getString("message"))
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        assertEquals("关键参数不能为空", call("savePhotoToAlbum", JSONObject())!!.getString("message"))   // nothing to save
        // The reply isn't checked here; the file under the external storage path, named by
        // fileName, is what shows the save worked.
        call("savePhotoToAlbum", JSONObject().put("fileName", "poster.png").put("imgbase64Str", TINY_PNG))
        assertTrue(File(FileUtil.getExternalStoragePath(), "poster.png").exists())

        assertEquals(0, call("goRoute", JSONObject().put("routePath", "health:///app/sdklist"))!!.getInt("code"))
        // The route's activity is read from the application's shadow, not the activity's, so this
        // start goes through the application context.
        assertEquals(SDKListInfoActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component?.className)

        call("goShare", JSONObject().put("type", 1).put("title", "分享").put("url", "http://h5.service.example/a"))
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(ShellKit.texts(sheet.window!!.decorView).containsAll(listOf("微信", "朋友圈")))

        call("addHabit", JSONObject().put("habitId", 3).put("title", "喝水"))
        // Unlike the route, adding a habit starts its screen from the web activity itself.
        assertEquals(HabitSettingActivity::class.java.name, shadowOf(web).nextStartedActivity.component?.className)

        LoginMineKit.loginOneTap(web)
        val view = web.findViewById<WebView>(R.id.web_content)
        // With another site's URL on top of the history, getUserInfo answers as logged out even
        // though the login just happened. With the app host's page back on top, it returns the
        // session token.
        shadowOf(view).pushEntryToHistory("http://other.example/page")           // a link led to another site
        assertEquals("用户未登录", call("getUserInfo")!!.getString("message"))
        shadowOf(view).pushEntryToHistory("$host/h5/page")                       // back on the app's page
        assertEquals(Session.getToken(), call("getUserInfo")!!.getJSONObject("data").getString("token"))

        call("closePage")
        assertTrue(web.isFinishing)
    }

    companion object {
        /** A 1x1 PNG, as a page sends a picture. */
        const val TINY_PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg=="
    }
}
