/*
 * Takes an ovulation test paper through its life on PaperActivity. The page is opened from the
 * Record tab with a period that began five days ago. A paper is added with a picked time and
 * result, checked on screen and in the backend, then deleted by long press. Each step waits on a
 * toast or a view state, because saves and deletes go through the test backend.
 */
package com.renlatra.record

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renlatra.record.main.repository.remote.resp.HealthBean
import com.renlatra.record.paper.dialog.PaperTimeSelectDialog
import com.renlatra.record.paper.ui.PaperActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

/** Job 22: ovulation test papers of the current cycle, added with their time and result and deleted again. */
@RunWith(RobolectricTestRunner::class)
class PaperTest {

    @Test
    fun addAPaperSeeItInTheCycleDeleteIt() {
        RecordHost.start()
        val token = RecordHost.login(mode = 2)
        val start = LocalDate.now().minusDays(5)
        // The period runs from start through start plus 4, so today is day 6 of the cycle.
        RecordHost.call("api/v1/period/dot", """{"startDate":"$start","endDate":"${start.plusDays(4)}"}""", token)

        val tab = RecordTab()
        tab.row(HealthBean.TYPE_OVULATION_TEST_PAPER).performClick()
        val page = Robolectric.buildActivity(PaperActivity::class.java, shadowOf(tab.activity).nextStartedActivity).setup().get()
        val md = DateTimeFormatter.ofPattern("MM月dd日")
        val title = page.findViewById<TextView>(R.id.tv_topbar_title)
        // The title spans the cycle from its start to start plus 27, a 28-day cycle.
        RecordHost.await("the cycle") { title.text.toString() == "${start.format(md)}-${start.plusDays(27).format(md)}" }

        page.findViewById<View>(R.id.mTvAddPaper).performClick()
        RecordHost.await { page.mAddDialog?.dialog?.isShowing == true }
        // mAddDialog and its dialog are only read once the await has seen them showing.
        val add = page.mAddDialog!!.dialog!!
        val now = LocalDateTime.now().truncatedTo(ChronoUnit.MINUTES)
        add.findViewById<View>(R.id.tv_select_time).performClick()          // the time picker opens on now, within its range
        RecordHost.await { page.supportFragmentManager.fragments.any { it is PaperTimeSelectDialog } }
        val picker = page.supportFragmentManager.fragments.filterIsInstance<PaperTimeSelectDialog>().first()
        picker.dialog!!.findViewById<View>(R.id.iv_confirm).performClick()
        val picked = add.findViewById<TextView>(R.id.tv_select_time).text.toString()
        // The picked text is parsed back and must not be earlier than the current minute. The
        // assertion message is the picked text itself.
        assertFalse(picked, LocalDateTime.parse(picked, DateTimeFormatter.ofPattern("yyyy年M月d日 HH:mm")).isBefore(now))
        add.findViewById<View>(R.id.tv_save).performClick()                 // no result picked yet
        assertEquals("请选择月经周期", ShadowToast.getTextOfLatestToast())
        add.findViewById<View>(R.id.roundSeven).performClick()              // 强阳(低)
        add.findViewById<View>(R.id.tv_save).performClick()
        RecordHost.await("the added paper") { ShadowToast.getTextOfLatestToast() == "添加成功" }

        val list = page.findViewById<RecyclerView>(R.id.rv_paper)
        var rows = RecordHost.rows(list)
        assertEquals(2, rows.size)                                          // the paper and the tip under it
        assertEquals("强阳(低)", rows[0].findViewById<TextView>(R.id.tv_color_content).text.toString())
        val stored = RecordHost.get("api/v1/ovulation/rangList?date=${LocalDate.now()}", token)!!.asJsonObject["ovulationPapers"].asJsonArray
        // The result chosen with roundSeven is stored as paperCode 7.
        assertEquals(7, stored[0].asJsonObject["paperCode"].asInt)

        // A long press asks for confirmation, and rightButton confirms the delete.
        rows[0].performLongClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.rightButton).performClick()
        RecordHost.await("the deleted paper") { ShadowToast.getTextOfLatestToast() == "删除成功" }
        // With no paper left the list is hidden, and the backend's cycle lists no papers.
        RecordHost.await("the empty cycle") { list.visibility == View.GONE }
        assertEquals(0, RecordHost.get("api/v1/ovulation/rangList?date=${LocalDate.now()}", token)!!.asJsonObject["ovulationPapers"].asJsonArray.size())
    }
}
