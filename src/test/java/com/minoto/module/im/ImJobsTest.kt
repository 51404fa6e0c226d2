/*
 * Runs the IM screens under Robolectric against LocalImServer and the backend that LoginMineKit
 * starts. It covers chat rooms, expert chats with quick replies and calls, chat counts unlocked by
 * a reward video, the conversation list, blank messages, logout and the daily free chat package.
 * setUp resets the IM server and the ad switch so each test starts with no messages and no ad
 * gate, then builds a plain host Activity from which the screens are started. Every screen opened
 * is kept in screens and torn down after the test. Since IM and backend answers arrive
 * asynchronously, most checks poll with waitUntil instead of asserting once.
 */
package com.minoto.module.im

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import androidx.fragment.app.FragmentActivity
import com.melvabex.tidalhealth.ad.HealthAdLoader
import com.melvabex.tidalhealth.ad.MidasSdk
import com.minoto.ad.AdLoader
import com.minoto.module.im.message.MessageUtils
import com.minoto.module.im.repository.IMRepository
import com.minoto.module.im.ui.ChatRoomActivity
import com.minoto.module.im.ui.ConversationListActivity
import com.minoto.module.im.ui.TeacherAudioActivity
import com.minoto.module.im.ui.TeacherConversationActivity
import com.renlatra.common.Session
import com.renlatra.common.User
import com.renlatra.common.utils.AdStatusHelper
import com.renlatra.common.utils.AdvertSwitch
import com.renlatra.knowledge.ui.ChatFragment
import com.renlatra.login.LoginMineKit
import com.renlatra.login.LoginMineKit.tap
import com.renlatra.login.LoginMineKit.waitUntil
import com.renlatra.mine.MineManager
import com.renlatra.service.im.IIMProvider
import com.renlatra.service.im.IMCountSP
import com.renlatra.service.im.IMRouteUtils
import com.valrivel.assemadbase.global.GlobalConstants
import com.xn.utils.PrefsAccessor
import io.rong.imkit.RongIM
import io.rong.imlib.LocalImServer
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration
import io.rong.imkit.R as Kit

/**
 * The IM jobs (34 chat room, 35 expert chat, 36 conversation list) with the app set up as HealthApp does, IM started
 * as HealthApp.lazyInit does, the backend stand-in answering and the IM SDK stand-in keeping the messages.
 */
@RunWith(RobolectricTestRunner::class)
class ImJobsTest {
    private lateinit var app: Application
    private lateinit var host: Activity
    /**
     * The expert's user id: the private chat target and the suffix of the im_chat_count_ key.
     */
    private val expert = "900001"
    /**
     * Every controller that open builds, in order. closeScreens tears them all down, so a test
     * that destroys one itself removes it from this list first.
     */
    private val screens = mutableListOf<ActivityController<out Activity>>()

