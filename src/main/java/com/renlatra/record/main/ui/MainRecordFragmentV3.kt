/*
 * Shows a month calendar with a list of the selected day's health records below it, and lets the
 * user edit those records and move between dates. initView gets the activity-scoped MainActVM and
 * builds the toolbar, calendar and list. initData then creates the fragment-scoped MainRecordVM,
 * registers the LiveData observers and loads the selected day. Because every activity-model call
 * is null-safe, those observers attach only if initView already set mActivityViewModel. Selecting
 * a day goes through handleSelectDay, which stores selectedDate and asks MainActVM for that day's
 * detail; the observers then fill the adapter, and period data feeds calendar marks computed by
 * MainRecordVM. EventBus events re-request data after edits, login, mode switches or resets.
 */
package com.renlatra.record.main.ui

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.alibaba.android.arouter.launcher.ARouter
import com.binioter.guideview.Component
import com.binioter.guideview.GuideBuilder
import com.gyf.immersionbar.ImmersionBar
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.melvabex.common.config.INTENTKEY_MAPPARAM
import com.melvabex.common.config.INTENTKEY_SELECT_TIME
import com.melvabex.common.sdk_expande.qmui.QMUIEmptyViewCustom
import com.melvabex.common.util.DateUtil
import com.melvabex.common.util.DeviceUtil
import com.melvabex.common.util.InputFilterUtil
import com.melvabex.common.util.SP
import com.melvabex.trackevent.DataFinderFactrory
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.renlatra.common.Session
import com.renlatra.mine.MineManager
import com.renlatra.record.R
import com.renlatra.record.databinding.RecordFragmentMainV3Binding
import com.renlatra.record.main.adapter.RecordAdapter
import com.renlatra.record.main.listener.RecordClickListener
import com.renlatra.record.main.repository.remote.resp.AllPeriodDatas
import com.renlatra.record.main.repository.remote.resp.HealthBean
import com.renlatra.record.main.repository.remote.resp.HealthBeanItem
import com.renlatra.record.main.util.LocalDateUtil
import com.renlatra.record.main.util.RecordPointUtils
import com.renlatra.record.main.vm.MainActVM
import com.renlatra.record.main.vm.MainRecordVM
import com.renlatra.record.main.widget.FirstGuideComponent
import com.renlatra.record.main.widget.SecondGuideComponent
import com.renlatra.record.main.widget.dialog.BottomEditDialog
import com.renlatra.record.main.widget.piechart.HomePieCharView
import com.renlatra.record.paper.ui.PaperActivity
import com.renlatra.service.ext.HealthProvider
import com.renlatra.service.home.IHomeProvider
import com.renlatra.service.login.EventLoginOut
import com.renlatra.service.login.EventModeSwitch
import com.renlatra.service.login.ILoginProvider
import com.renlatra.service.login.LoginEvent
import com.renlatra.service.mine.EventPeriodReset
import com.renlatra.service.record.EventAddPaper
import com.renlatra.service.record.EventAddedPeriod
import com.renlatra.service.record.EventSymptomEvent
import com.minoto.http.NetWorkConfig
import com.minoto.http.utils.GsonUtils
import com.xn.framework.App
import com.xn.framework.ui.BaseFragment
import com.xn.trace.Trace
import com.xn.utils.DensityUtil
import com.xn.utils.PrefsAccessor
import com.xn.utils.TimeHelper

import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.HashMap

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * Implements View.OnClickListener so the three header views share one onClick, which tells them
 * apart by comparing the clicked view with the binding fields.
 */
class MainRecordFragmentV3 : BaseFragment(), View.OnClickListener {

    /**
     * Holds the most recently built edit-dialog builder; each showEditDialog call replaces it.
     */
    var dialogBuild: BottomEditDialog.Builder? = null
    /**
     * Shared with the hosting activity; it stays null until initView runs with an attached
     * activity, and every use goes through ?. so earlier calls do nothing.
     */
    var mActivityViewModel: MainActVM? = null
    /**
     * Assigned in initData; any access before that throws, because the property is lateinit.
     */
    private lateinit var mViewModel: MainRecordVM
    /**
     * Created lazily on the first future-date selection and then reused; the error observer can
     * show it only after it exists.
     */
    var mEmptyView: QMUIEmptyViewCustom? = null
    /**
     * Mirrors the default list of the last health detail; each non-null emission clears and
     * refills it.
     */
    var mRecycleViewDatas: ArrayList<HealthBean> = arrayListOf()

    /**
     * Assigned in getCreateView; every view access depends on that having run first.
     */
    private lateinit var binding: RecordFragmentMainV3Binding

