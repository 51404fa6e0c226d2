/*
 * Robolectric tests of the habit pages that drive the real screens against the backend reached
 * through NetWorkConfig. Habits are added over the API, the habit page is opened by its route, and
 * rows, dialogs and follow-on activities are tapped, while the API is read back to check what was
 * stored. Every test starts from LoggedInApp.start in setUp, so the app exists before any helper
 * runs. The helpers feed each other: openHabits yields the list, row scrolls it and waits for a
 * bound holder, tap lets the click window pass before clicking, and all flattens a view tree for
 * searching. Waiting goes through idleUntil, because the list, dialogs and stored state change
 * only after asynchronous answers arrive.
 */
package com.renlatra.habit

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.minoto.http.NetWorkConfig
import com.renlatra.habit.repository.HabitRepository
import com.renlatra.habit.repository.remote.HabitAPI
import com.renlatra.habit.repository.remote.resp.HabitBean
import com.renlatra.habit.ui.DayMoodActivity
import com.renlatra.habit.ui.HabitListActivity
import com.renlatra.habit.ui.HabitMainActivity
import com.renlatra.habit.ui.HabitSettingActivity
import com.renlatra.tree.LoggedInApp
import com.renlatra.tree.LoggedInApp.idleUntil
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.chad.library.adapter.base.BaseQuickAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import android.os.Looper
import java.time.Duration
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class HabitTest {
    /**
     * Set in setUp; its shadow hands back the next activity started, which the tests build by hand
     * from that intent.
     */
    private lateinit var app: android.app.Application
    /**
     * A getter, so each use builds a fresh HabitAPI proxy from NetWorkConfig rather than holding
     * one created before the app was started.
     */
    private val api get() = NetWorkConfig.create(HabitAPI::class.java)

    @Before
    fun setUp() {
        // Must run before any api call or route, since both rely on the app it returns.
        app = LoggedInApp.start("13800000041")
    }

    /**
     * Adds a habit and blocks until the answer; every field is sent as a string, so the defaults
     * go out as count "1", cycle "7" and pushTime "07:00:00".
     */
    private fun add(habitId: String, count: Int = 1, cycle: Int = 7, time: String = "07:00:00") =
        api.requestAddHabit(hashMapOf("count" to "$count", "cycle" to "$cycle", "habitId" to habitId, "pushTime" to time)).blockingFirst()

    /**
     * Reads the user's habits back from the backend; the !! fails the test at once on a response
     * without data.
     */
    private fun mine(): List<HabitBean> = api.requestMineHabits().blockingFirst().data!!

    /** Opens the habit page the way the Mine tab and the reminders do: through /habit/newPage. */
    private fun openHabits(): RecyclerView {
        // navigation() only records the started intent; the next line turns that intent into a
        // live HabitMainActivity.
        ARouter.getInstance().build("/habit/newPage").navigation()
        val page = Robolectric.buildActivity(HabitMainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val list = page.findViewById<RecyclerView>(R.id.rcv_content)
        // Returns only after the first load has filled the adapter, so callers may index rows
        // right away.
        idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        return list
    }

    /**
     * Rows off screen have no view holder, so it scrolls first and then waits for layout to bind
     * position i.
     */
    private fun RecyclerView.row(i: Int): View {
        scrollToPosition(i)
        idleUntil { findViewHolderForAdapterPosition(i) != null }
        return findViewHolderForAdapterPosition(i)!!.itemView
    }

    /** Taps closer together than 500 ms count as one (XNClickUtil). */
    private fun tap(v: View) {
        // Moving the main looper's clock 600 ms ahead puts each tap past the 500 ms window, so
        // back-to-back taps are not merged into one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        v.performClick()
        // A constant true condition just lets the work the click posted run before returning.
        idleUntil { true }
    }

    /**
     * Depth-first list of the view and all its descendants, the view itself first; hidden views
     * are included.
     */
    private fun View.all(): List<View> =
        if (this is ViewGroup) listOf(this) + (0 until childCount).flatMap { getChildAt(it).all() } else listOf(this)

    @Test
    fun checkInHabitOnItsMonthCalendarAndDeleteAHabit() {
        // Three habits are added; the later delete expects h3 gone and h1, h4 left, in that order.
        add("h1")
        add("h3")
        add("h4")                                           // a content (type 3) habit: the daily mood quote
        val list = openHabits()
        assertEquals("早睡", list.row(0).findViewById<TextView>(R.id.tv_desc).text)

        // A long press checks the habit in; the test waits for the backend to report it before
        // looking for the dialog.
        list.row(0).findViewById<View>(R.id.view).performLongClick()
        idleUntil { mine().first().checkIn == true }
        // The clock is moved 1100 ms so that whatever the check-in scheduled on the main looper
        // runs before the wait for the dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals("你真棒，已连续坚持“早睡”1天了！",
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_content).text)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.positiveButton).performClick()
        idleUntil { ((list.adapter as BaseQuickAdapter<*, *>).getItem(0) as HabitBean).checkIn == true }  // the list reloaded with the dialog

        // Tapping the row opens its month calendar inside the row; exactly one day is selected,
        // matching the single record date, today, read back from the API.
        tap(list.row(0))
        val calendar = list.row(0).findViewById<View>(R.id.exFourCalendar)
        idleUntil { calendar.all().any { it.id == R.id.tv_item_day } }
        assertEquals(1, calendar.all().count { it.id == R.id.tv_item_day && it.isSelected })
        assertEquals(listOf(LocalDate.now().toString()), mine().first().habitsRecordDateList)

        // The list lives in HabitMainActivity, so its context gives the page whose top-bar button
        // is tapped before the delete icon is used and again before the card tap.
        val page = list.context as Activity
        tap(page.findViewById(R.id.tv_topbar_right))
        tap(list.row(1).findViewById(R.id.iv_delete))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.rightButton).performClick()
        // itemCount is one more than the habits left (two here), as in the other test where row 1
        // after a single habit opens the catalogue.
        idleUntil { list.adapter!!.itemCount == 3 }
        assertEquals(listOf("h1", "h4"), mine().map { it.habitId })

        // job 43: the mood habit's card opens the daily quotes; a like is stored and shown
        tap(page.findViewById(R.id.tv_topbar_right))
        // Row 1 is now h4, the content habit, whose card starts DayMoodActivity.
        tap(list.row(1))
        val mood = Robolectric.buildActivity(DayMoodActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // ViewPager2 keeps its pages in an inner RecyclerView, its first child, which is what row
        // and the adapter checks use.
        val quotes = mood.findViewById<ViewPager2>(R.id.rcv_content).getChildAt(0) as RecyclerView
        idleUntil { (quotes.adapter?.itemCount ?: 0) == 2 }
        val quote = quotes.row(0)
        assertEquals("照顾好自己，是一辈子的事。  ♥12", quote.findViewById<TextView>(R.id.tv_bottom_desc).text.toString())
        tap(quote.findViewById(R.id.iv_day_mood_like))
        // The row is looked up again because the like may rebind it; the count at the end of the
        // text goes from 12 to 13.
        idleUntil { quotes.row(0).findViewById<View>(R.id.iv_day_mood_like).isSelected }
        assertEquals("照顾好自己，是一辈子的事。  ♥13", quotes.row(0).findViewById<TextView>(R.id.tv_bottom_desc).text.toString())
        var stored: Boolean? = null
        // observeForever needs no lifecycle owner; stored stays null until the first emission,
        // which the next line waits for.
        HabitRepository().getChickenSoupList().observeForever { stored = it.data?.list?.first()?.isLike }
        idleUntil { stored != null }
        assertEquals(true, stored)
    }

    @Test
    fun addHabitFromTheCatalogueWithAReminderTime() {
        // With a single habit, row 1 is the entry that starts HabitListActivity.
        add("h1")
        val list = openHabits()
        tap(list.row(1))
        val catalogue = Robolectric.buildActivity(HabitListActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val pages = catalogue.findViewById<ViewPager2>(R.id.vp_content)
        lateinit var page: RecyclerView
        // The outer pager page is itself a list whose first row is one category's RecyclerView;
        // the assignment is redone on each poll until that inner list has items.
        idleUntil { page = (pages.getChildAt(0) as RecyclerView).row(0) as RecyclerView; page.adapter!!.itemCount > 0 }  // the first category's habits
        val item = page.row(0)
        assertEquals("多喝水", item.findViewById<TextView>(R.id.tv_desc).text)
        tap(item)
        // The catalogue item starts HabitSettingActivity, whose reminder time starts at 08:00.
        val next = shadowOf(app).nextStartedActivity
        val setting = Robolectric.buildActivity(HabitSettingActivity::class.java, next).setup().get()
        assertEquals("08:00", setting.findViewById<TextView>(R.id.tv_tip_time).text)
        // One tap on plus raises the daily count from 1 to 2, checked as count 2 after commit.
        setting.findViewById<View>(R.id.iv_day_times_plus).performClick()
        setting.findViewById<ViewGroup>(R.id.qfl_cycles).all().first { it is RadioButton && it.text == "21天" }.performClick()
        setting.findViewById<View>(R.id.ll_tip_time).performClick()
        idleUntil { true }
        val picker = ShadowDialog.getLatestDialog().window!!.decorView
        val hours = picker.all().first { it is WheelView }
        // A down and up at one point on the first WheelView changes its pick; the test only needs
        // a time earlier than 08:00, compared as strings, which holds for zero-padded HH:mm.
        hours.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 0f, 0))
        hours.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10f, 0f, 0))
        picker.all().first { it is TextView && it.text == "确定" }.performClick()
        val time = setting.findViewById<TextView>(R.id.tv_tip_time).text.toString()
        assertTrue(time < "08:00")

        // Commit closes both the setting page and the catalogue; the stored time gains seconds, so
        // HH:mm comes back as HH:mm:00.
        setting.findViewById<View>(R.id.tv_commit).performClick()
        idleUntil { setting.isFinishing && catalogue.isFinishing }
        val added = mine().single { it.habitId == "h2" }
        assertEquals("$time:00", added.meTime)
        assertEquals(2, added.count)
        // Back on the list, it reloads to two habits plus the extra item.
        idleUntil { list.adapter!!.itemCount == 3 }
    }
}
