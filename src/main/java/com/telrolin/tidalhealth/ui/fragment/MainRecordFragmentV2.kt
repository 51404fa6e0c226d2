/*
 * Drives a record screen that pairs a scrollable month or week calendar with a list of health
 * entries for the selected day, both fed by LiveData on AddHealthAcVM. init wires the click
 * handlers and observers, then sets up the calendar and the list; onVisible then triggers the
 * first day selection and the page and period loads. Period data stored in mPeriodDatas redraws
 * the calendar cells and the list header, while handleSelectDay stores selectedDate and asks the
 * view model for that day's entries. Edits made in the number dialog and EventBus events send new
 * requests, whose results come back through the same observers. The header's switch and title
 * views are created once in addHeadView and then read and set by refreshHeadView and the
 * add-period observer.
 */
package com.telrolin.tidalhealth.ui.fragment

import android.graphics.Color
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.applog.tracker.Tracker
import com.gyf.immersionbar.ImmersionBar
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.utils.Size
import com.kizitonwose.calendarview.utils.yearMonth
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.telrolin.common.base.adapter.LineaItemBottomDecoration
import com.melvabex.common.base.adapter.getBaseQuickAdapter
import com.melvabex.common.base.adapter.setMultiItemQuickAdapter
import com.melvabex.common.base.adapter.setQuickAdapterDSL
import com.telrolin.common.factory.EventBusFactoty
import com.melvabex.common.factory.ImageLoadFactory
import com.melvabex.common.sdk_expande.qmui.QMUIEmptyViewCustom
import com.melvabex.common.util.AppUtil
import com.melvabex.common.util.DateUtil
import com.melvabex.common.util.InputFilterUtil
import com.telrolin.common.util.CommonLogUtil as LogUtil
import com.melvabex.common.util.SP as SharedPreferencesUtils
import com.telrolin.common.util.showToast
import com.renlatra.record.main.repository.remote.resp.AllPeriodDatas
import com.renlatra.record.main.repository.remote.resp.HealthBean
import com.renlatra.record.main.repository.remote.resp.HealthDatas
import com.renlatra.record.main.repository.remote.resp.HomePageDatas
import com.telrolin.library_model.bean.PeriodInfoBean
import com.renlatra.record.main.repository.remote.resp.PieChartDatas
import com.telrolin.library_model.eventBus.EventAddedHealth
import com.renlatra.service.record.EventAddedPeriod
import com.telrolin.tidalhealth.R
import com.telrolin.tidalhealth.databinding.FragmentMainRecordV2Binding
import com.telrolin.tidalhealth.nestedcalendar.behavior.CalendarBehavior
import com.telrolin.tidalhealth.nestedcalendar.behavior.CalendarScrollBehavior
import com.renlatra.record.main.ui.AnalyseActivity
import com.melvabex.tidalhealth.old.guide.GuideFlowActivity
import com.melvabex.tidalhealth.old.SetPeriodAnimActivity
import com.melvabex.tidalhealth.util.getDrawableCompat
import com.melvabex.tidalhealth.util.daysOfWeekFromLocale
import com.melvabex.tidalhealth.util.makeInVisible
import com.melvabex.tidalhealth.util.makeVisible
import com.melvabex.tidalhealth.util.setTextColorRes
import com.melvabex.tidalhealth.util.guide.GuideDataUtil
import com.renlatra.record.main.util.LocalDateUtil
import com.telrolin.tidalhealth.viewmodel.AddHealthAcVM
import com.renlatra.record.main.widget.dialog.BottomEditDialog
import com.renlatra.record.main.widget.piechart.HomePieCharView
import com.renlatra.record.main.widget.piechart.PieChartDataUtil
import com.melvabex.trackevent.DataFinderFactrory
import com.melvabex.trackevent.basepage.CommonVMTrackFragment

import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter

import java.math.BigDecimal
import java.text.DecimalFormat

import kotlin.math.abs

import me.jessyan.autosize.utils.AutoSizeUtils

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * Record page whose calendar cells, list header and top tip are all driven by view-model LiveData;
 * the fragment is also the click listener for the analyse and go-today views.
 */
