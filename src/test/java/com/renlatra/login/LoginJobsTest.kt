/*
 * Drives the login flows end to end under Robolectric. Each test resets the app and its backend
 * through LoginMineKit, opens real login pages from the intents the app fires, taps their views,
 * and waits on the main looper until the session, the saved preferences or a toast shows the
 * outcome. Screens are chained by taking the intent a page started and building the next activity
 * from it, so every page receives exactly the extras the app passed. Session, LoginManager and the
 * preferences live for the whole process, which is why setUp resets them before any page is built.
 */
package com.renlatra.login

import android.app.Activity
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.melvabex.tidalhealth.network.ResponseResultInterceptor
import com.renlatra.base.network.RequestManager
import com.renlatra.common.Session
import com.renlatra.login.LoginMineKit.tap
import com.renlatra.login.LoginMineKit.view
import com.renlatra.login.LoginMineKit.waitUntil
import com.renlatra.login.third.ThirdUtils
import com.renlatra.login.ui.MobileCodeActivity
import com.renlatra.login.ui.MobileLoginActivity
import com.renlatra.mine.ui.PushSwitchActivity
import com.xn.utils.PrefsAccessor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.FixMethodOrder
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * NAME_ASCENDING orders the tests as job6, then job7_emptyPhone…, job7_smsCode…, job7_wrongCode…,
 * then job8 and job9, so job9 always runs last.
 */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)  // job 9 last: the calls its log-in-again makes may still be answered after it
class LoginJobsTest {
    /**
     * A bare activity that only serves as the context and navigation source; the intents the
     * router starts from it are read back from its shadow.
     */
    private lateinit var host: Activity

