/*
 * A calendar screen where the user taps past or current days to build a set of date strings, then
 * saves the earliest and latest of them through the view model. initView sets up the top bar and
 * closes the screen once the view model's requestAddPeriod result is observed. initData fixes the
 * calendar range and installs a day binder and a header binder. Day taps change mSelectedDates and
 * ask the calendar to redraw, and the day binder reads that same set to paint the highlight. The
 * save button sorts the set and sends its first and last dates together with the id read from the
 * intent.
 */
package com.telrolin.tidalhealth.ui.activity

import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.View
import com.alibaba.fastjson.JSON
import com.bytedance.applog.tracker.Tracker
import com.gyf.immersionbar.ImmersionBar
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import com.kizitonwose.calendarview.utils.yearMonth
import com.melvabex.common.config.getIntentStingValue
import com.melvabex.common.util.DateUtil
import com.telrolin.common.util.CommonLogUtil as LogUtil
import com.telrolin.tidalhealth.R
import com.melvabex.tidalhealth.databinding.ActivityAddReriodBinding
import com.melvabex.tidalhealth.databinding.CalendarDayBinding
import com.melvabex.tidalhealth.databinding.CalendarHeaderBinding
import com.melvabex.tidalhealth.util.daysOfWeekFromLocale
import com.melvabex.tidalhealth.util.getDrawableCompat
import com.melvabex.tidalhealth.util.makeInVisible
import com.melvabex.tidalhealth.util.setTextColorRes
import com.telrolin.tidalhealth.viewmodel.AddReriodActVM
import com.melvabex.trackevent.basepage.CommonVMTrackActivity
import java.text.DecimalFormat
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter

