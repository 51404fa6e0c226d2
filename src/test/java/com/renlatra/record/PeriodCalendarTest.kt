/*
 * Checks the Record tab's calendar. The period switch on a tapped day records, moves and ends a
 * period. marks() gives the name the calendar draws for each day, looked up by key(date). The
 * first test drives the switch and follows the predictions. The second posts two periods to the
 * backend and checks the period, fertile and forecast marks they produce.
 */
package com.renlatra.record

import android.app.Dialog
import com.renlatra.record.RecordTab.Companion.key
import com.renlatra.record.databinding.RcvHeadAddhealthBinding
import com.renlatra.record.main.repository.remote.resp.HealthBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate

/** Job 19: a period's start and end recorded on the Record tab's calendar, and the marks the calendar draws. */
@RunWith(RobolectricTestRunner::class)
class PeriodCalendarTest {
    private lateinit var token: String

    @Before
    fun setUp() {
        RecordHost.start()
        token = RecordHost.login()
    }

    private fun auntSwitch(tab: RecordTab): RcvHeadAddhealthBinding =
        RcvHeadAddhealthBinding.bind(tab.row(HealthBean.TYPE_AUNT))

    @Test
    fun recordStartMoveItEarlierAndEndIt_predictionsFollow() {
        val tab = RecordTab()
        val start = LocalDate.now().minusDays(12)
        tab.tap(start)
        assertEquals("大姨妈来了", auntSwitch(tab).tvItemTitle.text.toString())
        auntSwitch(tab).switchHead.performClick()
        RecordHost.await("the period") { tab.marks()[key(start)] == "月经期" }
        assertEquals("月经期", tab.marks()[key(start.plusDays(4))])        // five days, the usual length
        assertEquals("预测经期", tab.marks()[key(start.plusDays(28))])      // the next one, a 28-day cycle later

        // two days earlier: the app asks before moving the start of the period that follows
        tab.tap(start.minusDays(2))
        auntSwitch(tab).switchHead.performClick()
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        // rightButton accepts the dialog's question about moving the following start.
        dialog.findViewById<android.view.View>(R.id.rightButton).performClick()
        RecordHost.await("the moved period") { tab.marks()[key(start.minusDays(2))] == "月经期" }
        // The forecast follows the new start: start minus 2 plus 28 is start plus 26. Start plus
        // 31 lay inside the old forecast, plus 28 to plus 32, and now lies outside the new one.
        assertEquals("预测经期", tab.marks()[key(start.plusDays(26))])
        assertFalse(tab.marks()[key(start.plusDays(31))] == "预测经期")

        // "she's gone" on its fourth day ends the period there
        tab.tap(start.plusDays(1))
        assertEquals("大姨妈走了", auntSwitch(tab).tvItemTitle.text.toString())
        auntSwitch(tab).switchHead.performClick()
        RecordHost.await("the shorter period") { tab.marks()[key(start.plusDays(2))] != "月经期" }
        assertEquals("月经期", tab.marks()[key(start.plusDays(1))])
        val stored = RecordHost.get("api/v1/period/list", token)!!.asJsonObject["list"].asJsonArray[0].asJsonObject
        assertEquals(start.minusDays(2).toString(), stored["periodStart"].asString)
        // The backend's first listed period keeps the moved start and the new end.
        assertEquals(start.plusDays(1).toString(), stored["periodEnd"].asString)
    }

    @Test
    fun marksPeriodFertileWindowAndForecastFromTheRecords() {
        val s = LocalDate.now().minusDays(40)
        RecordHost.call("api/v1/period/dot", """{"startDate":"$s","endDate":"${s.plusDays(4)}"}""", token)
        // This period runs six days, from next through next plus 5.
        val next = LocalDate.now().minusDays(10)       // a 30-day cycle
        RecordHost.call("api/v1/period/dot", """{"startDate":"$next","endDate":"${next.plusDays(5)}"}""", token)
        val m = RecordTab().marks()
        val name = { d: LocalDate -> m[key(d)] }
        // recorded periods, each day of them
        (0..4L).forEach { assertEquals("月经期", name(s.plusDays(it))) }
        assertEquals("月经期", name(next.plusDays(5)))
        // the fertile window of the first cycle: 14 days before the next start, 5 before to 4 after
        val ovulation = next.minusDays(14)
        assertEquals("极高易孕", name(ovulation))
        assertEquals("极高易孕", name(ovulation.minusDays(1)))
        assertEquals("低易孕", name(ovulation.minusDays(5)))
        assertEquals("低易孕", name(ovulation.plusDays(4)))
        assertEquals("排卵期", name(ovulation.plusDays(2)))
        // The day after the first period lies before the window that opens at ovulation minus 5,
        // so it carries the 安全期 mark.
        assertEquals("安全期", name(s.plusDays(5)))
        // the forecast: the last start plus the user's cycle (28), as long as her usual period (5)
        assertEquals("预测经期", name(next.plusDays(28)))
        assertEquals("预测经期", name(next.plusDays(32)))
        // The five forecast days are next plus 28 through next plus 32, so plus 33 is outside. The
        // 6-day last period does not lengthen the forecast.
        assertFalse(name(next.plusDays(33)) == "预测经期")
    }
}
