/*
 * Checks the Record tab's analysis screens against records posted to the test backend through
 * RecordHost. record() posts two five-day periods thirty days apart, plus flow, pain and two love
 * marks. healthAnalysis() opens the Record tab, taps its analyse entry and waits for the summary;
 * the other tests go on from there to the cycle and love pages and their history lists. open()
 * asserts that each started intent targets the expected class before building it. One test calls
 * LoveAnalyseVM directly to pin the day phases of the love chart.
 */
package com.renlatra.record

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.LineChart
import backend.AdServer
import com.google.gson.Gson
import com.melvabex.tidalhealth.ad.HealthAdLoader
import com.melvabex.tidalhealth.ad.MidasSdk
import com.minoto.ad.AdLoader
import com.minoto.http.NetWorkConfig
import com.renlatra.common.utils.AdStatusHelper
import com.renlatra.mine.config.ConfigDataHelper
import com.renlatra.record.analyse.local.AnalyseSP
import com.renlatra.record.main.repository.remote.RecordAPI
import com.valrivel.assemadbase.global.GlobalConstants
import com.renlatra.record.analyse.local.PeriodAnalyseTipsBean
import com.renlatra.record.analyse.ui.HealthAnalyseActivity
import com.renlatra.record.analyse.ui.LoveAnalyseVM
import com.renlatra.record.analyse.ui.LoveHistoryActivity
import com.renlatra.record.analyse.ui.LovedAnalyseActivity
import com.renlatra.record.analyse.ui.PeriodAnalyseActivity
import com.renlatra.record.analyse.ui.PeriodAnalyseRecordsActivity
import com.renlatra.record.analyse.widget.PeriodCardView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.InputStreamReader
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** Jobs 24-26: the health analysis opened from the Record tab, the cycle analysis and its history, the love analysis and its history. */
@RunWith(RobolectricTestRunner::class)
class AnalyseTest {
    private lateinit var token: String
    private val today = LocalDate.now()
    private val first = today.minusDays(40)
    /**
     * With first 40 days ago and last 10 days ago, today is day 11 of the current cycle. The
     * progress value and the chart length below are built on that.
     */
    private val last = today.minusDays(10)           // a 30-day cycle, two days longer than her 28

    @Before
    fun setUp() {
        RecordHost.start()
        token = RecordHost.login()
    }

    private fun record(periods: Boolean = true) {
        if (!periods) return
        // Both periods span five days, from start through start plus 4. This gives the 5 in 5/28
        // and the 5-day durations.
        RecordHost.call("api/v1/period/dot", """{"startDate":"$first","endDate":"${first.plusDays(4)}"}""", token)
        RecordHost.call("api/v1/period/dot", """{"startDate":"$last","endDate":"${last.plusDays(4)}"}""", token)
        for (d in 0..2L) dot(last.plusDays(d), 100, "132")            // flow 较多
        dot(last, 200, "136")                                          // pain 中度
        // Today minus 8 is last plus 2, inside the period. Today minus 1 is last plus 9, counted
        // as fertile. Together they give a love count of 2 with one love in the fertile window.
        dot(today.minusDays(8), 300, "301")                            // love in her period
        dot(today.minusDays(1), 300, "301")                            // love in the fertile window
    }

    private fun dot(day: LocalDate, type: Int, id: String) =
        RecordHost.call("api/v1/physiological/singleDot", """{"date":"$day","type":$type,"physiologicalStateIds":["$id"]}""", token)

