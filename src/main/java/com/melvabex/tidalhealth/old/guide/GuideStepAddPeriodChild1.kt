/*
 * Shows a guide step that asks for the last period, lets the user tap dates on a calendar of the
 * previous and current month, and saves the chosen range. Taps on day cells change mSelectedDates,
 * a set of "yyyy-MM-dd" strings. Each tap then redraws the calendar and updates the next button
 * through checkSubBtn. The next button either goes straight to addPeriod or, when the intent extra
 * "isForecase" is true, first asks the view model to reset and lets the reset observer call
 * addPeriod. addPeriod stores the range in MineManager and then either advances at once or waits
 * for addPeriodSuccess. onVisible plays a one-time entrance animation guarded by anim.
 */
package com.melvabex.tidalhealth.old.guide

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.gyf.immersionbar.ImmersionBar
import com.melvabex.common.base.CommonActivity
import com.melvabex.common.util.CommonUtils
import com.melvabex.common.util.DateUtil
import com.melvabex.tidalhealth.R
import com.melvabex.tidalhealth.databinding.CalendarDayObBinding
import com.melvabex.tidalhealth.databinding.CalendarHeaderBinding
import com.melvabex.tidalhealth.databinding.FragmentGuideStepAddPeriodChild1Binding
import com.melvabex.tidalhealth.main.MainActivity
import com.melvabex.tidalhealth.util.daysOfWeekFromLocale
import com.melvabex.tidalhealth.util.getDrawableCompat
import com.renlatra.record.main.util.LocalDateUtil
import com.melvabex.tidalhealth.util.setTextColorRes
import com.melvabex.trackevent.DataFinderFactrory
import com.melvabex.trackevent.basepage.CommonVMTrackFragment
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import com.kizitonwose.calendarview.utils.Size
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.renlatra.common.Session
import com.renlatra.mine.MineManager
import com.xn.utils.DensityUtil
import com.xn.utils.XNClickUtil
import java.text.DecimalFormat
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.util.Calendar

/**
 * 记录月经
 */
class GuideStepAddPeriodChild1 : CommonVMTrackFragment<FragmentGuideStepAddPeriodChild1Binding, GuideHomeActVM>() {

    /**
     * Receives the step to go to: goNextFragment(1) when the user taps tvForget, and
     * goNextFragment(100) once the period is stored.
     */
    var mListener:GuideStepAddPeriodOnNextListen? = null
    fun setListener(listener: GuideStepAddPeriodOnNextListen){
        this.mListener = listener
    }


    /**
     * Runs the view setup, the click handlers and the two LiveData observers; the observers here
     * are what move the flow forward after the view-model requests.
     */
    override fun init(view: View) {
        ImmersionBar.with(this)
            .titleBar(view.findViewById(R.id.topbar))
            .statusBarDarkFont(true, 0.2f)
            .init()
        view.findViewById<View>(R.id.iv_topbar_back).visibility = View.GONE
        val tvSkip = view.findViewById<TextView>(R.id.tv_topbar_right)


        binding.tvTitle.text = "你上一次经期是什么时候？"

        // The half alpha only marks the button as not ready; it stays clickable, and checkSubBtn
        // raises it to full once a date is chosen.
        binding.tvNext.alpha = 0.5f
        binding.tvNext.setOnClickListener {
            if (XNClickUtil.isOnDoubleClick()) {
                return@setOnClickListener
            }
            // In forecast mode the period is not saved straight away. The first day of the
            // previous month goes to requestResetOBPeriod, and the observer on
            // requestResetOBPeriod below then calls addPeriod with the current selection.
            if (mActivity.intent.getBooleanExtra("isForecase",false)){
                //提前预测 添加上一个月的一天经期
                var startDate = DateUtil.getStartDayOfMonth(LocalDateUtil.dateToStr_YM(LocalDate.now().minusMonths(1)))
                var datestr = DateUtil.format(startDate,"yyyy-MM-dd")
                // A null result from DateUtil.format is sent as an empty string.
                mViewModel.requestResetOBPeriod(datestr?:"")
            }else{
                addPeriod()

            }

        }
        // Skipping exists only in forecast mode; finishing the activity after starting
        // MainActivity keeps back navigation from returning to this guide.
        if (mActivity.intent.getBooleanExtra("isForecase",false)){
            //提前预测 可以跳过
            tvSkip.visibility = View.VISIBLE
            tvSkip.text = "跳过"
            tvSkip.setOnClickListener {
                mActivity.mStartActivity(MainActivity::class.java)
                mActivity.finish()
            }
        }



        // The "forget" path logs button "1" and jumps to step 1 without touching mSelectedDates.
        binding.tvForget.setOnClickListener {


            if (XNClickUtil.isOnDoubleClick()) {
                return@setOnClickListener
            }

            // 埋点
            DataFinderFactrory.onEvent("ob_record_mc_click"){
                put("button","1")
            }

            mListener?.goNextFragment(1)

        }

        // Any emission triggers addPeriod, whatever value is posted, so the reset must finish
        // before the selection is saved.
        mViewModel.requestResetOBPeriod.observe(this){
            //重置完成后继续添加经期
            addPeriod()
        }
        // Only a true value advances; false leaves the user on this step.
        mViewModel.addPeriodSuccess.observe(this) {
            if (it) mListener?.goNextFragment(100)
        }


    }

