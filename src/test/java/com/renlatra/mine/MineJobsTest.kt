/*
 * Drives the Mine module's screens under Robolectric through LoginMineKit, which starts the app
 * and supplies login, taps, dialogs, toasts and waiting. Each test logs in or routes from a plain
 * host Activity, then opens the started intent with open, which first checks the target class. It
 * then checks both what the screen shows and what LoginManager, MineManager or Session holds
 * afterwards. Several tests read state back a second way: by reopening a page, or through
 * onANewInstall, which wipes local data and logs in again so only what the account kept is shown.
 * tearDown runs a second of main-looper work after each test.
 */
package com.renlatra.mine

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.renlatra.common.Session
import com.renlatra.login.LoginManager
import com.renlatra.login.LoginMineKit
import com.renlatra.login.LoginMineKit.dialog
import com.renlatra.login.LoginMineKit.nextScreen
import com.renlatra.login.LoginMineKit.shows
import com.renlatra.login.LoginMineKit.tap
import com.renlatra.login.LoginMineKit.view
import com.renlatra.login.LoginMineKit.waitUntil
import com.renlatra.login.ui.LoginUtil
import com.renlatra.mine.center.UserAvatarEditActivity
import com.renlatra.mine.center.UserCenterActivity
import com.renlatra.mine.center.UserEditActivity
import com.renlatra.mine.center.UserNickEditActivity
import com.renlatra.mine.dialog.OrderPayFailureDialog
import com.renlatra.mine.view.MineMenuItem
import com.renlatra.mine.ui.AccountManagerActivity
import com.renlatra.mine.ui.BindPhoneActivity
import com.renlatra.mine.ui.CalcExpectedDataFragment
import com.renlatra.mine.ui.CalcExpectedLastPeriodFragment
import com.renlatra.mine.ui.CalcExpectedPeriodCircleFragment
import com.renlatra.mine.view.CalcPregnantDialog
import com.renlatra.mine.ui.FeedBackActivity
import com.renlatra.mine.ui.HistoryLeaveActivity
import com.renlatra.mine.ui.OrderActivity
import com.renlatra.mine.ui.OrderDetailActivity
import com.renlatra.mine.ui.PeriodModelActivity
import com.renlatra.mine.ui.PregnantModelActivity
import com.renlatra.mine.ui.PushSwitchActivity
import com.renlatra.mine.ui.SecrectSettingActivity
import com.renlatra.mine.ui.SettingActivity
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView
import com.renlatra.record.main.repository.RecordRepository
import com.renlatra.service.NavigationRoute
import com.renlatra.service.mine.IMineProvider
import com.xn.router.NRouter
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MineJobsTest {
    /**
     * A plain activity from which routes and pages are started.
     */
    private lateinit var host: Activity

    @Before
    fun setUp() {
        LoginMineKit.start()
        host = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    /** What the screens still had to draw runs now, while this test's app stands, not at the next test's start. */
    @After
    fun tearDown() = org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)

    private inline fun <reified T : Activity> open(intent: Intent?): T {
        // Both the intent and its component must exist; the !! fails the test if nothing was
        // started.
        assertEquals(T::class.java.name, intent!!.component!!.className)
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    /** Opens a route the way the app's callers do (ARouter from an activity). */
    private inline fun <reified T : Activity> route(path: String, build: com.alibaba.android.arouter.facade.Postcard.() -> Unit = {}): T {
        // navigation(host) starts from the activity, so the started intent is read from the host's
        // shadow.
        ARouter.getInstance().build(path).apply(build).navigation(host)
        return open(shadowOf(host).nextStartedActivity)
    }

    private fun accountManager(): AccountManagerActivity {
        AccountManagerActivity.startAccountManagerActivty(host)
        return open(shadowOf(host).nextStartedActivity)
    }

    @Test
    fun job10_bindUnbindLogOutAndDeleteAccount() {
        LoginMineKit.loginOneTap(host)
        var page = accountManager()
        // The first tap on the unbound ll_qq row binds it; once it is bound, a tap asks through a
        // dialog to unbind.
        tap(page.view(R.id.ll_qq))
        waitUntil("QQ bound") { page.view<TextView>(R.id.tv_qq).text == "QQ用户" }
        tap(page.view(R.id.ll_qq))
        tap(dialog().findViewById(R.id.tv_unbind))
        waitUntil("QQ unbound") { page.view<TextView>(R.id.tv_qq).text == "未绑定" }
        tap(page.view(R.id.logout))
        // Confirming logout ends the session and finishes the page before the asserts, with no
        // wait in between.
        tap(dialog().findViewById(R.id.rightButton))
        assertFalse(Session.isLogin)
        assertTrue(page.isFinishing)

        LoginMineKit.loginOneTap(host)
        val userId = LoginManager.user.id()
        page = accountManager()
        tap(page.view(R.id.tv_log_off))
        // Here leftButton confirms the deletion; logging in again with the same phone then yields
        // a different user id.
        tap(dialog().findViewById(R.id.leftButton))
        waitUntil("account deleted") { !Session.isLogin }
        LoginMineKit.loginOneTap(host)
        assertTrue("the same phone now signs up a new account", LoginManager.user.id() != userId)
    }

    private fun loginByQQ() {
        // Login type 3 uses a token and openid, so the account starts with no mobile number, as
        // the refused-code test confirms.
        LoginUtil.requestLogin(3, null, null, null, "qq-token", "qq-openid", null, {})
        waitUntil("QQ login") { Session.isLogin }
    }

    private fun bindPhonePage(): BindPhoneActivity {
        loginByQQ()
        val account = accountManager()
        tap(account.view(R.id.ll_mobile))
        return open(shadowOf(account).nextStartedActivity)
    }

    private fun requestBindCode(page: BindPhoneActivity, phone: String): String {
        page.view<EditText>(R.id.et_user_no).setText(phone)
        tap(page.view(R.id.tvGet))
        // The code is read from what the backend sent to that number, not typed from a known
        // value.
        waitUntil("the SMS code") { LoginMineKit.smsCode(phone) != null }
        return LoginMineKit.smsCode(phone)!!
    }

    @Test
    fun job11_bindAPhoneNumberBySmsCode() {
        val page = bindPhonePage()
        val code = requestBindCode(page, "13700137000")
        page.view<EditText>(R.id.et_code).setText(code)
        tap(page.view(R.id.tv_Submit))
        waitUntil("bound") { page.isFinishing }
        assertEquals("绑定成功", LoginMineKit.toast())
        // 123 is the result code the bind page sets on success.
        assertEquals(123, shadowOf(page).resultCode)
        assertEquals("13700137000", LoginManager.user.mobile())
    }

    @Test
    fun job11_wrongSmsCodeIsRefused() {
        val page = bindPhonePage()
        val code = requestBindCode(page, "13700137001")
        // Always a code different from the real one: 1111 if the real one is 0000, otherwise 0000.
        page.view<EditText>(R.id.et_code).setText(if (code == "0000") "1111" else "0000")
        tap(page.view(R.id.tv_Submit))
        waitUntil("the refusal") { LoginMineKit.toast() == "验证码错误" }
        assertFalse(page.isFinishing)
        assertEquals("", LoginManager.user.mobile())
    }

    @Test
    fun job12_expertPageAndFollow() {
        LoginMineKit.loginOneTap(host)
        NavigationRoute.goUserCenter(LoginManager.user.id()!!)
        val mine = Robolectric.buildActivity(UserCenterActivity::class.java, nextScreen()).setup()
        waitUntil("my page, empty") { mine.get().shows("还没有发布任何内容") }
        // Paused and stopped, but not destroyed, as it would be when another screen covers it.
        mine.pause().stop()                                                          // the expert's page comes over it
        NavigationRoute.goUserCenter("900001")
        val page = open<UserCenterActivity>(nextScreen())
        waitUntil("the expert page") { page.view<TextView>(R.id.tvNickName).text == "林老师" }
        waitUntil("his questions") { page.view<View>(R.id.layoutEmpty).visibility == View.GONE }
        assertFalse(page.shows("没有发布任何内容"))                                  // the empty hint only with no questions
        assertTrue(page.shows("情感沟通"))
        // Following swaps the buttons: tvExpertFocused shows and tvExpertFocus hides.
        tap(page.view(R.id.tvExpertFocus))
        waitUntil("followed") { page.view<View>(R.id.tvExpertFocused).visibility == View.VISIBLE }
        assertEquals(View.GONE, page.view<View>(R.id.tvExpertFocus).visibility)
    }

    /** My own page, then its edit page, as the user reaches them. */
    private fun editPage(): UserEditActivity {
        LoginMineKit.loginOneTap(host)
        NavigationRoute.goUserCenter(LoginManager.user.id()!!)
        val center = open<UserCenterActivity>(nextScreen())
        waitUntil("my page") { center.view<View>(R.id.tvCenterEdit).visibility == View.VISIBLE }
        tap(center.view(R.id.tvCenterEdit))
        return open(shadowOf(center).nextStartedActivity)
    }

    @Test
    fun job13_editNicknameAndGender() {
        val edit = editPage()
        tap(edit.view(R.id.llEditName))
        val nick = open<UserNickEditActivity>(shadowOf(edit).nextStartedActivity)
        nick.view<EditText>(R.id.etName).setText("小雨")
        tap(nick.view(R.id.tvSure))
        waitUntil("name saved") { nick.isFinishing }
        // The toast after saving is the app's mine_edit_post_check text, read from resources.
        assertEquals(nick.getString(R.string.mine_edit_post_check), LoginMineKit.toast())

        tap(edit.view(R.id.llEditSex))
        tap(dialog().findViewById(R.id.ll_woman))
        waitUntil("gender saved") { edit.view<TextView>(R.id.tvEditSex).text == "女" }
        // The woman option stores gender 0 on the account.
        assertEquals(0, LoginManager.user.gender())

        NavigationRoute.goUserCenter(LoginManager.user.id()!!)
        val center = open<UserCenterActivity>(nextScreen())
        // The edited name shows on a freshly opened user center.
        waitUntil("the new name") { center.view<TextView>(R.id.tvNickName).text == "小雨" }
    }

    @Test
    fun job13_emptyNicknameIsRefused() {
        val edit = editPage()
        tap(edit.view(R.id.llEditName))
        val nick = open<UserNickEditActivity>(shadowOf(edit).nextStartedActivity)
        // Whitespace alone counts as an empty nickname.
        nick.view<EditText>(R.id.etName).setText("  ")
        tap(nick.view(R.id.tvSure))
        assertEquals("昵称不足1个字", LoginMineKit.toast())
        assertFalse(nick.isFinishing)
    }

    @Test
    fun job14_changeAvatarFromAPickedPhoto() {
        val edit = editPage()
        tap(edit.view(R.id.llEditAvatar))
        val avatar = open<UserAvatarEditActivity>(shadowOf(edit).nextStartedActivity)
        tap(avatar.view(R.id.tvEdit))
        val photo = File.createTempFile("photo", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // The picker's static listener is called directly with one LocalMedia, as the picker would
        // call it after a choice.
        PictureSelectionConfig.listener.onResult(mutableListOf(LocalMedia().apply { path = photo.path }))
        waitUntil("uploaded") { avatar.isFinishing }
        val path = shadowOf(avatar).resultIntent.getStringExtra("path")!!
        assertEquals(1, shadowOf(avatar).resultCode)
        // the account's new link names her photo as the OSS stand-in (the backend) keeps it
        assertArrayEquals(photo.readBytes(), java.net.URL(System.getProperty("app.host") + java.net.URI(path).rawPath).readBytes())
    }

    @Test
    fun job15_periodModeWithCycleLength() {
        LoginMineKit.loginOneTap(host)
        // The current mode is remembered so it can be restored; mode 3 shows the tab as in
        // pregnancy mode, where the reminder row is hidden.
        val mode = MineManager.getModel()
        MineManager.saveModel(3)                                                  // the tab as in pregnancy mode
        val tab = LoginMineKit.mineTab().requireView()
        assertEquals(View.GONE, tab.findViewById<View>(R.id.lRemind).visibility)
        MineManager.saveModel(mode)
        // With the mode restored, tapping the period item brings the reminder row back and starts
        // the period mode page.
        tap(tab.findViewById(R.id.mmi_period))
        assertEquals(View.VISIBLE, tab.findViewById<View>(R.id.lRemind).visibility)  // reminders again in period mode
        val page = open<PeriodModelActivity>(nextScreen())
        tap(page.view(R.id.qmui_cycle))
        // Position 9 yields the 30-day cycle checked below; position 4 on the menstrual wheel
        // yields the 6 days saved.
        dialog().findViewById<WheelView>(R.id.wheel_view).setDefaultPosition(9)
        tap(dialog().findViewById(R.id.iv_sure))
        assertEquals("30天", page.view<TextView>(R.id.tv_cycle).text.toString())
        tap(page.view(R.id.qmui_menstrual))
        dialog().findViewById<WheelView>(R.id.wheel_view).setDefaultPosition(4)
        tap(dialog().findViewById(R.id.iv_sure))
        tap(page.view(R.id.tv_sure))
        waitUntil("saved") { page.isFinishing }
        // Saving the page switches to mode 1, period mode.
        assertEquals(1, MineManager.getModel())
        assertEquals(30, MineManager.getCurrentPeriod().cycle)
        assertEquals(6, MineManager.getCurrentPeriod().menstrual)

        // The description comes back after local data is wiped and the user logs in again, so both
        // lengths were saved to the account.
        assertEquals("月经持续6天/周期30天", onANewInstall(R.id.mmi_period))
    }

    /** A new install on another phone (nothing kept here), the same one-tap login, then what the Mine tab says of a mode. */
    private fun onANewInstall(item: Int): String {
        // Logging out, clearing the login info, then cancelling and re-initialising MineManager
        // leaves no local mode or period data.
        Session.logout()
        LoginManager.setLoginInfo(null)
        MineManager.cancellation()
        MineManager.init()
        LoginMineKit.loginOneTap(host)
        val desc = LoginMineKit.mineTab().requireView().findViewById<MineMenuItem>(item).descText.toString()
        // The Mine tab's host is torn down once its text has been read, so it doesn't outlive the
        // call.
        LoginMineKit.mineHost.pause().stop().destroy()
        return desc
    }

    @Test
    fun job16_pregnancyModeWithACalculatedDueDate() {
        LoginMineKit.loginOneTap(host)
        // fromMineTab taps the item on the Mine tab and returns the intent it started.
        val page = open<PregnantModelActivity>(LoginMineKit.fromMineTab(R.id.mmi_pregnant))
        tap(page.view(R.id.tv_calc_expected_data))
        waitUntil("the calculator") { page.supportFragmentManager.fragments.any { it is CalcPregnantDialog } }
        val sheet = page.supportFragmentManager.fragments.first { it is CalcPregnantDialog } as CalcPregnantDialog
        fun step(type: Class<out Fragment>): View = sheet.childFragmentManager.fragments.first { type.isInstance(it) }.requireView()
        // The sheet holds three child pages; step finds each by type, so their order in the
        // manager doesn't matter.
        waitUntil("its pages") { sheet.childFragmentManager.fragments.size == 3 }
        tap(step(CalcExpectedDataFragment::class.java).findViewById(R.id.cl_last_peroid))
        tap(step(CalcExpectedLastPeriodFragment::class.java).findViewById(R.id.iv_sure)) // the last period began today
        tap(step(CalcExpectedPeriodCircleFragment::class.java).findViewById(R.id.iv_sure)) // a 28-day cycle
        val result = step(CalcExpectedDataFragment::class.java)
        val due = result.findViewById<TextView>(R.id.tv_pre_data).text.toString()
        // Only the format is checked, since the due date depends on today's date.
        assertTrue(due, due.matches(Regex("\\d{4}年\\d{1,2}月\\d{1,2}日")))
        tap(result.findViewById(R.id.tv_sure))
        tap(page.view(R.id.tv_sure))
        waitUntil("pregnancy mode") { page.isFinishing }
        assertEquals(3, MineManager.getModel())
        val date = MineManager.getCurrentPregnancy().childbirthDate
        // The stored date is yyyy-MM-dd, and the Mine tab shows it with the 预产期 prefix after a
        // fresh install.
        assertTrue(date.matches(Regex("\\d{4}-\\d{2}-\\d{2}")))
        assertEquals("预产期：$date", onANewInstall(R.id.mmi_pregnant))
    }

    @Test
    fun job37_buyAConsultationLeavesTheOrderUnpaidThenCancel() {
        LoginMineKit.loginOneTap(host)
        val provider = ARouter.getInstance().build("/mine/provider").navigation() as IMineProvider
        provider.showPayDialog(host, "900001")
        // The price text is polled until the backend's price, 9, arrives.
        waitUntil("the prices") { dialog().findViewById<TextView>(R.id.tv_dialog_pay_price).text == "9" }
        tap(dialog().findViewById(R.id.tv_dialog_continue_pay))
        // The pay answer starts the order detail screen, where an OrderPayFailureDialog then marks
        // the order as unpaid.
        waitUntil("the pay answer") { LoginMineKit.peekScreen() != null }
        val detail = open<OrderDetailActivity>(nextScreen())
        waitUntil("the unpaid order") { dialog() is OrderPayFailureDialog }
        assertEquals("待付款", detail.view<TextView>(R.id.tv_order_detail_title).text.toString())
        val left = detail.view<TextView>(R.id.tv_order_detail_sub_title).text.toString()
        assertTrue(left, left.matches(Regex("剩余 1[45]分\\d+秒")))                  // the 15 minutes to pay
        dialog().dismiss()
        tap(detail.view(R.id.iv_to_cancel))
        // Confirming the cancel dialog cancels the order and finishes the detail page.
        tap(dialog().findViewById(R.id.dialog_divider_confirm))
        waitUntil("cancelled") { detail.isFinishing }

        val orders = route<OrderActivity>("/mine/order")
        // The order list, opened by route, shows the cancelled order.
        waitUntil("the order list") { orders.shows("已取消") }
    }

    @Test
    fun job48_reminderPushSwitches() {
        LoginMineKit.loginOneTap(host)
        var page = open<PushSwitchActivity>(LoginMineKit.fromMineTab(R.id.lRemind))
        val list = page.view<RecyclerView>(R.id.rcv_content)
        waitUntil("the switches") { list.childCount > 0 }
        val first = list.getChildAt(0).findViewById<SwitchCompat>(R.id.sc_item)
        val was = first.isChecked
        tap(first)
        // Real time passes so off-thread work from the toggle can run; the always-true wait then
        // lets main-thread work finish before the page is reopened.
        Thread.sleep(300)
        waitUntil("saved") { true }
        page = open(LoginMineKit.fromMineTab(R.id.lRemind))
        val again = page.view<RecyclerView>(R.id.rcv_content)
        waitUntil("the switches again") { again.childCount > 0 }
        // The reopened page reads the flipped value, so the change outlived the first page.
        assertEquals(!was, again.getChildAt(0).findViewById<SwitchCompat>(R.id.sc_item).isChecked)
    }

    @Test
    fun job50_feedbackAndPastReplies() {
        LoginMineKit.loginOneTap(host)
        val page = open<FeedBackActivity>(LoginMineKit.fromMineTab(R.id.lTalk))
        val list = page.view<RecyclerView>(R.id.mRecyclerView)
        // More than one row means both the form and the title of past messages are there.
        waitUntil("the form and the past messages' title") { list.childCount > 1 }
        page.findViewById<EditText>(R.id.et_suggestion).setText("经期提醒能提前一天吗")
        tap(page.findViewById(R.id.tvSubmit))
        // Either toast counts as sent.
        waitUntil("sent") { LoginMineKit.toast() == "提交成功" || LoginMineKit.toast() == "闺蜜略忙稍后回复哦~" }
        // single fails when no row, or more than one row, carries the message.
        fun RecyclerView.rowOf(msg: String) = (0 until childCount).map { getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.tvLeaveMsg)?.text?.toString() == msg }
        waitUntil("my message on the page") { (0 until list.childCount).any { list.getChildAt(it).shows("经期提醒能提前一天吗") } }
        assertFalse(list.rowOf("经期提醒能提前一天吗").findViewById<View>(R.id.tvReplyMsg).isShown)    // no reply yet: none shown
        // A past message that has a reply shows that reply in its row.
        assertTrue(list.rowOf("怎么修改经期长度？").shows("在“我的-经期设置”中修改即可。"))
        tap(page.view(R.id.tvHistory))
        val history = open<HistoryLeaveActivity>(shadowOf(page).nextStartedActivity)
        waitUntil("my message") { history.shows("经期提醒能提前一天吗") }

        // The feedback deep link opens the history page, not the form.
        assertTrue(NRouter.open(host, "native://launchapp/mine/feedback"))
        assertEquals(HistoryLeaveActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }

    /** The Settings page as the Mine tab opens it, and one of its rows by its label. */
    private fun settings(): SettingActivity = open(LoginMineKit.fromMineTab(R.id.lSet))

    private fun SettingActivity.row(label: String): View {
        // A depth-first search for the first list item whose text equals the label; any other view
        // yields null.
        fun find(v: View): View? = when {
            v is QMUICommonListItemView && v.text.toString() == label -> v
            v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        return find(window.decorView) ?: throw AssertionError("no row $label")
    }

    @Test
    fun job18_resetThePeriodRecords() {
        LoginMineKit.loginOneTap(host)
        LoginMineKit.recordPeriodFromToday()
        // Non-default lengths of 7 and 32 make the reset visible, since it sets them back to 5 and
        // 28.
        MineManager.savePeriod(MineManager.getCurrentPeriod().apply { menstrual = 7; cycle = 32 })
        val page = settings()
        tap(page.row("重置经期数据"))
        tap(dialog().findViewById(R.id.leftButton))    // 确定
        waitUntil("reset") { MineManager.getCurrentPeriod().cycle == 28 }
        assertEquals(5, MineManager.getCurrentPeriod().menstrual)
        // Three seconds of main-looper time run so the success toast is shown before it is read.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS)
        assertEquals("数据重置成功", LoginMineKit.toast())
        var periods: Int? = null
        // A null data or list leaves periods null, which keeps the wait running; after the reset
        // the list is empty.
        RecordRepository().loadPeriod().observeForever { periods = it.data?.list?.size }
        waitUntil("the records") { periods != null }
        assertEquals(0, periods)
    }

    @Test
    fun job49_permissionsAndTheLocalPushSwitch() {
        // No login in this test; the Settings page opens from the Mine tab anyway.
        tap(settings().row("隐私设置"))
        val page = open<SecrectSettingActivity>(nextScreen())
        assertEquals("去设置", page.view<TextView>(R.id.tv_phone_permission).text.toString())
        val push = page.view<android.widget.CompoundButton>(R.id.switch_push_permission)
        assertTrue(push.isChecked)
        tap(push)
        // The local push switch writes IS_OPEN_PUSH, whose default is true, so unchecking it
        // stores false.
        assertFalse(com.common.upgrade.utils.SpUtils.getBoolean("IS_OPEN_PUSH", true))
        tap(page.view(R.id.ll_phone_permission))
        // The phone permission row opens the system's app details settings.
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(page).nextStartedActivity.action)
    }

}
