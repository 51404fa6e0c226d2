/*
 * Logs a day's records through the Record tab's rows and dialogs, then reads them back from the
 * backend with stored(). setUp posts a period from yesterday to three days ahead, so today is a
 * period day and the tab shows its flow section. The first test checks that a fresh RecordTab
 * shows the stored values again. The second checks that out-of-range entries keep the dialog open
 * with a toast and leave nothing stored.
 */
package com.renlatra.record

import android.app.Dialog
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renlatra.record.databinding.RcvHeadAddhealthBinding
import com.renlatra.record.databinding.RcvItemAddHealthTypeChoosePBinding
import com.renlatra.record.databinding.RcvItemAddHealthTypeMoreBinding
import com.renlatra.record.databinding.RcvMakeLoveItemBinding
import com.renlatra.record.main.repository.remote.resp.HealthBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate

/** Job 20: a day's flow, mood, sex, temperature and weight logged on the Record tab; the ranges the value dialog keeps. */
@RunWith(RobolectricTestRunner::class)
class DayRecordTest {
    private lateinit var token: String
    private val today = LocalDate.now()

    @Before
    fun setUp() {
        RecordHost.start()
        token = RecordHost.login()
        RecordHost.call("api/v1/period/dot", """{"startDate":"${today.minusDays(1)}","endDate":"${today.plusDays(3)}"}""", token)
    }

    /** Types the value into the open dialog and commits it; answers the dialog. */
    private fun enter(value: String): Dialog {
        // This is the dialog the last row tap opened. After a refused value it is still the same
        // dialog, which lets enter be called again without another tap.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.et_content).setText(value)
        dialog.findViewById<TextView>(R.id.tv_commit).performClick()
        // The dialog is returned so the caller can check isShowing: still open means the value was
        // refused.
        return dialog
    }

    private fun stored(type: Int): List<String> {
        val day = RecordHost.get("api/v1/physiological/info?date=$today", token)!!.asJsonObject
        // A type's item may sit under either the default or the period list, so both are searched.
        // first throws if neither holds the type.
        val beans = day["default"].asJsonArray.toList() + day["period"].asJsonArray.toList()
        val bean = beans.map { it.asJsonObject }.first { it["type"].asInt == type }
        // Only items marked isRecord count. Each is given as name:remake, for example 体温:36.5, or
        // 正常: with an empty remake.
        return bean["list"].asJsonArray.map { it.asJsonObject }.filter { it["isRecord"].asBoolean }
            .map { it["name"].asString + ":" + it["remake"].asString }
    }

    @Test
    fun logFlowMoodSexTemperatureAndWeight_theTabShowsThemAgain() {
        var tab = RecordTab()
        // flow "正常": the third of the period's flow levels
        val aunt = RcvHeadAddhealthBinding.bind(tab.row(HealthBean.TYPE_AUNT))
        val flow = RecordHost.rows(aunt.rcvItem)[0].findViewById<RecyclerView>(R.id.rcv_item)
        RecordHost.rows(flow)[2].performClick()
        RecordHost.await("flow stored") { stored(100) == listOf("正常:") }

        RcvItemAddHealthTypeChoosePBinding.bind(tab.row(HealthBean.TYPE_MOOD)).rcvItem.let { RecordHost.rows(it)[1].performClick() }
        RecordHost.await("mood stored") { stored(700) == listOf("开心:") }

        RcvMakeLoveItemBinding.bind(tab.row(HealthBean.TYPE_MAKE_LOVE)).switchHead.performClick()
        RecordHost.await("sex stored") { stored(300).size == 1 }

        tab.row(HealthBean.TYPE_TEMPERATURE).performClick()
        // 36.50 is accepted and stored as 36.5, dropping the trailing zero; the closed dialog and
        // the later 36.5°C text both check this.
        assertFalse(enter("36.50").isShowing)
        tab.row(HealthBean.TYPE_WEIGHT).performClick()
        enter("52")
        RecordHost.await("weight stored") { stored(500) == listOf("体温:36.5") && stored(600) == listOf("体重:52") }

        // A new RecordTab reads the day back from the backend rather than reusing the first tab's
        // state.
        tab = RecordTab()
        assertEquals("36.5°C", RcvItemAddHealthTypeMoreBinding.bind(tab.row(HealthBean.TYPE_TEMPERATURE)).tvRightText.text.toString())
        assertEquals("52Kg", RcvItemAddHealthTypeMoreBinding.bind(tab.row(HealthBean.TYPE_WEIGHT)).tvRightText.text.toString())
        assertTrue(RcvMakeLoveItemBinding.bind(tab.row(HealthBean.TYPE_MAKE_LOVE)).switchHead.isSelect)
    }

    @Test
    fun valuesOutsideTheRangesStayInTheDialogUnsent() {
        val tab = RecordTab()
        tab.row(HealthBean.TYPE_TEMPERATURE).performClick()
        assertTrue(enter("41").isShowing)
        // 41 is above the 40 limit and 34.9 below 35. Both stay in the dialog with a toast.
        assertEquals("体温不能超过40°C", ShadowToast.getTextOfLatestToast())
        assertTrue(enter("34.9").isShowing)
        assertEquals("体温不能低于35°C", ShadowToast.getTextOfLatestToast())
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.et_content).setText("")
        assertFalse(dialog.findViewById<TextView>(R.id.tv_commit).isEnabled)   // nothing typed: no commit
        dialog.dismiss()

        tab.row(HealthBean.TYPE_WEIGHT).performClick()
        assertTrue(enter("501").isShowing)
        assertEquals("体重不能超过500Kg", ShadowToast.getTextOfLatestToast())
        assertTrue(enter("19.5").isShowing)
        assertEquals("体重不能低于20Kg", ShadowToast.getTextOfLatestToast())
        // The condition holds at once. The checks after it read the backend and find no recorded
        // item for either type.
        RecordHost.await { true }
        assertEquals(emptyList<String>(), stored(500))
        assertEquals(emptyList<String>(), stored(600))
    }
}
