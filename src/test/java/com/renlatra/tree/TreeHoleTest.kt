/*
 * Drives the tree-hole diary through its editor and its list, with LoggedInApp logging in before
 * each test. Each test checks what the screens show and what TreeHoleRepository reads back from
 * the backend. The editor is opened through its route and built from the queued intent. Dialogs
 * are found among the activity's fragments, rows are scrolled into view before use, and taps that
 * follow another tap are spaced out by laterTap.
 */
package com.renlatra.tree

import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.melvabex.tidalhealth.main.MainActivity
import com.minoto.module.tree.R
import com.renlatra.knowledge.ui.GossipFragment
import com.renlatra.tree.repository.TreeHoleRepository
import com.renlatra.tree.repository.remote.req.PublishTreeHoleBean
import com.renlatra.tree.ui.TreeHoleEditActivity
import com.renlatra.tree.ui.TreeHoleFragment
import com.renlatra.tree.ui.widget.CloseDialogFragment
import com.renlatra.tree.ui.widget.DeleteDialogFragment
import com.renlatra.tree.ui.widget.PickDateDialogFragment
import com.renlatra.tree.util.EditBottomTag
import com.renlatra.tree.LoggedInApp.idleUntil
import com.renlatra.base.network.v1.ResponseResult
import com.renlatra.tree.repository.remote.resp.DataList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.Calendar

/**
 * Covers three cases: a full entry with date, mood and weather, including the prompt on leaving
 * unsaved; an empty entry that cannot be published; and three stored entries browsed by year and
 * day, one of them then deleted.
 */
@RunWith(RobolectricTestRunner::class)
class TreeHoleTest {
    private lateinit var app: android.app.Application

    @Before
    fun setUp() {
        // Every test logs in the same phone after a backend reset, so there are no stored entries
        // at the start.
        app = LoggedInApp.start("13800000038")
        // Clears the selection of kinds 0 to 2 with -1 as no choice, so each test's editor starts
        // with none picked.
        EditBottomTag.setSelectTag(null, -1, 0)
        EditBottomTag.setSelectTag(null, -1, 1)
        EditBottomTag.setSelectTag(null, -1, 2)
    }

    /** Opens the editor the way Home's publish button does: through the /tree/hole/edit route. */
    private fun openEditor(): TreeHoleEditActivity {
        // navigation without a context only queues the intent on the application.
        ARouter.getInstance().build("/tree/hole/edit").navigation()
        val intent: Intent = shadowOf(app).nextStartedActivity
        return Robolectric.buildActivity(TreeHoleEditActivity::class.java, intent).setup().get()
    }

    private fun stored(): List<PublishTreeHoleBean> {
        var page: ResponseResult<DataList<PublishTreeHoleBean>>? = null
        // Loads page 1 of the list, and the wait ends at the first reply the observer receives.
        TreeHoleRepository().loadTreeHoleList(1).observeForever { page = it }
        idleUntil { page != null }
        // Both data and its result must be present, or the !! throws.
        return page!!.data.result!!
    }

    private inline fun <reified T : Fragment> FragmentActivity.shown(): T =
        supportFragmentManager.fragments.filterIsInstance<T>().single()

    private fun RecyclerView.row(i: Int): View {
        // Scrolling comes first, so the row is bound; a position off screen has no view holder.
        scrollToPosition(i)
        idleUntil { findViewHolderForAdapterPosition(i) != null }
        return findViewHolderForAdapterPosition(i)!!.itemView
    }

    /** The screen ignores a second tap within 800 ms (DoubleUtils). */
    private fun laterTap(v: View) {
        // Sleeping 850 ms puts the tap past the 800 ms window that follows the previous tap.
        Thread.sleep(850)
        v.performClick()
        // An idle with a constant true runs the looper once, so the work of the tap is applied.
        idleUntil { true }
    }

