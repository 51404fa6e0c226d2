/*
 * Drives the prenatal check schedule end to end: a user in mode 3 gets a due date that puts the
 * next check at a known distance, the Record tab's pregnancy row opens the schedule page, one
 * check is moved with the date picker, a reminder is saved and then cleared, and a check's detail
 * page is opened. Each UI step is followed by RecordHost.await, because backend replies land off
 * the main thread. Each result is checked on screen and also read back from the backend with the
 * same token.
 */
package com.renlatra.record

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.melvabex.common.util.SP
import com.renlatra.record.main.repository.remote.resp.HealthBean
import com.renlatra.record.main.ui.PregnantExaminationsActivity
import com.renlatra.record.main.ui.PregnantExaminationsDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate

/** Job 23: the prenatal check schedule from the Record tab: a check moved to another day, the reminder set, a check's page. */
@RunWith(RobolectricTestRunner::class)
class PrenatalTest {

    @Test
    fun followTheScheduleMoveACheckSetTheReminderOpenADetail() {
        val app = RecordHost.start()
        val token = RecordHost.login(mode = 3)
        val start = LocalDate.now().minusDays(80)     // so the second check (week 12) is 4 days ahead
        // The due date is set to start plus 280 days, and the schedule is expected to count its
        // weeks from there. Mode 3 matches the mode given at login.
        RecordHost.call("api/v1/user/setting", """{"mode":3,"birthDate":"${start.plusDays(280)}"}""", token)

        val tab = RecordTab()
        tab.row(HealthBean.TYPE_PREGNANCY_TIPS).performClick()
        // The click only records the intent in the shadow, so the schedule page is then built by
        // hand from that intent.
        val started = shadowOf(tab.activity).nextStartedActivity
        assertEquals(PregnantExaminationsActivity::class.java.name, started.component!!.className)
        val page = Robolectric.buildActivity(PregnantExaminationsActivity::class.java, started).setup().get()
        val list = page.findViewById<RecyclerView>(R.id.birth_ia_rv)
        // The test waits for six rows rather than for any adapter, so rows are never read before
        // the reply binds them.
        RecordHost.await("the schedule") { list.adapter?.itemCount == 6 }
        assertEquals("距离下次产检还有4天", page.findViewById<TextView>(R.id.birth_ia_days_remaining).text.toString())
        var rows = RecordHost.rows(list)
        val second = rows[1].findViewById<TextView>(R.id.item_pregnant_examination_time).text.toString()
        // A check that has not been moved shows an estimated date, which starts with 预计 and a
        // space.
        assertTrue(second, second.startsWith("预计 "))

        // the second check moved to a week from today
        val moved = LocalDate.now().plusDays(7)
        rows[1].findViewById<ImageView>(R.id.item_pregnant_examination_modify).performClick()
        // The modify icon opens the date picker dialog, and getLatestDialog returns that dialog.
        val picker = ShadowDialog.getLatestDialog()
        // setDefaultValue selects the date on the wheels as if they had been scrolled there, so
        // the OK tap submits that date.
        picker.findViewById<DateWheelLayout>(R.id.pregnant_time_picker_date_wheel)
            .setDefaultValue(DateEntity().apply { year = moved.year; month = moved.monthValue; day = moved.dayOfMonth })
        picker.findViewById<ImageView>(R.id.pregnant_time_picker_ok).performClick()
        // The wait ends once the second row shows the moved date in the page's own format, which
        // means the change was saved and the list was bound again.
        RecordHost.await("the moved check") {
            RecordHost.rows(list)[1].findViewById<TextView>(R.id.item_pregnant_examination_time).text.toString() ==
                page.formatExaminationsTime(moved.toString())
        }
        // The second check is now seven days away, so the countdown follows the moved date and no
        // longer the schedule.
        assertEquals("距离下次产检还有7天", page.findViewById<TextView>(R.id.birth_ia_days_remaining).text.toString())

        // remind two days before, at 8 o'clock
        page.findViewById<ImageView>(R.id.iv_topbar_right).performClick()
        val alert = ShadowDialog.getLatestDialog()
        // Mode position 1 and hour position 8 are read back below as 2 days and 8 hours on the
        // backend.
        alert.findViewById<WheelView>(R.id.pregnant_alert_picker_wheel_mode).setDefaultPosition(1)
        alert.findViewById<WheelView>(R.id.pregnant_alert_picker_wheel_hour).setDefaultPosition(8)
        alert.findViewById<ImageView>(R.id.pregnant_alert_picker_ok).performClick()
        RecordHost.await("the reminder") { ShadowToast.getTextOfLatestToast() == "设置成功" }
        val info = RecordHost.get("api/v1/pregnant/info", token)!!.asJsonObject
        assertEquals(2, info["days"].asInt)
        assertEquals(8, info["hours"].asInt)
        // For the same choice, the local preference holds 1 while the backend holds 2 days.
        assertEquals(1, SP.getInt(page, SP.SP_EXAMINATIONS_REMIND_DAY, -1))
        // The move also reaches the stored schedule, as the occurDate of its second entry.
        assertEquals(moved.toString(), info["examinations"].asJsonArray[1].asJsonObject["occurDate"].asString)

        // then no reminder at all: saved, and the picker of the reopened page starts on it
        ShadowToast.reset()
        // The toast log was reset just before, so the success text awaited below can only come
        // from this second save.
        page.findViewById<ImageView>(R.id.iv_topbar_right).performClick()
        // Position 0 means no reminder, and the backend then stores days as -1.
        ShadowDialog.getLatestDialog().findViewById<WheelView>(R.id.pregnant_alert_picker_wheel_mode).setDefaultPosition(0)
        ShadowDialog.getLatestDialog().findViewById<ImageView>(R.id.pregnant_alert_picker_ok).performClick()
        RecordHost.await("no reminder") { ShadowToast.getTextOfLatestToast() == "设置成功" }
        assertEquals(-1, RecordHost.get("api/v1/pregnant/info", token)!!.asJsonObject["days"].asInt)
        // A second page built from the same intent opens its picker on the saved choice, not on a
        // default.
        val again = Robolectric.buildActivity(PregnantExaminationsActivity::class.java, started).setup().get()
        again.findViewById<ImageView>(R.id.iv_topbar_right).performClick()
        val modes = ShadowDialog.getLatestDialog().findViewById<WheelView>(R.id.pregnant_alert_picker_wheel_mode)
        assertEquals("不提醒", modes.getCurrentItem())

        // a check's page: the H5 detail of that check
        rows = RecordHost.rows(list)
        // The root of the third row opens that check's detail page.
        rows[2].findViewById<android.view.View>(R.id.item_pregnant_examination_root).performClick()
        val detailIntent = shadowOf(page).nextStartedActivity
        val detail = Robolectric.buildActivity(PregnantExaminationsDetailActivity::class.java, detailIntent).setup().get()
        // A wait on a constant true runs the main looper once, so the detail page starts its load.
        RecordHost.await { true }
        val web = detail.findViewById<android.webkit.WebView>(R.id.web_content)
        val url = shadowOf(web).lastLoadedUrl
        // The loaded page must be under the backend's URL and contain 2.
        assertTrue(url, url.startsWith(RecordHost.url) && url.contains("2"))
        assertEquals("产检详情", detail.findViewById<TextView>(R.id.tv_topbar_title).text.toString())
    }
}
