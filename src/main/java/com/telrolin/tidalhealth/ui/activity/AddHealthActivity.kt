/*
 * Records one day's health entries. A one-row calendar strip lets the user pick today or an
 * earlier date. A list shows numeric rows for weight and temperature plus single- and multi-choice
 * rows, and a list header holds a switch for marking a period's start or end. initView reads the
 * starting date from the intent, wires the view-model observers and builds the calendar and the
 * list, and initData then requests period data and the detail for the selected date. Each arrival
 * of period data adds the header once and redraws every calendar day. Tapping save serialises the
 * rows into JSON keyed by selectedDate; when the save succeeds, the screen posts EventAddedHealth
 * and closes.
 */
package com.telrolin.tidalhealth.ui.activity

import android.graphics.Color
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONArray
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.model.InDateStyle
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import com.kizitonwose.calendarview.utils.yearMonth
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.melvabex.common.base.adapter.LineaItemDecoration
import com.melvabex.common.base.adapter.getBaseQuickAdapter
import com.melvabex.common.base.adapter.setMultiItemQuickAdapter
import com.melvabex.common.base.adapter.setQuickAdapterDSL
import com.melvabex.common.config.getIntentStingValue
import com.telrolin.common.factory.EventBusFactoty
import com.melvabex.common.factory.ImageLoadFactory
import com.melvabex.common.sdk_expande.qmui.QMUIEmptyViewCustom
import com.melvabex.common.util.AppUtil
import com.melvabex.common.util.InputFilterUtil
import com.telrolin.common.util.CommonLogUtil as LogUtil
import com.telrolin.common.util.showToast
import com.renlatra.record.main.repository.remote.resp.HealthBean
import com.renlatra.record.main.repository.remote.resp.HealthBeanItem
import com.telrolin.library_model.enum_.HealthStatusType
import com.telrolin.library_model.eventBus.EventAddedHealth
import com.telrolin.tidalhealth.R
import com.melvabex.tidalhealth.databinding.ActivityAddHealthBinding
import com.melvabex.tidalhealth.databinding.CalendarDayBinding
import com.melvabex.tidalhealth.util.daysOfWeekFromLocale
import com.melvabex.tidalhealth.util.getDrawableCompat
import com.melvabex.tidalhealth.util.makeInVisible
import com.melvabex.tidalhealth.util.setTextColorRes
import com.renlatra.record.main.util.LocalDateUtil
import com.telrolin.tidalhealth.viewmodel.AddHealthAcVM
import com.renlatra.record.main.widget.dialog.BottomEditDialog
import com.renlatra.record.main.widget.piechart.HomePieCharView
import com.melvabex.trackevent.DataFinderFactrory
import com.telrolin.trackevent.UMFactory
import com.melvabex.trackevent.basepage.CommonVMTrackActivity
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.math.BigDecimal
import java.text.DecimalFormat
import org.json.JSONObject

/**
 *    desc   : 事件记录页面
 */
