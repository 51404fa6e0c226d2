/*
 * Robolectric tests of the knowledge screens: asking a question, reading, liking, following,
 * reporting and deleting, the chat page and the encyclopedia by category. setUp starts the app
 * module, saves mode 1 and injects an ad loader that intercepts every position, then builds a
 * plain FragmentActivity to host fragments. Screens are reached through KnowledgeRouteUtils or
 * routes, and started builds the activity from the last intent recorded on the application or on a
 * given activity. Views are found by their shown text: text waits for it, row climbs to the list
 * row holding it and target to the nearest clickable ancestor, while whole lays lists out tall so
 * every row is bound before searching.
 */
package com.renlatra.knowledge

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.minoto.ad.AdLoader
import com.minoto.ad.IAdLoader
import com.renlatra.knowledge.ui.ChatFragment
import com.renlatra.knowledge.ui.KnowActivity
import com.renlatra.knowledge.ui.QuestionDetailActivity
import com.renlatra.knowledge.ui.QuestionReportActivity
import com.renlatra.login.LoginMineKit
import com.renlatra.login.LoginMineKit.tap
import com.renlatra.login.LoginMineKit.view
import com.renlatra.mine.MineManager
import com.renlatra.service.knowledge.KnowledgeRouteUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class KnowledgeJobsTest {
    /**
     * Hosts the fragments put up by show; pages those fragments start are recorded on it, so
     * started is given host for them.
     */
    private lateinit var host: FragmentActivity

    @Before
    fun setUp() {
        LoginMineKit.start()
        // she keeps period records (the stage picked on the Mine tab); a new phone starts in pre-pregnancy, whose
        // questions, chat rooms, experts and encyclopedia categories are others
        MineManager.saveModel(1)
        // HealthApp.preInit gives the ads their HealthAdLoader (still out with the app shell); with no ad config it
        // intercepts every position, as this one does
        AdLoader.inject(object : IAdLoader {
            override fun intercept(position: String) = true
            override fun findAdSource(position: String) = "midas"
            override fun findAdId(position: String) = ""
        })
        host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    /** Waits for the backend's answer on the main thread, letting the screen lay out (frames need the clock to move). */
    private fun waitUntil(what: String, cond: () -> Boolean) {
        // A 15 s wall-clock limit; each round moves the looper clock 20 ms so posted frames and
        // delayed tasks run, and sleeps 10 ms so background threads can answer.
        val end = System.currentTimeMillis() + 15000
        while (!cond() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
        // cond is checked once more after the loop, so a condition that turned true in the last
        // round still passes.
        assertTrue("timed out waiting for $what", cond())
    }

    /** Builds the activity the last navigation started (from [from], or from the application for a route). */
    private fun <T : Activity> started(cls: Class<T>, from: Activity? = null): T {
        // Pages started from an activity are recorded on that activity and route starts without
        // one on the application, so the caller must say which; a missing intent fails on the next
        // line.
        val intent: Intent = if (from != null) shadowOf(from).nextStartedActivity
        else shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // Fails when the next started page is another class, so a wrong navigation is reported
        // rather than built.
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Puts a fragment on the plain host screen, as the tab or user page would. */
    private fun show(fragment: Fragment): Fragment {
        // commitNow replaces the host's content synchronously, so requireView works right after;
        // each call drops the fragment shown before.
        host.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /** A list laid out whole, as a user scrolling down it sees every row. */
    private fun <V : View> V.whole(): V = also {
        if (it is RecyclerView) {
            // Measured 1080 wide and up to 20000 tall, then laid out at that height, a
            // RecyclerView binds all its rows; other views pass through unchanged.
            it.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
            it.layout(0, 0, 1080, it.measuredHeight)
        }
    }

    private fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString().trim())   // a good answer's tag image takes a leading space
        // Each ViewGroup is laid out whole before its children are read, so nested lists expand as
        // the walk goes down.
        v is ViewGroup -> (0 until v.whole().childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The shown TextView with the text, once it is there. */
    private fun text(root: View, text: String): TextView {
        fun find(v: View): TextView? = when {
            v.visibility != View.VISIBLE -> null
            // Texts are trimmed before the exact comparison, for the same leading space.
            v is TextView -> if (v.text.toString().trim() == text) v else null
            v is ViewGroup -> (0 until v.whole().childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        // The message lists the visible texts at the start of the wait, showing what was there if
        // it times out.
        waitUntil("\"$text\" among ${texts(root)}") { find(root) != null }
        return find(root)!!
    }

    /** The list row that shows the text. */
    private fun row(root: View, text: String): View {
        var v: View = text(root, text)
        // Climbs to the direct child of a RecyclerView; a text outside any list runs out of
        // parents and fails on the cast.
        while (v.parent !is RecyclerView) v = v.parent as View
        return v
    }

    /** What a tap on the text reaches: the nearest view that handles clicks. */
    private fun target(root: View, text: String): View {
        var v: View = text(root, text)
        while (!v.hasOnClickListeners()) v = v.parent as View
        return v
    }

    /**
     * Opens the ask page through its route, types the question, ticks anonymous when asked, posts
     * it and waits for the page to finish with the success toast.
     */
    private fun ask(text: String, anonymous: Boolean) {
        KnowledgeRouteUtils.toQuestionReport()
        val page = started(QuestionReportActivity::class.java)
        page.view<EditText>(R.id.knowledge_upload_et).setText(text)
        if (anonymous) tap(page.view(R.id.knowledge_upload_anonymous))
        tap(page.view(R.id.knowledge_upload_btn))
        waitUntil("the question posted") { page.isFinishing }
        assertEquals("发布成功", LoginMineKit.toast())
    }

    @Test
    fun job30_askAnonymously() {
        LoginMineKit.loginOneTap(host)
        ask("经期可以吃冰淇淋吗？", anonymous = true)
        // others see it without a name; the asker's own list marks it anonymous
        val hot = show(KnowledgeRouteUtils.toQuestionList(-22)).requireView()
        assertTrue(texts(row(hot, "经期可以吃冰淇淋吗？")).contains("匿名用户"))
        val mine = show(KnowledgeRouteUtils.toQuestionList(-23)).requireView()
        assertEquals(View.VISIBLE, row(mine, "经期可以吃冰淇淋吗？").findViewById<View>(R.id.iv_question_anonymous).visibility)
    }

    @Test
    fun job30_leavingADraftAsksToDiscardIt() {
        KnowledgeRouteUtils.toQuestionReport()
        val page = started(QuestionReportActivity::class.java)
        page.view<EditText>(R.id.knowledge_upload_et).setText("草稿")
        // With text typed, back leaves the page open until the confirm button of the dialog is
        // tapped.
        tap(page.view(R.id.knowledge_upload_back))
        assertFalse(page.isFinishing)
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.knowledge_delete_reconfirm_confirm))
        assertTrue(page.isFinishing)
    }

    @Test
    fun emptyQuestionIsNotSent() {
        LoginMineKit.loginOneTap(host)
        KnowledgeRouteUtils.toQuestionReport()
        val page = started(QuestionReportActivity::class.java)
        // An empty question is neither posted nor toasted, and the page stays open.
        tap(page.view(R.id.knowledge_upload_btn))
        waitUntil("a moment") { true }
        assertFalse(page.isFinishing)
        assertNull(LoginMineKit.toast())
        // and leaving an empty page asks nothing
        tap(page.view(R.id.knowledge_upload_back))
        assertTrue(page.isFinishing)
    }

    @Test
    fun job31_readAQuestionLikeAndFollow() {
        LoginMineKit.loginOneTap(host)
        val list = show(KnowledgeRouteUtils.toQuestionList(-22)).requireView()
        tap(target(list, "经期总是很累怎么办？"))
        // The list fragment starts the detail page from host, so host's record holds the intent.
        val detail = started(QuestionDetailActivity::class.java, host)
        val screen = detail.window.decorView
        row(screen, "注意休息和补铁，适当散步。")
        assertEquals("林老师", detail.view<TextView>(R.id.knowledge_detail_name).text.toString())
        // like the question and the answer
        tap(detail.view(R.id.tv_answer_agree_count))
        // The question's agree count turns 1 once the like is accepted; the answer's own count is
        // a separate view in its row.
        waitUntil("the like") { detail.view<TextView>(R.id.tv_answer_agree_count).text.toString() == "1" }
        val answer = row(screen, "注意休息和补铁，适当散步。").findViewById<TextView>(R.id.tv_answer_look_count)
        tap(answer)
        waitUntil("the answer's like") { answer.text.toString() == "1" }
        // follow the asker
        val follow = detail.view<View>(R.id.knowledge_detail_follow)
        // The follow button keeps its state as a Boolean tag: false before, true once following is
        // stored.
        waitUntil("the follow state") { follow.visibility == View.VISIBLE && follow.tag == false }
        tap(follow)
        waitUntil("following") { follow.tag == true }
        // what was stored comes back: a new list counts the like, a new detail page shows the follow
        val again = show(KnowledgeRouteUtils.toQuestionList(-22)).requireView()
        // A new list fragment reads the like back from the backend, showing it was stored and not
        // only drawn.
        waitUntil("the stored like") {
            row(again, "经期总是很累怎么办？").findViewById<TextView>(R.id.tv_answer_agree_count).text.toString() == "1"
        }
        tap(target(again, "经期总是很累怎么办？"))
        val reopened = started(QuestionDetailActivity::class.java, host)
        waitUntil("the stored follow") { reopened.view<View>(R.id.knowledge_detail_follow).tag == true }
    }

    @Test
    fun job32_reportAnAnswer() {
        LoginMineKit.loginOneTap(host)
        val list = show(KnowledgeRouteUtils.toQuestionList(-22)).requireView()
        tap(target(list, "经期总是很累怎么办？"))
        val detail = started(QuestionDetailActivity::class.java, host)
        tap(row(detail.window.decorView, "注意休息和补铁，适当散步。").findViewById(R.id.iv_question_more))
        // The more menu offers report, whose tap brings up the reasons dialog held in reasons for
        // the taps below.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.knowledge_dialog_report))
        val reasons = ShadowDialog.getLatestDialog()
        tap(reasons.findViewById(R.id.knowledge_dialog_confirm))
        // Confirming with no reason picked only shows a prompt.
        assertEquals("请选择举报理由", LoginMineKit.toast())
        tap(reasons.findViewById(R.id.knowledge_dialog_reason_ad))
        tap(reasons.findViewById(R.id.knowledge_dialog_confirm))
        waitUntil("the report") { LoginMineKit.toast() == "谢谢支持，我们会尽快处理您的举报哦~" }
        // the reported answer is no longer shown to this user
        tap(target(list, "经期总是很累怎么办？"))
        val reopened = started(QuestionDetailActivity::class.java, host)
        // The empty-answers text is awaited so the absence check runs on a loaded page.
        row(reopened.window.decorView, "暂无回答")
        assertFalse(texts(reopened.window.decorView).contains("注意休息和补铁，适当散步。"))
    }

    @Test
    fun job32_deleteOwnQuestion() {
        LoginMineKit.loginOneTap(host)
        ask("孕期能喝奶茶吗？", anonymous = false)
        val mine = show(KnowledgeRouteUtils.toQuestionList(-23)).requireView()
        tap(row(mine, "孕期能喝奶茶吗？").findViewById(R.id.iv_question_more))
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.knowledge_dialog_delete))
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.knowledge_delete_reconfirm_confirm))
        waitUntil("the delete") { LoginMineKit.toast() == "删除成功" }
        // The deleted question leaves the list it was deleted from without a reload.
        assertFalse(texts(mine).contains("孕期能喝奶茶吗？"))
        val again = show(KnowledgeRouteUtils.toQuestionList(-22)).requireView()
        // A known question is awaited first so the other list is loaded before the deleted one is
        // checked absent.
        row(again, "经期总是很累怎么办？")
        assertFalse(texts(again).contains("孕期能喝奶茶吗？"))
    }

    @Test
    fun job33_browseGossip() {
        LoginMineKit.loginOneTap(host)
        val page = show(ChatFragment()).requireView()
        // Each text is awaited as a row of the chat page's list, so one lying outside a
        // RecyclerView fails the test.
        for (text in listOf("正在热聊", "经期闲聊", "在线顾问", "林老师", "热门内容", "经期总是很累怎么办？")) row(page, text)
        // an expert opens a conversation through the IM provider
        tap(target(page, "林老师"))
        // The conversation page is checked by its class name string, started from host through the
        // expert's row.
        assertEquals("com.minoto.module.im.ui.TeacherConversationActivity", shadowOf(host).nextStartedActivity.component!!.className)
    }

    @Test
    fun job40_readEncyclopediaByCategory() {
        LoginMineKit.loginOneTap(host)
        // navigation(host) starts KnowActivity from host, which is why started reads host's
        // record.
        ARouter.getInstance().build("/know/konwPage").navigation(host)
        val page = started(KnowActivity::class.java, host)
        val screen = page.window.decorView
        tap(target(screen, "饮食"))
        // The page's first fragment holds one child fragment per category, told apart by the int
        // argument key_c_id.
        val main = page.supportFragmentManager.fragments.first()
        fun category(id: Int) = main.childFragmentManager.fragments.first { it.arguments?.getInt("key_c_id") == id }.requireView()
        text(category(2), "补铁的家常食物")
        text(category(1), "月经周期是怎么算的")
        // Category 1 does not show category 2's item, so each category's list holds only its own
        // entries.
        assertFalse(texts(category(1)).contains("补铁的家常食物"))
    }
}
