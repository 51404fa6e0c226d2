/*
 * Shows a scrollable month calendar that marks period, forecast and ovulation days and up to three
 * health-event icons per day, and opens the add-period or add-health screens from its buttons.
 * Period data from MainHomeVM is stored in mPageDatas and redraws the whole calendar, while each
 * health-data emission redraws one month. The day binder reads mPageDatas, mAllHealthEvent,
 * selectedDate and currentDate every time a cell binds. It also asks the view model for a month's
 * health data the first time a first-of-month cell binds. Observers are registered in init, before
 * the delayed setup in initData runs.
 */
package com.telrolin.tidalhealth.ui.fragment

import android.graphics.Color
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import com.bytedance.applog.tracker.Tracker
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder
import com.kizitonwose.calendarview.utils.getYearMonth
import com.melvabex.common.factory.ImageLoadFactory
import com.melvabex.common.util.DateUtil
import com.telrolin.common.util.CommonLogUtil as LogUtil
import com.renlatra.record.main.repository.remote.resp.AllPeriodDatas
import com.telrolin.library_model.eventBus.EventAddedHealth
import com.renlatra.service.record.EventAddedPeriod
import com.telrolin.tidalhealth.R
import com.melvabex.tidalhealth.databinding.FragmentHomeCalendarBinding
import com.telrolin.tidalhealth.ui.activity.AddHealthActivity
import com.telrolin.tidalhealth.ui.activity.AddReriodActivity
import com.melvabex.tidalhealth.util.daysOfWeekFromLocale
import com.melvabex.tidalhealth.util.getDrawableCompat
import com.melvabex.tidalhealth.util.setTextColorRes
import com.renlatra.record.main.util.LocalDateUtil
import com.telrolin.tidalhealth.viewmodel.MainHomeVM
import com.melvabex.trackevent.basepage.CommonVMTrackFragment