    /**
     * Calendar scheme label constants; a name ending in _F marks the predicted counterpart of the
     * plain label, where one exists.
     */
    companion object {
        const val CALENDAR_SCHEME_TAG_PERIOD_F = "预测经期"
        const val CALENDAR_SCHEME_TAG_PERIOD = "月经期"
        const val CALENDAR_SCHEME_TAG_SAFE_F = "预测安全期"
        const val CALENDAR_SCHEME_TAG_SAFE = "安全期"
        const val CALENDAR_SCHEME_TAG_OVULATION_DAY_F = "预测排卵日"
        const val CALENDAR_SCHEME_TAG_OVULATION_DAY = "排卵日"
        const val CALENDAR_SCHEME_TAG_OVULATION_F = "预测排卵期"
        const val CALENDAR_SCHEME_TAG_OVULATION = "排卵期"
        const val CALENDAR_SCHEME_TAG_OVULATION_HIGH_F = "极高易孕"
        const val CALENDAR_SCHEME_TAG_OVULATION_LOW_F = "低易孕"
        const val CALENDAR_SCHEME_TAG_HEATTH = "健康记录"

        const val CALENDAR_SCHEME_TAG_PRE = "经前期"
        const val CALENDAR_SCHEME_TAG_PRE_F = "预测经前期"

        const val CALENDAR_SCHEME_TAG_FRONT = "孕早期"
        const val CALENDAR_SCHEME_TAG_METAPHASE = "孕中期"
        const val CALENDAR_SCHEME_TAG_LATE = "孕晚期"

        /**
         * Declared in the companion, so a single map is shared by every instance of this fragment
         * and outlives view recreation.
         */
        val mHealthImages = hashMapOf<Int, Bitmap?>()
    }

    /**
     * Starts at today and changes through handleSelectDay and the calendar select listener; every
     * detail request and record write uses it as the target day.
     */
    var selectedDate: LocalDate = LocalDate.now()
    /**
     * Captured once when the fragment is constructed and used as "today" for the Go Today icon,
     * the future-date check and scrolling back.
     */
    private val currentDate: LocalDate = LocalDate.now()

    /**
     * Null until the first emission of getAllPeriodDatas; several paths request period data only
     * while it is still null.
     */
    var mPeriodDatas: AllPeriodDatas? = null
    var mAdapter: RecordAdapter? = null

