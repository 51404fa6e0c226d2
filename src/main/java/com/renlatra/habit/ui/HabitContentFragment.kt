/*
 * Shows the user's habits as a two-column grid that ends in an "add" tile, where each habit tile
 * flips between a content face and a calendar face that marks check-in days for the previous and
 * current month. Data flows from the view model's getMineHabits LiveData into mRecycleViewDatas,
 * which backs the multi-type adapter; each load appends the add tile, switches between the content
 * and empty page, and refreshes the top tip banner. A long press on a tile's animation calls
 * getClockHabit; its observer reads the habit at mCurrentPos, which every click handler sets
 * first, then reloads and shows a success dialog one second later. mIsEdit drives management mode:
 * it relabels the top-bar button, shows delete icons, enables editing and stops tiles from
 * flipping. Reloads also come from pull-to-refresh, EventAddedHabits, becoming visible and the
 * error page's retry.
 */
package com.renlatra.habit.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.arouter.launcher.ARouter
import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.HighLight
import com.gyf.immersionbar.ImmersionBar
import com.melvabex.common.base.adapter.getBaseQuickAdapter
import com.melvabex.common.base.adapter.setMultiItemQuickAdapter
import com.melvabex.common.factory.ImageLoadFactory
import com.melvabex.common.factory.QMUIFactory
import com.melvabex.common.sdk_expande.qmui.QMUIEmptyViewCustom
import com.melvabex.common.util.DateUtil
import com.melvabex.common.util.SP
import com.melvabex.trackevent.DataFinderFactrory
import com.melvabex.trackevent.basepage.CommonVMTrackFragment
import com.kizitonwose.calendarview.CalendarView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.renlatra.common.dialog.ReusableDialog
import com.renlatra.habit.R
import com.renlatra.habit.databinding.FragmentDashboardBinding
import com.renlatra.habit.databinding.HabitFragmentCalendarDayViewBinding
import com.renlatra.habit.event.EventAddedHabits
import com.renlatra.habit.event.EventRemovedHabits
import com.renlatra.habit.repository.remote.resp.HabitBean
import com.renlatra.habit.repository.remote.resp.HabitPageType
import com.renlatra.habit.repository.remote.resp.HabitStatusType
import com.renlatra.service.webview.IWebViewProvider
import com.xn.trace.Trace
import com.xn.utils.XNClickUtil
import java.time.DayOfWeek
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.time.temporal.WeekFields
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HabitContentFragment() : CommonVMTrackFragment<FragmentDashboardBinding, MainHabitVM>(),
    View.OnClickListener {
    /**
     * List handed to setMultiItemQuickAdapter in initRecycleView; the getMineHabits observer
     * clears and refills it, so after a non-empty load its last element is the add tile.
     */
    var mRecycleViewDatas = ArrayList<HabitBean>()
    /**
     * Created at the end of initRecycleView and set as the adapter's empty view; handleErrorPage
     * reaches it through ?. so an error is skipped while it is still null.
     */
    var mEmptyView: QMUIEmptyViewCustom? = null
    /**
     * Adapter position of the last tapped or long-pressed tile; the click-in observer and
     * showClockInSuccessDialog look the habit up by it, so every handler assigns it before its
     * double-click guard or any early return.
     */
    var mCurrentPos = 0

    /**
     * Month labels indexed by month number minus one, e.g. March (3) reads index 2, used by the
     * calendar's monthScrollListener.
     */
    val monthArray =
        arrayListOf("一月","二月","三月","四月","五月","六月","七月","八月","九月","十月","十一月","十二月")
    /**
     * Management mode; starts false, toggled by the top-bar right button in onClick and forced
     * back to false when onShowToUser reports the page hidden.
     */
    var mIsEdit = MutableLiveData<Boolean>(false)
    /**
     * Host callback, set only through the secondary constructor; showContentPage uses it to scroll
     * to the EMPTY page type when there are no habits.
     */
    var mListen: OnChildFragmentVisable? = null

    constructor(listen: OnChildFragmentVisable) : this() {
        mListen = listen
    }

    /**
     * Observers are registered before initRecycleView builds the adapter, and each reaches the
     * adapter through getBaseQuickAdapter with ?., so a value delivered while no adapter exists
     * updates nothing.
     */
    override fun init(view: View) {
        ImmersionBar.with(this)
            .titleBar(view.findViewById(R.id.topbar))
            .statusBarDarkFont(true, 0.2f)
            .init()
        (view.findViewById<TextView>(R.id.tv_topbar_title)).text = "习惯打卡"
        val tvRight = view.findViewById<TextView>(R.id.tv_topbar_right).apply {
            text = "管理"
            setTextColor(ContextCompat.getColor(mActivity, R.color.base_text_color_black_1e1e))
            // The fragment itself handles this click in onClick, where it flips mIsEdit.
            setOnClickListener(this@HabitContentFragment)
        }
        view.findViewById<View>(R.id.iv_topbar_back).setOnClickListener {
            activity?.finish()
        }
        // Non-empty result: show the grid, append the add tile, push the list into the adapter and
        // refresh the tip banner. Empty result: show the empty page without adding the add tile.
        // refreshBottomTipView runs in both cases.
        mViewModel.getMineHabits.observe(this) {
            mRecycleViewDatas.clear()
            mRecycleViewDatas.addAll(it)
            if (mRecycleViewDatas.size > 0) {
                showContentPage(true)
                // The add tile is a blank HabitBean whose only set field is its item type, placed
                // last so it renders after the real habits; the delete handler relies on this when
                // it treats a size of 1 or less as no habits left.
                mRecycleViewDatas.add(HabitBean().apply { mItemTye = HabitStatusType.ADD.type })
                binding.rcvContent.getBaseQuickAdapter<HabitBean>()?.replaceData(mRecycleViewDatas)
                refeshDakaTip()
            } else {
                showContentPage(false)
            }
            refreshBottomTipView()

        }
        // The empty view shows the error page type and message, and its retry action simply
        // reloads the habit list.
        mViewModel.handleErrorPage.observe(this) {
            mEmptyView?.show(it.pageType, it.errorStr) {
                mViewModel.getMineHabits()
            }
        }
        // dayNum is the streak value returned by the check-in; the habit is looked up at
        // mCurrentPos, set by the long press that started the check-in.
        mViewModel.getClockHabit.observe(this) { dayNum ->
            val bean = binding.rcvContent.getBaseQuickAdapter<HabitBean>()?.getItem(mCurrentPos)
            Trace.Builder("habit_completion_custom").name("习惯完成上报").page("习惯")
                .type("custom")
                .param("name", bean?.name.toString())
                .commit()
            DataFinderFactrory.onEvent("check_in_notification_success") {
                put(
                    "complete_time",
                    DateUtil.format(Date(), "yyyy-MM-dd HH:mm").toString()
                )
                put("habit_name", bean?.name.toString())
                put("current_consecutive_days", dayNum.toString())
                // Maps the numeric habit type to a label: 1 video, 2 web page, 3 content, anything
                // else, including null, normal.
                put(
                    "habit_type", when (bean?.type) {
                        1 -> "视频"
                        2 -> "网页"
                        3 -> "内容"
                        else -> "普通"
                    }
                )
            }
            // The reload and the dialog run 1000 ms after the result arrives, which follows the
            // check-in animation the long-press handler started.
            mActivity.postDelayed({
                mViewModel.getMineHabits()
                showClockInSuccessDialog(dayNum)
            }, 1000)
        }
        // Runs on every edit toggle, including the initial false value: relabels the button,
        // collapses open calendar faces and redraws every tile so the delete icons follow the new
        // mode.
        mIsEdit.observe(this) {
            val tvRight = view.findViewById<TextView>(R.id.tv_topbar_right).apply {
                if (it) {
                    text = "完成"
                    setTextColor(ContextCompat.getColor(mActivity, R.color.base_text_color_ff50))
                } else {
                    text = "管理"
                    setTextColor(ContextCompat.getColor(mActivity, R.color.base_text_color_black_1e1e))
                }
            }
            // Calendar faces are turned back into content faces because taps on a calendar are
            // ignored while editing, so an open calendar could not be closed in that mode.
            binding.rcvContent.getBaseQuickAdapter<HabitBean>()?.data?.forEach {
                if (it.mItemTye == HabitStatusType.CALENDAR.type) {
                    it.mItemTye = HabitStatusType.CONTNET.type
                }
            }
            binding.rcvContent.adapter?.notifyDataSetChanged()
        }
        initRecycleView()
    }

    /**
     * The habit name comes from the adapter item at mCurrentPos and the streak from dayNum; the
     * dialog's positive button only dismisses it.
     */
    fun showClockInSuccessDialog(dayNum: String) {
        val bean = binding.rcvContent.getBaseQuickAdapter<HabitBean>()?.getItem(mCurrentPos)

        val dialog = ReusableDialog
            .Builder(mActivity)
            .addView(R.layout.dialog_habit_clockin)
            .setText(R.id.tv_content, "你真棒，已连续坚持“${bean?.name}”$dayNum" + "天了！")
            .setOnClickListener(R.id.positiveButton) { r, _ ->
                    r.dismiss()
            }
            .create()
        dialog.show()
    }

    fun refreshBottomTipView() {
        // needCheckIn is evaluated for every adapter item, the add tile included, and each result
        // is discarded.
        binding.rcvContent.getBaseQuickAdapter<HabitBean>()?.data?.forEach {
            needCheckIn(it)
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the grid container's space in the layout. The empty case
     * also hides the manage button and asks the host to scroll to the EMPTY page.
     */
    fun showContentPage(showContent: Boolean) {
        val tvRight = view?.findViewById<TextView>(R.id.tv_topbar_right)
        if (showContent) {
            binding.llContent.visibility = View.VISIBLE
            tvRight?.visibility = View.VISIBLE
        } else {
            binding.llContent.visibility = View.INVISIBLE
            tvRight?.visibility = View.INVISIBLE
            mListen?.scrollTo(HabitPageType.EMPTY.type)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // First load; later loads come from the refresh, event, visibility and retry paths.
        mViewModel.getMineHabits()
    }

    /**
     * pos is a child index of the RecyclerView, so it points at a visible view and not an adapter
     * position. alwaysShow means the guide library shows the page each time it is called, and the
     * SharedPreferences flags checked in refreshGuide are what limit each tip to one showing. If
     * the library throws IllegalArgumentException, the trace is printed and no guide appears.
     */
    fun showGuide(pos: Int, tipMsg: String) {
        try {
            NewbieGuide.with(mActivity)
                .setLabel("daka")
                .alwaysShow(true)//总是显示
                .addGuidePage(
                    GuidePage.newInstance()
                        .setEverywhereCancelable(false)
                        .addHighLight(
                            binding.rcvContent.getChildAt(pos), HighLight.Shape.ROUND_RECTANGLE,
                            QMUIDisplayHelper.dpToPx(15), QMUIDisplayHelper.dpToPx(0), null
                        )
                        .setLayoutRes(R.layout.view_guide_simple)
                        .setOnLayoutInflatedListener { view, controller ->
                            val llContent = view.findViewById<LinearLayout>(R.id.ll_content)
                            // Only the VISIBLE case is handled: when the top tip banner shows, the
                            // guide's content block is moved down by the banner's height, and
                            // otherwise the layout's own margin stays.
                            when (binding.clTopTip.visibility) {
                                View.VISIBLE -> {
                                    var params =
                                        llContent.layoutParams as ConstraintLayout.LayoutParams
                                    // New top margin is the current one plus the banner height,
                                    // e.g. 24 px + 120 px gives 144 px; the params object is the
                                    // view's own, so the change applies in place.
                                    params.topMargin = ((llContent.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) + binding.clTopTip.height
                                }
                            }
                            view.findViewById<TextView>(R.id.tv_commit).setOnClickListener {
                                controller.remove()
                            }
                            view.findViewById<TextView>(R.id.tv_content).text = tipMsg
                        })
                .show()
        }catch (e: IllegalArgumentException){
            e.printStackTrace()
        }
    }
    override fun onResume() {
        super.onResume()
        // Sends a page-exposure trace each time the fragment resumes.
        Trace.Builder("habits_clocking_in_custom").name("习惯打卡页面曝光")
            .page("习惯")
            .type("custom")
            .commit()
    }

    /**
     * Delivered on the main thread, so the reload can touch the view model and views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventAddedHabits) {
        mViewModel.getMineHabits()
    }
    fun refeshDakaTip(){
        // The banner stays visible until SP_HABIT_DAKAED is saved as true, which the long-press
        // check-in does before calling this.
        if(!SP.getBoolean(mActivity, SP.SP_HABIT_DAKAED, false)){
            binding.clTopTip.visibility = View.VISIBLE
        }else{
            binding.clTopTip.visibility = View.GONE
        }
    }
    /**
     * Called by the host on visibility changes; isCreated keeps a call made before creation from
     * touching the binding. has_item counts the add tile, so it is "1" whenever the last load was
     * non-empty.
     */
    fun onShowToUser(isVisibleToUser: Boolean) {
        if (isVisibleToUser && isCreated) {
            refreshGuide()
            DataFinderFactrory.onEvent("view_habit_page"){
                put("has_item", if((binding.rcvContent.getBaseQuickAdapter<HabitBean>()?.data?.size?:0) > 0) "1"else "0")
            }
            mViewModel.getMineHabits()
        } else {
            // Leaving the page drops management mode, and the mIsEdit observer then restores the
            // button label and tiles.
            mIsEdit.value = false
        }
    }
    fun refreshGuide(){
        // Waits 250 ms for the grid to lay out, then gives up if the adapter is empty or the
        // RecyclerView is mid-layout, since the guide needs the first child's view.
        mActivity.postDelayed({
            val size = binding.rcvContent.getBaseQuickAdapter<HabitBean>()?.data?.size ?: 0
            if (size > 0 && !binding.rcvContent.isComputingLayout) {
                val item = binding.rcvContent.getBaseQuickAdapter<HabitBean>()?.data?.first()
                // The video tip takes priority: when the first item is type 1 and that tip has not
                // been shown, it is shown, saved and the runnable returns, so the check-in tip
                // waits for the next call.
                if(!SP.getBoolean(mActivity, SP.SP_GUIDE_ADD_VIDEO, false)){
                    when(item?.type){
                        1 -> {
                            showGuide(0, "点击播放视频跟练哦")
                            SP.saveBoolean(mActivity,SP.SP_GUIDE_ADD_VIDEO, true)
                            return@postDelayed
                        }
                    }
                }
                // Check-in tip, shown once; the saved flag keeps later calls from repeating it.
                if(!SP.getBoolean(mActivity, SP.SP_SHOW_GUIDE_DAKA, false)){
                    showGuide(0, "长按即可完成打卡~")
                    SP.saveBoolean(mActivity,SP.SP_SHOW_GUIDE_DAKA, true)
                }
            }
        }, 250)
    }
    fun initRecycleView() {
        binding.srlRefresh.setColorSchemeColors(
            ContextCompat.getColor(
                mActivity,
                R.color.themeColor
            )
        )
        binding.srlRefresh.setOnRefreshListener {
            // The spinner is stopped at once, so it gives no sign of when the reload started here
            // finishes.
            binding.srlRefresh.isRefreshing = false
            mViewModel.getMineHabits()
        }
        // Two columns; every item type, the add tile included, takes one cell.
        binding.rcvContent.layoutManager = GridLayoutManager(mActivity, 2)
        // The layout map ties each mItemTye value to a tile layout; a tile flips face by changing
        // its mItemTye and being notified, which rebinds it with the other layout.
        val adapter = binding.rcvContent.setMultiItemQuickAdapter(
            mRecycleViewDatas,
            { // 设置 获取多布局文件id
                put(HabitStatusType.ADD.type, R.layout.habit_fragment_rcv_item_add)
                put(HabitStatusType.CONTNET.type, R.layout.habit_fragment_rcv_item_content)
                put(HabitStatusType.CALENDAR.type, R.layout.habit_fragment_rcv_item_calendar)
            },
            {
                conver { helper, item ->
                    when (item.mItemTye) {
                        HabitStatusType.ADD.type -> {
                            helper.setVisible(R.id.tv_bottom_desc, false)
                        }
                        HabitStatusType.CONTNET.type -> {
                            ImageLoadFactory.display(
                                mActivity,
                                item.cover,
                                helper.getView<ImageView>(R.id.iv_content)
                            )
                            // A non-empty meTime takes priority over time for the shown time.
                            val addTime = if (!item.meTime.isNullOrEmpty()) {
                                item.meTime
                            } else {
                                item.time
                            }
                            // "%tR" prints a Date as 24-hour hours and minutes, e.g. "07:30:00"
                            // parsed and formatted gives "07:30".
                            val addTimeTxt = String.format(
                                "%tR",
                                SimpleDateFormat("HH:mm:ss").parse(addTime.toString())
                            )
                            helper.setText(R.id.tv_desc, item.name ?: "")
                                .setText(R.id.tv_edit_time, addTimeTxt)
                            QMUIFactory.setRadiusAndShadow(
                                mActivity,
                                helper.getView<QMUILinearLayout>(R.id.qll_paly),
                                40
                            )
                            // Types 1, 2 and 4 get the play button: type 1 shows the video icon, 2
                            // and 4 the article icon; every other type gets false passed for the
                            // button.
                            if (item.type == 1 || item.type == 2 || item.type == 4) {
                                if (item.type != 1) {
                                    helper.setImageResource(
                                        R.id.iv_type,
                                        R.mipmap.habit_ic_item_calendar_article
                                    )
                                } else {
                                    helper.setImageResource(
                                        R.id.iv_type,
                                        R.mipmap.habit_ic_item_calendar_video
                                    )
                                }
                                helper.setGone(R.id.qll_paly, true)
                            } else {
                                helper.setGone(R.id.qll_paly, false)
                            }
                            helper.addOnClickListener(R.id.qll_paly)
                            // The delete icon follows the current edit mode; edit and delete
                            // clicks go to setOnItemChildClickListener, which decides what they
                            // do.
                            helper.setVisible(R.id.iv_delete, mIsEdit.value == true)
                                .addOnClickListener(R.id.iv_delete)
                                .addOnClickListener(R.id.ll_edit)
                            val progress = helper.getView<LottieAnimationView>(R.id.view)
                            // Progress 1 shows the animation's end frame for habits already
                            // checked in; type 3 always starts at 0.
                            progress.progress = if (item.type != 3 && item.checkIn == true) {
                                1F
                            } else {
                                0f
                            }
                            // Taps and long presses on the animation view both go to the child
                            // listeners below, where a long press performs the check-in.
                            helper.setGone(R.id.iv_tip, needCheckIn(item))
                                .addOnClickListener(R.id.view)
                                .addOnLongClickListener(R.id.view)
                        }
                        HabitStatusType.CALENDAR.type -> {
                            // Current time is formatted to HH:mm so it can be compared as text
                            // with the habit's time.
                            val currentTimeTxt = String.format(
                                "%tR",
                                SimpleDateFormat("HH:mm:ss").parse(
                                    DateUtil.format(
                                        Date(),
                                        "HH:mm:ss"
                                    )
                                )
                            )
                            // Same test as needCheckIn but without its type filter, and it uses
                            // meTime whenever it is non-null even if empty. String comparison:
                            // "14:05" vs "14:00:00" is positive, so it is due; "14:00" vs
                            // "14:00:00" is negative because the shorter prefix sorts first, so it
                            // is due only from the next minute.
                            val needCheckIn =
                                (item.checkIn != true && currentTimeTxt.compareTo(
                                    item.meTime
                                        ?: item.time!!
                                ) > 0)
                            helper.setGone(R.id.iv_tip, needCheckIn)
                            val addTime = if (!item.meTime.isNullOrEmpty()) {
                                item.meTime
                            } else {
                                item.time
                            }
                            val addTimeTxt = String.format(
                                "%tR",
                                SimpleDateFormat("HH:mm:ss").parse(addTime.toString())
                            )
                            helper.setText(R.id.tv_desc, item.name ?: "")
                                .setText(R.id.tv_edit_time, addTimeTxt)
                            val calendar = helper.getView<CalendarView>(R.id.exFourCalendar)
                            val tvMonth = helper.getView<TextView>(R.id.tv_month)
                            helper.addOnClickListener(R.id.exFourCalendar)
                            val daysOfWeek = daysOfWeekFromLocale()
                            // The calendar covers only last month and this month, opens on this
                            // month and starts weeks on the locale's first day.
                            val currentMonth = YearMonth.now()
                            val startMonth =
                                currentMonth.minusMonths(1)
                            val endMonth = currentMonth  // Adjust as needed
                            calendar.setup(startMonth, endMonth, daysOfWeek.first())
                            calendar.scrollToMonth(currentMonth)
                            calendar.dayBinder =
                                object : DayBinder<DayViewContainer> {

                                    // Called only when a new container is needed.
                                    override fun create(view: View) =
                                        DayViewContainer(view)

                                    // Called every time we need to reuse a container.
                                    override fun bind(container: DayViewContainer, day: CalendarDay) {
                                        // Days of the shown month get the selectable background
                                        // and are selected when habitsRecordDateList holds their
                                        // "yyyy-MM-dd" string; spill-over days from neighbouring
                                        // months get no background.
                                        when (day.owner) {
                                            DayOwner.THIS_MONTH -> {
                                                val dateStamp =
                                                    day.date.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
                                                container.binding.tvItemDay.setBackgroundResource(R.drawable.habit_sel_habit_fragment_item_bg)
                                                container.binding.tvItemDay.isSelected =
                                                    (item.habitsRecordDateList?.contains(dateStamp)
                                                        ?: false)
                                            }
                                            DayOwner.PREVIOUS_MONTH,
                                            DayOwner.NEXT_MONTH -> {
                                                container.binding.tvItemDay.background = null
                                            }
                                        }
                                    }
                                }
                            calendar.monthScrollListener = { month ->
                                tvMonth.text = monthArray[month.month-1]
                            }
                            // The arrows jump straight to last month or this month, the only two
                            // months in the set-up range.
                            calendar?.apply {
                                helper.getView<ImageView>(R.id.iv_child_month_up).setOnClickListener {
                                    scrollToMonth(YearMonth.now().minusMonths(1))
                                }
                                helper.getView<ImageView>(R.id.iv_child_month_next).setOnClickListener {
                                    scrollToMonth(YearMonth.now())
                                }
                            }
                        }
                    }
                }
                // Item taps: the add tile opens HabitListActivity; a content tile flips to its
                // calendar face unless editing, or opens DayMoodActivity for type 3; a calendar
                // tile flips back unless editing.
                setOnItemClickListener(
                    { adapter, view, position ->
                        mCurrentPos = position
                        if (XNClickUtil.isOnDoubleClick()) {
                            return@setOnItemClickListener
                        }
                        val bean = adapter.getItem(position) as HabitBean
                        when (bean.mItemTye) {
                            HabitStatusType.ADD.type -> {
                                mActivity.mStartActivity(
                                    HabitListActivity::class.java
                                )
                                DataFinderFactrory.onEvent("habit_add")
                            }
                            HabitStatusType.CONTNET.type -> {
                                if (bean.type != 3) {
                                    if (mIsEdit.value == true) {
                                        return@setOnItemClickListener
                                    }
                                    bean.mItemTye = HabitStatusType.CALENDAR.type
                                    adapter.notifyItemChanged(position)
                                } else {
                                    mActivity.mStartActivity(
                                        DayMoodActivity::class.java
                                    )
                                }
                            }
                            HabitStatusType.CALENDAR.type -> {
                                if (mIsEdit.value == true) {
                                    return@setOnItemClickListener
                                }
                                bean.mItemTye = HabitStatusType.CONTNET.type
                                adapter.notifyItemChanged(position)
                            }
                        }
                    })
                // Child taps are dispatched by view id; each one first records the position and
                // drops a double tap.
                setOnItemChildClickListener(
                    { adapter, view, position ->
                        mCurrentPos = position
                        if (XNClickUtil.isOnDoubleClick()) {
                            return@setOnItemChildClickListener
                        }
                        val bean = adapter.getItem(position) as HabitBean
                        when (view.id) {
                            R.id.iv_delete -> {
                                ReusableDialog
                                    .Builder(mActivity)
                                    .addView(R.layout.base_dialog_confirm1)
                                    .setText(R.id.tv_content, "要删除“${bean.name}”习惯吗？")
                                    .setText(R.id.leftButton, "取消")
                                    .setText(R.id.rightButton, "删除")
                                    .setOnClickListener(R.id.rightButton) { dialog, _ ->
                                            dialog.dismiss()
                                            // The delete request's LiveData is observed with the
                                            // activity as owner. On a result it reports the
                                            // deletion, removes the tile, posts EventRemovedHabits
                                            // and, when only the add tile is left, clears it and
                                            // shows the empty page: e.g. one habit plus the add
                                            // tile is 2 items, 1 after removal.
                                            mViewModel.requestDelHabit(bean.habitId.toString())
                                                .observe(mActivity) {
                                                    Trace.Builder("habit_delete_custom")
                                                        .name("习惯删除上报").page("习惯").type("custom")
                                                        .param("name", bean.name.toString())
                                                        .commit()
                                                    DataFinderFactrory.onEvent("delete_habit") {
                                                        put("habit_name", bean.name.toString())
                                                        put(
                                                            "habit_type", when (bean.type) {
                                                                1 -> "视频"
                                                                2 -> "网页"
                                                                3 -> "内容"
                                                                else -> "普通"
                                                            }
                                                        )
                                                    }
                                                    mViewModel.requestDelHabit.removeObservers(
                                                        mActivity
                                                    )
                                                    binding.rcvContent.getBaseQuickAdapter<HabitBean>()?.remove(position)
                                                    refreshBottomTipView()
                                                    EventBus.getDefault()
                                                        .post(EventRemovedHabits())
                                                    if (adapter.data.size <= 1) {
                                                        adapter.data.clear()
                                                        showContentPage(false)
                                                    }
                                                }
                                    }
                                    .setOnClickListener(R.id.leftButton) { dialog, _ ->
                                        dialog.dismiss()
                                    }
                                    .create()
                                    .show()
                            }
                            // The edit button acts only in management mode, opening
                            // HabitSettingActivity with the habit passed as a Serializable extra.
                            R.id.ll_edit -> {
                                if (mIsEdit.value == true) {
                                    val goEditIntent =
                                        Intent(mActivity, HabitSettingActivity::class.java).apply {
                                            putExtra(
                                                HabitSettingActivity.Key_Params,
                                                bean as Serializable
                                            )
                                        }
                                    mActivity.startActivity(goEditIntent)
                                }
                            }
                            R.id.qll_paly -> {
                                Trace.Builder("video_playback_click").name("视频播放点击")
                                    .page("习惯")
                                    .type("click")
                                    .commit()
                                DataFinderFactrory.onEvent("habit_item_play") {
                                    put("habit_name", bean.name)
                                }
                                // Opens the habit's url through the "/webview/open" route; null
                                // url or name become empty strings, and nothing happens if
                                // navigation returns null.
                                ARouter.getInstance()
                                    .build("/webview/open")
                                    .navigation()
                                    ?.let {
                                        (it as IWebViewProvider).goWeb(
                                            bean.url ?: "",
                                            bean.name ?: ""
                                        )
                                    }
                            }
                            // A tap on the calendar closes it back to the content face unless
                            // editing.
                            R.id.exFourCalendar -> {
                                if (mIsEdit.value == true) {
                                    return@setOnItemChildClickListener
                                }
                                bean.mItemTye = HabitStatusType.CONTNET.type
                                adapter.notifyItemChanged(position)
                            }
                            // A tap on the animation reports a click and then acts like a tap on
                            // the tile: it flips to the calendar or, for type 3, opens
                            // DayMoodActivity.
                            R.id.view -> {
                                DataFinderFactrory.onEvent("habit_item_click"){
                                    put("habit_name", bean.name)
                                }
                                if (bean.type != 3) {
                                    if (mIsEdit.value == true) {
                                        return@setOnItemChildClickListener
                                    }
                                    bean.mItemTye = HabitStatusType.CALENDAR.type
                                    adapter.notifyItemChanged(position)
                                } else {
                                    mActivity.mStartActivity(
                                        DayMoodActivity::class.java
                                    )
                                }

                            }
                        }
                    })
                // A long press checks in any habit except type 3 that is not yet checked in: it
                // saves the flag that hides the tip banner, calls getClockHabit and plays the
                // tile's animation. It always returns true, so every long press is consumed.
                setOnItemChildLongClickListener(
                    { adapter, view, position ->
                        mCurrentPos = position
                        val bean = adapter.getItem(position) as HabitBean
                        when (view.id) {
                            R.id.view -> {
                                if (bean.type != 3) {
                                    if (bean.checkIn == true) {
                                        return@setOnItemChildLongClickListener true
                                    }
                                    SP.saveBoolean(mActivity, SP.SP_HABIT_DAKAED, true)
                                    refeshDakaTip()
                                    mViewModel.getClockHabit(bean.habitId ?:"")
                                    (view as LottieAnimationView).playAnimation()
                                }
                            }
                        }
                        return@setOnItemChildLongClickListener true
                    })
            })
        mEmptyView = QMUIEmptyViewCustom(mActivity)
        adapter.setEmptyView(mEmptyView)
    }

    //判断是否需要打卡：未打卡且当前时间已过打卡时间
    fun needCheckIn(bean: HabitBean): Boolean {
        // Current time is reduced to an "HH:mm" string, matching the format of the check-in below.
        val currentTimeTxt = String.format(
            "%tR",
            SimpleDateFormat("HH:mm:ss").parse(
                DateUtil.format(
                    Date(),
                    "HH:mm:ss"
                )
            )
        )
        // True only for a habit not checked in, of type 0, 1, 2 or 4, whose time string sorts
        // before the current time, e.g. at 09:15 a habit set for "09:00:00" gives "09:15" >
        // "09:00:00", so it is due.
        if (bean.checkIn != true && currentTimeTxt.compareTo(bean.meTime ?: bean.time!!) > 0 && (bean.type == 0 || bean.type == 1 || bean.type == 2 || bean.type == 4)) {
            return true
        }
        return false
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_topbar_right -> {
                // Flips management mode; the mIsEdit observer then updates the button and redraws
                // the tiles.
                mIsEdit.value = !mIsEdit.value!!
            }
        }
    }

    /**
     * Return a list of [DayOfWeek] for the current locale starting from [firstDayOfWeek].
     * Eg [MONDAY, TUESDAY, ...] or [SUNDAY, MONDAY, ...]
     */
    fun daysOfWeekFromLocale(): Array<DayOfWeek> {
        val firstDayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek
        var daysOfWeek = DayOfWeek.values()
        // Order `daysOfWeek` array so that firstDayOfWeek is at the start position.
        daysOfWeek = if (firstDayOfWeek != DayOfWeek.MONDAY) {
            // The ordinal of the first day becomes the split point, e.g. with Sunday first,
            // ordinal 6 gives rhs [SUNDAY] and lhs [MONDAY..SATURDAY], so SUNDAY leads.
            val rhs = daysOfWeek.sliceArray(firstDayOfWeek.ordinal..daysOfWeek.indices.last)
            val lhs = daysOfWeek.sliceArray(0 until firstDayOfWeek.ordinal)
            rhs + lhs
        } else {
            daysOfWeek
        }
        return daysOfWeek
    }

    /**
     * Returns true for the base fragment's EventBus switch, which is what onMessageEvent receives
     * its events through.
     */
    override fun EventBusEnabled(): Boolean {
        return true
    }

    /**
     * Holder for one calendar day cell, bound through its view binding. Setting a click listener
     * makes the cell clickable, so taps landing on a day are taken by the cell itself.
     */
    class DayViewContainer(view: View) : ViewContainer(view) {
        lateinit var day: CalendarDay
        val binding = HabitFragmentCalendarDayViewBinding.bind(view)

        init {
            view.setOnClickListener {
            }
        }
    }
}