import java.text.DecimalFormat
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Deprecated("弃用")
class RecordCalendarFragment : CommonVMTrackFragment<FragmentHomeCalendarBinding, MainHomeVM>(),
    View.OnClickListener {

    /**
     * Latest period payload. It is null until the first non-null emission, and while it is null
     * every period and ovulation check in bind falls back to false.
     */
    var mPageDatas: AllPeriodDatas? = null
    /**
     * Read by bind to draw the selected highlight and by onClick to choose the date passed on.
     * Nothing in this file assigns it.
     */
    var selectedDate: LocalDate? = null
    /**
     * Captured once when the fragment is created. The today label and the graying of future days
     * compare against this value and do not move past midnight.
     */
    val currentDate = LocalDate.now()
    /**
     * Each drawable here is created on first use from requireContext(), so it must not be touched
     * before attach. One instance is shared as the background of every cell that uses it.
     */
    private val ovulationBackground by lazy {
        getDrawableCompat(requireContext(), R.drawable.shape_bg_home_calendar_item_ovulation) as LayerDrawable
    }
    private val forecastBackground by lazy {
        getDrawableCompat(requireContext(), R.drawable.shape_bg_home_calendar_item_period_after) as LayerDrawable
    }
    private val peroidBackground by lazy {
        getDrawableCompat(requireContext(), R.drawable.shape_bg_home_calendar_item_peroid) as LayerDrawable
    }
    private val selecteBackground by lazy {
        getDrawableCompat(requireContext(), R.drawable.shape_bg_home_calendar_item_selecte) as LayerDrawable
    }

    override fun init(view: View) {
        binding.qllAddPeriod.setOnClickListener(this)
        binding.qllAddHealth.setOnClickListener(this)
        binding.ivScrollToday.setOnClickListener(this)

        // A null emission is ignored, so the previous data stays on screen. A non-null one rebinds
        // every visible cell.
        mViewModel.getAllPeriodDatas.observe(this) {
            if (it != null) {
                mPageDatas = it
                binding.exFourCalendar.notifyCalendarChanged()
            }
        }

        // Only the first map key is used. It is parsed as a date and that date's month is rebound.
        // If strToDate returns null for that key, date!! throws.
        mViewModel.getHealthDatas.observe(this) {
            if (it.keys.firstOrNull() != null && (it.keys.firstOrNull()?.isNotEmpty()
                    ?: false)
            ) {
                LogUtil.d("it.keys.first():${it.keys.firstOrNull()}")
                val monthStr =
                    DateUtil.format(DateUtil.string2Date(it.keys.firstOrNull()), "yyyy-MM")
                val date = LocalDateUtil.strToDate(it.keys.first())
                binding.exFourCalendar.notifyMonthChanged(
                    date!!.getYearMonth()
                )
            }

        }


    }

    /**
     * Calendar setup and the first period fetch are posted 300 ms later on the activity, after
     * init has attached the observers that receive the result.
     */
    override fun initData(savedInstanceState: Bundle?) {
        mActivity.postDelayed({
            initCalendar()
            mViewModel.getAllPeriodDatas()
        }, 300)
    }

    override fun onLazyAfterView() {
        super.onLazyAfterView()

    }

    fun initCalendar() {
        binding.srlRefresh.setColorSchemeColors(
            ContextCompat.getColor(
                mActivity,
                R.color.themeColor
            )
        )
        // The spinner is hidden right away, not when the reload finishes. The period observer
        // redraws once the new data arrives.
        binding.srlRefresh.setOnRefreshListener {
            binding.srlRefresh.isRefreshing = false
            mViewModel.getAllPeriodDatas()
        }
        val daysOfWeek = daysOfWeekFromLocale()
        val currentMonth = YearMonth.now()

        // Months run from the fixed first month up to three months past the current one. Weeks
        // start on the locale's first weekday.
        binding.exFourCalendar.setup(
            LocalDateUtil.strToDate("2021-01-01")!!.getYearMonth(), currentMonth.plusMonths(3),
            daysOfWeek.first()
        )
        binding.exFourCalendar.scrollToMonth(currentMonth)

        binding.exFourCalendar.dayBinder = object : DayBinder<DayViewContainer> {
            // Called only when a new container is needed.
            override fun create(view: View) = DayViewContainer(this@RecordCalendarFragment, view)

            // Called every time we need to reuse a container.
            override fun bind(container: DayViewContainer, data: CalendarDay) {
                // Every visual property set further down is reset here first, because a recycled
                // container keeps whatever the previous day left on it.
                container.day = data
                val textView = container.binding.tvItemDay
                val roundBgView = container.binding.exFourRoundBgView
                val qflBottom = container.binding.qflBottom
                textView.textSize = 14f
                textView.background = null
                roundBgView.background = null
                textView.text = ""
                qflBottom.removeAllViews()
                val dateStr = data.date.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))

                // Show the month dates. Remember that views are recycled!
                when (data.date.dayOfWeek.value) {
                    // DayOfWeek values 6 and 7 are Saturday and Sunday, which get gray text.
                    6, 7 -> textView.setTextColorRes(R.color.base_text_color_gray_a5a5)
                    else -> textView.setTextColorRes(R.color.base_text_color_black_1e1e)
                }

                // Binding any cell dated the 1st, whatever its owner, requests that month's health
                // data. Only the presence of the yyyy-MM key in mAllHealthEvent stops a repeat
                // request. When the data arrives, the health observer rebinds that month.
                if (data.date.dayOfMonth == 1) {
                    val monthStr =
                        DateUtil.format(DateUtil.string2Date(dateStr), "yyyy-MM").toString()

                    if (!mViewModel.mAllHealthEvent.containsKey(monthStr)) {
                        LogUtil.d("MonthScrollListener:${dateStr}===${monthStr}")
                        mViewModel.getHealthDatas(dateStr)
                    }

                }

                when (data.owner) {
                    DayOwner.THIS_MONTH -> {
                        // The today label and the future-day gray below both override this plain
                        // day number and its weekday color.
                        textView.text = data.day.toString()
                        if (data.date.isEqual(currentDate)) {
                            textView.text = "今"
                            textView.setTextColorRes(R.color.base_text_color_ff50)
                        }
                        // The selection highlight goes on the round background view, not the text
                        // view, so it can show together with a period or ovulation mark.
                        if (selectedDate != null && data.date.isEqual(selectedDate)) {
                            roundBgView.background = selecteBackground
                        }

                        // Future days are grayed. Later period or ovulation checks can still
                        // replace this color.
                        if (data.date.isAfter(currentDate)) {
                            textView.setTextColorRes(R.color.base_view_bg_enabled_false)
                        }

                        val monthStr =
                            DateUtil.format(DateUtil.string2Date(dateStr), "yyyy-MM").toString()

                        // Events are looked up by month key, then by day key. A missing month or
                        // day leaves dayEvents null and adds no icons.
                        val dayEvents =
                            mViewModel.mAllHealthEvent[monthStr]?.get(dateStr)?.physiologicalStateTypeList
                        // At most three icons are shown: a list of five types shows its first
                        // three, and a list of two shows both.
                        val sub = dayEvents?.subList(0, minOf(dayEvents.size, 3))
                        sub?.forEach {
                            // The fragment root is passed only for layout params and the icon is
                            // not attached there. It is added to the cell's bottom container
                            // instead.
                            val iv =
                                layoutInflater.inflate(R.layout.home_calendar_event, binding.root, false) as AppCompatImageView
                            ImageLoadFactory.display(mActivity, it, iv)
                            qflBottom.addView(iv)
                        }

                        // From here on the checks run in order, and a later match overwrites the
                        // background and color set by an earlier one. For example, a past date in
                        // both allForecastPeriodDays and allPeriodDays ends with the period
                        // background and white text.
                        val isForecastPeriod =
                            mPageDatas?.allForecastPeriodDays?.contains(dateStr) ?: false
                        if (isForecastPeriod) {
                            textView.background = forecastBackground
                            textView.setTextColorRes(R.color.base_text_color_ff50)
                        }

                        val isRealPeriod = mPageDatas?.allPeriodDays?.contains(dateStr) ?: false
                        if (isRealPeriod) {
                            // A period day that is still in the future is drawn like a forecast
                            // day.
                            if (data.date.isAfter(currentDate)) {
                                textView.background = forecastBackground
                                textView.setTextColorRes(R.color.base_text_color_ff50)
                            } else {
                                textView.background = peroidBackground
                                textView.setTextColorRes(R.color.base_text_color_white)
                            }
                        }

                        val isRealOvulationPeriod =
                            mPageDatas?.allOvulationPeriodDays?.contains(dateStr) ?: false
                        val isForecastOvulationPeriod =
                            mPageDatas?.allForecastOvulationPeriodDays?.contains(dateStr) ?: false

                        // Real and forecast ovulation-window days get the same background and
                        // color.
                        if (isRealOvulationPeriod) {
                            textView.background = ovulationBackground
                            textView.setTextColor(Color.parseColor("#824BFF"))
                        } else if (isForecastOvulationPeriod) {
                            textView.background = ovulationBackground
                            textView.setTextColor(Color.parseColor("#824BFF"))
                        }

                        val isRealOvulationDay =
                            mPageDatas?.allOvulationDays?.contains(dateStr) ?: false
                        val isForecastOvulationDay =
                            mPageDatas?.allForecastOvulationDays?.contains(dateStr) ?: false

                        // An ovulation day, real or forecast, overrides every mark above. The day
                        // number is replaced by a smaller fixed label.
                        if (isRealOvulationDay || isForecastOvulationDay) {
                            textView.background = ovulationBackground
                            textView.textSize = 10f
                            textView.text = "排卵"
                            textView.setTextColor(Color.parseColor("#824BFF"))
                        }

                    }
                    // Cells owned by neighboring months keep only the reset from the top of bind,
                    // so they stay blank.
                    DayOwner.PREVIOUS_MONTH -> {
                    }
                    DayOwner.NEXT_MONTH -> {

                    }
                }


            }
        }


        binding.exFourCalendar.monthHeaderBinder = object :
            MonthHeaderFooterBinder<MonthViewContainer> {
            override fun create(view: View) = MonthViewContainer(view)
            override fun bind(container: MonthViewContainer, data: CalendarMonth) {
                // The month number is zero-padded, so 3 becomes "03". The year goes in a second
                // text view.
                val month = DecimalFormat("00").format(data.month)
                container.viewBinding.exFourHeaderText.text = month
                container.viewBinding.tvYear.text = "月 ${data.year}年"

                // Months after the current one get gray header text. The else branch restores
                // black on headers that are recycled.
                if (data.yearMonth.isAfter(YearMonth.now())) {
                    container.viewBinding.exFourHeaderText.setTextColorRes(R.color.base_text_color_gray_a5a5)
                    container.viewBinding.tvYear.setTextColorRes(R.color.base_text_color_gray_a5a5)
                } else {
                    container.viewBinding.exFourHeaderText.setTextColorRes(R.color.base_text_color_black_1e1e)
                    container.viewBinding.tvYear.setTextColorRes(R.color.base_text_color_black_1e1e)
                }
            }
        }


        binding.exFourCalendar.monthScrollListener = { month ->

            val dateStr =
                month.yearMonth.atDay(1).format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))

        }
    }

    override fun onClick(v: View?) {
        // The click is reported to the tracker before it is dispatched below.
        Tracker.onClick(v)
        when (v) {
            binding.qllAddHealth -> {
                // With no date selected the extra is empty, and AddHealthActivity opens on today.
                val date = selectedDate?.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
                mActivity.mStartActivity(
                    AddHealthActivity::class.java,
                    mutableListOf(AddHealthActivity.Key_DateStr to (date ?: ""))
                )
            }
            binding.qllAddPeriod -> {
                // The id stays empty when no date is selected or no period's days contain the
                // date. If several periods contain it, the last one in the list wins.
                val date = selectedDate?.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
                var id = ""
                mPageDatas?.list?.forEach {
                    if (it.periodDays.contains(date)) {
                        id = it.periodId.toString()
                    }
                }
                mActivity.mStartActivity(
                    AddReriodActivity::class.java,
                    mutableListOf(AddReriodActivity.Key_PeriodId to id)
                )
            }
            binding.ivScrollToday -> {
                // Scrolls back to the current month and leaves selectedDate unchanged.
                binding.exFourCalendar.smoothScrollToMonth(YearMonth.now())
            }
        }
    }

    override fun EventBusEnabled(): Boolean = true

    /**
     * Both handlers run on the main thread, so they can call the view model, whose observers
     * update views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun OnMessageEvent(event: EventAddedPeriod) {
        LogUtil.d("EventRefreshPeriod")
        // Any added period reloads all period data, and the observer in init then redraws the
        // whole calendar.
        mViewModel.getAllPeriodDatas()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun OnMessageEvent(event: EventAddedHealth) {
        // The event date is mapped to the first day of its month, so a date on the 17th becomes
        // the 1st of that month. If it does not parse, an empty string is requested instead.
        val yearMonthStr =
            LocalDateUtil.strToDate(event.dateStr)?.getYearMonth()?.atDay(1)?.format(
                DateTimeFormatter.ofPattern("yyyy-MM-dd")
            )
        LogUtil.d("EventRefreshHealth: ${event.dateStr}  ${yearMonthStr}")
        mViewModel.getHealthDatas(yearMonthStr ?: "")
    }
}