    /**
     * With an empty selection nothing happens. Sorting the strings gives chronological order
     * because "yyyy-MM-dd" is zero-padded, so first() and last() are the period start and end. For
     * example, a five-day tap selection sorts to its earliest and latest days.
     */
    fun addPeriod(){
        if (mSelectedDates.size > 0) {

            val dateList = mSelectedDates.sortedBy {
                it
            }

            // 埋点

            DataFinderFactrory.onEvent("ob_record_mc_click"){
                put("button","0")
                put("start_date",dateList.firstOrNull()?:"")
                put("end_date",dateList.lastOrNull()?:"")
            }

            // The period is kept here and, when logged in, sent to the server; the push step
            // follows once that request succeeds.
            MineManager.savePeriod(MineManager.currentPeriod.apply { lastPeriodStart = dateList.first(); lastPeriodEnd = dateList.last() })
            // Logged-out users advance immediately, while logged-in users advance only when
            // addPeriodSuccess posts true.
            if (Session.isLogin()) mViewModel.requestAddPeriod(dateList.first(), dateList.last(), "") else mListener?.goNextFragment(100)

        }
    }

    /**
     * Called after every day tap, so the button's alpha follows the selection size.
     */
    fun checkSubBtn() {
        if (mSelectedDates.size > 0) {
            binding.tvNext.alpha = 1.0f
        } else {
            binding.tvNext.alpha = 0.5f
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Holds one calendar cell; the container is reused, so day is set again on every bind
        // before any click can read it.
        class DayViewContainer(view: View) : ViewContainer(view) {
            lateinit var day: com.kizitonwose.calendarview.model.CalendarDay
            val binding = CalendarDayObBinding.bind(view)

            init {
                view.setOnClickListener {
                    // Only days of the displayed month up to today react. Other taps change
                    // nothing, but the calendar is still refreshed below.
                    if (day.owner == DayOwner.THIS_MONTH && (day.date == currentDate || day.date.isBefore(currentDate))) {
                        selectedDate = day.date

                        val dateStr = day.date.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))

                        DataFinderFactrory.onEvent("ob_record_mc_date_click"){
                            put("date",dateStr)
                        }
                        // With an existing selection there are two cases: a tapped date already in
                        // the set trims the set, and any other date extends or restarts it.
                        if (mSelectedDates.size > 0) {
                            if (mSelectedDates.contains(dateStr)) {
                                val iterator = mSelectedDates.iterator()
                                while (iterator.hasNext()) {
                                    val dateStr = iterator.next()
                                    // The inner dateStr is each stored entry, not the tapped one.
                                    // Every entry for which between(entry, tapped day) is zero or
                                    // more is removed.
                                    if (LocalDateUtil.between(LocalDateUtil.strToDate(dateStr)!!, selectedDate!!) >= 0) {
                                        iterator.remove()
                                    }
                                }
                            } else {

                                // The sorted copy makes first() the earliest and last() the latest
                                // selected date.
                                val dateList = mSelectedDates.sortedBy {
                                    it
                                }

                                // The range is extended from the current first date to the tapped
                                // day only when both between checks pass, that is, between(last,
                                // tapped) is below 0 and between(tapped, first) is below 8. In
                                // every other case the selection restarts as the tapped day
                                // through the tapped day plus 4.
                                if (LocalDateUtil.between(LocalDateUtil.strToDate(dateList.last())!!, selectedDate!!) < 0) {
                                    if (LocalDateUtil.between(selectedDate!!, LocalDateUtil.strToDate(dateList.first())!!) < 8) {
                                        val selectedDates = DateUtil.getDatesWithStart_End(dateList.first(), LocalDateUtil.dateToStr_YMd(selectedDate!!))
                                        mSelectedDates.clear()
                                        mSelectedDates.addAll(selectedDates)
                                    } else {
                                        mSelectedDates.clear()
                                        val endDate = day.date.plusDays(4).format(
                                            DateTimeFormatter.ofPattern("yyyy-MM-dd")
                                        )
                                        val selectedDates = DateUtil.getDatesWithStart_End(dateStr, endDate)
                                        mSelectedDates.addAll(selectedDates)
                                    }
                                } else {
                                    mSelectedDates.clear()
                                    val endDate = day.date.plusDays(4).format(
                                        DateTimeFormatter.ofPattern("yyyy-MM-dd")
                                    )
                                    val selectedDates = DateUtil.getDatesWithStart_End(dateStr, endDate)
                                    mSelectedDates.addAll(selectedDates)
                                }
                            }
                        } else {
                            mSelectedDates.clear()
                            // On a first tap the end is the tapped day plus menstrual minus 1
                            // days. For example, a menstrual value of 6 adds 5 days, while a value
                            // of 0 falls back to adding 4.
                            val endDate =  day.date.plusDays(
                                (if(MineManager.getCurrentPeriod().menstrual==0)4 else MineManager.getCurrentPeriod().menstrual-1).toLong()
                            ).format(
                                DateTimeFormatter.ofPattern("yyyy-MM-dd")
                            )
                            val selectedDates = DateUtil.getDatesWithStart_End(dateStr, endDate)
                            mSelectedDates.addAll(selectedDates)
                        }
                    }
                    // Rebinding every cell is what makes new or removed highlights show, because
                    // bind reads mSelectedDates.
                    this@GuideStepAddPeriodChild1.binding.exFourCalendar.notifyCalendarChanged()
                    checkSubBtn()

                }
            }

        }

