/*
 * Shows a love-analysis screen for one cycle, using route extras that carry two counts, a
 * probability percentage, a date range, menesure, cycle and a period flag. initView injects those
 * extras, picks an icon and a text from the probability band and the mine provider's mode, and
 * styles the two count labels. initData passes the date range, menesure and cycle to
 * LoveAnalyseVM, starts the request and observes the result. Each returned record becomes a chart
 * point, an x label and colours, and pull-to-refresh repeats the same request. onResume and
 * onPause send paired trace events around the time the screen is visible.
 */
package com.renlatra.record.analyse.ui

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.github.mikephil.charting.data.Entry
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.ToastUtils
import com.renlatra.record.R
import com.renlatra.record.analyse.local.LoveAnalyseTipsBean
import com.renlatra.record.analyse.widget.LineChart
import com.renlatra.record.databinding.AnalyseActivityLoveBinding
import com.renlatra.service.mine.IMineProvider
import com.xn.framework.App
import com.xn.framework.ui.BaseActivity
import com.xn.trace.Trace
import java.io.InputStream
import java.io.InputStreamReader
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Random

@Route(path = "/record/love_analysis")
class LovedAnalyseActivity : BaseActivity() {

    private lateinit var binding: AnalyseActivityLoveBinding

    /**
     * Produces month/day labels for chart points that are not today.
     */
    private val dateFormatMD by lazy {
        SimpleDateFormat("MM/dd")
    }

    /**
     * Lazy so the startDate and endDate initializers can use it while the object is being built;
     * it also parses those strings and the record dates.
     */
    private val dateFormatYMD by lazy {
        SimpleDateFormat("yyyy-MM-dd")
    }


    @Autowired(name = "loveCount")
    @JvmField
    var loveCount = 0


    @Autowired(name = "easyLoveCount")
    @JvmField
    var easyLoveCount = 0


    @Autowired(name = "preProbability")
    @JvmField
    var preProbability = -1


    @Autowired(name = "startDate")
    @JvmField
    var startDate: String = dateFormatYMD.format(Date()).toString()


    @Autowired(name = "endDate")
    @JvmField
    var endDate: String = dateFormatYMD.format(Date()).toString()


    @Autowired(name = "menesure")
    @JvmField
    var menesure: Int = 5


    @Autowired(name = "cycle")
    @JvmField
    var cycle: Int = 28


    @Autowired(name = "isPeriod")
    @JvmField
    var isPeriod = true


    private lateinit var mViewModel: LoveAnalyseVM

    override fun setContentView() {
        binding = AnalyseActivityLoveBinding.inflate(layoutInflater)
        setContentView(binding.root, true)
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The history item opens the history route, and every item still falls through to super,
        // whose result is returned.
        when (item.itemId) {
            R.id.item_history -> {
                ARouter.getInstance().build("/record/love_history").navigation()
            }
        }
        return super.onOptionsItemSelected(item)

    }

    /**
     * The non-easy figure is count minus easyCount: 5 and 2 give 3 non-easy and 2 easy.
     */
    fun getText(count: Int, easyCount: Int): String {
        return "本周期内非易孕期爱爱次数" + (count - easyCount) + "次,易孕期爱爱次数" + easyCount + "次\n"
    }