    /**
     * Switches the status bar to dark icons and gives the toolbar a top padding equal to the
     * status-bar height, with 12dp on each side, so its content sits below the bar.
     */
    private fun initToolBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0.2f).init()
        binding.toolbar.setPadding(
            DensityUtil.dip2px(requireContext(), 12f),
            QMUIDisplayHelper.getStatusBarHeight(requireActivity()),
            DensityUtil.dip2px(requireActivity(), 12f),
            0
        )
    }

    private fun initObserve() {
        // Shows the error page only if mEmptyView already exists; its retry action reloads the
        // selected day and also fetches period data if none has arrived yet.
        mViewModel.handleErrorPage.observe(this, { errorBean ->
            mEmptyView?.show(
                errorBean.pageType,
                errorBean.errorStr
            ) {
                handleSelectDay(selectedDate)
                if (null == mPeriodDatas) {
                    mActivityViewModel?.getAllPeriodDatas()
                }
            }
        })

        // The elvis binds tighter than the comparison, so a null default list counts as size 0 and
        // shows the placeholder, while the let below skips the update and leaves the previous
        // adapter rows in place.
        mActivityViewModel?.requestHealthDetail?.observe(this, { dataEntity ->
            if (dataEntity.default?.size ?: 0 > 0) {
                binding.rcvList.visibility = View.VISIBLE
                binding.emptyView.visibility = View.GONE
            } else {
                binding.rcvList.visibility = View.GONE
                binding.emptyView.visibility = View.VISIBLE
            }
            // Only a non-null list replaces the cached rows and the adapter content.
            dataEntity.default?.let { datas ->
                mRecycleViewDatas.clear()
                mRecycleViewDatas.addAll(datas)
                mAdapter?.notifyAllItem(datas)
            }
        })

        // Each switchDate emission is a title/state pair that goes straight to the period row.
        mActivityViewModel?.switchDate?.observe(this, {
            refreshAuntDate(it)
        })

        // On success the period is refreshed with the current title pair and a false flag. On
        // failure the row is redrawn with its selected state flipped back: a pair ("X", true)
        // becomes ("X", false), and "--" is used when no title is available.
        mActivityViewModel?.addPeriodSuccess?.observe(this, {
            val titlePair = mActivityViewModel?.getAuntTitle(selectedDate)
            val isAunt = titlePair?.second ?: false
            val state = titlePair?.first
            if (it) {
                mActivityViewModel?.refreshPeriod(requireActivity(), selectedDate, false, titlePair)
            } else {
                refreshAuntDate(Pair(state ?: "--", !isAunt))
            }
        })

        // The scheme map built by MainRecordVM replaces the calendar's marks wholesale.
        mViewModel.mCalendarSchemeMapLiveData.observe(this) {
            binding.calendarView.setSchemeDate(it)
        }

        // New period data is stored first, because refreshAuntDate and the scheme rebuild both
        // read mPeriodDatas. Existing marks are then cleared before the recomputation.
        mActivityViewModel?.getAllPeriodDatas?.observe(this, Observer {
            it?.let { datas ->
                mPeriodDatas = datas
                refreshAuntDate(mActivityViewModel?.getAuntTitle(selectedDate))
                binding.calendarView?.clearSchemeDate()
                refreshCalendarSchemeDate(true)
            }
        })

        // Marks are recomputed only when the emitted map's first key is non-empty; an empty map or
        // an empty first key is ignored.
        mActivityViewModel?.getHealthDatas?.observe(this, Observer {
            val key: String? = it.keys.firstOrNull()
            if (!key.isNullOrEmpty()) {
                refreshCalendarSchemeDate(true)
            }
        })

        // The toast chooses its text from the pair's second value; any result that is not a pair
        // with second == true shows the deletion message.
        mActivityViewModel?.requestAddPeriod?.observe(this, object : Observer<Any?> {
            override fun onChanged(result: Any?) {
                val added = (result as? Pair<*, *>)?.second == true
                Toast.makeText(App.getContext(), if (added) "录入月经期成功" else "删除月经期成功", Toast.LENGTH_SHORT)
                    .show()
            }
        })
    }

    /**
     * Updates only the first adapter row and only when it is of TYPE_AUNT, so other record groups
     * keep their state. Its period list is copied from the latest health detail when selectedDate
     * is among allPeriodDays and cleared in place otherwise, which includes the case where
     * mPeriodDatas is still null.
     */
    private fun refreshAuntDate(titlePair: Pair<String, Boolean>?) {
        val size = mAdapter?.dataList?.size ?: 0
        if (size > 0) {//保证只刷新月经信息，不刷新其他的
            // 刷新月经状态信息
            val item = mAdapter?.dataList?.get(0)
            // 必须是月经类
            if (item?.type != HealthBean.TYPE_AUNT) return
            item.apply {
                typeName = titlePair?.first
                val select = titlePair?.second
                this@apply.isSelect = select ?: false
                val allPeriodDays = mPeriodDatas?.allPeriodDays
                if (allPeriodDays?.contains(LocalDateUtil.dateToStr_YMd(selectedDate)) == true) {
                    period = mActivityViewModel?.requestHealthDetail?.value?.period
                } else {
                    period?.clear()
                }
            }
            // Pushes the modified row back so the adapter redraws it.
            mAdapter?.notifyAppendOrReplaceItem(item)
        }
    }

    /**
     * Builds a vertical list whose adapter callbacks either open an editor page or dialog, or
     * write a single record for selectedDate through MainActVM.
     */
    fun initRecycleView() {
        binding.rcvList.layoutManager = LinearLayoutManager(requireContext())

        (binding.rcvList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        (binding.rcvList.itemAnimator as SimpleItemAnimator).changeDuration = 0
        // With no item animator, the adapter's notify calls redraw rows immediately rather than
        // animating changes.
        binding.rcvList.itemAnimator = null

        // Most callbacks below check the session first and open login instead of acting when no
        // user is signed in.
        mAdapter = RecordAdapter(object : RecordClickListener {
            override fun onPhysiologicalSymptomsItemClick(healthBean: HealthBean?) {
                if (!Session.isLogin()) {
                    gotoLogin()
                    return
                }
                // The whole bean is serialized to JSON for the symptom page; if serialization
                // yields null, navigation is skipped.
                val param =
                    GsonUtils.toJson(healthBean) ?: return
                // Sends the symptom page the serialized bean plus the selected day, formatted by
                // LocalDateUtil.
                val provider = HealthProvider.get<IHomeProvider>("/home/provider")
                provider?.goPageWithParams(
                    "/record/symptom",
                    HashMap<String, Any>().apply {
                        put(INTENTKEY_MAPPARAM, param)
                        put(INTENTKEY_SELECT_TIME, LocalDateUtil.dateToStr_YMd(selectedDate))
                    })
            }

            override fun onTemperatureItemClick(
                healthBeanItem: HealthBeanItem?,
                healthBean: HealthBean?
            ) {
                if (!Session.isLogin()) {
                    gotoLogin()
                    return
                }
                // Opens the numeric editor for temperature; the tracking call sends "1" when the
                // item has no value yet and "0" when it is being changed.
                showEditDialog("输入体温", "体温(°C)", healthBean, healthBeanItem)
                RecordPointUtils.onClickTemperature(
                    MineManager.modelType,
                    if (healthBeanItem?.remake.isNullOrEmpty()) "1" else "0"
                )
            }

            override fun onWeightItemClick(healthBeanItem: HealthBeanItem?, healthBean: HealthBean?) {
                if (!Session.isLogin()) {
                    gotoLogin()
                    return
                }
                showEditDialog("输入体重", "体重(Kg)", healthBean, healthBeanItem)
                RecordPointUtils.onClickWeight(
                    MineManager.modelType,
                    if (healthBeanItem?.remake.isNullOrEmpty()) "1" else "0"
                )
            }

            override fun onOvulationTestPaperItemClick(healthBean: HealthBean?) {
                if (!Session.isLogin()) {
                    gotoLogin()
                    return
                }
                // LocalDate.toString gives ISO yyyy-MM-dd text, which is what the paper screen
                // receives.
                PaperActivity.launch(requireContext(), selectedDate.toString())
            }

            override fun onPregnancyItemClick(healthBean: HealthBean?) {
                if (!Session.isLogin()) {
                    gotoLogin()
                    return
                }
                startActivity(Intent(requireContext(), PregnantExaminationsActivity::class.java))
            }

            // Writes the tapped item's state id for selectedDate under the group's type.
            override fun onRecordChildAuntItemClick(healthBean: HealthBean?, data: HealthBeanItem?) {
                mActivityViewModel?.requestAddSingleHealth(
                    healthBean?.type.toString(),
                    LocalDateUtil.dateToStr_YMd(selectedDate),
                    data?.remake,
                    data?.physiologicalStateId.toString()
                )

                // Reports the tapped group's type name as an analytics event.
                DataFinderFactrory.onEvent("record_item_click", JSONObject().apply {
                    put("categroy", healthBean?.typeName.toString())
                })
            }

            // Builds the title for the new switch state and asks MainActVM to refresh the period
            // with a true flag, whereas the addPeriodSuccess observer passes false.
            override fun onAuntSwitchClick(healthBean: HealthBean?, isCheck: Boolean) {
                val title = if (isCheck) {
                    "大姨妈来了"
                } else {
                    "大姨妈走了"
                }
                val reverseState = Pair(title, isCheck)
                mActivityViewModel?.refreshPeriod(requireActivity(), selectedDate, true, reverseState)
            }

            // Uses only the group's first item; a checked switch sends its state id, an unchecked
            // one sends an empty string, and an empty or null list sends nothing.
            override fun onMakeLoveClick(healthBean: HealthBean?, isCheck: Boolean) {
                healthBean?.list?.let { list ->
                    if (list.isNotEmpty()) {
                        val data = list[0]
                        // 调用单条记录接口
                        mActivityViewModel?.requestAddSingleHealth(
                            healthBean.type.toString(),
                            LocalDateUtil.dateToStr_YMd(selectedDate),
                            data.remake,
                            if (isCheck) data.physiologicalStateId.toString() else ""
                        )
                    }
                }
            }

            // Sends the item's state id when the item's isRecord is true, and an empty string
            // otherwise.
            override fun onRecordChildItemClick(healthBean: HealthBean?, data: HealthBeanItem?) {
                if (!Session.isLogin()) {
                    gotoLogin()
                    return
                }
                // 先调用单条记录接口
                mActivityViewModel?.requestAddSingleHealth(
                    healthBean?.type.toString(),
                    LocalDateUtil.dateToStr_YMd(selectedDate),
                    data?.remake,
                    if (data?.isRecord == true) data.physiologicalStateId.toString() else ""
                )


                DataFinderFactrory.onEvent("record_item_click", JSONObject().apply {
                    put("categroy", healthBean?.typeName.toString())
                })
            }
        })
        binding.rcvList.adapter = mAdapter
    }

    /**
     * An existing value is shown trimmed to at most two decimals with no trailing zeros, e.g.
     * "36.500" becomes "36.5" and "60" stays "60"; remake must be numeric text, because
     * toBigDecimal throws otherwise.
     */
    fun showEditDialog(hint: String, title: String, healthBean: HealthBean?, healthBeanItem: HealthBeanItem?) {

        val remake = healthBeanItem?.remake ?: ""
        val showData = if (remake.isNotEmpty()) {
            val df = DecimalFormat("###.##")
            df.format(remake.toBigDecimal())
        } else ""

        dialogBuild = BottomEditDialog.Builder(requireActivity())
            .setHintText(hint)
            .setTitle(title)
            .setContentText(showData)
            .setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
            .setInputFilter(arrayOf<InputFilter>(InputFilterUtil.getPercent()))
            .setInputMaxEms(5)
            .setOnCommitClickListener(EditDialogCommitListener(title, healthBean, this, healthBeanItem))

        dialogBuild?.show()
    }


    /**
     * 处理选择日期
     */
    fun handleSelectDay(date: LocalDate, isReq: Boolean? = true) {
        // Passing isReq = false updates only the selection and the Go Today icon, which the
        // future-date path uses because there is no detail to load.
        selectedDate = date
        // The Go Today icon is hidden only when the chosen day equals currentDate.
        binding.ivGoToday.visibility = if (date.isEqual(currentDate)) View.INVISIBLE else View.VISIBLE
        val format = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        val checkedDay: String? = date.format(format)
        // The detail request uses the yyyy-MM-dd form of the date.
        if (isReq!!) requestHealthDetail(checkedDay)
    }

    /**
     * Sets the calendar range, month and day listeners, the initial position and the cell height.
     */
    fun initCalendar() {
        val now: YearMonth = YearMonth.now()
        val startNow = LocalDateUtil.strToDate("2021-01-01")
        // The range ends twelve months after today on the same day of the month, so later dates
        // cannot be selected.
        val mulEndNow = LocalDate.now().plusMonths(12)

        binding.calendarView.apply {
            setRange(
                startNow!!.year,
                startNow.monthValue,
                1,
                mulEndNow.year,
                mulEndNow.monthValue,
                mulEndNow.dayOfMonth
            )

            // The header is the year, a dot and the unpadded month number, so month 7 appears
            // after the year as ".7".
            setOnMonthChangeListener { year, month ->//设置月份滚动监听
                binding.tvDate.text = StringBuilder().apply {
                    append(year)
                    append(".")
                    append(month)
                }.toString()
                // Go Today is hidden only while the current month is shown and today is also the
                // selection.
                if (now.year == year && now.monthValue == month
                    && selectedDate.isEqual(currentDate)
                ) {
                    binding.ivGoToday.visibility = View.INVISIBLE
                } else {
                    binding.ivGoToday.visibility = View.VISIBLE
                }

                // Builds the first day of the shown month so it can be turned into a yyyy-MM key
                // for the health cache.
                val pCalendar = Calendar()
                pCalendar.year = year
                pCalendar.month = month
                pCalendar.day = 1
                val checkedDate = DateUtil.msToDateStr(pCalendar.timeInMillis, "yyyy-MM-dd")

                // 缓存中是否已有该月数据
                val isHadCalendar =
                    mActivityViewModel?.mAllHealthEvent?.containsKey(
                        DateUtil.format(
                            DateUtil.string2Date(checkedDate),
                            "yyyy-MM"
                        ).toString()
                    )
                // The month's health data is fetched only on a cache miss; a null view model gives
                // null here, and the request then does nothing either.
                if (isHadCalendar != true) {
                    //如果缓存没有，请求网络
                    mActivityViewModel?.getHealthDatas(checkedDate)
                }
            }

            setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
                override fun onCalendarOutOfRange(calendar: Calendar?) {
                }

                /**
                 * 日期选择监听
                 * @param calendar calendar
                 * @param isClick  是否为点击选择
                 */
                override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
                    // Converts the library calendar to LocalDate through a yyyy-MM-dd string; a
                    // null calendar or an unparsable result leads to the fallback branch, which
                    // reloads the current selection.
                    val date = LocalDateUtil.strToDate(
                        DateUtil.msToDateStr(
                            calendar?.timeInMillis,
                            "yyyy-MM-dd"
                        )
                    )
                    if (date == null) {
                        binding.rcvList.visibility = View.VISIBLE
                        binding.emptyView.visibility = View.GONE
                        // 刷新界面
                        handleSelectDay(selectedDate)
                    } else {
                        // 未来时间没有数据  相应界面提示
                        if (date.isAfter(currentDate)) {
                            // A future day becomes the selection without a detail request, and a
                            // tip page replaces the list.
                            handleSelectDay(date, false)

                            // The first matching list picks the tip, in the order ovulation,
                            // period, beauty, movement, then pre-period, with forecast checked
                            // before actual in each. A day in both the forecast ovulation and
                            // forecast period lists gets the ovulation tip, and mode 3 always gets
                            // the generic tip.
                            val strFutureTip = if (MineManager.modelType != 3) {
                                val checkedDay: String? = date.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
                                when {
                                    mPeriodDatas?.allForecastOvulationPeriodDays?.contains(checkedDay) == true -> {
                                        "推算当日处于排卵期"
                                    }
                                    mPeriodDatas?.allOvulationPeriodDays?.contains(checkedDay) == true -> {
                                        "推算当日处于排卵期"
                                    }
                                    mPeriodDatas?.allForecastPeriodDays?.contains(checkedDay) == true -> {
                                        "推算当日处于经期"
                                    }
                                    mPeriodDatas?.allPeriodDays?.contains(checkedDay) == true -> {
                                        "推算当日处于经期"

                                    }
                                    mPeriodDatas?.allForecastBeautyDays?.contains(checkedDay) == true -> {
                                        "推测今日美容护肤效率更高"
                                    }
                                    mPeriodDatas?.allBeautyDaysDays?.contains(checkedDay) == true -> {
                                        "推测今日美容护肤效率更高"
                                    }
                                    mPeriodDatas?.allForecastMovementDays?.contains(checkedDay) == true -> {
                                        "推测今日减脂塑形效果更佳"
                                    }
                                    mPeriodDatas?.allMovementDays?.contains(checkedDay) == true -> {
                                        "推测今日减脂塑形效果更佳"
                                    }
                                    mPeriodDatas?.allForecastPrePeriodDays?.contains(checkedDay) == true -> {
                                        "推测今日适宜放松进补"
                                    }
                                    mPeriodDatas?.allPrePeriodDays?.contains(checkedDay) == true -> {
                                        "推测今日适宜放松进补"
                                    }
                                    else -> {
                                        "温馨小提示"
                                    }
                                }
                            } else {
                                "温馨小提示"
                            }


                            // Reuses the existing empty view, or creates one with a fixed
                            // background and keeps it for later use.
                            val emptyView = mEmptyView ?: QMUIEmptyViewCustom(requireContext()).also {
                                mEmptyView = it
                                it.setBackgroundColor(Color.parseColor("#FCFEFF"))
                            }
                            // Page type 4 with the chosen tip; its button logs the event, scrolls
                            // back and reselects currentDate.
                            emptyView.show(
                                4,
                                strFutureTip
                            ) {
                                RecordPointUtils.onClickBackToday(MineManager.getModel())
                                binding.calendarView.scrollToCurrent()
                                handleSelectDay(currentDate)
                            }
                            binding.rcvList.visibility = View.GONE
                            binding.emptyView.visibility = View.VISIBLE
                            (emptyView.parent as? ViewGroup)?.removeView(emptyView)
                            // A view can have only one parent, so the empty view was detached
                            // above; the container is then emptied so it holds only that view.
                            binding.emptyView.removeAllViews()
                            binding.emptyView.addView(emptyView)
                        } else {
                            // Past days and today show the list and load that day's detail.
                            binding.rcvList.visibility = View.VISIBLE
                            binding.emptyView.visibility = View.GONE
                            // 刷新界面
                            selectedDate = date
                            handleSelectDay(selectedDate)
                        }
                    }
                }
            })

            // Initial position before any home-screen date is applied below.
            scrollToCurrent()

        }

        //如果首页选中了其他日期，则跳转该日期
        val serviceProvider = HealthProvider.get<IHomeProvider>("/home/provider")
        // A date passed from the home screen takes priority over today and is consumed by
        // notifyCalendarSelectedChanged.
        val recordChoiceDate = serviceProvider?.recordChoiceDate()
        if (!recordChoiceDate.isNullOrEmpty()) {
            notifyCalendarSelectedChanged()
        } else {
            binding.calendarView.scrollToCalendar(currentDate.year, currentDate.monthValue, currentDate.dayOfMonth)
        }

        // Runs after layout so the width is known; each cell is one seventh of it, falling back to
        // the device width when the width is still 0, e.g. 1080 px gives 154 px cells.
        binding.calendarView.post {
            val height = (binding.calendarView.width.takeIf {
                it != 0
            } ?: DeviceUtil.deviceWidth(context)) / 7
            binding.calendarView.setCalendarItemHeight(height)
        }
    }

    /**
     * 刷新标记是否需要请求健康数据
     */
    fun refreshCalendarSchemeDate(isHealth: Boolean) {
        // Hands the current period data and the cached monthly health events to MainRecordVM,
        // whose result returns through mCalendarSchemeMapLiveData.
        mViewModel.refreshCalendarSchemeDate(
            activity,
            mPeriodDatas,
            mActivityViewModel?.mAllHealthEvent,
            isHealth
        )
    }

    override fun onClick(v: View) {
        when (v) {
            // The analytics call below runs whether or not the user is logged in; both mode
            // branches open the same analysis route.
            binding.tvAnalyse -> {
                if (Session.isLogin()) {
                    if (MineManager.modelType == 3) {
                        ARouter.getInstance().build("/record/analysis").navigation(context)
                    } else {
                        ARouter.getInstance().build("/record/analysis").navigation(context)
                    }
                } else {
                    gotoLogin()
                }

                RecordPointUtils.onClickAnalyse(MineManager.modelType)
            }
            binding.ivGoToday -> {
                // Scrolls the calendar back and reloads today's detail.
                binding.calendarView.scrollToCurrent()
                handleSelectDay(currentDate)

                RecordPointUtils.onClickBackToday(MineManager.modelType)
            }
            binding.tvChange -> {
                val serviceProvider = HealthProvider.get<IHomeProvider>("/home/provider")
                // Mode 3 opens the pregnancy explanation page, and every other mode opens the
                // period explanation page.
                if (3 == MineManager.modelType) {
                    serviceProvider?.goWeb("${NetWorkConfig.h5.host()}pregnantExplain")
                } else {
                    serviceProvider?.goWeb("${NetWorkConfig.h5.host()}menseTimeExplain")
                }

                RecordPointUtils.onClickGlossary(MineManager.modelType)
            }
        }
    }


    private fun requestHealthDetail(checkedDay: String?) {
        // Skips the request for a null or empty day; otherwise it passes the pie chart's static
        // period type as text along with selectedDate.
        if (checkedDay.isNullOrEmpty()) return
        mActivityViewModel?.requestHealthDetail(
            checkedDay,
            HomePieCharView.mTodayPeriodType.toString(),
            selectedDate
        )
    }

    /**
     * After a period change, reloads the day detail and that month's health data. Period data is
     * reloaded when the event asks for a refresh or none has been loaded yet.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventAddedPeriod) {
        // 拉取健康数据
        val format = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        val checkedDay: String? = selectedDate.format(format)
        requestHealthDetail(checkedDay)
        mActivityViewModel?.getHealthDatas(
            checkedDay
                ?: SimpleDateFormat("yyyy-MM-dd").format(Date())
        )
        if (event.isRefresh || mPeriodDatas == null) {
            // 拉取经期数据
            mActivityViewModel?.getAllPeriodDatas()
        }
    }

    /**
     * After a symptom edit, reloads the day and month data; period data is fetched only if it is
     * still missing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSymptomEvent(event: EventSymptomEvent) {

        val checkedDay: String? = selectedDate.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
        requestHealthDetail(checkedDay)
        mActivityViewModel?.getHealthDatas(checkedDay)
        if (mPeriodDatas == null) {
            // 拉取经期数据
            mActivityViewModel?.getAllPeriodDatas()
        }
    }

    /**
     * On login, reloads the selected day and month the same way, fetching period data only when
     * absent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent) {

        val checkedDay: String? = selectedDate.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
        requestHealthDetail(checkedDay)
        mActivityViewModel?.getHealthDatas(checkedDay)
        if (mPeriodDatas == null) {
            // 拉取经期数据
            mActivityViewModel?.getAllPeriodDatas()
        }
    }

    /**
     * Clears all marks and returns to today's month; selectedDate itself is left unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogout(event: EventLoginOut) {
        binding.calendarView?.clearSchemeDate()
        binding.calendarView?.scrollToCurrent()
    }

    /**
     * After a test paper is added, reloads as for symptoms.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddPaperEvent(event: EventAddPaper) {
        val checkedDay: String? = selectedDate.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
        requestHealthDetail(checkedDay)
        mActivityViewModel?.getHealthDatas(checkedDay)
        if (mPeriodDatas == null) {
            // 拉取经期数据
            mActivityViewModel?.getAllPeriodDatas()
        }
    }

    /**
     * A mode switch always refetches period data, because the marks and tips depend on the mode,
     * and resets the legend view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventModeSwitch(event: EventModeSwitch) {
        val checkedDay: String? = selectedDate.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
        binding.calendarView?.scrollToCurrent()

        requestHealthDetail(checkedDay)
        binding?.qflLengend?.reset()
        mActivityViewModel?.getHealthDatas(checkedDay)
        mActivityViewModel?.getAllPeriodDatas()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventPeriodResetEvent(e: EventPeriodReset) {
        // The getAllPeriodDatas observer then rebuilds the period row and the calendar marks.
        mActivityViewModel?.getAllPeriodDatas()
    }

    private fun gotoLogin() {
        // Opens login through the login provider; if the provider is not found, nothing happens.
        val serviceProvider = HealthProvider.get<ILoginProvider>("/login/provider")
        serviceProvider?.login(requireContext(), 2)
    }

    override fun onResume() {
        super.onResume()
        // 上报记录页面展示的埋点
        RecordPointUtils.onCustomRecordShow(MineManager.modelType)
        when (MineManager.modelType) {
            1 -> {
                RecordPointUtils.onCustomRecordViewPageStart("record_menstruation_viewpage", "记录页面曝光时长——经期")
            }
            2 -> {
                RecordPointUtils.onCustomRecordViewPageStart("record_get_pregnant_viewpage", "记录页面曝光时长——备孕")
            }
            3 -> {
                RecordPointUtils.onCustomRecordViewPageStart("record_pregnant_viewpage", "记录页面曝光时长——怀孕")
            }
            else -> {
            }
        }
        // Checked on every resume so the setting card hides once a period has been set up.
        refreshPeriodSetting()
    }

    override fun onPause() {
        super.onPause()
        // Ends the timer with the same key as onResume; modes outside 1 to 3 start and end none.
        when (MineManager.modelType) {
            1 -> {
                RecordPointUtils.onCustomRecordViewPageEnd("record_menstruation_viewpage", "记录页面曝光时长——经期")
            }
            2 -> {
                RecordPointUtils.onCustomRecordViewPageEnd("record_get_pregnant_viewpage", "记录页面曝光时长——备孕")
            }
            3 -> {
                RecordPointUtils.onCustomRecordViewPageEnd("record_pregnant_viewpage", "记录页面曝光时长——怀孕")
            }
            else -> {
            }
        }
    }

    override fun getCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates the binding that all later view access goes through.
        binding = RecordFragmentMainV3Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView(view: View) {

        activity?.let {
            // The activity-scoped model is taken first, because the calendar and list callbacks
            // built next call into it.
            mActivityViewModel = ViewModelProvider(it).get(MainActVM::class.java)
        }
        initToolBar()
        initCalendar()
        initRecycleView()

        binding.apply {
            tvAnalyse.setOnClickListener(this@MainRecordFragmentV3)
            ivGoToday.setOnClickListener(this@MainRecordFragmentV3)
            tvChange.setOnClickListener(this@MainRecordFragmentV3)
        }

        // The guide appears only while the flag is unset or true and the mode is not 3; posting
        // waits until the calendar has been laid out so the highlight can be measured.
        if (SP.getBoolean(requireContext(), "is_first_guide", true) && MineManager.modelType != 3) {
            binding.calendarView.post {
                showGuideView()
            }
        }
    }

    private fun showGuideView() {
        // Highlights the calendar first; dismissing it chains to the second guide.
        GuideBuilder().also {
            it.setTargetView(binding.calendarView)
                .setAlpha(150)
                .setHighTargetCorner(20)
                .setHighTargetPadding(10)
            it.setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
                override fun onShown() {}

                override fun onDismiss() {
                    showGuideView2()
                }
            })
            it.addComponent(FirstGuideComponent() as Component)

            it.createGuide().show(requireActivity())
        }
    }

    fun showGuideView2() {
        // If the add-health view is not found, no guide is shown and the flag stays true, so the
        // guide is attempted again on a later start.
        val view: View? = findViewById(R.id.cl_add_health)
        if (view != null) GuideBuilder().also {
            it.setTargetView(view)
                .setAlpha(150)
                .setHighTargetCorner(20)
                .setHighTargetPadding(10)
            it.setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
                override fun onShown() {}

                override fun onDismiss() {
                    // The first-run flag is cleared only when this second guide is dismissed.
                    SP.saveBoolean(requireContext(), "is_first_guide", false)
                }
            })
            it.addComponent(SecondGuideComponent() as Component)
            it.createGuide().show(requireActivity())
        }
    }

    override fun initData() {
        // MainRecordVM must exist before initObserve, which observes its LiveData.
        mViewModel = ViewModelProvider(this).get(MainRecordVM::class.java)
        initObserve()
        // 处理选中日期
        handleSelectDay(selectedDate)
        // Skips the period fetch when data is already held from an earlier emission.
        if (null == mPeriodDatas) {
            mActivityViewModel?.getAllPeriodDatas()
        }
    }

    private fun refreshPeriodSetting() {
        val periodSetted =
            PrefsAccessor.getInstance(App.getContext()).getBoolean("period_is_setted", false)
        // The setting card is shown only while no period has been set and the mode is not 3; its
        // image opens the period settings page with the current mode and type 3.
        if (!periodSetted && MineManager.getModel() != 3) {
            binding.mRecordSettingCardView.visibility = View.VISIBLE
            binding.mRecordSettingImg.setOnClickListener {
                Trace.Builder("set_reminder_click").type("click").name("无数据经期设置提醒点击").commit()
                val periodMap = hashMapOf<String, Any>()
                periodMap["fromTag"] = MineManager.getModel().toString()
                periodMap["type"] = 3
                HealthProvider.get<IHomeProvider>("/home/provider")?.goPageWithParams(
                    "/mine/PeriodModelSetting",
                    periodMap
                )
            }
        } else binding.mRecordSettingCardView.visibility = View.GONE
    }

    /**
     * 可见性切变化
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // When the fragment becomes visible again, any date chosen on the home screen is applied.
        if (hidden.not()) {
            notifyCalendarSelectedChanged()
        }
    }

    /**
     * 主动设置日历的日期选中
     */
    private fun notifyCalendarSelectedChanged() {
        val iHomeProvider = HealthProvider.get<IHomeProvider>("/home/provider")
        // Jumps to the home-screen date once; java.util.Calendar months are zero-based, hence the
        // +1. The stored date is then cleared even if it failed to parse.
        var isHasDate = iHomeProvider?.recordChoiceDate()?.isNotEmpty() == true
        if (isHasDate) {
            val date = TimeHelper.parseDate(iHomeProvider?.recordChoiceDate())

            date?.let {
                val calendar = java.util.Calendar.getInstance().apply {
                    time = it
                }
                binding.calendarView.scrollToCalendar(
                    calendar.get(java.util.Calendar.YEAR),
                    calendar.get(java.util.Calendar.MONTH) + 1,
                    calendar.get(java.util.Calendar.DAY_OF_MONTH)
                )
            }
            iHomeProvider?.setRecordChoiceDate("")
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration lasts from onCreate to onDestroy, so the @Subscribe handlers receive events
        // for the fragment's whole lifetime.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops this fragment's observers from the activity-scoped LiveData, which outlives the
        // fragment's view.
        mActivityViewModel?.getHealthDatas?.removeObservers(this)
        mActivityViewModel?.getAllPeriodDatas?.removeObservers(this)
        mActivityViewModel?.getHealthDatas?.removeObservers(this)
        mActivityViewModel?.requestAddPeriod?.removeObservers(this)
        mActivityViewModel?.requestHealthDetail?.removeObservers(this)
        mActivityViewModel?.switchDate?.removeObservers(this)
    }
}
