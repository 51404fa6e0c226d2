package com.renlatra.record.analyse.ui

import android.Manifest
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.github.mikephil.charting.data.Entry
import com.gyf.immersionbar.ImmersionBar
import com.melvabex.common.util.AppTimeUtils
import com.hjq.toast.ToastUtils
import com.vallaren.widget.loading.LoadingView
import com.renlatra.base.ktx.dp
import com.renlatra.common.utils.AdStatusHelper
import com.renlatra.common.utils.AdUtils
import com.renlatra.mine.MineManager
import com.renlatra.mine.config.ConfigDataHelper
import com.renlatra.record.R
import com.renlatra.record.analyse.local.AnalyseSP
import com.renlatra.record.analyse.repository.resp.AnalyseBean
import com.renlatra.record.analyse.widget.LineChart as AnalyseLineChart
import com.renlatra.record.databinding.AnalyseActivityMainBinding
import com.renlatra.service.record.EventAddedPeriod
import com.minoto.ad.Ad
import com.minoto.ad.AdLog
import com.minoto.ad.OnAdListener
import com.minoto.ad.OnRewardAdListener
import com.minoto.ad.RewardAd
import com.xn.framework.ui.BaseActivity
import com.xn.trace.Trace
import com.xn.utils.XNClickUtil
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.math.abs
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pub.devrel.easypermissions.EasyPermissions

/**
 * 健康分析
 */
class HealthAnalyseActivity : BaseActivity() {
    private lateinit var mViewModel: HealthAnalyseVM
    lateinit var binding: AnalyseActivityMainBinding

    private val dateFormatMD by lazy { SimpleDateFormat("MM/dd") }
    private val dateFormatMD1 by lazy { SimpleDateFormat("MM月dd日") }
    private val dateFormatYMD by lazy { SimpleDateFormat("yyyy-MM-dd") }

    //爱爱次数
    private var loveCount = -1

    //有效爱爱次数
    private var easyLoveCount = -1

    //怀孕概率
    private var preProbility = -1
    private var startDate = ""
    private var endDate = ""