    @Test
    fun writeEntryWithDateMoodAndWeatherTagAskingBeforeLeavingUnsaved() {
        val edit = openEditor()
        edit.findViewById<TextView>(R.id.content_et).text = "今天去产检，宝宝一切都好"

        laterTap(edit.findViewById(R.id.date_tv))
        val picker = edit.shown<PickDateDialogFragment>()
        // The first child of the date wheel layout takes a tap at its top edge, and the test then
        // expects a year earlier than the current one.
        val year = (picker.requireView().findViewById<ViewGroup>(R.id.mDateWheelLayout)).getChildAt(0)
        year.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 0f, 0))
        year.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10f, 0f, 0))
        picker.requireView().findViewById<View>(R.id.mConfirmImg).performClick()
        idleUntil { edit.supportFragmentManager.fragments.none { it is PickDateDialogFragment } }
        // The shown date starts with the year, followed by 年.
        val shownYear = edit.findViewById<TextView>(R.id.date_tv).text.toString().substringBefore("年").toInt()
        assertTrue(shownYear < Calendar.getInstance()[Calendar.YEAR])

        edit.findViewById<View>(R.id.rb_mood).performClick()
        // FragmentPagerAdapter tags its pages android:switcher:<pager id>:<position>, so page 0
        // here is the mood list and page 1 the weather list.
        val moods = edit.supportFragmentManager.findFragmentByTag("android:switcher:${R.id.vp_content}:0")!!
        // Mood row 1 and weather row 0 show as 平静 and 晴天, and are stored as moodPos 1 and tagPos
        // 0.
        moods.requireView().findViewById<RecyclerView>(R.id.rcv_list).row(1).performClick()
        edit.findViewById<View>(R.id.rb_tag).performClick()
        val weather = edit.supportFragmentManager.findFragmentByTag("android:switcher:${R.id.vp_content}:1")!!
        weather.requireView().findViewById<RecyclerView>(R.id.rcv_list).row(0).performClick()
        assertEquals("平静", edit.findViewById<TextView>(R.id.rb_mood_tv).text)
        assertEquals("晴天", edit.findViewById<TextView>(R.id.rb_tag_tv).text)

        // With text entered, back asks first, and cancelling that prompt keeps the editor open.
        edit.onBackPressed()
        idleUntil { true }
        val ask = edit.shown<CloseDialogFragment>()
        ask.requireView().findViewById<View>(R.id.cancel).performClick()
        idleUntil { true }
        assertFalse(edit.isFinishing)

        // This tap is spaced out from the cancel tap that came just before it.
        laterTap(edit.findViewById(R.id.publish))
        idleUntil { edit.isFinishing }
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast())
        val entry = stored().single()
        assertEquals("今天去产检，宝宝一切都好", entry.content)
        assertEquals(1, entry.moodPos)
        assertEquals(0, entry.tagPos)
        // No location was picked, so locationPos stays -1.
        assertEquals(-1, entry.locationPos)
        // The stored selectTime falls in the year the editor showed.
        assertEquals(shownYear, Calendar.getInstance().apply { timeInMillis = entry.selectTime }[Calendar.YEAR])
    }

    @Test
    fun emptyEntryCannotBePublishedAndLeavesWithoutAsking() {
        val edit = openEditor()
        val publish = edit.findViewById<View>(R.id.publish)
        val text = edit.findViewById<TextView>(R.id.content_et)
        // Publish is enabled only while the text is not empty, and clearing the text disables it
        // again.
        assertFalse(publish.isEnabled)
        text.text = "a"
        assertTrue(publish.isEnabled)
        text.text = ""
        assertFalse(publish.isEnabled)

        // An empty editor leaves on back at once, with no prompt and nothing stored.
        edit.onBackPressed()
        idleUntil { true }
        assertTrue(edit.isFinishing)
        assertTrue(edit.supportFragmentManager.fragments.none { it is CloseDialogFragment })
        assertTrue(stored().isEmpty())
    }

    private fun at(y: Int, m: Int, d: Int, h: Int) =
        Calendar.getInstance().apply { set(y, m - 1, d, h, 0, 0) }.timeInMillis

    @Test
    fun browseMyEntriesByDateAndDeleteOne() {
        // Two entries fall on the same day in 2024 and one in 2023, and -1 leaves mood, tag or
        // location unset.
        for (bean in listOf(
            PublishTreeHoleBean(at(2024, 5, 3, 8), 0, -1, -1, "早上散步"),
            PublishTreeHoleBean(at(2024, 5, 3, 21), 2, 1, 0, "晚上有点累"),
            PublishTreeHoleBean(at(2023, 12, 30, 9), -1, -1, -1, "年底的愿望"),
        )) {
            var done = false
            TreeHoleRepository().publishTreeHole(bean).observeForever { done = it.isSuccessful }
            // Each publish is awaited before the next one, so the entries are stored one after
            // another.
            idleUntil { done }
        }

        // the gossip tab of the main screen, as a route naming its index opens it, then its tree-hole title
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra(MainActivity.KEY_INDEX, 2))
            .setup().get()
        val gossip = main.shown<GossipFragment>()
        // Tapping the tree-hole title brings the tree-hole page forward, and that page must then
        // be visible and hinted as seen by the user.
        laterTap(gossip.requireView().findViewById(R.id.tv_tree_hole_title))
        val page = gossip.childFragmentManager.fragments.filterIsInstance<TreeHoleFragment>().single()
        assertTrue(page.isVisible && page.userVisibleHint)
        val list = page.requireView().findViewById<RecyclerView>(R.id.mRecyclerView)
        // Five rows are expected: a 2024 header, that year's two entries with the evening one
        // first, a 2023 header and its single entry.
        idleUntil { (list.adapter?.itemCount ?: 0) == 5 }

        assertEquals("2024年", list.row(0).findViewById<TextView>(R.id.year_tv).text)
        val late = list.row(1)
        assertEquals("晚上有点累", late.findViewById<TextView>(R.id.view_seemore_tvcontent).text)
        // The first entry of a day shows the day and month, while a later entry on the same day
        // hides its day.
        assertEquals("3", late.findViewById<TextView>(R.id.day_tv).text)
        assertEquals("5月", late.findViewById<TextView>(R.id.month_tv).text)
        assertEquals(View.VISIBLE, late.findViewById<View>(R.id.day_tv).visibility)
        // Positions 2, 1 and 0 show as 期待, 多云 and 家里.
        assertEquals("期待", late.findViewById<TextView>(R.id.mood_tv).text)
        assertEquals("多云", late.findViewById<TextView>(R.id.tag_tv).text)
        assertEquals("家里", late.findViewById<TextView>(R.id.location_tv).text)
        val early = list.row(2)
        assertEquals(View.GONE, early.findViewById<View>(R.id.day_tv).visibility)
        // An unset tag (-1) hides the tag view.
        assertEquals(View.GONE, early.findViewById<View>(R.id.tag_tv).visibility)
        assertEquals("2023年", list.row(3).findViewById<TextView>(R.id.year_tv).text)

        // Row 4 is the 2023 entry. Its delete dialog sits in the page's parent fragment manager,
        // and enter confirms it.
        laterTap(list.row(4).findViewById(R.id.delete_img))
        page.parentFragmentManager.fragments.filterIsInstance<DeleteDialogFragment>().single().requireView().findViewById<View>(R.id.enter).performClick()
        // After the delete, the 2024 header and its two entries remain, which makes three rows.
        idleUntil { list.adapter!!.itemCount == 3 }
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast())
        // The stored list comes back newest first.
        assertEquals(listOf("晚上有点累", "早上散步"), stored().map { it.content })
    }
}