@Deprecated("弃用")
class AddHealthActivity :
    CommonVMTrackActivity<ActivityAddHealthBinding, AddHealthAcVM>(),
    View.OnClickListener {

    /**
     * Background for predicted period days and for recorded period days that fall after today. It
     * is lazy, so the resource is loaded and cast on the first day bind, and the resource must be
     * a layer list or that cast throws.
     */
    private val forecastBackground: LayerDrawable by lazy {
        getDrawableCompat(this, R.drawable.shape_bg_home_calendar_item_period_after) as LayerDrawable
    }
    /**
     * Background for recorded period days on or before today, which are drawn with white text.
     */
    private val peroidBackground: LayerDrawable by lazy {
        getDrawableCompat(this, R.drawable.shape_bg_home_calendar_item_peroid) as LayerDrawable
    }
    /**
     * Background for the round view behind the selected day.
     */
    private val selecteBackground: LayerDrawable by lazy {
        getDrawableCompat(this, R.drawable.shape_bg_home_calendar_item_selecte) as LayerDrawable
    }
    /**
     * The day being recorded. It is replaced from the intent in initView and by calendar taps, and
     * it drives the calendar highlight, the header title, the detail request and the key of the
     * saved JSON.
     */
    var selectedDate = LocalDate.now()
    /**
     * Fixed when the activity is constructed. Days after it are greyed in the calendar and ignore
     * taps.
     */
    val currentDate = LocalDate.now()

    /**
     * The list passed to setMultiItemQuickAdapter. onClick walks it to collect checked choices and
     * entered values when saving.
     */
    var mRecycleViewDatas = arrayListOf<HealthBean>()

    private val monthTitleFormatter = DateTimeFormatter.ofPattern("MM")

    /**
     * Created in initRecycleView. The error observer shows it with a retry action that requests
     * the detail again.
     */
    var mEmptyView: QMUIEmptyViewCustom? = null

    /**
     * The header views stay null until addHeadView inflates the header, so most uses go through
     * safe calls. The addPeriodSuccess observer uses switch_head!! and throws if the header has
     * not been added yet.
     */
    var switch_head: SwitchCompat? = null
    var tv_head_desc: TextView? = null
    var tv_head_title: TextView? = null
    var mHeadView: View? = null

    /**
     * Order matters here: selectedDate must be set before initCalendar, which scrolls to it, and
     * before any observer fires.
     */
    override fun initView(savedInstanceState: Bundle?) {
        val immersionBar = ImmersionBar.with(this)
            .titleBar(binding.toolbar)
        immersionBar.statusBarDarkFont(true, 0.2f).init()
        binding.topbar.tvTopbarTitle.text = "记录"
        binding.topbar.ivTopbarBack.makeInVisible()
        binding.topbar.tvTopbarLeft.setTextColorRes(R.color.base_text_color_black_1e1e)
        binding.topbar.tvTopbarLeft.text = "取消"

        binding.topbar.tvTopbarRight.setTextColorRes(R.color.themeColor)
        binding.topbar.tvTopbarRight.text = "保存"
        binding.topbar.tvTopbarRight.setOnClickListener(this@AddHealthActivity)
        binding.topbar.tvTopbarLeft.setOnClickListener(this@AddHealthActivity)
        // The extra is an optional "yyyy-MM-dd" string; for example "2021-03-05" selects that day,
        // and an empty value falls back to today. A string in any other format makes
        // LocalDate.parse throw.
        val intentStingValue = intent.getIntentStingValue(Key_DateStr)
        if (intentStingValue.isNotEmpty()) {
            selectedDate =
                LocalDate.parse(intentStingValue, DateTimeFormatter.ofPattern("yyyy-MM-dd"))
        } else {
            selectedDate = currentDate
        }


        // 错误页面
        mViewModel.handleErrorPage.observe(this, Observer {
            // The retry action re-requests the detail for whatever day is selected at the time of
            // the retry, not the day that failed.
            mEmptyView?.show(it.pageType, it.errorStr) {
                handleCheckedDay(getStrWithLocalDate(selectedDate))
            }
        })

        //健康记录详情
        mViewModel.requestHealthDetail.observe(this, Observer {
        })
        mViewModel.requestAddHealth.observe(this, Observer {
            // The saved day is broadcast so that listeners can refresh that date before this
            // screen closes.
            EventBusFactoty.post(EventAddedHealth(LocalDateUtil.dateToStr_YMd(selectedDate)))
            finish()
        })

        //添加月经来潮成功回调
        mViewModel.addPeriodSuccess.observe(this, Observer {
            // On success, refreshPeriod is called with false, whereas the switch listener passes
            // true. On failure, the switch is flipped back, because the user's press had already
            // toggled it before the request.
            if (it) {
                //刷新月经日历 /重新获取经期日期
                mViewModel.refreshPeriod(
                    this@AddHealthActivity,
                    selectedDate,
                    switch_head!!,
                    false
                )
            } else {
                switch_head?.let {
                    switch_head?.isChecked = !(switch_head?.isChecked == true)
                }
            }
        })
        //获取所有月经日期 回掉
        mViewModel.getAllPeriodDatas.observe(this, Observer {
            LogUtil.d("changed:getAllPeriodDatas")
            // addHeadView adds nothing once a header exists, so repeated updates only refresh the
            // calendar. notifyCalendarChanged rebinds every day so that the period backgrounds
            // reflect the new data.
            addHeadView()
            binding.exOneCalendar.notifyCalendarChanged()
        })
        initCalendar()

        initRecycleView()
    }


    override fun onResume() {
        super.onResume()
    }

    /**
     * Builds the main list. Each row type has its own layout. Choice rows host a nested horizontal
     * list of options, and numeric rows open an input dialog when tapped.
     */
    fun initRecycleView(
    ) {
        binding.rcvList.layoutManager = LinearLayoutManager(this@AddHealthActivity)
        binding.rcvList.addItemDecoration(
            LineaItemDecoration(
                QMUIDisplayHelper.dpToPx(10),
                false,
                false
            )
        )
        // Maps each HealthStatusType value to a row layout. Single-choice and multi-choice rows
        // share the same layout and differ only in click handling.
        val quickAdapter = binding.rcvList.setMultiItemQuickAdapter(
            mRecycleViewDatas,
            {
                put(HealthStatusType.EDIT.type, R.layout.rcv_item_add_health_type_edit)
                put(HealthStatusType.SINGLE_CHOOSE.type, R.layout.rcv_item_add_health_type_choose)
                put(HealthStatusType.MORE_CHOOSE.type, R.layout.rcv_item_add_health_type_choose)
            },
            {
                conver { helper: BaseViewHolder, item: HealthBean ->
                    ImageLoadFactory.display(
                        this@AddHealthActivity,
                        item.icon,
                        helper.getView<ImageView>(R.id.iv_item_icon)
                    )
                    helper.setText(R.id.tv_item_title, item.typeName)
                    if (item.itemType == HealthStatusType.EDIT.type) {
                        // Numeric rows read only the first HealthBeanItem of the row. If its
                        // remakeFlag is false or missing, the value and unit views are left
                        // untouched.
                        val remakeFlag = item.list?.firstOrNull()?.remakeFlag ?: false
                        if (remakeFlag) {
                            helper.setTextColor(
                                R.id.tv_right_num,
                                Color.parseColor("#ffd2d2d2")
                            )
                            helper.setTextColor(
                                R.id.tv_right_cell,
                                Color.parseColor("#ffd2d2d2")
                            )
                            // An empty value shows the grey placeholder "0.00". Any other value is
                            // shown in dark text.
                            if (item.list?.firstOrNull()?.remake.isNullOrEmpty()) {
                                helper.setText(
                                    R.id.tv_right_num,
                                    "0.00"
                                )
                                helper.setTextColor(
                                    R.id.tv_right_num,
                                    Color.parseColor("#ffd2d2d2")
                                )
                                helper.setTextColor(
                                    R.id.tv_right_cell,
                                    Color.parseColor("#ffd2d2d2")
                                )
                            } else {
                                helper.setTextColor(
                                    R.id.tv_right_num,
                                    Color.parseColor("#1E1E1E")
                                )
                                helper.setTextColor(
                                    R.id.tv_right_cell,
                                    Color.parseColor("#1E1E1E")
                                )
                                helper.setText(
                                    R.id.tv_right_num,
                                    item.list?.firstOrNull()?.remake.toString()
                                )
                            }
                            // The unit follows the id: tizhongId (1) shows "Kg" and tiwenId (2)
                            // shows "°C". Any other id leaves the unit text as the layout or an
                            // earlier binding left it.
                            val physiologicalStateId =
                                item.list?.firstOrNull()?.physiologicalStateId
                            if (physiologicalStateId == tizhongId) {
                                helper.setText(R.id.tv_right_cell, "Kg")
                            } else if (physiologicalStateId == tiwenId) {
                                helper.setText(R.id.tv_right_cell, "°C")
                            }
                        }
                    } else if (item.itemType == HealthStatusType.SINGLE_CHOOSE.type || item.itemType == HealthStatusType.MORE_CHOOSE.type) {
                        // The nested layout manager and adapter are rebuilt on every bind, so a
                        // recycled row never keeps another row's options.
                        val rcvChild = helper.getView<RecyclerView>(R.id.rcv_item)
                        rcvChild.removeAllViews()
                        rcvChild.layoutManager = LinearLayoutManager(
                            this@AddHealthActivity,
                            RecyclerView.HORIZONTAL,
                            false
                        )
                        // Choice rows must have a non-null list, or this throws.
                        rcvChild.setQuickAdapterDSL(
                            R.layout.rcv_item_add_health_child,
                            item.list!!,
                            {
                                conver { h: BaseViewHolder, itemChild: HealthBeanItem ->

                                    h.setVisible(R.id.iv_child_checked, itemChild.isChecked)
                                    ImageLoadFactory.display(
                                        this@AddHealthActivity,
                                        itemChild.cover,
                                        h.getView<ImageView>(R.id.iv_child_icon)
                                    )
                                    h.setText(R.id.tv_item_child_desc, itemChild.name)
                                }
                                setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
                                    override fun onItemClick(
                                        adapter: BaseQuickAdapter<*, *>,
                                        view: View,
                                        i: Int
                                    ) {
                                        // In a single-choice row, every option is cleared and then
                                        // the tapped one is checked. For example, if A is checked
                                        // and the user taps B, the result is A off and B on. In a
                                        // multi-choice row, only the tapped option toggles.
                                        val itemChild = (adapter.getItem(i) as HealthBeanItem)
                                        if (item.itemType == HealthStatusType.SINGLE_CHOOSE.type) {
                                            adapter.data.forEach {
                                                (it as HealthBeanItem).isChecked = false
                                            }
                                            itemChild.apply {
                                                isChecked = true
                                            }
                                        } else {
                                            itemChild.apply {
                                                isChecked = !isChecked
                                            }
                                        }
                                        // The whole nested list is refreshed because a
                                        // single-choice tap can change two options at once.
                                        adapter.notifyDataSetChanged()
                                    }
                                })
                            })
                    }
                }
                setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
                    override fun onItemClick(
                        adapter: BaseQuickAdapter<*, *>,
                        view: View,
                        i: Int
                    ) {
                        // Stored so the dialog's commit handler knows which row to update. The
                        // commit handler adds headerLayoutCount when it notifies the adapter.
                        mPosition = i
                        val item = adapter.getItem(i) as HealthBean
                        // Only numeric rows whose first item has remakeFlag set open the dialog.
                        // The id decides the prompt, and any id other than tizhongId or tiwenId
                        // opens nothing.
                        if (item.itemType == HealthStatusType.EDIT.type) {
                            val remakeFlag = item.list?.firstOrNull()?.remakeFlag ?: false
                            if (remakeFlag) {
                                when (item.list?.firstOrNull()?.physiologicalStateId) {
                                    tizhongId -> {
                                        // The title argument carries the unit and is later tested
                                        // with contains() to choose the validation range.
                                        showEditDialog(
                                            "输入体重",
                                            item.list?.firstOrNull()?.remake ?: "",
                                            "体重(Kg)"
                                        )
                                    }
                                    tiwenId -> {
                                        showEditDialog(
                                            "输入体温",
                                            item.list?.firstOrNull()?.remake ?: "",
                                            "体温(°C)"
                                        )
                                    }
                                }
                            }
                        }
                    }
                })
            })
        mEmptyView = QMUIEmptyViewCustom(this@AddHealthActivity)
        // setEmptyView shows this view in place of the rows when the data list is empty.
        quickAdapter.setEmptyView(mEmptyView)
    }

    /**
     * Inflates the header with the period switch the first time the adapter exists and has no
     * header. It is called from the period-data observer.
     */
    fun addHeadView() {
        val quickAdapter = binding.rcvList.getBaseQuickAdapter<HealthBean>()
        // The header-count check stops repeated period-data updates from stacking extra headers.
        if (quickAdapter != null && quickAdapter.headerLayoutCount == 0) {
            mHeadView =
                layoutInflater.inflate(R.layout.rcv_head_addhealth, binding.root as ViewGroup, false)
            tv_head_desc = mHeadView?.findViewById(R.id.tv_head_desc)
            tv_head_title = mHeadView?.findViewById(R.id.tv_head_title)
            switch_head = mHeadView?.findViewById(R.id.switch_head)
            switch_head?.let {
                switch_head?.setOnCheckedChangeListener { compoundButton, b ->
                    if (!compoundButton.isPressed) return@setOnCheckedChangeListener
                    // The current header title chooses which event name is reported.
                    if (tv_head_title?.text.toString().contains("姨妈来了")) {
                        //月经来了
                        UMFactory.onEvent("Period_Come", mapOf("state" to b.toString()))
                    } else {
                        //月经走了
                        UMFactory.onEvent("Period_Out", mapOf("state" to b.toString()))
                    }
                    // Reports the header title, with "1" for on and "0" for off.
                    DataFinderFactrory.onEvent("record_detail_mc") {
                        put("name", tv_head_title?.text.toString())
                        put("open", if (b) "1" else "0")
                    }
                    LogUtil.e("setOnCheckedChangeListener")
                    switch_head?.let {
                        // The switch ends up in whatever state refreshPeriod returns, so the view
                        // model can overrule the user's toggle.
                        switch_head?.isChecked = mViewModel.refreshPeriod(
                            this@AddHealthActivity, selectedDate, switch_head!!, true
                        )
                    }

                }
            }
            mHeadView?.findViewById<TextView>(R.id.tv_head_title)


            quickAdapter.setHeaderView(mHeadView, 0)
            // Keeps the header visible while the empty view is showing.
            quickAdapter.setHeaderAndEmpty(true)
            binding.rcvList.smoothScrollToPosition(0)
            // Sets the header title immediately, because the header did not exist when the
            // calendar or the data last changed.
            refreshHeadView()
        }
    }


    var mPosition = 0
    var dialogBuild: BottomEditDialog.Builder? = null
    /**
     * Opens a bottom input dialog for a weight or temperature value. When committed, the value is
     * validated, formatted and written into the row at mPosition.
     */
    fun showEditDialog(hint: String, content: String, title: String) {
        dialogBuild = BottomEditDialog.Builder(this@AddHealthActivity)
            .setHintText(hint)
            .setTitle(title)
            .setContentText(content)
            .setInputType(EditorInfo.TYPE_CLASS_NUMBER or EditorInfo.TYPE_NUMBER_FLAG_DECIMAL)
            .setInputFilter(arrayOf<InputFilter>(InputFilterUtil.getPercent()))
            .setInputMaxEms(5)
            .setOnCommitClickListener(object : BottomEditDialog.OnCommitClickListener {
                override fun onCommitClick(dialog: BottomEditDialog?, name: String) {
                    // Each failed check shows a toast and returns before dismiss, so the dialog
                    // stays open. The ranges are 20 to 500 for weight and 35 to 40 for
                    // temperature. For example, "41" under the temperature title is rejected as
                    // too high, and "36.5" passes. An unparsable number counts as 0.0 and so fails
                    // the lower bound.
                    if (!AppUtil.isNumeric(name)) {
                        showToast("请输入正确的数字格式")
                        return
                    }

                    LogUtil.d("mPosition:${mPosition}")
                    if (title.contains("体重")) {
                        if ((AppUtil.parseDouble(name) ?: 0.0) > 500) {
                            showToast("体重不能超过500Kg")
                            return
                        }
                    }
                    if (title.contains("体重")) {
                        if ((AppUtil.parseDouble(name) ?: 0.0) < 20) {
                            showToast("体重不能低于20Kg")
                            return
                        }
                    }
                    if (title.contains("体温")) {
                        if ((AppUtil.parseDouble(name) ?: 0.0) > 40) {
                            showToast("体温不能超过40°C")
                            return
                        }
                    }
                    if (title.contains("体温")) {
                        if ((AppUtil.parseDouble(name) ?: 0.0) < 35) {
                            showToast("体温不能低于35°C")
                            return
                        }
                    }
                    dialog?.dismiss()
                    val quickAdapter = binding.rcvList.getBaseQuickAdapter<HealthBean>()
                    if (quickAdapter != null) {
                        // An empty entry or "0.00" leaves the stored value unchanged, even though
                        // the dialog has already closed.
                        if (TextUtils.isEmpty(name) || "0.00" == name) {
                            return
                        }
                        val item = quickAdapter.getItem(mPosition)
                        val beanItem = item?.list?.firstOrNull()
                        // The "###.##" pattern keeps at most two decimals, rounds half-even and
                        // drops trailing zeros. Going through BigDecimal keeps the typed digits
                        // exact: "36.50" becomes "36.5", "60.125" becomes "60.12" and "36.0"
                        // becomes "36".
                        val format = DecimalFormat("###.##")
                        val decimal = BigDecimal(name)
                        beanItem?.remake = format.format(decimal)

                        // Adapter positions count the header rows but mPosition does not, so the
                        // header count is added back; with one header, data row 2 is adapter
                        // position 3.
                        quickAdapter.notifyItemChanged(mPosition + quickAdapter.headerLayoutCount)
                    }
                }
            })
        dialogBuild?.show()
    }


    /**
     * Sets up the one-row calendar strip. A tap moves selectedDate, and each bind paints weekend,
     * today, selected, future and period styling.
     */
    fun initCalendar() {
        /**
         * 日历的item view
         * @constructor
         * @param view View
         */
        class DayViewContainer(view: View) : ViewContainer(view) {
            /**
             * Each container is recycled across days, so this is reassigned on every bind and read
             * by the click listener.
             */
            lateinit var day: CalendarDay // Will be set when this container is bound.
            val dayBinding = CalendarDayBinding.bind(view)

            init {
                // Only days belonging to the displayed month and not after today accept taps. The
                // old day is rebound to drop its highlight, and the new day is rebound to gain it.
                // The detail for the new day is then requested, and the header is recomputed.
                view.setOnClickListener {
                    if (day.owner == DayOwner.THIS_MONTH && (day.date == currentDate || day.date.isBefore(
                            currentDate
                        ))
                    ) {
                        val oldDate = selectedDate
                        selectedDate = day.date
                        binding.exOneCalendar.notifyDateChanged(oldDate)
                        binding.exOneCalendar.notifyDayChanged(day)


                        //选择的日期
                        val localDate = selectedDate
                        val strWithLocalDate = getStrWithLocalDate(localDate)
                        handleCheckedDay(strWithLocalDate)

                        refreshHeadView()
                    }
                }
            }

        }

        // The calendar runs from January 2021 through the current month, and the first day of the
        // week follows the device locale.
        val weeks = daysOfWeekFromLocale()
        val month = YearMonth.now()
        val date= LocalDateUtil.strToDate("2021-01-01")!!
        binding.exOneCalendar.setup(
            date.yearMonth,
            month,
            weeks.first()
        )
        // maxRowCount = 1 shows each month one week row at a time. hasBoundaries = false lets the
        // strip scroll continuously across month edges.
        binding.exOneCalendar.updateMonthConfiguration(
            inDateStyle = InDateStyle.FIRST_MONTH,
            maxRowCount = 1,
            hasBoundaries = false
        )
        binding.exOneCalendar.dayBinder = object : DayBinder<DayViewContainer> {

            override fun create(view: View) = DayViewContainer(view)
            // Every background is cleared first because containers are reused. Later steps then
            // override earlier text colours: a future day in allPeriodDays ends up with
            // forecastBackground and the ff50 colour, not the disabled grey.
            override fun bind(container: DayViewContainer, day: CalendarDay) {
                container.day = day
                val textView = container.dayBinding.tvItemDay
                val exFourRoundBgView = container.dayBinding.exFourRoundBgView

                textView.text = day.day.toString()
                textView.background = null
                exFourRoundBgView.background = null
                container.dayBinding.clRoot.background = null
                // java.time numbers weekdays from 1 (Monday) to 7 (Sunday), so 6 and 7 are
                // Saturday and Sunday.
                when (day.date.dayOfWeek.value) {
                    6, 7 -> textView.setTextColorRes(R.color.base_text_color_gray_a5a5) //周六、周日
                    else -> textView.setTextColorRes(R.color.base_text_color_black_1e1e)
                }
                if (day.date.isEqual(currentDate)) {
                    // Today shows the character 今 in place of its day number.
                    textView.text = "今"
                    textView.setTextColorRes(R.color.base_text_color_ff50)
                }
                if (day.date.isEqual(selectedDate)) {
                    exFourRoundBgView.background = selecteBackground
                }
                if (day.date.isAfter(currentDate)) {
                    textView.setTextColorRes(R.color.base_view_bg_enabled_false)
                }
                //预测经期
                val strWithLocalDate = getStrWithLocalDate(day.date)
                // This value is null until period data loads, and then no period styling is drawn.
                // The getAllPeriodDatas observer redraws the days once the data arrives.
                val forecasAllPeriodDays = mViewModel.getAllPeriodDatas.value
                val isForecast =
                    forecasAllPeriodDays?.allForecastPeriodDays?.contains(strWithLocalDate)
                        ?: false
                if (isForecast) {
                    textView.background = forecastBackground
                    textView.setTextColorRes(R.color.base_text_color_ff50)
                }
                //所有经期 未来的时间  是 预测经期展现出来
                val allPeriodDays = mViewModel.getAllPeriodDatas.value
                val isAllPeriodDays =
                    allPeriodDays?.allPeriodDays?.contains(strWithLocalDate) ?: false
                // A recorded period day after today is drawn like a prediction. A recorded day up
                // to today gets the solid period background with white text.
                if (isAllPeriodDays) {
                    if (day.date.isAfter(currentDate)) {
                        textView.background = forecastBackground
                        textView.setTextColorRes(R.color.base_text_color_ff50)
                    } else {
                        textView.background = peroidBackground
                        textView.setTextColorRes(R.color.base_text_color_white)
                    }
                }

                when (day.owner) {
                    DayOwner.THIS_MONTH -> {
                    }
                    else -> {}
                }
            }
        }
        // The title shows the month of the last day in the visible row, so a row from Jan 29 to
        // Feb 4 shows "2月".
        binding.exOneCalendar.monthScrollListener = {
            val firstDate = it.weekDays.first().first().date
            val lastDate = it.weekDays.last().last().date
            binding.topbar.tvTopbarTitle.text = "${lastDate.month.value}月"
        }
        binding.exOneCalendar.scrollToDate(selectedDate)
    }

    companion object {
        //当前选择日期
        val Key_DateStr = "dateStr"
        /**
         * These ids are matched against physiologicalStateId to recognise the weight row (1) and
         * the temperature row (2). They choose the unit, the dialog and the save format.
         */
        val tizhongId = 1
        val tiwenId = 2
    }

    override fun initData() {
        // The 50 ms delay posts both requests after initialisation rather than running them
        // inline. Period data drives the header and calendar, and the detail request loads the
        // selected day.
        postDelayed({
            mViewModel.getAllPeriodDatas()
            handleCheckedDay(getStrWithLocalDate(selectedDate))
        }, 50)
    }


    /**
     * Save builds the request body from the current rows, and cancel just closes the screen.
     */
    override fun onClick(v: View?) {

        if (v == binding.topbar.tvTopbarRight) {
            val obj = JSONObject()
            UMFactory.onEvent("Finish_Health")
            val excrecord = com.alibaba.fastjson.JSONObject()
            val array = JSONArray()
            // Weight and temperature items are saved with their value only when it is non-empty
            // and not "0.00". Every other item is saved, by id alone, only when checked.
            mRecycleViewDatas.forEachIndexed { index, bean ->
                bean.list?.forEach {
                    if (it.physiologicalStateId == tizhongId || it.physiologicalStateId == tiwenId) {
                        if (!TextUtils.isEmpty(it.remake) && "0.00" != it.remake) {
                            val physiologicalRecord = com.alibaba.fastjson.JSONObject()
                            physiologicalRecord["physiologicalStateIdRecordId"] =
                                it.physiologicalStateId
                            physiologicalRecord["remake"] = it.remake
                            array.add(physiologicalRecord)
                            obj.put(bean.typeName.toString(), "1")
                        } else {
                            if (!obj.has(bean.typeName)) {
                                obj.put(bean.typeName.toString(), "0")
                            }
                        }
                    } else {
                        if (it.isChecked) {
                            val physiologicalRecord = com.alibaba.fastjson.JSONObject()
                            physiologicalRecord["physiologicalStateIdRecordId"] =
                                it.physiologicalStateId
                            array.add(physiologicalRecord)
                            obj.put(bean.typeName.toString(), "1")
                        } else {
                            if (!obj.has(bean.typeName)) {
                                obj.put(bean.typeName.toString(), "0")
                            }
                        }
                    }
                }
            }
            // The body is one object whose only key is the selected date, for example
            // {"2021-03-05":[{"physiologicalStateIdRecordId":1,"remake":"60.5"},{"physiologicalStateIdRecordId":7}]}.
            excrecord[getStrWithLocalDate(selectedDate)] = array
            val excrecordArray = JSONArray()
            excrecordArray.add(excrecord)
            val parm = excrecord.toJSONString()
            mViewModel.requestAddHealth(parm)
        } else if (v == binding.topbar.tvTopbarLeft) {
            finish()
        }
    }


    /**
     * Chooses the header title and switch state for selectedDate from the cycles around it. It
     * returns early until period data exists, which is why addHeadView calls it again.
     */
    fun refreshHeadView() {
        val selectDate = selectedDate.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
        val allPeriodDatas = mViewModel.getAllPeriodDatas.value ?: return
        // refreshCycleDatas fills currentCycle, upCycle and nextCycle, which are read below.
        mViewModel.refreshCycleDatas(allPeriodDatas, selectedDate)
        val currentCycle = mViewModel.currentCycle
        var headTitle = "姨妈来了"
        // When no cycle holds the date, the code measures the distance to the previous periodEnd
        // and the next periodStart. A missing cycle is replaced by a far-off date, so its distance
        // is large. For example, a date 3 days after the previous end gives 姨妈走了. A date 20 days
        // after the previous end and 15 days before the next start gives 姨妈来了. In every case here,
        // the switch is turned off.
        if (currentCycle == null) {

            //前一个周期的结束日期和当前日期的间隔小于5天
            if (LocalDateUtil.betweenAbs(
                    selectedDate,
                    LocalDateUtil.strToDate(mViewModel.upCycle?.periodEnd ?: "1971-01-01")!!
                ) < 5
                && LocalDateUtil.betweenAbs(
                    selectedDate,
                    LocalDateUtil.strToDate(mViewModel.nextCycle?.periodStart ?: "2100-01-01")!!
                ) >= 5
                || LocalDateUtil.betweenAbs(
                    selectedDate,
                    LocalDateUtil.strToDate(mViewModel.upCycle?.periodEnd ?: "1971-01-01")!!
                ) < 5
                && LocalDateUtil.betweenAbs(
                    selectedDate,
                    LocalDateUtil.strToDate(mViewModel.nextCycle?.periodStart ?: "2100-01-01")!!
                ) < 5
            ) {
                headTitle = "姨妈走了"
                switch_head?.isChecked = false
            } else if (LocalDateUtil.betweenAbs(
                    selectedDate,
                    LocalDateUtil.strToDate(mViewModel.upCycle?.periodEnd ?: "1971-01-01")!!
                ) >= 5
                && LocalDateUtil.betweenAbs(
                    selectedDate,
                    LocalDateUtil.strToDate(mViewModel.nextCycle?.periodStart ?: "2100-01-01")!!
                ) >= 10
            ) {
                headTitle = "姨妈来了"
                switch_head?.isChecked = false
            } else if (LocalDateUtil.betweenAbs(
                    selectedDate,
                    LocalDateUtil.strToDate(mViewModel.upCycle?.periodEnd ?: "1971-01-01")!!
                ) >= 5
                && LocalDateUtil.betweenAbs(
                    selectedDate,
                    LocalDateUtil.strToDate(mViewModel.nextCycle?.periodStart ?: "2100-01-01")!!
                ) < 10
            ) {
                switch_head?.isChecked = false
            } else {
                headTitle = "--"
            }
        } else {
            // Inside a cycle, a date outside periodDays shows "--". The first period day gives
            // 姨妈来了 with the switch on, the last day gives 姨妈走了 with the switch on, and middle days
            // give 姨妈走了 with it off. For periodDays 03-01 to 03-05, selecting 03-05 matches
            // lastIndex 4. In a one-day period, index 0 matches the first branch before lastIndex
            // is checked.
            if (!currentCycle.periodDays.contains(selectDate)) {
                headTitle = "--"
            } else {
                //更改头布局 事件  case 1:开始那天弹出月经开始 2:结束那天 月经结束
                val firstOrNull = currentCycle.periodDays.indexOf(selectDate)
                when (firstOrNull) {
                    0 -> {
                        headTitle = "姨妈来了"
                        switch_head?.isChecked = true

                    }
                    currentCycle.periodDays.lastIndex -> {
                        headTitle = "姨妈走了"
                        switch_head?.isChecked = true

                    }
                    else -> {
                        headTitle = "姨妈走了"
                        switch_head?.isChecked = false
                    }
                }
            }

        }
        // The title text also decides which event name the switch listener reports.
        tv_head_title?.text = headTitle

    }

    /**
     * 处理选中的日期
     * @param checkedDay String
     */
    fun handleCheckedDay(checkedDay: String) {
        // An empty date string sends no request. The request also passes
        // HomePieCharView.mTodayPeriodType as a string.
        if (checkedDay.isEmpty()) {
            return
        }
        mViewModel.requestHealthDetail(checkedDay, HomePieCharView.mTodayPeriodType.toString())
    }

    /**
     * This "yyyy-MM-dd" form is the one used for period-day lookups, detail requests and the save
     * key, so these must stay in the same format.
     */
    fun getStrWithLocalDate(date: LocalDate): String {
        return date.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
    }

    /**
     * The page name reported by CommonVMTrackActivity.
     */
    override fun setPageName(): String {
        return "添加记录"
    }
}