    val mPermission = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )
    private var mRequestCode = 1234
    private var mPerms: Array<String>? = null
    private var isPeriod = false


    /**
     * 是否有需要权限
     */
    fun hasNeedPermissions(perms: Array<String>): Boolean {
        return EasyPermissions.hasPermissions(this, *perms)
    }

    override fun setContentView() {
        binding = AnalyseActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration is paired with the unregister in onDestroy, so events stop reaching a
        // destroyed activity.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private var menesure = 0//预计经期天数
    private var cycle = 0//周期天数
    /**
     * type 1 unlocks the period section. Any other value unlocks the love section.
     */
    private fun loadVideoAd(type: Int) {
        RewardAd.Builder().position("ad_pos_analyse_main").source("midas")
            .listener(object : OnRewardAdListener {
                override fun onSendReward() {
                    if (type == 1) {
                        binding.adBg1.visibility = View.GONE
                        Trace.Builder("unlocked_menstruation_custom")
                            .name("月经分析解锁成功上报").page("健康分析")
                            .type("custom").commit()
                        // The unlock is saved, so the overlay stays hidden on later visits because
                        // initView checks this key.
                        AnalyseSP.putBoolean("analyse_video_ad_period", true)
                    } else {
                        binding.adBg2.visibility = View.GONE
                        Trace.Builder("love_unlock_custom")
                            .name("爱爱分析解锁成功上报").page("健康分析")
                            .type("custom").commit()
                        AnalyseSP.putBoolean("analyse_video_ad_love", true)
                    }
                }
            }).load()
    }

    private fun preLoadAd() {
        RewardAd.preload("ad_pos_analyse_main")
    }

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(true, 1.0f).init()
        // Preload the reward ad only while at least one of the two sections is still locked.
        if (!(AnalyseSP.getBoolean("analyse_video_ad_period", false) && AnalyseSP.getBoolean(
                "analyse_video_ad_love",
                false
            ))
        ) {
            preLoadAd()
        }

        // The lock overlay appears only if the section is not yet unlocked and both remote
        // switches are on. If either switch is off, the section stays open without an ad.
        if (!AnalyseSP.getBoolean("analyse_video_ad_period", false) && AdStatusHelper.isHealthVideoAd() && ConfigDataHelper.isOpenIm()) {
            binding.adBg1.visibility = View.VISIBLE
        }
        if (!AnalyseSP.getBoolean("analyse_video_ad_love", false) && AdStatusHelper.isHealthVideoAd() && ConfigDataHelper.isOpenIm()) {
            binding.adBg2.visibility = View.VISIBLE
        }
        //默认文案
        binding.mpWeight.setNoDataText("没有数据")
        binding.mpWeight.setNoDataTextColor(ContextCompat.getColor(this, R.color.base_text_color_gray_a5a5))
        binding.mpTemperature.setNoDataText("没有数据")
        binding.mpTemperature.setNoDataTextColor(
            ContextCompat.getColor(
                this,
                R.color.base_text_color_gray_a5a5
            )
        )
        // The date is written only when an ad actually fills. So with no stored date the ad always
        // loads, and after that it loads only when the comparison with today returns -1.
        val spdate = AnalyseSP.getString("analyse_ad_date", "")
        if (spdate.isNullOrEmpty()) {
            loadAd()
        } else {
            if (AppTimeUtils.judgeYYYYMMDD(
                    dateFormatYMD.format(Date()),
                    AnalyseSP.getString("analyse_ad_date", "")
                ) == -1
            ) {
                loadAd()
            }
        }


        binding.ivTop.measure(0, 0)
        // Title fade distance. alpha = scrollY / height, so scrolling half of the 182dp gives 0.5,
        // and it is clamped at 1 from there on.
        val height = 182.dp
        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            if (scrollY >= height) {
                binding.barText.alpha = 1.0f
            } else {
                binding.barText.alpha =  scrollY.toFloat() / height
            }

        })
        binding.srlContent.setOnRefreshListener {
            mViewModel.getAnalyseDatas_2()
            // The spinner is cleared right away instead of when the reply arrives. The observer in
            // initData then updates the views.
            binding.srlContent.isRefreshing = false
        }
        // Only the retry path switches the loading view to "ing". Pull-to-refresh and event
        // refreshes reload without it.
        binding.mLoadingView.setOnRetryListener {//重试
            getDatas()
        }
        binding.clPeriod.setOnClickListener {
            if (XNClickUtil.isOnDoubleClick()) return@setOnClickListener
            // The overlay's visibility is the lock state. GONE means the section was unlocked,
            // either now or earlier through AnalyseSP.
            if (binding.adBg1.visibility == View.GONE) {
                Trace.Builder("menstrual_period_analysis_click")
                    .name("经期分析点击").page("健康分析")
                    .type("click").commit()
                ARouter.getInstance().build("/record/period_analyse").navigation()
            } else {
                Trace.Builder("unlocked_menstruation_click")
                    .name("月经分析解锁点击").page("健康分析")
                    .type("click").commit()
                loadVideoAd(1)
            }
        }
        binding.clLove.setOnClickListener {
            if (XNClickUtil.isOnDoubleClick()) return@setOnClickListener
            if (binding.adBg2.visibility == View.GONE) {
                Trace.Builder("love_analysis_click")
                    .name("爱爱分析点击").page("健康分析")
                    .type("click").commit()
                // When isPeriod is false, the full period context (dates, probability, menesure,
                // cycle) is forwarded. Otherwise only the two counts are sent, and the target page
                // gets its defaults for the rest.
                if (!isPeriod) {
                    ARouter.getInstance().build("/record/love_analysis")
                        .withInt("loveCount", loveCount)
                        .withInt("easyLoveCount", easyLoveCount)
                        .withInt("preProbability", preProbility)
                        .withString("startDate", startDate)
                        .withString("endDate", endDate)
                        .withInt("menesure", menesure)
                        .withInt("cycle", cycle)
                        .withBoolean("isPeriod", isPeriod).navigation()
                } else {
                    ARouter.getInstance().build("/record/love_analysis")
                        .withInt("loveCount", loveCount)
                        .withInt("easyLoveCount", easyLoveCount).navigation()
                }
            } else {
                Trace.Builder("love_unlock_click")
                    .name("爱爱分析解锁点击").page("健康分析")
                    .type("click").commit()
                loadVideoAd(2)
            }

        }

    }

    private fun getDatas() {
        binding.mLoadingView.notifyDataChanged(LoadingView.State.ing)
        mViewModel.getAnalyseDatas_2()
    }

    private fun loadAd() {
        Ad.Builder().position("ad_pos_health_analyse")
            .listener(object : OnAdListener {
                private var adDialog: Dialog? = null
                override fun onAdManualFill(view: View) {
                    AdLog.log("onAdManualFill:$view")
                    AnalyseSP.putString(
                        "analyse_ad_date",
                        dateFormatYMD.format(Date())
                    )
                    // The dialog is kept so that onAdClose can dismiss it. A close before any fill
                    // does nothing, because adDialog is still null.
                    adDialog = AdUtils.showAdDialog(this@HealthAnalyseActivity, view) {}
                }

                override fun onAdClose() {
                    adDialog?.dismiss()
                }
            }).load()
    }

    override fun initData(savedInstanceState: Bundle?) {
        mViewModel = ViewModelProvider(this).get(HealthAnalyseVM::class.java)
        mViewModel.getAnalyseDatas().observe(this) { resp ->
            if (resp.isSuccessful) {
                binding.mLoadingView.notifyDataChanged(LoadingView.State.done)
                val data = resp.data as AnalyseBean

                // The elvis binds tighter than ==, so this reads (isPeriod ?: 0) == 0. A missing
                // healthAnalyse or flag therefore sets isPeriod to true, and the screen takes the
                // "未记录" branch below.
                isPeriod = data.healthAnalyse?.isPeriod ?: 0 == 0
                loveCount = data.healthAnalyse?.loveTotalTime ?: 0
                easyLoveCount = data.healthAnalyse?.easyLoveTime ?: 0
                // 设置爱爱次数，有效爱爱次数
                if (loveCount == 0) {
                    binding.tvLoveCount.text = "未记录"
                } else {
                    binding.tvLoveCount.text = "$loveCount"

                }
                if (easyLoveCount == 0) {
                    binding.tvEasyLove.text = "未记录"
                } else {
                    binding.tvEasyLove.text = "$easyLoveCount"
                }
                // When isPeriod is true, this branch overwrites tvEasyLove with "未记录" even if
                // easyLoveCount was just written above. It also resets both progress rings to 0.
                if (isPeriod) {
                    binding.tvEasyLove.text = "未记录"
                    binding.tvLoveProg.text = "未知"
                    binding.tvPeriodDate.text = "未记录"
                    binding.tvLoveDate.text = "未记录"
                    binding.tvStartDate.text = "未记录"
                    binding.tvCycleDate.text = "未记录"
                    binding.tvPeriod.textSize = 24f
                    binding.tvPeriod.text = "未知"
                    binding.tvStartDate.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    binding.tvCycleDate.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    binding.progress.setProgress(0, 500)
                    binding.progress1.setProgress(0, 500)
                } else {

                    // 经期日期赋值
                    menesure = data.healthAnalyse?.lastPeriodAverageDays ?: 5
                    cycle = data.cycleDays ?: 28
                    val lastPeriodStartDate = data.healthAnalyse?.lastPeriodStartDate
                    if (!lastPeriodStartDate.isNullOrBlank()) {
                        startDate = dateFormatYMD.format(dateFormatYMD.parse(lastPeriodStartDate))
                        val lastPeriodCycleEndDate = data.healthAnalyse?.lastPeriodCycleEndDate
                        // A positive comparison result shows the range ending at
                        // lastPeriodCycleEndDate. Any other result closes the range at today, and
                        // endDate becomes today's date.
                        if (AppTimeUtils.judgeYYYYMMDD(lastPeriodCycleEndDate, dateFormatYMD.format(Date())) > 0) {
                            endDate = dateFormatYMD.format(dateFormatYMD.parse(lastPeriodCycleEndDate))
                            binding.tvPeriodDate.text =
                                "${dateFormatMD1.format(dateFormatYMD.parse(lastPeriodStartDate))}-${
                                    dateFormatMD1.format(dateFormatYMD.parse(lastPeriodCycleEndDate))
                                }"
                            binding.tvLoveDate.text =
                                "${dateFormatMD1.format(dateFormatYMD.parse(lastPeriodStartDate))}-${
                                    dateFormatMD1.format(dateFormatYMD.parse(lastPeriodCycleEndDate))
                                }"
                        } else {
                            endDate = dateFormatYMD.format(Date())
                            binding.tvPeriodDate.text =
                                "${dateFormatMD1.format(dateFormatYMD.parse(lastPeriodStartDate))}-今天"
                            binding.tvLoveDate.text =
                                "${dateFormatMD1.format(dateFormatYMD.parse(lastPeriodStartDate))}-今天"

                        }
                    }
                    //爱爱数据
                    val pregnancyProbability = data.healthAnalyse?.pregnancyProbability
                    // A probability of 0 counts the same as null. Both show "未知" and store -1, the
                    // value the field starts with.
                    if (pregnancyProbability == null || pregnancyProbability == 0) {
                        binding.tvLoveProg.text = "未知"
                        preProbility = -1
                    } else {
                        binding.tvLoveProg.text = "$pregnancyProbability%"
                        preProbility = pregnancyProbability
                    }
                    val periodStartDays = data.healthAnalyse?.periodStartDays ?: 0
                    val periodAverageDays = data.healthAnalyse?.periodAverageDays ?: 0
                    val drawable = resources.getDrawable(R.mipmap.analyse_warning_icon)
                    // Cycle progress as a percentage. days is converted to Float first, so this is
                    // not integer division. For example, 14 / 28 * 100 = 50. A missing days counts
                    // as 0 and a missing cycleDays as 1.
                    val progNum = (data.days ?: 0).toFloat() / (data.cycleDays ?: 1) * 100
                    binding.progress.setProgress(progNum.toInt(), 500)

                    // The pregnancy probability drives the second ring directly as a percentage. A
                    // null value gives 0.
                    val progNum1 = data.healthAnalyse?.pregnancyProbability ?: 0
                    binding.progress1.setProgress(progNum1, 500)
                    //设置图标边界
                    drawable.run {
                        setBounds(0, 0, this.minimumWidth, this.minimumHeight)
                    }
                    var startDateText = ""
                    if (periodStartDays == 0) {
                        startDateText = "准时"
                        binding.tvStartDate.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    } else if (periodStartDays > 0) {
                        startDateText = "延后${abs(periodStartDays)}天"
                        binding.tvStartDate.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
                    } else {
                        startDateText = "提前${abs(periodStartDays)}天"
                        binding.tvStartDate.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
                    }
                    var period = ""
                    if (periodAverageDays == 0) {
                        period = "稳定"
                        binding.tvCycleDate.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    } else if (periodAverageDays == 999) {
                        period = "进行中"
                        binding.tvCycleDate.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    } else if (periodAverageDays < 0) {
                        period = "延长${abs(periodAverageDays)}天"
                        binding.tvCycleDate.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
                    } else {
                        period = "缩短${abs(periodAverageDays)}天"
                        binding.tvCycleDate.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
                    }
                    val inPeriod = data.healthAnalyse?.inPeriod ?: 0
                    //经期天数
                    if (inPeriod == 1) {
                        binding.tvPeriod.textSize = 18f
                        binding.tvPeriod.text = "进行中"
                        binding.tvStartDate.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                        period = "进行中"
                    } else {
                        binding.tvPeriod.textSize = 24f
                        val lastPeriodAverageDays = data.healthAnalyse?.lastPeriodAverageDays ?: 0
                        // data.cycleDays is not defaulted here, so a null value is printed as
                        // "null".
                        binding.tvPeriod.text = "$lastPeriodAverageDays/${data.cycleDays}"
                    }
                    binding.tvStartDate.text = startDateText
                    binding.tvCycleDate.text = period
                }
                //体重趋势
                val weightEntitys = ArrayList<Entry>()
                val weightLabels = ArrayList<String>()//底部标签
                // The list index is the x value, so labels and entries must stay in the same
                // order. A null value is plotted as 0, and a date equal to today is labelled "今天".
                data.weight?.forEachIndexed { index, it ->
                    if (dateFormatYMD.format(Date()) == it.date) {
                        weightLabels.add("今天")
                    } else {
                        // it.date must be in yyyy-MM-dd form, or parse throws.
                        weightLabels.add(dateFormatMD.format(dateFormatYMD.parse(it.date)))
                    }
                    weightEntitys.add(Entry(index.toFloat(), (it.value?.toFloat() ?: 0f)))
                }
                //折线图
                AnalyseLineChart.initChart(binding.mpWeight, weightLabels)
                if (weightEntitys.size != 0) {
                    AnalyseLineChart.setChartData(
                        binding.mpWeight,
                        weightEntitys,
                        ContextCompat.getColor(this, R.color.chart_green_default),
                        R.drawable.analyse_shape_full_green_color,
                        R.drawable.analyse_shape_stroke_green_17dp
                    )
                }

                //基础体温
                val baseTempEntitys = ArrayList<Entry>()
                val baseTempLabels = ArrayList<String>()//底部标签
                data.temperature?.forEachIndexed { index, it ->
                    if (dateFormatYMD.format(Date()) == it.date) {
                        baseTempLabels.add("今天")
                    } else {
                        baseTempLabels.add(dateFormatMD.format(dateFormatYMD.parse(it.date)))
                    }
                    baseTempEntitys.add(Entry(index.toFloat(), (it.value?.toFloat() ?: 0f)))
                }
                //折线图
                AnalyseLineChart.initChart(binding.mpTemperature, baseTempLabels)
                if (baseTempEntitys.size != 0) {
                    AnalyseLineChart.setChartData(
                        binding.mpTemperature,
                        baseTempEntitys,
                        ContextCompat.getColor(this, R.color.chart_blue_default),
                        R.drawable.analyse_shape_full_blue_color,
                        R.drawable.analyse_shape_stroke_blue_17dp
                    )
                }
            } else {
                // On failure the charts and texts keep their previous values. Only the loading
                // view and a toast change.
                binding.mLoadingView.notifyDataChanged(LoadingView.State.error)
                ToastUtils.show(resp.msg)
            }

        }
        // This is the first load. The observer above is registered before it, so the reply is not
        // missed.
        mViewModel.getAnalyseDatas_2()
    }

    override fun onResume() {
        super.onResume()
        // state is 1 only when both sections are unlocked, and 0 otherwise.
        var adstate = if (AnalyseSP.getBoolean("analyse_video_ad_period", false) && AnalyseSP.getBoolean("analyse_video_ad_love", false)) {
            1
        }else {
            0
        }
        Trace.Builder("health_analysis_custom")
            .name("健康分析页面曝光").page("记录")
            .type("custom").param("model",MineManager.getModelType() - 1)
            .param("state", adstate)
            .commit()
    }


    /**
     * 添加经期后刷新数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun update(event: EventAddedPeriod) {
        // Runs on the main thread after a period is added. It reloads without showing the loading
        // state.
        mViewModel.getAnalyseDatas_2()
    }
}