    @Before
    fun setUp() {
        // This must come before any activity is built, because it resets the backend, the session
        // and the shared interceptor list that an earlier test may have changed.
        LoginMineKit.start()
        host = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    /** Opens the phone login page as LoginUtil.loginError does: the /login/mobileLogin route with the caller's type. */
    private fun openMobileLogin(): MobileLoginActivity {
        // Nothing is launched here; Robolectric records the started intent on the host's shadow,
        // and the next line takes it out of that queue.
        ARouter.getInstance().build("/login/mobileLogin").withInt("type", 0).navigation(host)
        val intent = shadowOf(host).nextStartedActivity
        // Building from the recorded intent keeps its type extra, so the page reads the same
        // arguments it would get from a real caller.
        return Robolectric.buildActivity(MobileLoginActivity::class.java, intent).setup().get()
    }

    /** Types the phone number, agrees, asks for a code; returns the code page the app opens. */
    private fun requestCode(phone: String): MobileCodeActivity {
        val page = openMobileLogin()
        page.view<EditText>(R.id.et_user_no).setText(phone)
        page.view<CheckBox>(R.id.cb_agree).isChecked = true
        tap(page.view<TextView>(R.id.tv_get))
        // The code request is answered on another thread, so the code page is started only once
        // that answer reaches the main looper; waitUntil keeps idling the looper until then.
        waitUntil("the code page") { shadowOf(page).peekNextStartedActivity() != null }
        val intent = shadowOf(page).nextStartedActivity
        // Fails here, with the class name, if the tap opened some other screen instead of the code
        // page.
        assertEquals(MobileCodeActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(MobileCodeActivity::class.java, intent).setup().get()
    }

    private fun typeCode(page: MobileCodeActivity, code: String) {
        val boxes = page.view<LinearLayout>(R.id.ll_content)
        // Each character goes into its own EditText child of ll_content, in order: a four-digit
        // code fills children 0 to 3, and a code longer than the row would get a null child and
        // fail the cast.
        code.forEachIndexed { i, c -> (boxes.getChildAt(i) as EditText).setText(c.toString()) }
    }

    @Test
    fun job6_oneTapLoginFromTheMineTab() {
        val tab = LoginMineKit.mineTab()
        val name = tab.requireView().findViewById<TextView>(R.id.tv_user_name)
        // The header shows this default name while nobody is logged in.
        assertEquals("好闺蜜用户", name.text.toString())
        tap(tab.requireView().findViewById(R.id.cl_user_state))
        // Login counts as done only when the session is set and the saved login type is 0; -1 is
        // the value read back when no type was saved.
        waitUntil("one-tap login") { Session.isLogin && ThirdUtils.getLoginType(host, ThirdUtils.SP_LOGIN_TYPE, -1) == 0 }
        val prefs = PrefsAccessor.getInstance(host)
        assertTrue(prefs.getString("token", "").isNotEmpty())
        assertEquals(LoginManager.user.id(), prefs.getString("userId", ""))
        val phone = prefs.getString("phone", "")
        // The number saved for the one-tap user must be 139 followed by eight digits, e.g.
        // 13912345678.
        assertTrue(phone, phone.matches(Regex("139\\d{8}")))
        // The header is checked only after the host is paused and resumed, so the refresh this
        // test waits for comes after the tab is resumed again.
        LoginMineKit.mineHost.pause().resume()
        waitUntil("the header") { name.text.toString() != "好闺蜜用户" }
        assertEquals(LoginManager.user.name(), name.text.toString())
    }

    @Test
    fun job7_smsCodeLogin() {
        // Each test asks with its own number; the captured codes are kept by phone number, so
        // codes from other tests cannot be mixed in.
        val codePage = requestCode("13800138000")
        assertEquals("验证码已发送至 +86 13800138000", codePage.view<TextView>(R.id.tv_desc).text.toString())
        // The right code is the one the backend printed for this number and LoginMineKit captured
        // from the output.
        typeCode(codePage, LoginMineKit.smsCode("13800138000")!!)
        waitUntil("login") { codePage.isFinishing }
        // The code page finishes with result code 200 on a successful login.
        assertEquals(200, shadowOf(codePage).resultCode)
        assertTrue(Session.isLogin)
        assertEquals("13800138000", LoginManager.user.mobile())
    }

    @Test
    fun job7_wrongCodeIsRefusedAndTheBoxesCleared() {
        val codePage = requestCode("13800138001")
        val right = LoginMineKit.smsCode("13800138001")!!
        // Types a code that is certainly wrong: 0000, unless 0000 is the right code, in which case
        // 1111; e.g. a right code of 4821 makes it type 0000.
        typeCode(codePage, if (right == "0000") "1111" else "0000")
        waitUntil("the refusal") { LoginMineKit.toast() == "验证码错误" }
        assertFalse(Session.isLogin)
        assertFalse(codePage.isFinishing)
        // After the refusal the first box is empty again, ready for a new code.
        assertEquals("", (codePage.view<LinearLayout>(R.id.ll_content).getChildAt(0) as EditText).text.toString())
    }

    @Test
    fun job7_emptyPhoneNumberAsksForNothing() {
        val page = openMobileLogin()
        page.view<CheckBox>(R.id.cb_agree).isChecked = true
        tap(page.view<TextView>(R.id.tv_get))
        // With an always-true condition the loop is skipped, but waitUntil still idles the main
        // looper once, so anything the tap posted has run before the checks below.
        waitUntil("idle") { true }
        assertNull(shadowOf(page).peekNextStartedActivity())
        // The backend printed no code, so no request for an empty number reached it.
        assertTrue(LoginMineKit.smsCode("") == null)
        // The get-code button stays at 0.3 alpha, its look while no number is typed.
        assertEquals(0.3f, page.view<TextView>(R.id.tv_get).alpha)
    }

    @Test
    fun job8_qqLoginAndWechatNotInstalled() {
        val page = openMobileLogin()
        page.view<CheckBox>(R.id.cb_agree).isChecked = true
        tap(page.view<TextView>(R.id.tv_wx))
        // The missing-app toast is shown at once during the tap, so it is read without any
        // waiting.
        assertEquals("请先安装微信", LoginMineKit.toast())
        tap(page.view<TextView>(R.id.tv_qq))
        waitUntil("QQ login") { page.isFinishing }
        assertTrue(Session.isLogin)
        // A QQ login saves login type 3, where the one-tap login saves 0.
        assertEquals(3, ThirdUtils.getLoginType(page, ThirdUtils.SP_LOGIN_TYPE, -1))
    }

    @Test
    fun job9_aRejectedTokenSendsTheUserToLogInAgain() {
        // HealthApp.lazyInit's answer check on the API client: a 401 answer logs out and opens the login
        RequestManager.addInterceptor(ResponseResultInterceptor())
        // Logs in first so that there is a token the server can later refuse.
        LoginMineKit.loginOneTap(host)
        val old = Session.token
        // After the reset the backend no longer holds the old session, so its token is refused on
        // the next call.
        backend.Backend.reset()                         // the server no longer knows the session
        // her push settings, which ask the server
        Robolectric.buildActivity(PushSwitchActivity::class.java, LoginMineKit.fromMineTab(R.id.lRemind)).setup()
        // Passes only when the user is logged in again with a token different from the refused
        // one.
        waitUntil("logged in again") { Session.isLogin && Session.token != old }
    }

}