@Deprecated(message = "记录-历史版本")
class MainRecordFragmentV2 :
    CommonVMTrackFragment<FragmentMainRecordV2Binding, AddHealthAcVM>(),
    View.OnClickListener {

    /**
     * Drawables are loaded lazily because requireContext only works once the fragment is attached;
     * each is a single instance that bind assigns to every matching day cell.
     */
    private val ovulationBackground by lazy {
        getDrawableCompat(requireContext(), R.drawable.shape_bg_home_calendar_item_ovulation) as LayerDrawable
    }

    /**
     * 预测经期背景
     */
    private val forecastBackground by lazy {
        getDrawableCompat(requireContext(), R.drawable.shape_bg_home_calendar_item_period_after) as LayerDrawable
    }

    /**
     * 经期背景
     */
    private val peroidBackground by lazy {
        getDrawableCompat(requireContext(), R.drawable.shape_bg_home_calendar_item_peroid) as LayerDrawable
    }

    /**
     * 选中背景
     */
    private val selecteBackground by lazy {
        getDrawableCompat(requireContext(), R.drawable.shape_bg_record_calendar_item_selecte) as LayerDrawable
    }

    //当前选择的日期---默认今天
    var selectedDate = LocalDate.now()

    //今天
    val currentDate = LocalDate.now()

    /**
     * Taken from the calendar's coordinator layout params in init; setCurrentDay is called on it
     * whenever the selection or the visible month or week changes, and those calls use !! so they
     * expect it to be set.
     */
    private var calendarBehavior: CalendarBehavior? = null
    private var calendarScrollBehavior: CalendarScrollBehavior? = null

    //当前数据模版
    var mRecycleViewDatas = ArrayList<HealthBean>()

    /**
     * Empty view the list adapter shows when there are no entries; created in initRecycleView.
     */
    var mEmptyView: QMUIEmptyViewCustom? = null

    /**
     * Builder of the last dialog opened by showEditDialog; each call replaces it.
     */
    var dialogBuild: BottomEditDialog.Builder? = null
    /**
     * Used for the toolbar date label, which joins year, a dot and month.
     */
    private val monthTitleFormatter = DateTimeFormatter.ofPattern("MM")
    private val yearTitleFormatter = DateTimeFormatter.ofPattern("yyyy")

    /**
     * Header views cached by addHeadView; they stay null until the list header has been inflated,
     * so code that reads them must run after initRecycleView.
     */
    var tv_head_desc: TextView? = null
    var tv_head_title: TextView? = null
    var mHeadView: View? = null

    var switch_head: SwitchCompat? = null
    var cl_head_switch: ConstraintLayout? = null

    /**
     * Returning true opts this fragment into EventBus handling, which the two OnMessageEvent
     * subscribers below rely on.
     */
    override fun EventBusEnabled(): Boolean = true

    override fun initData(savedInstanceState: Bundle?) {

    }

    /**
     * Bottom sheet for toggling calendar phases and its list, built on the first
     * showUpdatePeriodDialog call and reused after that.
     */
    var mPeriodDialog: QMUIBottomSheet? = null
    var mPeriodRCV: RecyclerView? = null


    /**
     * Last period data received; it stays null until the first load, and onVisible uses that to
     * decide whether to request it.
     */
    var mPeriodDatas: AllPeriodDatas? = null

    /**
     * Cleared by the first onVisible so that the initial day selection runs once.
     */
    var isFirst = true
    /**
     * Order matters here: click handlers and behaviors are wired first, observers are registered
     * with this fragment as lifecycle owner, and only then are the period info requested and the
     * calendar and list set up. initRecycleView must run before any add-period result arrives,
     * because that observer dereferences switch_head.
     */
    override fun init(view: View) {
        ImmersionBar.with(this)
            .titleBar(binding.toolbar)
            .statusBarDarkFont(true, 0.2f)
            .init()

        binding.tvAnalyse.setOnClickListener(this)
        binding.tvGoToday.setOnClickListener(this)

        // Opens the phase-toggle sheet after the tap has been tracked.
        binding.tvChange.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                Tracker.onClick(p0)
                DataFinderFactrory.onEvent("record_phase_click")
                showUpdatePeriodDialog()
            }
        })

        binding.tvTopRemind.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                Tracker.onClick(view)
                val text = binding.tvTopRemind.text.toString()
                // The label text doubles as state: the home-page observer and setTipButton set it,
                // and this check opens the guide flow when it reads '立即开始' and otherwise opens the
                // period animation screen.
                if ("立即开始".equals(text)) {
                    // Marks the finished guide step as 0 before the guide flow is opened.
                    GuideDataUtil().setCurrentFinishedStep(0)
                    mActivity.mStartActivity(
                        GuideFlowActivity::class.java
                    )
                } else {
                    DataFinderFactrory.onEvent("record_predict_click")
                    mActivity.mStartActivity(
                        SetPeriodAnimActivity::class.java
                    )
                }

            }
        })


        // The calendar and the scroll view sit in a CoordinatorLayout; their behaviors are read
        // from the layout params so that the selected day can be passed to them.
        val calendarLp = binding.exOneCalendar.getLayoutParams() as CoordinatorLayout.LayoutParams
        val calendarBehavior = calendarLp.behavior
        if (calendarBehavior is CalendarBehavior) {
            this.calendarBehavior = calendarBehavior
        }
        val scLp = binding.scrollView.getLayoutParams() as CoordinatorLayout.LayoutParams
        val scbBehavior = scLp.behavior
        if (scbBehavior is CalendarBehavior) {
            this.calendarScrollBehavior = scbBehavior as CalendarScrollBehavior
        }

        // Seeds the behavior with the initial selection; this expects the calendar's layout to
        // declare a CalendarBehavior, since otherwise the field is still null here.
        this.calendarBehavior!!.setCurrentDay(selectedDate)
        mViewModel.handleErrorPage.observe(this, EmptyPageObserver(this))

        // Updates the top tip from home-page data. If any of the three start strings is empty
        // there is no cycle to count from, so the prompt to start recording is shown instead of a
        // day count.
        mViewModel.getHomePageDatas.observe(this, object : Observer<HomePageDatas> {
            override fun onChanged(it: HomePageDatas) {
                //有周期数据 刷新topview和头部
                binding.llTipView.makeVisible()

                if (TextUtils.isEmpty(it.periodStart) || TextUtils.isEmpty(it.prePeriodStart) || TextUtils.isEmpty(
                        it.beautyGoldenWeekStart
                    )
                ) {
                    binding.tvTopRemind.setText("立即开始")
                    binding.tvTopDesc.setText("马上记录经期，预测下次更准~")
                } else {
                    var todayStr = ""
                    // The pie-chart data splits the cycle into parts, each holding a list of date
                    // strings; the loop below finds the part whose list holds today's date.
                    val pieChartDatas = PieChartDataUtil.getPieChartData(it)

                    val periodEndDay = PieChartDataUtil.strToDate(
                        pieChartDatas.prePeriodEnd ?: ""
                    ).toEpochDay()
                    val periodStartDay = PieChartDataUtil.strToDate(
                        pieChartDatas.periodStart ?: ""
                    ).toEpochDay()
                    val periodEndDay2 = PieChartDataUtil.strToDate(
                        pieChartDatas.periodEnd ?: ""
                    ).toEpochDay()
                    // Today is read afresh here, unlike currentDate, and turned into an epoch day
                    // for the counts; the part lookup compares its 'yyyy-MM-dd' string with each
                    // date string.
                    val mTodayDate = LocalDate.now()
                    val today = mTodayDate.toEpochDay()

                    //当前周期
                    pieChartDatas.pieChartDatas?.let { it ->
                        for (pieChartDatas in it) {
                            for (pieChartBean in pieChartDatas.dateList!!) {
                                if (LocalDateUtil.dateToStr_YMd(mTodayDate)
                                        .equals(pieChartBean.dateStr)
                                ) {
                                    // Stored in a shared static on HomePieCharView; when no list
                                    // holds today, it keeps whatever value it had before.
                                    HomePieCharView.mTodayPartId = pieChartDatas.partId
                                }
                            }
                        }
                    }
                    // In the period part the count runs to this cycle's periodEnd; the three other
                    // parts all count to prePeriodEnd instead.
                    if (HomePieCharView.mTodayPartId == PieChartDatas.PART_ID_PERIOD) {
                        // Day counts use epoch-day differences plus one, wrapped in abs. Example:
                        // today day 100 and period end day 103 gives 4. Across a year boundary the
                        // difference is still a real day count.
                        todayStr =
                            "大姨妈预计还有 ${abs(periodEndDay2 - today + 1)} 天结束"
                    } else if (HomePieCharView.mTodayPartId == PieChartDatas.PART_ID_BEAUTY) {
                        todayStr =
                            "距离下次大姨妈还有 ${abs(periodEndDay - today + 1)} 天"
                    } else if (HomePieCharView.mTodayPartId == PieChartDatas.PART_ID_SPORT) {
                        todayStr =
                            "距离下次大姨妈还有 ${abs(periodEndDay - today + 1)} 天"
                    } else if (HomePieCharView.mTodayPartId == PieChartDatas.PART_ID_PRE) {
                        todayStr =
                            "距离下次大姨妈还有 ${abs(periodEndDay - today + 1)} 天"
                    }

                    // If today matched none of these parts, todayStr stays empty and the
                    // description keeps its previous text, but the button still switches to
                    // '预测更准'.
                    if (todayStr.length > 0) {
                        binding.tvTopDesc.setText(todayStr)
                    }
                    binding.tvTopRemind.setText("预测更准")
                }

            }
        })

        // Builds the day's list. Period entries come first and default entries follow, but only
        // when the selected day is in allPeriodDays; otherwise only the default entries are
        // listed.
        mViewModel.requestHealthDetail.observe(this, object : Observer<HealthDatas> {
            override fun onChanged(healthDatas: HealthDatas) {
                var datas = ArrayList<HealthBean>()
                val contains =
                    mPeriodDatas?.allPeriodDays?.contains(LocalDateUtil.dateToStr_YMd(selectedDate))
                        ?: false
                if (contains) {
                    /*先加周期 日常的 ---在加其他的*/
                    healthDatas.period?.let {
                        datas.addAll(it)
                    }
                    healthDatas.default?.let {
                        datas.addAll(it)
                    }
                } else {
                    healthDatas.default?.let {
                        datas.addAll(it)
                    }
                }

                // mRecycleViewDatas is kept equal to what the adapter shows; the adapter was built
                // over this list in initRecycleView.
                mRecycleViewDatas.clear()
                mRecycleViewDatas.addAll(datas)

                binding.rcvList.getBaseQuickAdapter<HealthBean>()?.replaceData(datas)
                // Re-enabled after each list update, as also done by isShowPeriodDatas, the month
                // scroll listener and onVisible.
                binding.scrollView.setNestedScrollingEnabled(true)
            }
        })

        // A successful add is posted for the selected date; this fragment's own OnMessageEvent
        // receives it too and reloads that month's health data.
        mViewModel.requestAddHealth.observe(this, Observer {
            EventBusFactoty.post(
                EventAddedHealth(
                    LocalDateUtil.dateToStr_YMd(
                        selectedDate
                    )
                )
            )
        })

        mViewModel.requestAddHabit.observe(this, AddedHabitsObserver)

        // Period info items are the phases the user can toggle; the checked ones become the legend
        // under the calendar and also decide which phases bind colors.
        mViewModel.getPeriodInfoDatas.observe(this, object : Observer<ArrayList<PeriodInfoBean>> {
            override fun onChanged(list: ArrayList<PeriodInfoBean>) {
                // Checked phases are counted first, because the legend spacing depends on that
                // count.
                var count = 0
                for (bean in list) {
                    if (bean.checked == true) {
                        count++
                    }
                }

                // Spacing splits 100 dp among the checked items with integer division, e.g. 3
                // checked items give 33 dp and 4 give 25 dp; with none checked the spacing is left
                // unchanged and no legend items are added.
                if (count > 0) {
                    binding.qflLengend.setChildHorizontalSpacing(
                        AutoSizeUtils.dp2px(mActivity, (100 / count).toFloat())
                    )
                }
                // Limited to one line and cleared before refilling, so repeated updates never
                // stack duplicate legend items.
                binding.qflLengend.setMaxLines(1)
                if (binding.qflLengend.childCount > 0) {
                    binding.qflLengend.removeAllViews()
                }

                for (bean in list) {
                    if (bean.checked == true) {
                        val int =
                            mInflater?.inflate(R.layout.item_record_canlendar_bottom, binding.llRoot,false)
                        val tv_lengend = int?.findViewById<TextView>(R.id.tv_lengend)
                        val iv_lengend = int?.findViewById<ImageView>(R.id.iv_lengend)
                        tv_lengend?.text = bean.title
                        binding.qflLengend.addView(int)
                    }
                }

                // Cells are redrawn because bind reads getPeriodInfoDatas to decide which phases
                // to color.
                binding.exOneCalendar.notifyCalendarChanged()
            }
        })
        mViewModel.getFollowCycleHabitList.observe(this, FollowCycleHabitObserver(this))

        // Handles the result of adding or editing a period from the header switch. On success it
        // refreshes period data and shows a toast that depends on the header title; on failure it
        // flips the switch back, undoing the toggle.
        mViewModel.addPeriodSuccess.observe(this, object : Observer<Boolean> {
            override fun onChanged(addSuccess: Boolean) {
                Log.e(
                    this@MainRecordFragmentV2.mActivity.mPageName,
                    "addPeriodSuccess:" + addSuccess + "  switch_head:" + switch_head!!.isChecked()
                )
                // Captured before refreshPeriod, which receives the switch itself, so the branches
                // below use the switch state as it was when the result arrived.
                var headSwitch = switch_head!!.isChecked()

                if (addSuccess) {
                    mViewModel.refreshPeriod(
                        this@MainRecordFragmentV2.mActivity,
                        selectedDate,
                        switch_head!!,
                        false
                    )
                    Log.e(
                        this@MainRecordFragmentV2.mActivity.mPageName,
                        "addPeriodSuccess2:" + addSuccess + "  switch_head:" + headSwitch
                    )
                    if (headSwitch) {

                        // The header title, set by refreshHeadView, tells which edge was edited:
                        // '姨妈走了' means an end date and '姨妈来了' a start date.
                        if (tv_head_title?.text.toString().equals("姨妈走了")) {
                            //记录或编辑了结束日期
                            var hasUpCycle =
                                !mViewModel.upCycle?.periodStart.isNullOrBlank()
                                        && !mViewModel.currentCycle?.periodStart.isNullOrBlank()
                            var menstruationDiff = 0

                            if (hasUpCycle) {
                                menstruationDiff = LocalDateUtil.betweenAbs(
                                    mViewModel.upCycle?.periodStart ?: "",
                                    mViewModel.currentCycle?.periodStart ?: ""
                                )
                            }

                            var menstruationDiffStr = "月经正常"
                            // Cycle lengths from 21 to 35 days inclusive count as normal; shorter
                            // ones get '月经频发' and longer ones '月经稀发'. For example, 18 days gives
                            // '月经频发' and 40 gives '月经稀发'.
                            if (21 <= menstruationDiff && 35 >= menstruationDiff) {

                            } else {
                                if (menstruationDiff < 21) {
                                    menstruationDiffStr = "月经频发"
                                } else if (menstruationDiff > 35) {
                                    menstruationDiffStr = "月经稀发"
                                }
                            }


                            // Period length is the number of recorded days in the current cycle,
                            // or 0 without one. 3 to 7 days is normal; fewer gives '经期过短' and more
                            // gives '经期延迟'.
                            var todayMenstruationLong = 0
                            mViewModel.currentCycle?.let {
                                todayMenstruationLong = it.periodDays?.size ?: 0
                            }
                            var todayMenstruationLongStr = "经期正常"
                            if (3 <= todayMenstruationLong && 7 >= todayMenstruationLong) {

                            } else {
                                if (todayMenstruationLong < 3) {
                                    todayMenstruationLongStr = "经期过短"
                                } else if (todayMenstruationLong > 7) {
                                    todayMenstruationLongStr = "经期延迟"
                                }
                            }

                            Log.e(this@MainRecordFragmentV2.mActivity.mPageName,"${todayMenstruationLong} == ${menstruationDiff}")
                            // Choice of toast: if both values are in range, the full normal
                            // message shows frequency and duration. A diff of 0 or less, as when
                            // there is no previous cycle, reports only the duration. Otherwise the
                            // two labels are joined, e.g. diff 18 with 5 days yields '月经频发，经期正常'.
                            if (21 <= menstruationDiff && 35 >= menstruationDiff && 3 <= todayMenstruationLong && 7 >= todayMenstruationLong) {
                                showToast("月经正常，频率${menstruationDiff}天，持续${todayMenstruationLong}天", 1)
                            } else {
                                if (menstruationDiff <= 0) {
                                    showToast("月经正常，持续${todayMenstruationLong}天", 1)
                                } else {
                                    showToast("${menstruationDiffStr}，${todayMenstruationLongStr}", 1)
                                }
                            }
                        } else {
                            //记录或编辑了开始日期
                            if (tv_head_title?.text.toString().equals("姨妈来了")) {

                                // Falls back to the view model's average period length when the
                                // current cycle or its day list is null.
                                val menstruationLong =
                                    mViewModel.currentCycle?.periodDays?.size ?: mViewModel.mPeriodAverageDays

                                showToast("预测本次经期将持续${menstruationLong}天", 1)
                            }
                        }

                    }

                } else {
                    // Reverting the switch also reaches the listener set in addHeadView, because
                    // setChecked notifies it whenever the state actually changes.
                    switch_head?.setChecked(!(switch_head?.isChecked() ?: false))
                }
            }
        })

        // Stores the new period data, then rebuilds the header and, if needed, the list for the
        // selected day before redrawing the calendar. Null values are ignored, so a cached value
        // is never cleared.
        val observer = Observer<AllPeriodDatas> {
            LogUtil.d("changed:getAllPeriodDatas")
            if (it == null) return@Observer
            mPeriodDatas = it
            refreshHeadView()
            isShowPeriodDatas()
            //进行一次刷新
            binding.exOneCalendar.notifyCalendarChanged()
        }
        mViewModel.getAllPeriodDatas.observe(this, observer)

        // Health data arrives per month; the redraw lets bind read each day's event icons from
        // mViewModel.mAllHealthEvent.
        mViewModel.getHealthDatas.observe(this,
            Observer {
                val firstKey = it.keys.firstOrNull()
                if (firstKey != null && firstKey.length > 0) {
                    LogUtil.d("it.keys.first():" + firstKey)
                    val monthStr =
                        DateUtil.format(DateUtil.string2Date(firstKey), "yyyy-MM")

                }

                binding.exOneCalendar.notifyCalendarChanged()

            })

        // Loads the phase toggles; their observer fills the legend, and bind reads the same value.
        mViewModel.getPeriodInfoDatas()
        initCalendar()
        initRecycleView()
    }

    /**
     * Matches the current list to new period data without sending a request, using the cached
     * detail value. It looks at the item at index 1. If the selected day is a period day and that
     * item is not marked as period data, the list is rebuilt with period items first. If the day
     * is not a period day and the item is marked, the list is rebuilt with default items only.
     * With fewer than two items nothing changes.
     */
    fun isShowPeriodDatas() {
        binding.rcvList?.getBaseQuickAdapter<HealthBean>()?.let { adapter ->
            var datas = java.util.ArrayList<HealthBean>()
            val contains =
                mPeriodDatas?.allPeriodDays?.contains(LocalDateUtil.dateToStr_YMd(selectedDate))
                    ?: false
            if (contains) {
                if (adapter.data.size > 1) {
                    val first = adapter.data[1] as HealthBean
                    val firstIsPeriodDatas = first.isPeriodDatas
                    if (firstIsPeriodDatas != true) {
                        mViewModel.requestHealthDetail.value?.let {
                            it.period?.let {
                                datas.addAll(it)
                            }
                        }
                        mViewModel.requestHealthDetail.value?.let {
                            it.default?.let {
                                datas.addAll(it)
                            }
                        }


                        //切换日期记录当前数据 逻辑
                        mRecycleViewDatas.clear()
                        mRecycleViewDatas.addAll(datas)
                        adapter.replaceData(datas)
                    }
                }
            } else {
                if (adapter.data.size > 1) {
                    val first = adapter.data[1] as HealthBean
                    val firstIsPeriodDatas = first.isPeriodDatas
                    if (firstIsPeriodDatas == true) {
                        mViewModel.requestHealthDetail.value?.let {
                            it.default?.let {
                                datas.addAll(it)
                            }
                        }

                        mRecycleViewDatas.clear()
                        mRecycleViewDatas.addAll(datas)
                        adapter.replaceData(datas)
                    }
                }
            }
            binding.scrollView.setNestedScrollingEnabled(true)
        }

    }

    /**
     * Shows the tip bar and sets the button label that the remind click handler reads; with
     * noPeriod the description is also reset, otherwise the current description is kept.
     */
    fun setTipButton(noPeriod: Boolean) {
        var hasSetPeriod = SharedPreferencesUtils.getBoolean(
            mActivity,
            SharedPreferencesUtils.SP_HAS_SET_PERIOD, false
        )

        var hasSetCycle = SharedPreferencesUtils.getBoolean(
            mActivity,
            SharedPreferencesUtils.SP_HAS_SET_CYCLE, false
        )

        binding.llTipView.makeVisible()
        if (noPeriod) {
            binding.tvTopRemind.setText("立即开始")
            binding.tvTopDesc.setText("马上记录经期，预测下次更准~")
        } else {
            binding.tvTopRemind.setText("预测更准")
        }
    }

    /**
     * Sets up the entry list with a vertical layout manager, a 60 dp bottom decoration, a
     * multi-type adapter over mRecycleViewDatas and an empty view, then adds the header through
     * addHeadView.
     */
    fun initRecycleView() {
        val linearLayoutManager =
            object : LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false) {
                override fun canScrollVertically(): Boolean {
                    return true
                }

                override fun canScrollHorizontally(): Boolean {
                    return false
                }

            }
        // The layout manager always reports vertical scrolling as allowed and horizontal scrolling
        // as not allowed.
        binding.rcvList.setLayoutManager(linearLayoutManager)

        binding.rcvList.addItemDecoration(
            LineaItemBottomDecoration(
                QMUIDisplayHelper.dpToPx(
                    60
                )
            )
        )

        val adapter =
            binding.rcvList.setMultiItemQuickAdapter<HealthBean>(
                mRecycleViewDatas,
                RecycleViewLayoutMap,
                RecordDsl(this@MainRecordFragmentV2)
            )


        //添加空页面逻辑
        mEmptyView = QMUIEmptyViewCustom(mActivity)
        mEmptyView!!.setBackgroundColor(Color.parseColor("#FCFEFF"))
        adapter.setEmptyView(mEmptyView!!)
        addHeadView()
    }

    /**
     * Runs only while the adapter has no header, so repeated calls still leave a single header.
     * The inflated views are cached in fields used by refreshHeadView and the add-period observer,
     * and setHeaderAndEmpty keeps the header visible while the empty view shows.
     */
    private fun addHeadView() {
        binding.rcvList.getBaseQuickAdapter<HealthBean>()?.let {
            if (it.getHeaderLayoutCount() == 0) {
                //addHeadView
                mHeadView = getLayoutInflater().inflate(
                    R.layout.rcv_head_addhealth,
                    binding.getRoot() as ViewGroup, false
                )

                tv_head_desc =
                    mHeadView?.findViewById<TextView>(R.id.tv_head_desc)
                tv_head_title = mHeadView?.findViewById<TextView>(R.id.tv_head_title)
                cl_head_switch =
                    mHeadView?.findViewById<ConstraintLayout>(R.id.cl_head_switch)
                switch_head = mHeadView?.findViewById<SwitchCompat>(R.id.switch_head)

                switch_head?.setOnCheckedChangeListener(HeadSwitchListener(this))
                mHeadView?.findViewById<TextView>(R.id.tv_head_title)?.let {

                }
                it.setHeaderView(mHeadView, 0)
                it.setHeaderAndEmpty(true)
                binding.rcvList.smoothScrollToPosition(0)
            }
        }
    }

    /**
     * Adapter data index, not counting the header, of the item being edited in showEditDialog; it
     * has to be set before the dialog's commit runs.
     */
    var mPosition: Int = 0

    /**
     * Opens a numeric bottom dialog for one value. On commit the text must be numeric, and then
     * limits are chosen by finding '体重' or '体温' in the title: weight 20 to 500 kg and temperature
     * 35 to 40 °C, bounds inclusive. A value that cannot be parsed counts as 0.00. Only after
     * these checks is the dialog dismissed, the item updated in place and the value saved.
     */
    fun showEditDialog(hint: String, content: String, title: String) {
        dialogBuild = BottomEditDialog.Builder(mActivity).setHintText(hint)
            .setTitle(title)
            .setContentText(content)
            .setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
            .setInputFilter(arrayOf<InputFilter>(InputFilterUtil.getPercent()))
            .setInputMaxEms(5)
            .setOnCommitClickListener(object : BottomEditDialog.OnCommitClickListener {
                override fun onCommitClick(
                    dialog: BottomEditDialog?,
                    name: String
                ) {
                    // The checks run in order; each failure shows a toast and returns with the
                    // dialog still open.
                    if (!AppUtil.isNumeric(name)) {
                        showToast("请输入正确的数字格式")
                        return
                    }
                    LogUtil.d("mPosition:" + mPosition)

                    if (title.contains("体重") && (AppUtil.parseDouble(name) ?: 0.00) > 500) {
                        showToast("体重不能超过500Kg")
                        return
                    }
                    if (title.contains("体重") && (AppUtil.parseDouble(name) ?: 0.00) < 20) {
                        showToast("体重不能低于20Kg")
                        return
                    }
                    if (title.contains("体温") && (AppUtil.parseDouble(name) ?: 0.00) > 40) {
                        showToast("体温不能超过40°C")
                        return
                    }
                    if (title.contains("体温") && (AppUtil.parseDouble(name) ?: 0.00) < 35) {
                        showToast("体温不能低于35°C")
                        return
                    }
                    dialog?.dismiss()
                    binding.rcvList.getBaseQuickAdapter<HealthBean>()
                        ?.let { adapter ->
                            if (!TextUtils.isEmpty(name) && !"0.00".equals(name)) {
                                val bean = adapter.getItem(mPosition)
                                val healthBeanItem = bean?.list?.firstOrNull()
                                // DecimalFormat keeps at most two decimals and drops trailing
                                // zeros, so '36.50' is stored as '36.5' and '65.126' as '65.13'.
                                val format = DecimalFormat("###.##")
                                val bigDecimal = BigDecimal(name)
                                healthBeanItem?.remake = format.format(bigDecimal).toString()

                                // Adapter positions include the header, so the data index is
                                // shifted by headerLayoutCount, e.g. data index 2 with one header
                                // refreshes position 3.
                                adapter.notifyItemChanged(mPosition + adapter.headerLayoutCount)

                                // A tracking event keyed by the item's type name is sent, then the
                                // formatted value is saved for the selected date.
                                val json = JSONObject()
                                json.put(bean?.typeName.toString(), "1")
                                DataFinderFactrory.onEvent("record_item_click", json)
                                mViewModel.requestAddSingleHealth(
                                    bean?.type.toString(),
                                    LocalDateUtil.dateToStr_YMd(selectedDate),
                                    healthBeanItem?.physiologicalStateId.toString(),
                                    healthBeanItem?.remake
                                )
                            }
                        }
                }
            })
        dialogBuild?.show()
    }

    /**
     * Moves the selection: it stores the date, shows the go-today button unless the date is today,
     * redraws the cells and passes the day to the calendar behavior. With isDraw false only this
     * visual part runs; otherwise the header is rebuilt and the day's entries are requested.
     */
    fun handleSelectDay(
        it: LocalDate,
        isDraw: Boolean? = true
    ) {
        selectedDate = it


        if (it.isEqual(currentDate)) {
            binding.tvGoToday.makeInVisible()
        } else {
            binding.tvGoToday.makeVisible()
        }
        binding.exOneCalendar.notifyCalendarChanged()

        // Relies on init having found the calendar's behavior.
        calendarBehavior!!.setCurrentDay(selectedDate)

        val dateStr: String = it.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))

        if (isDraw!!) {
            refreshHeadView()
            handleCheckedDay(dateStr)
        }
    }

    /**
     * Sets up the calendar from the month of the fixed start date in the code through three months
     * after the current month, opening on the current month, then installs the cell binder and the
     * scroll listener.
     */
    fun initCalendar() {
        /**日历的数据源设置*/
        val daysOfWeek = daysOfWeekFromLocale()

        /**设置当前月份*/
        val currentMonth = YearMonth.now()

        val cycleRecordStartTime = LocalDateUtil.strToDate("2021-01-01")
        val startMonth = cycleRecordStartTime!!.yearMonth

        val endMonth = currentMonth.plusMonths(3)
        binding.exOneCalendar.setup(startMonth, endMonth, daysOfWeek.first())
        binding.exOneCalendar.scrollToMonth(currentMonth)
        // Cell width goes through AutoSizeUtils and height through QMUIDisplayHelper: 53.5 dp by
        // 45 dp.
        binding.exOneCalendar.daySize =
            Size(
                AutoSizeUtils.dp2px(mActivity, 53.5f),
                QMUIDisplayHelper.dpToPx(45)
            )


        // Containers are reused, so each bind first resets text, size, font and backgrounds. Later
        // checks overwrite earlier ones, so the order below sets precedence: today and selection
        // marks, event icons, safe-phase green, pre-period yellow, forecast period, recorded
        // period, ovulation phase and finally ovulation day.
        binding.exOneCalendar.dayBinder = object : DayBinder<DayViewContainer> {
            // Called only when a new container is needed.
            override fun create(view: View) = DayViewContainer(this@MainRecordFragmentV2,view)

            // Called every time we need to reuse a container.
            override fun bind(container: DayViewContainer, day: CalendarDay) {

                container.day = day
                val llRoot = container.dayBinding.llRoot
                val tv_record_item_day = container.dayBinding.tvRecordItemDay
                val view_record_bg = container.dayBinding.viewRecordBg
                val qfl_record_bottom = container.dayBinding.qflRecordBottom

                // Defaults: the day number in the DIN font at 14sp, with no backgrounds.
                tv_record_item_day.text = day.day.toString()
                tv_record_item_day.textSize = 14f
                tv_record_item_day.background = null
                tv_record_item_day.setFontStyle(tv_record_item_day.DINALTERNATE)

                view_record_bg.background = null
                llRoot.background = null

                // Cleared because a reused container may still hold the icons of another day.
                qfl_record_bottom.removeAllViews()
                val dateStr: String = day.date.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))


                tv_record_item_day.setTextColorRes(R.color.base_text_color_black_1e1e)

                // Today shows '今' instead of the number; an ovulation-day match further down
                // replaces that with '排卵'.
                if (day.date.isEqual(currentDate)) {
                    tv_record_item_day.setFontStyle(tv_record_item_day.POPPINS)
                    tv_record_item_day.text = "今"
                    tv_record_item_day.setTextColorRes(R.color.base_text_color_ff50)
                }

                // The selection mark goes on a separate background view, so it can sit under a
                // phase background drawn on the day text.
                if (day.date.isEqual(selectedDate)) {
                    view_record_bg.background = selecteBackground
                }


                // Event data is cached by 'yyyy-MM' and then by day string; at most three icons
                // are shown per day, so a day with five events shows the first three.
                val monthStr =
                    DateUtil.format(DateUtil.string2Date(dateStr), "yyyy-MM")
                val healthRecordBean = mViewModel.mAllHealthEvent[monthStr.toString()]?.get(dateStr)

                var healthEvent = healthRecordBean?.physiologicalStateTypeList

                var listSize = healthEvent?.size ?: 0
                val minCount = minOf(listSize, 3)
                for (i in 0 until minCount) {
                    val iconUrl = healthEvent!!.get(i)
                    val eventIcon = layoutInflater.inflate(
                        R.layout.home_calendar_event,
                        binding.getRoot() as ViewGroup,
                        false
                    ) as AppCompatImageView
                    ImageLoadFactory.display(mActivity, iconUrl, eventIcon as ImageView?)
                    qfl_record_bottom.addView(eventIcon)
                }
                // Phase toggles default to true, so a phase is drawn while period info has not
                // loaded or when its title is missing from the list; a matching title whose
                // checked is null turns that phase off.
                var hasAnquan = true
                var hasChangpa = true
                var hasPaibaoqi = true
                mViewModel.getPeriodInfoDatas.value?.let {

                    for (periodInfoBean in it) {
                        periodInfoBean.title?.let {
                            when (it) {
                                "经前期" -> {
                                    hasChangpa = periodInfoBean.checked ?: false
                                }
                                "安全期" -> {
                                    hasAnquan = periodInfoBean.checked ?: false
                                }
                                "排卵期" -> {
                                    hasPaibaoqi = periodInfoBean.checked ?: false
                                }
                            }
                        }
                    }
                }


                // Without period data no phase styling is applied, leaving only the reset state,
                // the today and selection marks and the icons.
                mPeriodDatas?.let { periodData ->

                    if (hasAnquan) {
                        // The recorded safe-day list is checked first, and the forecast list only
                        // when the recorded one lacks the day; pre-period and ovulation days
                        // follow the same pattern.
                        var anquanBoolean =
                            (periodData.allSaveDays?.contains(dateStr)) ?: false
                        if (anquanBoolean) {
                            tv_record_item_day.setTextColorRes(R.color.base_text_color_green_572)
                        } else {
                            anquanBoolean =
                                (periodData.allForecastSaveDays?.contains(
                                    dateStr
                                )) ?: false
                            if (anquanBoolean) {
                                tv_record_item_day.setTextColorRes(R.color.base_text_color_green_572)
                            }
                        }
                    }
                    if (hasChangpa) {
                        var changpaBoolean =
                            (periodData.allPrePeriodDays?.contains(dateStr)) ?: false
                        if (changpaBoolean) {
                            tv_record_item_day.setTextColorRes(R.color.base_text_color_yellow_577)
                        } else {
                            changpaBoolean =
                                (periodData.allForecastPrePeriodDays?.contains(
                                    dateStr
                                )) ?: false
                            if (changpaBoolean) {
                                tv_record_item_day.setTextColorRes(R.color.base_text_color_yellow_577)
                            }
                        }
                    }

                    // Forecast period days have no toggle and are drawn whenever period data
                    // exists.
                    var yuceBoolean =
                        (periodData.allForecastPeriodDays?.contains(dateStr)) ?: false
                    if (yuceBoolean){
                        tv_record_item_day.background = forecastBackground
                        tv_record_item_day.setTextColorRes(R.color.base_text_color_ff50)
                    }

                    // Recorded period days after today take the forecast look; today and earlier
                    // get the period background with white text.
                    var meBoolean =
                        (periodData.allPeriodDays?.contains(dateStr)) ?: false
                                if (meBoolean) {
                                    if(day.date.isAfter(currentDate)){
                                        tv_record_item_day.background = forecastBackground
                                        tv_record_item_day.setTextColorRes(R.color.base_text_color_ff50)
                                    }else{
                                        tv_record_item_day.background = peroidBackground
                                        tv_record_item_day.setTextColorRes(R.color.base_text_color_white)
                                    }

                    }

                    // Ovulation styling runs after the period checks, so on the same day it
                    // replaces the period or forecast background.
                    if (hasPaibaoqi) {
                        var paibaoqiBoolean =
                            (periodData.allOvulationPeriodDays?.contains(dateStr)) ?: false
                        if (paibaoqiBoolean) {
                            tv_record_item_day.background =
                                ovulationBackground
                            tv_record_item_day.setTextColor(Color.parseColor("#824BFF"))
                        } else {
                            paibaoqiBoolean =
                                (periodData.allForecastOvulationPeriodDays?.contains(
                                    dateStr
                                )) ?: false

                            if (paibaoqiBoolean) {
                                tv_record_item_day.background =
                                    ovulationBackground
                                tv_record_item_day.setTextColor(
                                    Color.parseColor(
                                        "#824BFF"
                                    )
                                )

                            }
                        }

                        // The ovulation day itself replaces the number with a smaller '排卵' label.
                        var paibaoriBoolean =
                            (periodData.allOvulationDays?.contains(dateStr)) ?: false
                        if (paibaoriBoolean) {
                            tv_record_item_day.setFontStyle(tv_record_item_day.POPPINS)
                            tv_record_item_day.background = ovulationBackground
                            tv_record_item_day.textSize = 10f
                            tv_record_item_day.text = "排卵"
                            tv_record_item_day.setTextColor(Color.parseColor("#824BFF"))
                        } else {
                            paibaoriBoolean =
                                (periodData.allForecastOvulationDays?.contains(
                                    dateStr
                                )) ?: false
                            if (paibaoriBoolean) {
                                tv_record_item_day.setFontStyle(tv_record_item_day.POPPINS)
                                tv_record_item_day.background = ovulationBackground
                                tv_record_item_day.textSize = 10f
                                tv_record_item_day.text = "排卵"
                                tv_record_item_day.setTextColor(Color.parseColor("#824BFF"))
                            }
                        }

                    }
                }

                // Days from neighbouring months are drawn faded at 15% opacity.
                when (day.owner) {
                    DayOwner.THIS_MONTH -> {
                        llRoot.alpha = 1f
                    }
                    DayOwner.PREVIOUS_MONTH -> {
                        llRoot.alpha = 0.15f
                    }
                    DayOwner.NEXT_MONTH -> {
                        llRoot.alpha = 0.15f
                    }
                }
            }
        }

        // Runs when the visible month or week settles. A row count of 6 means month view: that
        // month's health data is fetched unless cached, the title becomes year.month, and the
        // behavior gets the selected day if it lies in that month, otherwise the first of the
        // month. In week view the behavior gets the week's last day.
        binding.exOneCalendar.monthScrollListener = {
            LogUtil.e("monthScrollListener:" + it.yearMonth.monthValue)
            binding.scrollView.setNestedScrollingEnabled(true)
            //月视图（6行）按整月处理，否则按周处理
            if (binding.exOneCalendar.maxRowCount == 6) {
                // The first day of the month serves both as the start date of the fetch and as the
                // fallback day for the behavior.
                val beginOfMonth = it.yearMonth.atDay(1)
                val startTimeStr: String =
                    beginOfMonth.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))


                val monthStr = DateUtil.format(
                    DateUtil.string2Date(startTimeStr),
                    "yyyy-MM"
                )
                // mAllHealthEvent is keyed by 'yyyy-MM', so a month already in the cache is not
                // requested again.
                if (!mViewModel.mAllHealthEvent.containsKey(monthStr.toString())) {
                    LogUtil.d("MonthScrollListener:$startTimeStr===$monthStr")

                    mViewModel.getHealthDatas(startTimeStr)
                }

                binding.tvDate.text = yearTitleFormatter.format(it.yearMonth) + "." + monthTitleFormatter.format(it.yearMonth)


                if (selectedDate.month.value == it.yearMonth.monthValue) {
                    calendarBehavior!!.setCurrentDay(selectedDate)
                } else {
                    calendarBehavior!!.setCurrentDay(beginOfMonth)
                }

                // Go-today is hidden only when today is selected and the visible month is the
                // current one.
                if (currentMonth.month.value == it.yearMonth.monthValue && selectedDate.isEqual(
                        currentDate
                    )
                ) {
                    binding.tvGoToday.makeInVisible()
                } else {
                    binding.tvGoToday.makeVisible()
                }
            } else {
                // The first day of the first row and the last day of the last row bound the
                // visible week.
                val startDate = it.weekDays.first().first().date
                val endDate =
                    it.weekDays.last().last().date

                calendarBehavior!!.setCurrentDay(endDate)

                // Every date string from the week's first to last day, used to test whether today
                // falls in the visible week.
                val dateList = DateUtil.getDatesWithStart_End(
                    LocalDateUtil.dateToStr_YMd(startDate),
                    LocalDateUtil.dateToStr_YMd(endDate)
                )
                if (dateList.contains(
                        currentDate.format(
                            DateTimeFormatter.ofPattern("yyyy-MM-dd")
                        )
                    ) && selectedDate.isEqual(
                        currentDate
                    )
                ) {
                    binding.tvGoToday.makeInVisible()
                } else {
                    binding.tvGoToday.makeVisible()
                }


                // A week within one month shows that month; a week spanning two months shows the
                // end date's month.
                startDate.yearMonth.let { it1 ->
                    if (it1 == endDate.yearMonth) {

                        binding.tvDate.text = yearTitleFormatter.format(startDate) + "." + monthTitleFormatter.format(startDate)

                    } else {

                        binding.tvDate.text = yearTitleFormatter.format(startDate) + "." + monthTitleFormatter.format(endDate)

                    }
                }

            }
        }
    }

    /**
     * The first visibility selects the initial day, which loads the header and entries. Each
     * visibility reloads home-page data, while period data is requested only until it has been
     * cached.
     */
    override fun onVisible() {
        super.onVisible()
        if (isFirst) {
            isFirst = false
            handleSelectDay(selectedDate)
        }
        binding.scrollView.setNestedScrollingEnabled(true)

        mViewModel.getHomePageDatas()
        if (mPeriodDatas == null) {
            mViewModel.getAllPeriodDatas()
        }
    }

    /**
     * Shared handler for the analyse and go-today views.
     */
    override fun onClick(v: View?) {
        Tracker.onClick(v)
        when (v) {
            binding.tvAnalyse -> {
                DataFinderFactrory.onEvent("record_analyse_click")
                mActivity.mStartActivity(
                    AnalyseActivity::class.java
                )
            }

            binding.tvGoToday -> {
                // Scrolls to today first, then selects it, which also hides the go-today button
                // again.
                binding.exOneCalendar.smoothScrollToDate(currentDate)
                handleSelectDay(currentDate)
            }


        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Sets the header title and switch for selectedDate from the previous, current and next cycle.
     * Until period data has loaded, only the switch row is shown and nothing else changes.
     */
    fun refreshHeadView() {
        cl_head_switch?.let {
            it.makeVisible()
        }

        val selectDateStr = selectedDate.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
        var titleStr = "姨妈来了"

        // Returns early while period data is missing; otherwise refreshCycleDatas is given the
        // data and selected day before currentCycle, upCycle and nextCycle are read below.
        mViewModel.getAllPeriodDatas.value ?: return
        mViewModel.refreshCycleDatas(mViewModel.getAllPeriodDatas.value!!, selectedDate)

        // With no current cycle, distances come from betweenAbs, using far-off fallback dates when
        // the previous or next cycle is missing, so a missing cycle is never near. Days fewer than
        // 5 days from the previous period end get '姨妈走了'; days 5 or more away keep '姨妈来了', with
        // the switch off.
        when (mViewModel.currentCycle == null) {
            true -> {
                if (LocalDateUtil.betweenAbs(
                        selectedDate,
                        LocalDateUtil.strToDate(mViewModel.upCycle?.periodEnd ?: "1971-01-01")!!
                    ) < 5 &&
                    LocalDateUtil.betweenAbs(
                        selectedDate,
                        LocalDateUtil.strToDate(mViewModel.nextCycle?.periodStart ?: "2100-01-01")!!
                    ) >= 5
                ) {

                    switch_head?.isChecked = false
                    titleStr = "姨妈走了"
                } else if (LocalDateUtil.betweenAbs(
                        selectedDate,
                        LocalDateUtil.strToDate(mViewModel.upCycle?.periodEnd ?: "1971-01-01")!!
                    ) < 5 &&
                    LocalDateUtil.betweenAbs(
                        selectedDate,
                        LocalDateUtil.strToDate(mViewModel.nextCycle?.periodStart ?: "2100-01-01")!!
                    ) < 5
                ) {


                    switch_head?.isChecked = false
                    titleStr = "姨妈走了"
                } else if (LocalDateUtil.betweenAbs(
                        selectedDate,
                        LocalDateUtil.strToDate(mViewModel.upCycle?.periodEnd ?: "1971-01-01")!!
                    ) >= 5 &&
                    LocalDateUtil.betweenAbs(
                        selectedDate,
                        LocalDateUtil.strToDate(mViewModel.nextCycle?.periodStart ?: "2100-01-01")!!
                    ) >= 10
                ) {

                    switch_head?.isChecked = false

                } else {


                    if (LocalDateUtil.betweenAbs(
                            selectedDate,
                            LocalDateUtil.strToDate(
                                mViewModel.upCycle?.periodEnd ?: "1971-01-01"
                            )!!
                        ) >= 5 && LocalDateUtil.betweenAbs(
                            selectedDate,
                            LocalDateUtil.strToDate(
                                mViewModel.nextCycle?.periodStart ?: "2100-01-01"
                            )!!
                        ) < 10
                    ) {


                        switch_head?.isChecked = false
                    } else {
                        titleStr = "--"
                    }

                }

            }
            // Inside a current cycle: a day outside its periodDays gives '--'; the first period
            // day turns the switch on under '姨妈来了'; the last turns it on under '姨妈走了'; a middle
            // day turns it off under '姨妈走了'. A one-day period matches index 0 first, so it reads
            // '姨妈来了'.
            false -> {
                val indexOf =
                    mViewModel.currentCycle!!.periodDays.indexOf(selectDateStr)

                if (!mViewModel.currentCycle!!.periodDays.contains(selectDateStr)) {
                    titleStr = "--"
                } else if (indexOf == 0) {
                    switch_head?.isChecked = true
                } else if (indexOf == mViewModel.currentCycle!!.periodDays.lastIndex) {
                    switch_head?.isChecked = true
                    titleStr = "姨妈走了"
                } else {
                    switch_head?.isChecked = false
                    titleStr = "姨妈走了"
                }
            }
        }

        tv_head_title?.setText(titleStr)
    }

    /**
     * Builds the phase-toggle sheet on first use from a new list holding the current period info;
     * later calls reuse the sheet and replace its adapter data with the current list before
     * showing it.
     */
    fun showUpdatePeriodDialog() {
        if (mPeriodDialog == null || mPeriodRCV == null) {
            mPeriodDialog = QMUIBottomSheet(mActivity)
            mPeriodDialog!!.behavior
                ?.setAllowDrag(true)


            val int = mInflater?.inflate(
                R.layout.dialog_record_update_period,
                binding.llRoot,false
            )
            // The sheet's list sits in the inflated layout and is kept in mPeriodRCV so that later
            // calls can swap its data.
            mPeriodRCV = int?.findViewById<RecyclerView>(R.id.rcv_list)
            mPeriodDialog!!.addContentView(int)

            int?.findViewById<ImageView>(R.id.iv_close)?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    Tracker.onClick(p0)
                    mPeriodDialog?.dismiss()
                }
            })

            var datas = ArrayList<PeriodInfoBean>()
            mViewModel.getPeriodInfoDatas.value?.let {
                datas.addAll(it)
            }

            mPeriodRCV?.setLayoutManager(LinearLayoutManager(mActivity))
            mPeriodRCV?.let {
                it.setQuickAdapterDSL(
                    R.layout.item_dialog_record_update_period,
                    datas,
                    PeriodDsl(this@MainRecordFragmentV2)
                )
            }
        } else {
            mViewModel.getPeriodInfoDatas.value?.let {
                mPeriodRCV?.getBaseQuickAdapter<PeriodInfoBean>()?.let {
                    it.replaceData(mViewModel.getPeriodInfoDatas.value!!)
                }
            }
        }
        mPeriodDialog?.show()
    }

    /**
     * Requests entries for a 'yyyy-MM-dd' day string, ignoring an empty string; the phase type
     * comes from HomePieCharView's shared static.
     */
    fun handleCheckedDay(checkedDay: String) {

        if (checkedDay.length == 0) {
            return
        }


        mViewModel.requestHealthDetail(
            checkedDay,
            HomePieCharView.mTodayPeriodType.toString()
        )
    }

    /** Reloads the period data the calendar is drawn from. */
    fun getCalendarData() = mViewModel.getAllPeriodDatas()

    /** Reloads the page data behind the top tip and its guide button. */
    fun getGuideConfig() = mViewModel.getHomePageDatas()

    /**
     * Formats a date as 'yyyy-MM-dd', the same key style as the period day lists and the health
     * data.
     */
    fun getStrWithLocalDate(date: LocalDate): String {
        val dateStr: String = date.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
        return dateStr
    }

    /**
     * Reloads health data for the month of the posted date, starting from that month's first day;
     * if strToDate gives null, an empty string is sent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun OnMessageEvent(healthBean: EventAddedHealth) {
        val strToDate = LocalDateUtil.strToDate(healthBean.dateStr)
        val startOfMonth =
            strToDate?.yearMonth?.atDay(1)?.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
        LogUtil.d("EventRefreshHealth: " + healthBean.dateStr + "  " + startOfMonth.toString())
        mViewModel.getHealthDatas(startOfMonth ?: "")
    }

    /**
     * After a period change elsewhere, reloads the period and home-page data so that their
     * observers redraw the calendar, header and top tip.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun OnMessageEvent(message: EventAddedPeriod) {
        LogUtil.d("EventRefreshPeriod")
        mViewModel.getAllPeriodDatas()
        mViewModel.getHomePageDatas()
    }


    companion object {
        val tizhongId = 1
        val tiwenId = 2
    }

}