        // Holds the bound header views for one month.
        class MonthViewContainer(view: View) : ViewContainer(view) {
            val viewBinding = CalendarHeaderBinding.bind(view)
        }

        val daysOfWeek = daysOfWeekFromLocale()
        val currentMonth = YearMonth.now()
        // Only two months can be shown: the one before the current month and the current one, with
        // weeks starting on the locale's first day.
        binding.exFourCalendar.setup(
            currentMonth.minusMonths(1),
            currentMonth,
            daysOfWeek.first(),
        )
        // Twenty days before today always falls inside that two-month range, so the scroll target
        // exists.
        binding.exFourCalendar.scrollToDate(currentDate.minusDays(20))
        binding.exFourCalendar.daySize = Size(DensityUtil.dip2px(mActivity, 53.5f), QMUIDisplayHelper.dpToPx(54))
        binding.exFourCalendar.dayBinder = object : DayBinder<DayViewContainer> {

            override fun create(view: View) = DayViewContainer(view)
            // Each field is reset first because containers are recycled, so a highlight or label
            // from an earlier day must not remain.
            override fun bind(container: DayViewContainer, day: com.kizitonwose.calendarview.model.CalendarDay) {
                container.day = day


                val view = container.binding.llRoot
                val dayTv = container.binding.tvItemDay
                val bgImageView = container.binding.exFourRoundBgView
                dayTv.text = day.day.toString()
                dayTv.background = null
                bgImageView.setBackgroundResource(R.mipmap.ic_canlendar_ob_unchecked)


                if (day.date.dayOfWeek.value == 6 || day.date.dayOfWeek.value == 7) {
                    dayTv.setTextColorRes(R.color.base_text_color_black_2626)
                } else {
                    dayTv.setTextColorRes(R.color.base_text_color_black_2626)
                }

                when (day.owner) {
                    DayOwner.THIS_MONTH -> {

                        // Today's number is replaced by a label.
                        if (day.date.isEqual(currentDate)) {
                            dayTv.text = "今"
                        }


                        // Future days lose their background and, further down, are dimmed to 0.25
                        // alpha; their clicks are already ignored by the container.
                        if (day.date.isAfter(currentDate)) {
                            dayTv.setTextColorRes(R.color.base_view_bg_enabled_false)
                            bgImageView.background = null
                        }

                        val format = day.date.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
                        // Selected days get the shared lazily loaded period drawable and an accent
                        // text colour.
                        if (mSelectedDates.contains(format)){
                            bgImageView.background = peroidBackground
                            dayTv.setTextColorRes(R.color.base_text_color_ff50)
                        }


                        if (day.date.isAfter(currentDate)) {

                            view.setAlpha(0.25f)
                        } else {
                            view.alpha = 1f

                        }
                    }

                    // Padding cells from neighbouring months are blanked so only the month's own
                    // days show.
                    DayOwner.PREVIOUS_MONTH -> {
                        dayTv.text = ""
                        bgImageView.background = null
                    }

                    DayOwner.NEXT_MONTH -> {
                        dayTv.text = ""
                        bgImageView.background = null
                    }

                    else -> {}
                }
            }
        }
        binding.exFourCalendar.monthHeaderBinder = object : MonthHeaderFooterBinder<MonthViewContainer> {
            override fun create(view: View): MonthViewContainer {
                return MonthViewContainer(view)
            }

            // The month is padded to two digits, so 3 becomes "03", and is followed by tvYear's
            // text. The current month is drawn in a dark colour and the other month in grey.
            override fun bind(container: MonthViewContainer, month: CalendarMonth) {
                val df = DecimalFormat("00")

                val monthStr = df.format(month.month)
                container.viewBinding.exFourHeaderText.text = monthStr

                container.viewBinding.tvYear.text = "月" + month.year + "年"

                if (month.yearMonth.compareTo(YearMonth.now()) == 0) {
                    container.viewBinding.exFourHeaderText.setTextColorRes(R.color.base_text_color_black_1e1e)
                    container.viewBinding.tvYear.setTextColorRes(R.color.base_text_color_black_1e1e)
                } else {
                    container.viewBinding.exFourHeaderText.setTextColorRes(R.color.base_text_color_gray_a5a5)
                    container.viewBinding.tvYear.setTextColorRes(R.color.base_text_color_gray_a5a5)
                }
            }
        }

    }

    /**
     * This runs on every visibility change: the view event is logged each time, but the animation
     * plays only once.
     */
    override fun onVisible() {
        super.onVisible()
        showFragment()
    }

    fun showFragment(){

        DataFinderFactrory.onEvent("ob_record_mc_view"){
            put("hour",Calendar.getInstance().get(Calendar.HOUR_OF_DAY))

        }

        // startAnim needs the title's y and height, so if layout has not happened yet (height 0)
        // it waits for the global layout. The anim flag stops later layout passes from replaying
        // the animation.
        if (!anim) {
            binding.ll.alpha = 0f
            if (binding.tvTitle.height == 0) {
                binding.tvTitle.viewTreeObserver.addOnGlobalLayoutListener {
                    if (!anim) {
                        startAnim(binding.tvTitle, binding.ll)
                        anim = true
                    }
                }
            } else {
                startAnim(binding.tvTitle, binding.ll)
                anim = true
            }
        }
    }

    /**
     * Set once the entrance animation has started.
     */
    var anim: Boolean = false
    /**
     * Holds the selected days as "yyyy-MM-dd" strings; order is not relied on, since readers sort
     * the set.
     */
    var mSelectedDates = LinkedHashSet<String>()

    /**
     * The last tapped day; it is read by the trim and extend branches of the click handler.
     */
    var selectedDate: LocalDate? = null
    /**
     * Fixed when the fragment is created, so "today" does not move if the screen stays open past
     * midnight.
     */
    val currentDate = LocalDate.now()




    /**
     * For 400 ms the title shrinks from 8x to 1x while held at offset h, which it starts and ends
     * at. From 600 ms it slides back to 0 over 300 ms. For example, a screen height of 2000 with y
     * 200 and height 100 gives h = 1000 - 100 - 50 = 850.
     */
    fun startAnim(title: View,content:View) {
        val xAnim = ObjectAnimator.ofFloat(title, "scaleX", 8f, 1f)
        val yAnim = ObjectAnimator.ofFloat(title, "scaleY", 8f, 1f)

        val h = CommonUtils.getScreenHeight(mActivity) / 2f - title.y / 2 - title.height / 2
        val cuAnim = ObjectAnimator.ofFloat(title, "translationY", h, h)
        val ad = AnimatorSet()
        ad.play(xAnim).with(yAnim).with(cuAnim)
        ad.setDuration(400)
        ad.start()

        val yAnim1 = ObjectAnimator.ofFloat(title, "translationY", h, 0f).setDuration(300)
        yAnim1.startDelay = 600
        yAnim1.start()

        contentAnim(content)

    }

    /**
     * The content fades from 0 to 1 and rises 100 px over 500 ms, starting at 700 ms so it appears
     * while the title is moving back up.
     */
    private fun contentAnim(content:View){
        var alphaContent = ObjectAnimator.ofFloat(content,"alpha",0f,1f)
        var tranContent = ObjectAnimator.ofFloat(content,"translationY",100f,0f)
        var set = AnimatorSet()
        set.play(alphaContent).with(tranContent)
        set.setDuration(500)
        set.setStartDelay(700)
        set.start()
    }



    /**
     * Loaded once on first use and shared by every selected cell; the cast fails if the resource
     * is not a layer drawable.
     */
    private val peroidBackground: LayerDrawable by lazy { getDrawableCompat(mActivity, R.drawable.shape_bg_home_calendar_item_peroid_ob) as LayerDrawable }

}