@Deprecated(message = "弃用")
class AddReriodActivity :
    CommonVMTrackActivity<ActivityAddReriodBinding, AddReriodActVM>(),
    View.OnClickListener {
    var selectedDate: LocalDate? = null

    /**
     * Captured once when the activity is created. Days after it cannot be tapped and are drawn in
     * the disabled colour, and the comparison keeps using this day even if the screen stays open
     * past midnight.
     */
    val currentDate = LocalDate.now()

    /**
     * Filled from the intent under Key_PeriodId and sent on save. When it is empty and fewer than
     * three dates are selected, save just closes the screen.
     */
    var mPeriod: String = ""
    /**
     * Holds "yyyy-MM-dd" strings, so the set ignores duplicates and overlapping five-day picks
     * merge. Because that format sorts the same way as dates, sorting the strings in onClick gives
     * chronological order.
     */
    var mSelectedDates = linkedSetOf<String>()
    /**
     * Built lazily, and one instance is shared by every highlighted cell. The cast throws if the
     * drawable resource is not a LayerDrawable.
     */
    private val peroidBackground by lazy {
        (getDrawableCompat(
            this@AddReriodActivity, R.drawable.shape_bg_home_calendar_item_peroid
        ) as LayerDrawable)
    }
    private val selecteBackground by lazy {
        (getDrawableCompat(
            this@AddReriodActivity, R.drawable.shape_bg_home_calendar_item_selecte
        ) as LayerDrawable)
    }

    override fun setPageName(): String = "记录生理周期"

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).titleBar(binding.toolbar)
            .statusBarDarkFont(true, .2f)
            .init()
        // Read once here, and only onClick uses it.
        mPeriod = intent.getIntentStingValue(Key_PeriodId)

        binding.topbar.tvTopbarTitle.text = "记录经期"

        binding.topbar.ivTopbarBack.makeInVisible()

        binding.topbar.tvTopbarLeft.setTextColorRes(R.color.base_text_color_black_1e1e)
        binding.topbar.tvTopbarLeft.text = "取消"

        binding.topbar.tvTopbarRight.setTextColorRes(R.color.themeColor)
        binding.topbar.tvTopbarRight.text = "保存"
        binding.topbar.tvTopbarRight.setOnClickListener(this)

        // Any emission finishes the screen, whatever its payload.
        mViewModel.requestAddPeriod.observe(this) {
            finish()
        }
    }


    override fun initData() {
        // Tapping a past or current day of the shown month toggles it; a new pick selects five days from it.
        class DayViewContainer(view: View) : ViewContainer(view) {
            lateinit var day: CalendarDay

            val binding = CalendarDayBinding.bind(view)

            init {
                view.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        Tracker.onClick(view)

                        // Only cells of the displayed month that fall on or before currentDate
                        // respond to a tap.
                        if (day.owner == DayOwner.THIS_MONTH && (day.date == currentDate|| day.date.isBefore(currentDate))) {
                            val currentSelection = selectedDate

                            selectedDate = day.date

                            val dateStr = day.date.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
                            // Tapping a day that is already selected removes only that day, so it
                            // can leave a gap inside a five-day block. Only one cell changes, so
                            // redrawing that single day is enough.
                            if (mSelectedDates.contains(dateStr)) {
                                mSelectedDates.remove(dateStr)

                                this@AddReriodActivity.binding.exFourCalendar.notifyDayChanged(day)

                            } else {
                                // The range ends four days after the tap. For example, tapping the
                                // 28th of a 30-day month gives an end date on the 2nd of the next
                                // month, which is why the next month is redrawn as well.
                                val dateStr_4day = day.date.plusDays(4).format(
                                    DateTimeFormatter.ofPattern("yyyy-MM-dd")
                                )

                                // Whatever strings DateUtil returns for this range are merged into
                                // the set. They are highlighted only if they match the
                                // "yyyy-MM-dd" format that bind checks.
                                val hashSet = DateUtil.getDatesWithStart_End(dateStr, dateStr_4day)
                                mSelectedDates.addAll(hashSet)

                                this@AddReriodActivity.binding.exFourCalendar.notifyMonthChanged(day.date.yearMonth)
                                this@AddReriodActivity.binding.exFourCalendar.notifyMonthChanged(day.date.yearMonth.plusMonths(1))

                            }
                        }
                    }

                })
            }
        }

        class MonthViewContainer(view: View) : ViewContainer(view) {
            val viewBinding = CalendarHeaderBinding.bind(view)
        }

        val daysOfWeek = daysOfWeekFromLocale()
        val currentMonth = YearMonth.now()
        // The calendar shows eleven months back through one month ahead, and weeks start on the
        // locale's first day.
        binding.exFourCalendar.setup(
            currentMonth.minusMonths(11), currentMonth.plusMonths(1), daysOfWeek.first()
        )
        binding.exFourCalendar.scrollToMonth(currentMonth)
        binding.exFourCalendar.dayBinder = object : DayBinder<DayViewContainer> {
            // Called only when a new container is needed.
            override fun create(view: View) = DayViewContainer(view)

            // Called every time we need to reuse a container.
            override fun bind(container: DayViewContainer, day: CalendarDay) {
                // This must be set before any tap, because the click handler reads the lateinit
                // day.
                container.day = day
                val textView = container.binding.tvItemDay
                val exFourRoundBgView = container.binding.exFourRoundBgView
                textView.text = day.day.toString()

                // Containers are reused, so both backgrounds are cleared on each bind. Otherwise a
                // recycled cell would keep an old highlight.
                textView.background = null

                exFourRoundBgView.background = null


                // In java.time, values 6 and 7 are Saturday and Sunday.
                if (day.date.dayOfWeek.value ==6||day.date.dayOfWeek.value==7){
                    textView.setTextColorRes(R.color.base_text_color_gray_a5a5)

                }else{
                    textView.setTextColorRes(R.color.base_text_color_black_1e1e)

                }


                when (day.owner) {
                    DayOwner.THIS_MONTH -> {

                        // These checks run in order and later ones override earlier colours. If
                        // today is selected, it shows its label in white on the highlight.
                        if (day.date.isEqual(currentDate)) {
                            textView.text = "今"
                            textView.setTextColorRes(R.color.base_text_color_ff50)
                        }
                        if (day.date.isAfter(currentDate)){
                            textView.setTextColorRes(R.color.base_view_bg_enabled_false)

                        }

                        val dateStr = day.date.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
                        if (mSelectedDates.contains(dateStr)) {

                            textView.background = peroidBackground

                            textView.setTextColorRes(R.color.base_text_color_white)

                        }


                    }

                    // Cells that spill over from neighbouring months are left blank, and their
                    // background was already cleared above.
                    DayOwner.PREVIOUS_MONTH -> {
                        textView.text = ""
                    }

                    DayOwner.NEXT_MONTH -> {
                        textView.text = ""
                    }
                }
            }
        }

        binding.exFourCalendar.monthHeaderBinder =
            object : MonthHeaderFooterBinder<MonthViewContainer> {
                override fun create(view: View) = MonthViewContainer(view)
                override fun bind(container: MonthViewContainer, month: CalendarMonth) {
                    // Pads the month to two digits, so 3 becomes "03". tvYear then adds the month
                    // and year labels after it.
                    val monthTitle = DecimalFormat("00").format(month.month)

                    container.viewBinding.exFourHeaderText.text = monthTitle
                    container.viewBinding.tvYear.text = "月${month.year}年"

                    // The current month's header is drawn in black and every other month's header
                    // in gray.
                    if (month.yearMonth.compareTo(YearMonth.now()) == 0) {
                        container.viewBinding.exFourHeaderText.setTextColorRes(R.color.base_text_color_black_1e1e
                        )
                        container.viewBinding.tvYear.setTextColorRes(R.color.base_text_color_black_1e1e
                        )

                    } else {
                        container.viewBinding.exFourHeaderText.setTextColorRes(R.color.base_text_color_gray_a5a5
                        )
                        container.viewBinding.tvYear.setTextColorRes(R.color.base_text_color_gray_a5a5
                        )

                    }

                }
            }
    }

    override fun onClick(v: View?) {
        Tracker.onClick(v)
        if (v == binding.topbar.tvTopbarRight) {

            // The dates are sent only when at least three are selected. With one or two selected,
            // control falls through to the mPeriod check.
            if (mSelectedDates.size > 2) {
                mSelectedDates.sortedBy {
                    it
                }.apply {
                    LogUtil.d(JSON.toJSONString(this))
                    // The list cannot be empty here, so the "" fallbacks are not reached. Only the
                    // two endpoints are sent, so any gaps inside the range are not passed on.
                    mViewModel.requestAddPeriod(this.firstOrNull() ?: "", this.lastOrNull() ?: "", mPeriod)

                }


            } else if (mPeriod.isNotEmpty()) {
                // Sends empty dates together with the id.
                mViewModel.requestAddPeriod("", "", mPeriod)

            } else {
                finish()

            }


        }
    }

    companion object {
        /**
         * The intent key under which mPeriod is read in initView.
         */
        val Key_PeriodId = "period"
    }


}