    override fun initView() {
        // Has to run before any autowired field is read below, because it replaces the defaults
        // with the extras.
        ARouter.getInstance().inject(this)
        setMenuId(R.menu.record_menu)
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init()
        binding.mpLineChart.setNoDataText("没有数据")
        binding.mpLineChart.setNoDataTextColor(ContextCompat.getColor(this, R.color.base_text_color_gray_a5a5))
        this.title = "爱爱分析"

        val gson = Gson()
        // The asset supplies the low, middle, high and unkonw tip lists used whenever the mode
        // type is not 1.
        val stream: InputStream = App.getContext().resources.assets.open("data/love_analyse.json")


        val loveAnalyseTipsBean: LoveAnalyseTipsBean = gson.fromJson(InputStreamReader(stream), object: TypeToken<LoveAnalyseTipsBean>(){}.type )

        if (isPeriod) binding.clChart.visibility = View.GONE else binding.clChart.visibility = View.VISIBLE
        // Mode type 1 selects fixed texts; any other value selects a random tip from the asset.
        val mineProvider = ARouter.getInstance().build("/mine/provider").navigation() as IMineProvider;

        if (preProbability != -1) {
            binding.ivProbability.visibility = View.VISIBLE
            binding.tvProbability.text = "$preProbability%"
            // Bands: up to 5 is low, 6 to 25 is middle, above 25 is high; for example 5 is low, 6
            // is middle and 30 is high.
            if (preProbability <= 5) {
                binding.ivProbability.setImageDrawable(getDrawable(R.mipmap.analyse_love_probility_low))
                if (mineProvider.getModeType() == 1) {
                    binding.tvAnalyse.text =
                        getText(loveCount, easyLoveCount) + "本次周期的爱爱受孕机率级低哦，就算在受孕率低的时间爱爱，也不要忘记避孕哦，以免有意外发生损伤身体~"
                } else {
                    // nextInt(4) picks from the first four tips, so each list in the asset needs
                    // at least four entries.
                    binding.tvAnalyse.text = getText(loveCount, easyLoveCount) +loveAnalyseTipsBean.low[Random().nextInt(4)].tip
                }
            } else if (preProbability <= 25) {
                binding.ivProbability.setImageDrawable(getDrawable(R.mipmap.analyse_love_probility_mid))
                if (mineProvider.getModeType() == 1) {
                    binding.tvAnalyse.text =
                        getText(loveCount, easyLoveCount)  + "本次周期的爱爱有一定机率怀宝宝呢，一定要确保避孕措施完善哦！记录完整周期后可以看到智能预测的易孕时间，避过这几天爱爱更好哦~如果感情到了没注意到时间就必须要做好避孕措施！"
                } else {
                    binding.tvAnalyse.text = getText(loveCount, easyLoveCount)  + loveAnalyseTipsBean.middle[Random().nextInt(4)].tip
                }
            } else {
                binding.ivProbability.setImageDrawable(getDrawable(R.mipmap.analyse_love_probility_high))
                if (mineProvider.getModeType() == 1) {
                    binding.tvAnalyse.text =
                        getText(loveCount, easyLoveCount)  + "本次周期爱爱极容易怀宝宝哦，如果避孕措施没有完善一定要注意身体是否有异常，之后可以在受孕率低的时间爱爱，享受的同时还更安全！当然避孕措施也要做到位呢！"
                } else {
                    binding.tvAnalyse.text = getText(loveCount, easyLoveCount)  + loveAnalyseTipsBean.high[Random().nextInt(4)].tip
                }
            }
        } else {
            binding.tvProbability.text = "未知"
            binding.ivProbability.visibility = View.INVISIBLE
            if (mineProvider.getModeType() == 1) {
                binding.tvAnalyse.text = getText(loveCount, easyLoveCount)  + "只有在周期内完整的记录爱爱次数，才会有爱爱分析哦！"
            } else {
                // Unlike the other branches, this one shows only the tip, without the count
                // sentence from getText.
                binding.tvAnalyse.text = loveAnalyseTipsBean.unkonw[Random().nextInt(4)].tip
            }
        }


        // A zero count shows a small, faded placeholder instead of the number; the easy count
        // below follows the same rule.
        if (loveCount != 0) {
            binding.tvLoveCount.textSize = 44f
            binding.tvLoveCount.alpha = 1f
            binding.tvLoveCount.text = "$loveCount"
        } else {
            binding.tvLoveCount.textSize = 16f
            binding.tvLoveCount.alpha = 0.4f
            binding.tvLoveCount.text = "未记录"
        }


        if (easyLoveCount != 0) {
            binding.tvEasyLoveCount.textSize = 44f
            binding.tvEasyLoveCount.alpha = 1f
            binding.tvEasyLoveCount.text = "$easyLoveCount"
        } else {
            binding.tvEasyLoveCount.textSize = 16f
            binding.tvEasyLoveCount.alpha = 0.4f
            binding.tvEasyLoveCount.text = "未记录"
        }

        binding.mSmartRefreshLayout.setEnableLoadMore(false)

        // A refresh repeats the initial request, and the observer ends the refresh animation.
        binding.mSmartRefreshLayout.setOnRefreshListener {
            mViewModel.getLoveAnalyseDatas_2()
        }
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume as a single exposure event.
        Trace.Builder("love_analysis_custom")
            .name("爱爱分析页面曝光")
            .page("我的")
            .type("custom")
            .commit()

        // pageStart here and pageEnd in onPause share the same id, so each pair brackets one
        // visible period.
        Trace.Builder("love_analysis_viewpage")
            .name("爱爱分析页面曝光时长")
            .page("爱爱分析")
            .type("pageStart")
            .commit()
    }