    private fun <A : Activity> open(cls: Class<A>, intent: Intent?): A {
        assertEquals(cls.name, intent!!.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    private fun next() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    private fun healthAnalysis(): HealthAnalyseActivity {
        val tab = RecordTab()
        tab.activity.findViewById<View>(R.id.tv_analyse).performClick()
        // The start may be recorded on the tab's activity or on the application, so the tab's
        // queue is read first and the application's second.
        val page = open(HealthAnalyseActivity::class.java, shadowOf(tab.activity).nextStartedActivity ?: next())
        RecordHost.await("the analysis") { page.binding.tvStartDate.text.isNotEmpty() }
        return page
    }

    @Test
    fun healthAnalysis_fromTheRecordTab() {
        record()
        val b = healthAnalysis().binding
        val md = DateTimeFormatter.ofPattern("MM月dd日")
        assertEquals("${last.format(md)}-今天", b.tvPeriodDate.text.toString())   // her cycle is still going on
        // 5 is the recorded period length and 28 the user's cycle.
        assertEquals("5/28", b.tvPeriod.text.toString())
        // The current start came 30 days after the first, two days later than a 28-day cycle. The
        // cycle-length figure reads the same 2-day difference.
        assertEquals("延后2天", b.tvStartDate.text.toString())
        assertEquals("延长2天", b.tvCycleDate.text.toString())
        assertEquals("2", b.tvLoveCount.text.toString())
        assertEquals("1", b.tvEasyLove.text.toString())
        assertEquals("10%", b.tvLoveProg.text.toString())
        assertEquals(View.GONE, b.adBg1.visibility)                   // the video unlock is off in the served config
        // 11 × 100 / 28 is 39.28, kept as 39.
        assertEquals(39, b.progress.progress)                          // day 11 of 28, as a percentage
        // No weight is recorded; null chart data is counted as zero entries.
        assertEquals(0, b.mpWeight.data?.entryCount ?: 0)

        // with the analysis video on (jkfx_js), as LaunchVM keeps the config and HealthApp starts the ads: a reward video unlocks
        AdServer.switches["jkfx_js"] = 1
        // The config is fetched again after the switch is set, and its two switch maps are copied
        // into AdStatusHelper and ConfigDataHelper.
        val config = NetWorkConfig.create(RecordAPI::class.java).getConfigInfo().blockingFirst().data!!
        AdStatusHelper.advertSwitch = config.advertSwitch
        ConfigDataHelper.functionBlockSwitch = config.functionBlockSwitch
        AdLoader.inject(HealthAdLoader())
        // Because the value is reset to 0 before MidasSdk.init, the await below passes only once
        // it has been set anew.
        GlobalConstants.sAdsSourceValidTime = 0
        MidasSdk.init(RuntimeEnvironment.getApplication())
        RecordHost.await("ad config") { GlobalConstants.sAdsSourceValidTime == 30_000L }
        val locked = healthAnalysis().binding
        assertEquals(View.VISIBLE, locked.adBg1.visibility)
        // Tapping the locked period card starts the reward; the await passes once its cover is
        // hidden.
        locked.clPeriod.performClick()
        RecordHost.await("the reward") { locked.adBg1.visibility == View.GONE }
        // The unlock is kept in AnalyseSP under the period key. Only the period card's cover goes,
        // so adBg2 stays shown.
        assertTrue(AnalyseSP.getBoolean("analyse_video_ad_period", false))
        assertEquals(View.VISIBLE, locked.adBg2.visibility)
    }

    @Test
    fun cycleAnalysisAndPastCycles() {
        record()
        healthAnalysis().binding.clPeriod.performClick()
        val page = open(PeriodAnalyseActivity::class.java, next())
        RecordHost.await("the cycle") { page.findViewById<TextView>(R.id.tv_analyse_result)?.text?.isNotEmpty() == true }
        assertEquals("经期有异常，痛经明显", page.findViewById<TextView>(R.id.tv_analyse_result).text.toString())
        val card = { id: Int -> page.findViewById<PeriodCardView>(id) }
        assertEquals(1, card(R.id.pv_analyse_flow).state)
        assertEquals("偏多", card(R.id.pv_analyse_flow).findViewById<TextView>(R.id.tv_state).text.toString())
        assertEquals("中度", card(R.id.pv_analyse_pain).findViewById<TextView>(R.id.tv_state).text.toString())
        assertEquals("5天", card(R.id.pv_analyse_duration).findViewById<TextView>(R.id.tv_state).text.toString())
        assertEquals(0, card(R.id.pv_analyse_duration).state)
        assertEquals("延后2天", card(R.id.pv_analyse_date).findViewById<TextView>(R.id.tv_state).text.toString())
        // The description is not pinned to one text. It must be one of the middle-level
        // dysmenorrhea tips read from the app's period_analyse_result.json asset.
        val tips = Gson().fromJson(InputStreamReader(page.assets.open("data/period_analyse_result.json")), PeriodAnalyseTipsBean::class.java)
        assertTrue(tips.dysmenorrhea.middle.contains(page.findViewById<TextView>(R.id.tv_analyse_desc).text.toString()))

        shadowOf(page).clickMenuItem(R.id.item_history)
        val history = open(PeriodAnalyseRecordsActivity::class.java, next())
        val list = history.findViewById<RecyclerView>(R.id.mRecyclerView)
        // At least two rows are awaited, because each recorded period starts a cycle.
        RecordHost.await("the cycles") { (list.adapter?.itemCount ?: 0) >= 2 }
        val rows = RecordHost.rows(list)
        val date = { i: Int -> rows[i].findViewById<TextView>(R.id.tv_date).text.toString() }
        assertEquals(last.toString().replace("-", "/"), date(0))      // the latest first
        assertEquals(first.toString().replace("-", "/"), date(1))
        // rows[1] is the first period: 30 days from its start to the next start, and 5 days long.
        assertEquals("30", rows[1].findViewById<TextView>(R.id.tv_cycle).text.toString())
        assertEquals("5", rows[1].findViewById<TextView>(R.id.tv_duration).text.toString())
    }

    @Test
    fun loveAnalysisAndItsHistory() {
        record()
        healthAnalysis().binding.clLove.performClick()
        val page = open(LovedAnalyseActivity::class.java, next())
        RecordHost.await("the chart") { page.findViewById<LineChart>(R.id.mp_line_chart).data != null }
        assertEquals("2", page.findViewById<TextView>(R.id.tv_love_count).text.toString())
        assertEquals("10%", page.findViewById<TextView>(R.id.tv_probability).text.toString())
        // One love falls outside the fertile window (the period day) and one falls inside it.
        assertTrue(page.findViewById<TextView>(R.id.tv_analyse).text.startsWith("本周期内非易孕期爱爱次数1次,易孕期爱爱次数1次\n"))
        // Index i is day i + 1 of the cycle. So index 9 is last plus 9, which is yesterday, and
        // index 8 is the day before.
        val chart = page.findViewById<LineChart>(R.id.mp_line_chart).data.getDataSetByIndex(0)
        assertEquals(11, chart.entryCount)                             // each day of the cycle up to today
        assertEquals(10f, chart.getEntryForIndex(9).y)                 // the fertile day she recorded
        assertEquals(1f, chart.getEntryForIndex(8).y)                  // no love that day

        shadowOf(page).clickMenuItem(R.id.item_history)
        val history = open(LoveHistoryActivity::class.java, next())
        val list = history.findViewById<RecyclerView>(R.id.mRecyclerView)
        // Exactly two rows, one per love mark, with the latest first: yesterday in the fertile
        // window, then the one in the period.
        RecordHost.await("the history") { (list.adapter?.itemCount ?: 0) == 2 }
        val rows = RecordHost.rows(list)
        assertEquals(today.minusDays(1).toString(), rows[0].findViewById<TextView>(R.id.tv_date).text.toString())
        assertEquals("易孕期", rows[0].findViewById<TextView>(R.id.tv_mode).text.toString())
        assertEquals("月经期", rows[1].findViewById<TextView>(R.id.tv_mode).text.toString())
    }

    @Test
    fun nothingRecordedYet_everyFigureReadsUnknown() {
        // Nothing is posted here, so the summary falls back to its unknown and not-recorded texts,
        // and the love page hides its chart.
        val b = healthAnalysis().binding
        assertEquals("未知", b.tvPeriod.text.toString())
        assertEquals("未记录", b.tvStartDate.text.toString())
        assertEquals("未记录", b.tvLoveCount.text.toString())
        assertEquals("未知", b.tvLoveProg.text.toString())
        b.clLove.performClick()
        val love = open(LovedAnalyseActivity::class.java, next())
        assertEquals(View.GONE, love.findViewById<View>(R.id.cl_chart).visibility)
        assertEquals("未知", love.findViewById<TextView>(R.id.tv_probability).text.toString())
        assertTrue(love.findViewById<TextView>(R.id.tv_analyse).text.endsWith("只有在周期内完整的记录爱爱次数，才会有爱爱分析哦！"))
    }

    @Test
    fun loveChartPhases_periodThenFertileWindowThenSafe() {
        val vm = LoveAnalyseVM()
        val f = SimpleDateFormat("yyyy-MM-dd")
        vm.startDate = f.parse("2024-03-01")
        vm.cycle = 28
        vm.menesure = 5
        // With a start on the 1st, a 28-day cycle and a 5-day period, the next start falls on the
        // 29th. Day 5 is still in the period (0), and day 6 returns 2.
        assertEquals(0, vm.getData("2024-03-05"))      // the fifth and last period day
        assertEquals(2, vm.getData("2024-03-06"))
        // Days from 19 to 10 before the next start return 1. The 20th, 9 days before, is back to
        // 2.
        assertEquals(1, vm.getData("2024-03-10"))      // 19 days before the next start
        assertEquals(1, vm.getData("2024-03-19"))      // 10 days before it
        assertEquals(2, vm.getData("2024-03-20"))
    }
}
