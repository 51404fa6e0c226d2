/*
 * Checks that symptoms picked on the symptom page are saved to the backend and then shown on the
 * Record tab. The page is opened through the router with the tab's symptom bean and today's date,
 * and is built from the queued intent. Taps toggle a symptom, so a second tap deselects it. After
 * the save finishes the page, the test waits for the tab row's text, then reads the day back from
 * the API and keeps only the entries flagged isRecord.
 */
package com.renlatra.record

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.melvabex.common.config.INTENTKEY_MAPPARAM
import com.melvabex.common.config.INTENTKEY_SELECT_TIME
import com.minoto.http.utils.GsonUtils
import com.renlatra.record.databinding.RcvItemAddHealthTypeMoreBinding
import com.renlatra.record.main.repository.remote.resp.HealthBean
import com.renlatra.record.main.ui.SymptomActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate

/** Job 21: a day's symptoms picked on the symptom page (/record/symptom) and shown on the Record tab. */
@RunWith(RobolectricTestRunner::class)
class SymptomTest {

    @Test
    fun pickSymptomsAndSave_theTabListsThem() {
        val app = RecordHost.start()
        val token = RecordHost.login()
        val tab = RecordTab()
        // The bean goes to the page as JSON, so the page starts from the same data the tab shows.
        val bean = tab.adapter().dataList.first { it.type == HealthBean.TYPE_PHYSIOLOGICAL_SYMPTOMS }
        // the tab's symptom row opens /record/symptom through the home provider (RouteFactory.goPageWithParams)
        ARouter.getInstance().build("/record/symptom")
            .withString(INTENTKEY_MAPPARAM, GsonUtils.toJson(bean))
            .withString(INTENTKEY_SELECT_TIME, LocalDate.now().toString())
            .navigation(app)
        // navigation only queues the intent on the application, so the activity is built from it
        // by hand.
        val intent = shadowOf(app).nextStartedActivity
        val page = Robolectric.buildActivity(SymptomActivity::class.java, intent).setup().get()
        val groups = page.findViewById<RecyclerView>(R.id.mRecyclerView)
        RecordHost.await("symptom groups") { groups.adapter != null }
        // This is the grid of symptom cells inside the first group row.
        val whole = RecordHost.rows(groups)[0].findViewById<RecyclerView>(R.id.fy_symptom)
        val cells = RecordHost.rows(whole)
        cells[1].findViewById<TextView>(R.id.tv_symptom_title).performClick()   // 头痛
        cells[2].findViewById<TextView>(R.id.tv_symptom_title).performClick()   // 失眠
        cells[2].findViewById<TextView>(R.id.tv_symptom_title).performClick()   // changed her mind
        page.findViewById<TextView>(R.id.tv_topbar_right).performClick()        // 保存
        // The page finishes only after the save, so the wait stands for a completed save.
        RecordHost.await("saved") { page.isFinishing }

        RecordHost.await("the tab's symptom row") {
            // The wait also covers the tab's own refresh after the page closes, since the row text
            // changes only then.
            RcvItemAddHealthTypeMoreBinding.bind(tab.row(HealthBean.TYPE_PHYSIOLOGICAL_SYMPTOMS)).tvRightText.text.toString() == "头痛"
        }
        // Type 400 picks the symptom section of the day's default records. Its groups are
        // flattened and only the recorded entries are kept, so the symptom that was toggled off
        // must be absent.
        val stored = RecordHost.get("api/v1/physiological/info?date=${LocalDate.now()}", token)!!.asJsonObject["default"].asJsonArray
            .map { it.asJsonObject }.first { it["type"].asInt == 400 }["symptoms"].asJsonArray
            .flatMap { it.asJsonObject["list"].asJsonArray.map { i -> i.asJsonObject } }.filter { it["isRecord"].asBoolean }
        assertEquals(listOf("头痛"), stored.map { it["name"].asString })
    }
}