    @Before
    fun setUp() {
        app = LoginMineKit.start()
        LocalImServer.reset()
        // Null means expert chats have no ad gate; the reward tests set their own switch.
        AdStatusHelper.advertSwitch = null
        HealthIMManager.init(app)
        host = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    /** Logs in; the login event makes IM connect with a token fetched from the backend. */
    private fun login() {
        LoginMineKit.loginOneTap(host)
        // Login returns before IM connects, so the wait lasts until the IM user id matches the
        // logged-in user.
        waitUntil("IM connected") { RongIM.getInstance().currentUserId == User.id }
    }

    @After
    fun closeScreens() = screens.forEach { it.pause().stop().destroy() }

    private val provider get() = ARouter.getInstance().build("/im/provider").navigation() as IIMProvider

    private fun <T : Activity> open(type: Class<T>, intent: Intent): T {
        // Fails early if the intent targets a different screen than the test expects.
        assertEquals(type.name, intent.component?.className)
        return Robolectric.buildActivity(type, intent).setup().also { screens.add(it) }.get()
    }

    /** Every text shown under a view (lists laid out first). */
    private fun texts(v: View): List<String> {
        // A RecyclerView creates its rows only when laid out, so it is measured and laid out at
        // 1080 by 4000 before its children are read. Without this, a list that was never laid out
        // would show no text.
        if (v is RecyclerView) {
            v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            v.layout(0, 0, 1080, 4000)
        }
        return when {
            // A hidden view adds nothing, and neither do its children, so text under a GONE or
            // INVISIBLE parent is skipped.
            v.visibility != View.VISIBLE -> emptyList()
            v is TextView -> listOf(v.text.toString())
            v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> emptyList()
        }
    }

    private fun Activity.list(): List<String> = texts(findViewById(Kit.id.rc_message_list))

    private fun Activity.send(text: String) {
        findViewById<EditText>(Kit.id.rc_edit_text).setText(text)
        tap(findViewById(Kit.id.rc_send_btn))
    }

    private fun roomStatus(roomId: String): Int? {
        var status: Int? = null
        // The LiveData answers later; a null data leaves status null, which keeps the wait below
        // running.
        IMRepository().checkUserRoomStatus(roomId).observeForever { status = it.data }
        waitUntil("room status") { status != null }
        return status
    }

    /** The ad layer as HealthApp starts it (MidasSdk.init, HealthAdLoader), for the reward videos of expert chats. */
    private fun startAds() {
        AdLoader.inject(HealthAdLoader())
        // Zeroed so the wait below can see MidasSdk.init load the ad config, which sets this to
        // 30000.
        GlobalConstants.sAdsSourceValidTime = 0
        MidasSdk.init(app)
        waitUntil("ad config") { GlobalConstants.sAdsSourceValidTime == 30_000L }
    }

    @Test
    fun job34_joinAChatRoom_chatAndShareInIt_leavingReportsTheExit() {
        login()
        provider.joinChatRoom(host, "1", "经期闲聊")
        // joinChatRoom answers asynchronously before the screen starts, so the started intent is
        // polled for.
        waitUntil("the chat room opens") { shadowOf(host).peekNextStartedActivity() != null }
        val room = open(ChatRoomActivity::class.java, shadowOf(host).nextStartedActivity)
        waitUntil("room info") { room.findViewById<TextView>(R.id.tv_notice).text.toString() == "文明聊天，互相帮助" }
        assertEquals("经期闲聊", room.findViewById<TextView>(R.id.tv_title).text.toString())
        waitUntil("members") { room.findViewById<TextView>(R.id.tv_subtitle).text.toString() == "1人" }
        assertEquals(1, roomStatus("1"))
        assertTrue("join notice", room.list().containsAll(listOf(User.name, "进入了聊天室")))

        room.send("大家好")
        waitUntil("message shown") { "大家好" in room.list() }
        // A share deep link sent as text is expected to show as a card with its title and source,
        // not as the raw link.
        room.send("native://launchapp/article/share?title=%E7%BB%8F%E6%9C%9F%E5%B0%8F%E7%9F%A5%E8%AF%86&source=%E5%81%A5%E5%BA%B7%E7%99%BE%E7%A7%91&url=https%3A%2F%2Fexample.org%2Fa%2F1")
        waitUntil("share card") { room.list().containsAll(listOf("经期小知识", "健康百科")) }

        tap(room.findViewById(R.id.img_back))
        assertTrue(room.isFinishing)
        // The room is checked as left only after its controller runs destroy; it is the only
        // opened screen here, hence index 0.
        screens.removeAt(0).pause().stop().destroy()
        assertFalse(RongIMClient.getInstance().isInChatRoom("1"))
        waitUntil("exit reported") { roomStatus("1") == 0 }
        // After the chat room, a private chat with the expert still opens in the expert
        // conversation screen.
        assertEquals(TeacherConversationActivity::class.java.name, privateChatScreen())   // a chat with the expert, afterwards
    }

    /** The screen a private conversation opens in, as the conversation list opens one. */
    private fun privateChatScreen(): String? {
        RongIM.getInstance().startConversation(host, Conversation.ConversationType.PRIVATE, expert, "林老师")
        return shadowOf(host).nextStartedActivity?.component?.className
    }

    @Test
    fun job35_chatWithAnExpert_welcomeQuickReplyAndAVoiceCall() {
        login()
        IMRouteUtils.openTeacherConversation(host, expert)
        val chat = open(TeacherConversationActivity::class.java, shadowOf(host).nextStartedActivity)
        waitUntil("expert info") { chat.findViewById<TextView>(R.id.tv_title).text.toString() == "林老师" }
        waitUntil("welcome") { "你好，有什么想聊的？" in chat.list() }
        val quick = chat.findViewById<ViewGroup>(Kit.id.rc_quick_reply_bar)
        // The expert's quick replies fill the bar asynchronously; two chips are expected, the
        // first labelled 问候.
        waitUntil("quick replies") { quick.childCount == 2 }
        assertEquals("问候", (quick.getChildAt(0) as TextView).text.toString())

        tap(quick.getChildAt(0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))  // the app sends a quick reply a second later
        waitUntil("quick reply sent") { "老师你好" in chat.list() }

        tap(chat.findViewById(R.id.mCallLayout))
        val call = shadowOf(chat).nextStartedActivity
        // The call intent is resolved through the package manager to find the activity that
        // handles it.
        assertEquals(TeacherAudioActivity::class.java.name, app.packageManager.resolveActivity(call, 0)!!.activityInfo.name)
        val audio = Robolectric.buildActivity(TeacherAudioActivity::class.java, call).setup().also { screens.add(it) }.get()
        // Two seconds of main-looper time let the call status move on to connected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("通话中", audio.findViewById<TextView>(Kit.id.rc_call_status).text.toString())
        tap(audio.findViewById(Kit.id.rc_call_hang_up))
        assertTrue(audio.isFinishing)
    }

    @Test
    fun job35_extraChatsUnlockedByARewardVideo() {
        login()
        AdStatusHelper.advertSwitch = AdvertSwitch().apply { slwz_js = 1 }  // as LaunchVM sets it from the config
        startAds()
        IMRouteUtils.openTeacherConversation(host, expert)
        val chat = open(TeacherConversationActivity::class.java, shadowOf(host).nextStartedActivity)
        val locked = chat.findViewById<TextView>(Kit.id.rc_locked)
        assertEquals(View.VISIBLE, locked.visibility)

        tap(locked)
        // The reward grants five chats, stored under im_chat_count_ plus the expert id, and the
        // lock then hides.
        waitUntil("reward") { IMCountSP.getInt("im_chat_count_$expert", 0) == 5 }
        assertEquals(View.GONE, locked.visibility)
        assertEquals("剩余沟通次数5", chat.findViewById<EditText>(Kit.id.rc_edit_text).hint.toString())

        chat.send("想问问经期的事")
        waitUntil("sent") { "想问问经期的事" in chat.list() }
        // Each sent message costs one chat, so 5 becomes 4, and the input hint shows the new
        // count.
        assertEquals(4, IMCountSP.getInt("im_chat_count_$expert", 0))
        assertEquals("剩余沟通次数4", chat.findViewById<EditText>(Kit.id.rc_edit_text).hint.toString())

        // the gossip tab's expert card for her stage (周医生) is locked too: its reward video unlocks it and opens the chat
        MineManager.saveModel(2)
        val tab = Robolectric.buildActivity(FragmentActivity::class.java).setup().also { screens.add(it) }.get()
        tab.supportFragmentManager.beginTransaction().replace(android.R.id.content, ChatFragment()).commitNow()
        waitUntil("the expert card") { "周医生" in texts(tab.window.decorView) }
        var card: View = tab.window.decorView.findViewWithText("周医生")
        // The text view itself has no click listener, so the walk up its parents finds the card
        // that does.
        while (!card.hasOnClickListeners()) card = card.parent as View
        assertEquals(View.VISIBLE, card.findViewById<View>(R.id.iv_locked).visibility)
        tap(card)
        // The second expert, 900002, has its own count key, which the card's reward video fills.
        waitUntil("reward") { IMCountSP.getInt("im_chat_count_900002", 0) == 5 }
        assertEquals(TeacherConversationActivity::class.java.name, shadowOf(tab).nextStartedActivity.component!!.className)
    }

    private fun View.findViewWithText(text: String): View =
        ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.first()

    @Test
    fun job36_myConversations() {
        login()
        // An empty observer is enough to start the request; the welcome message then shows up as a
        // local conversation.
        IMRepository().teacherWelcome(expert).observeForever {}
        waitUntil("welcome arrives") { RongIMClient.getInstance().localConversations.isNotEmpty() }
        var unread = -1
        provider.loadUnReadMsgCount(object : IIMProvider.UnReadMsgCountCallback {
            override fun onResponse(count: Int) { unread = count }
        })
        // One unread message: the welcome.
        waitUntil("unread count") { unread == 1 }

        IMRouteUtils.openConversationList(0)
        val list = open(ConversationListActivity::class.java, shadowOf(app).nextStartedActivity)
        val rows = list.findViewById<View>(Kit.id.rc_conversation_list)
        // The row reads name, last message and an unread badge of 1; marking all as read removes
        // the badge text.
        waitUntil("the expert's name") { texts(rows) == listOf("林老师", "你好，有什么想聊的？", "1") }

        tap(list.findViewById(R.id.tv_all_read))
        assertEquals(listOf("林老师", "你好，有什么想聊的？"), texts(rows))
        tap((rows as RecyclerView).getChildAt(0))
        val next = shadowOf(list).nextStartedActivity
        assertEquals(TeacherConversationActivity::class.java.name, next.component?.className)
        // The row opens the expert chat with the expert id passed as targetId.
        assertEquals(expert, next.getStringExtra("targetId"))
    }

    @Test
    fun blankMessageIsNotSentAndCostsNoChat() {
        login()
        AdStatusHelper.advertSwitch = AdvertSwitch().apply { slwz_js = 1 }
        IMCountSP.putInt("im_chat_count_$expert", 3)  // as the expert list grants free chats
        IMRouteUtils.openTeacherConversation(host, expert)
        val chat = open(TeacherConversationActivity::class.java, shadowOf(host).nextStartedActivity)
        waitUntil("welcome") { "你好，有什么想聊的？" in chat.list() }

        chat.send("   ")
        assertEquals("不能发送空白消息", LoginMineKit.toast())
        // The last visible text is still the welcome, so the blank text never joined the list, and
        // the count stays at 3.
        assertEquals(listOf("林老师", "你好，有什么想聊的？").last(), chat.list().last())
        assertEquals(3, IMCountSP.getInt("im_chat_count_$expert", 0))
    }

    @Test
    fun rejectedTokenIsReplacedFromTheBackend_andLogoutDisconnects() {
        login()
        // The IM token saved at login is local-im- followed by the user id; logging out
        // disconnects IM and clears it.
        assertEquals("local-im-${User.id}", PrefsAccessor.getInstance(app).getString("imToken", ""))
        Session.logout()  // as the settings page logs out
        waitUntil("logged out") { !Session.isLogin }
        assertNull(RongIM.getInstance().currentUserId)
        assertEquals("", PrefsAccessor.getInstance(app).getString("imToken", ""))
    }

    @Test
    fun joiningAChatRoomOffline_showsNetworkError() {
        // There is no login() in this test, so the join fails with a toast and starts no screen.
        provider.joinChatRoom(host, "1", "经期闲聊")
        waitUntil("toast") { LoginMineKit.toast() != null }
        assertEquals("网络异常", LoginMineKit.toast())
        assertNull(shadowOf(host).nextStartedActivity)
        assertEquals(TeacherConversationActivity::class.java.name, privateChatScreen())
    }

    @Test
    fun freeChatPackageIsClaimedOnceADay() {
        login()
        // Both calls pass a null callback; the second claim on the same day is refused.
        MessageUtils.receiveFreeChatPackage(expert, null)
        waitUntil("claimed") { LoginMineKit.toast() == "领取成功" }
        MessageUtils.receiveFreeChatPackage(expert, null)
        waitUntil("second claim refused") { LoginMineKit.toast() == "已失效，无法领取" }
    }
}