    override fun onPause() {
        super.onPause()
        Trace.Builder("love_analysis_viewpage")
            .name("爱爱分析页面曝光时长")
            .page("爱爱分析")
            .type("pageEnd")
            .commit()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Scoped to this activity, so the same view model is returned across configuration
        // changes.
        mViewModel = ViewModelProvider(this).get(LoveAnalyseVM::class.java)

        // Parsing uses the yyyy-MM-dd pattern that also produced the defaults.
        mViewModel.startDate = dateFormatYMD.parse(startDate)

        mViewModel.endDate = dateFormatYMD.parse(endDate)

        mViewModel.menesure = menesure

        mViewModel.cycle = cycle

        mViewModel.getLoveAnalyseDatas_2()

        mViewModel.loveAnalyseDatas.observe(this, {
            // Called first so the refresh indicator stops on both success and failure.
            binding.mSmartRefreshLayout.finishRefresh()
            if (it.isSuccessful()) {
                val entries = ArrayList<Entry>()
                val xValues = ArrayList<String>()
                val circleColors = ArrayList<Int>()
                val colors = ArrayList<Int>()

                //添加坐标和值
                it.data?.records?.forEachIndexed { index, recordsItem ->

                    if (dateFormatYMD.format(Date()) == recordsItem.makeLoveDate) {
                        // The match is string equality, so a record counts as today only when its
                        // date is in exactly yyyy-MM-dd form.
                        xValues.add("今天")
                    } else {
                        xValues.add(dateFormatMD.format(dateFormatYMD.parse(recordsItem.makeLoveDate)))
                    }

                    // The list index is the x position, so xValues[i] labels entry i.
                    entries.add(Entry(index.toFloat(), recordsItem.pregnancyProbability))
                    // 0: period, 1: easy, anything else: safe
                    when (recordsItem.model) {
                        0 -> {
                            // colors skips index 0 and ends up one shorter than circleColors:
                            // three records give two colours and three circle colours.
                            if (index > 0) colors.add(ContextCompat.getColor(this, R.color.chart_period_default))
                            circleColors.add(ContextCompat.getColor(this, R.color.chart_period_default))
                        }
                        1 -> {
                            if (index > 0) colors.add(ContextCompat.getColor(this, R.color.chart_easy_default))
                            circleColors.add(ContextCompat.getColor(this, R.color.chart_easy_default))
                        }
                        else -> {
                            if (index > 0) colors.add(ContextCompat.getColor(this, R.color.chart_safe_default))
                            circleColors.add(ContextCompat.getColor(this, R.color.chart_safe_default))
                        }
                    }
                }

                //初始化图表数据
                LineChart.initChart(binding.mpLineChart, xValues)

                // initChart always runs, but data is set only when at least one record exists,
                // which rules out null or empty records.
                if (entries.size != 0) {
                    LineChart.setChartData(
                        binding.mpLineChart,
                        entries,
                        colors,
                        circleColors,
                        ContextCompat.getColor(this, R.color.chart_love_marker_text),
                        R.drawable.analyse_love_marker_shape
                    )
                }

            } else {
                // On failure the result's msg is shown as a toast and the chart is left as it was.
                ToastUtils.show(it.msg)
            }
        })
    }

}
