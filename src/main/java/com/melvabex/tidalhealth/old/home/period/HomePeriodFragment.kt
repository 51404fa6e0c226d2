/*
 * Shows the period-tracking header of a home page and lets the user start, end, cancel or delete
 * the current period record through a single toggle switch. HomePeriodVM holds the state: its
 * homePeriod LiveData drives the header text and which controls are visible, and its operation
 * code decides what a switch click does. Every successful change posts EventAddedPeriod and calls
 * loadData, so the header is always redrawn from the view model rather than from the local switch
 * state. The fragment also fills a five-column menu grid and a single-page pager, listens on
 * EventBus for outside period changes, and sends Trace page-view and click events.
 */
package com.melvabex.tidalhealth.old.home.period

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.melvabex.common.util.DateUtil
import com.melvabex.tidalhealth.R
import com.melvabex.tidalhealth.databinding.PeriodHomeFragmentBinding
import com.melvabex.tidalhealth.old.home.period.dialog.PickDateDialogFragment
import com.melvabex.tidalhealth.old.home.period.dialog.PickPeriodInfoDialogFragment
import com.melvabex.tidalhealth.old.home.period.vo.HomePeriodVO
import com.hjq.toast.ToastUtils
import com.renlatra.common.Session
import com.renlatra.base.ui.BaseViewPagerFragment
import com.renlatra.home.MenuNav
import com.renlatra.home.databinding.HomeMenuItemLayoutBinding
import com.renlatra.home.vo.MenuVO
import com.renlatra.login.ui.LoginUtil
import com.renlatra.mine.MineManager
import com.renlatra.service.knowledge.KnowledgeRouteUtils
import com.renlatra.service.login.EventModeSwitch
import com.renlatra.service.mine.EventPeriodReset
import com.renlatra.service.mine.entities.Period
import com.renlatra.service.record.EventAddedPeriod
import com.xn.recyclerview.core.adapter.BaseListAdapter
import com.xn.recyclerview.core.adapter.BaseViewHolder
import com.xn.trace.Trace
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlin.math.abs

class HomePeriodFragment : BaseViewPagerFragment<String>() {
    private lateinit var binding: PeriodHomeFragmentBinding
    /**
     * Assigned in initView; all click handlers and trace helpers read it, so they rely on initView
     * having run first.
     */
    private lateinit var mHomePeriodVM: HomePeriodVM

    override fun getCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PeriodHomeFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView(view: View) {
        super.initView(view)

        binding.mAppbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val abs = abs(verticalOffset)
            // Dividing by 1.0 times the range forces floating-point division. For example, an
            // offset of -150 on a 300 pixel scroll range gives 0.5, and a fully collapsed bar
            // gives 1.0; plain integer division would stay 0 until full collapse.
            val alphaFromOffset = abs / (1.0 * appBarLayout.totalScrollRange)
            binding.toolbar.alpha = alphaFromOffset.toFloat()
        })
        // Returning true consumes the touch. Once the toolbar is more than 30% opaque it swallows
        // touches; while it is fainter, touches fall through to the views beneath it.
        binding.toolbar.setOnTouchListener { v, _ ->
            v.alpha > 0.3
        }
        binding.mPeriodMagicSwitch.setOnClickListener {
            // The login check runs before the toggle, so the switch keeps its state when the user
            // is not logged in.
            if (!Session.isLogin) {
                LoginUtil.openShanYanLogin(requireContext(), 4)
                return@setOnClickListener
            }
            // Gets the state from before the toggle below, so the traced state describes the
            // switch as it was when tapped.
            trace_menstrual_switch_click(it.isSelected)
            //切换状态
            it.isSelected = !it.isSelected
            val selected = it.isSelected

            // Each code pairs with one switch direction. Code 1 opens the start picker when turned
            // on and ends the period at yesterday when turned off. Code 2 deletes the record when
            // turned off. Code 3 opens the end picker when turned on. Any other pairing only flips
            // the switch locally until the next reload.
            when (mHomePeriodVM.getPeriodOperation()) {
                1 -> {
                    if (selected) showRecordPeriodStartDialog() else handlerPeriodCancel()
                }

                2 -> {
                    if (!selected)
                        handlerPeriodDelete()
                }

                3 -> {
                    if (selected)
                        showPeriodEndDialog()
                }
            }

        }
        binding.mFlowLabel.setOnClickListener {
            Trace.Builder("home_flow_record_click")
                .type("click")
                .name("流量记录")
                .page("首页")
                .commit()
            if (!Session.isLogin) {
                LoginUtil.openShanYanLogin(requireContext(), 4)
                return@setOnClickListener
            }
            showRecordPeriodRateOfFlowDialog()
        }
        mHomePeriodVM = ViewModelProvider(this).get(HomePeriodVM::class.java)
        mHomePeriodVM.homePeriod.observe(this) {
            // While a request is loading, neither branch runs, so the header and loading image
            // keep whatever visibility they already have.
            if (it.isSuccessful) {
                binding.mHeaderLayout.visibility = View.VISIBLE
                binding.mLoadingImg.visibility = View.GONE
                success(it.data as HomePeriodVO)
            } else if (!it.isLoading) {
                binding.mHeaderLayout.visibility = View.INVISIBLE
                binding.mLoadingImg.visibility = View.VISIBLE
            }
        }

        // Hides the header until the first successful result arrives from loadData.
        binding.mHeaderLayout.visibility = View.INVISIBLE
        binding.mLoadingImg.visibility = View.VISIBLE
        loadData()
    }

    /**
     * Codes 1 and 2 both send name "0", and code 3 sends "1". The state is "0" when the switch was
     * selected before the tap. Any other code sends no event.
     */
    private fun trace_menstrual_switch_click(selected: Boolean) {
        when (mHomePeriodVM.getPeriodOperation()) {
            1 -> {
                Trace.Builder("home_menstrual_switch_click")
                    .name("姨妈开关")
                    .page("首页")
                    .type("click")
                    .param("name", "0")
                    .param("state", if (selected) "0" else "1")
                    .commit()
            }

            2 -> {
                Trace.Builder("home_menstrual_switch_click")
                    .name("姨妈开关")
                    .page("首页")
                    .type("click")
                    .param("name", "0")
                    .param("state", if (selected) "0" else "1")
                    .commit()
            }

            3 -> {

                Trace.Builder("home_menstrual_switch_click")
                    .name("姨妈开关")
                    .page("首页")
                    .type("click")
                    .param("name", "1")
                    .param("state", if (selected) "0" else "1")
                    .commit()
            }
        }
    }

    /**
     * The status group appears only when isShowPeriodStatusOperation is set. Inside it, either the
     * flow label or the switch is shown. The switch is made INVISIBLE rather than GONE, so it
     * keeps its layout space.
     */
    private fun success(vo: HomePeriodVO) {
        binding.mPeriodTitleLabel.text = vo.title
        binding.mPeriodDesLabel.text = vo.descriptor
        binding.mPeriodStatusLabel.text = vo.operationMsg
        binding.mPeriodStatusLabel.visibility = View.VISIBLE
        //尽在经期状态显示
        if (vo.isShowPeriodStatusOperation) {
            binding.mPeriodStatusGroup.visibility = View.VISIBLE
            //是否显示流量记录
            if (vo.isShowRecordRateOfFlow) {
                binding.mFlowLabel.visibility = View.VISIBLE
                binding.mPeriodMagicSwitch.visibility = View.INVISIBLE
            } else {
                binding.mFlowLabel.visibility = View.GONE
                // Overwrites the locally toggled state with the server's isChecked, undoing any
                // click that did not change the record.
                binding.mPeriodMagicSwitch.isSelected = vo.isChecked
                binding.mPeriodMagicSwitch.visibility = View.VISIBLE
            }
        } else {
            binding.mPeriodStatusGroup.visibility = View.GONE
        }
    }

    fun loadData() {
        mHomePeriodVM.loadPeriodInfo()
    }

    private fun handlerPeriodCancel() {
        // Builds the date one day before today as yyyy-MM-dd, so cancelling ends the period at
        // yesterday.
        val format = SimpleDateFormat("yyyy-MM-dd")
        val calendar = Calendar.getInstance()
        calendar.time = Date()
        calendar.add(Calendar.DATE, -1)
        val date = format.format(calendar.time)

        mHomePeriodVM.loadPeriodEnd(date) {
            if (it.isSuccessful) {
                loadData()
                // Posted only on success, so that other subscribers, and this fragment's own
                // refresh, reload the data as well.
                EventBus.getDefault().post(EventAddedPeriod(true) as Any)
            } else {
                ToastUtils.show(it.msg)
            }
        }
    }

    private fun handlerPeriodDelete() {
        // At most one stored record blocks the delete. The click has already turned the switch
        // off, so it is set back on here by hand.
        if (mHomePeriodVM.currentPeriodRecordSize <= 1) {
            ToastUtils.show(getString(R.string.period_delete_error))
            binding.mPeriodMagicSwitch.isSelected = true
            return
        }

        // Reloads on failure too, so the switch returns to the state the server reports.
        mHomePeriodVM.loadDeleteHearth {
            if (it.isSuccessful) {
                EventBus.getDefault().post(EventAddedPeriod(true))
                loadData()
            } else {
                ToastUtils.show(it.msg)
                loadData()
            }
        }
    }

    /*
     * 弹出经期开始日期选择窗口
     * */
    private fun showRecordPeriodStartDialog() {
        //年月选择日期
        val mPickStartDate: Date = mHomePeriodVM.getRecordChoiceStartDate()
        // Formatting and then parsing today strips the time, leaving midnight. If the earliest
        // allowed start date falls after today, no picker opens and only the local switch state
        // has changed.
        val format = SimpleDateFormat("yyyy-MM-dd")
        //当天的显示时分秒为00:00:00，所以需要格式化
        val currentDate = format.parse(format.format(Date()))
        if (mPickStartDate.time > currentDate.time) {
            return
        }

        // Limits the choice to dates from the view model's earliest start date through today.
        val dialog = PickDateDialogFragment()
        dialog.setParams(
            getString(R.string.home_perioad_start_title),
            mPickStartDate,
            currentDate
        )
        dialog.setOnPickDateListener(object : PickDateDialogFragment.OnPickDateListener {
            override fun onPickDateCompleted(year: Int, month: Int, day: Int): Boolean {
                // A null result from the formatter becomes an empty string, which is still sent to
                // loadPeriodStart.
                val currentStartDate = DateUtil.yearMonthDayFormat(year, month, day) ?: ""
                mHomePeriodVM.loadPeriodStart(
                    currentStartDate
                ) { t ->
                    if (t.isSuccessful) {
                        EventBus.getDefault().post(EventAddedPeriod(true) as Any?)
                        loadData()
                        //如果当前处于经期内选中了本次记录，弹出流量选择到页
                        val period = Period();
                        // Derives the period's end from the chosen start. When today lies between
                        // start and end inclusive, the flow dialog opens straight after the start
                        // is saved.
                        val nextStartDate = period.genPeriodEnd(currentStartDate)
                        val format = period.dateFormat;
                        //当天的显示时分秒为00:00:00，所以需要格式化
                        val _currentDate = format.parse(format.format(Date()))
                        if (_currentDate.time in format.parse(currentStartDate).time..format.parse
                                (
                                nextStartDate
                            ).time
                        ) {
                            showRecordPeriodRateOfFlowDialog()
                        }
                    } else {
                        Toast.makeText(requireContext(), t.msg, Toast.LENGTH_SHORT).show()
                    }
                }
                return true
            }

            // Reloading on dismiss puts the switch back to the server state if the user closes the
            // picker without choosing.
            override fun onPickDateDismissed() {
                super.onPickDateDismissed()
                loadData()
            }
        })
        dialog.show(childFragmentManager, "")
    }

    /*
     * 弹出经期是否今天动态日期选择窗口
     * */
    private fun showPeriodEndDialog() {
        val dialog = PickDateDialogFragment()
        // The earliest allowed end date is the day after the recorded start, and the latest is
        // now.
        val nextDatee = Calendar.getInstance()
        nextDatee.time = mHomePeriodVM.getPeriodStartDate()
        nextDatee.add(Calendar.DATE, 1)
        dialog.setParams(
            getString(R.string.home_perioad_end_title),
            nextDatee.time,
            Date()
        )
        dialog.setOnPickDateListener(object : PickDateDialogFragment.OnPickDateListener {
            override fun onPickDateCompleted(year: Int, month: Int, day: Int): Boolean {
                val date = DateUtil.yearMonthDayFormat(year, month, day) ?: ""
                mHomePeriodVM.loadPeriodEnd(date) { t ->
                    if (t.isSuccessful) {
                        // Unlike the other posts in this class, this one builds EventAddedPeriod
                        // without the true argument.
                        EventBus.getDefault().post(EventAddedPeriod() as Any?)
                        loadData()
                    } else {
                        Toast.makeText(requireContext(), t.msg, Toast.LENGTH_SHORT).show()
                    }
                }
                return true
            }

            override fun onPickDateDismissed() {
                super.onPickDateDismissed()
                loadData()
            }
        })
        dialog.show(childFragmentManager, "")
    }

    /*
     * 弹出记录身体症状和流量和基础数据
     * */
    fun showRecordPeriodRateOfFlowDialog() {
        // On success the dialog's listener broadcasts the change and reloads, the same way as the
        // switch paths.
        val dialog = PickPeriodInfoDialogFragment()
        dialog.setParams(object : PickPeriodInfoDialogFragment.OnPickPeriodInfoListener {
            override fun onPickPeriodInfoSuccess() {
                EventBus.getDefault().post(EventAddedPeriod(true) as Any)
                loadData()
            }
        })
        dialog.show(childFragmentManager, "")
    }

    /**
     * 禁止下拉
     */
    private fun banAppBarScroll(isScroll: Boolean) {
        val appBarLayout = binding.mAppbar;
        val mChildAt = appBarLayout.getChildAt(0);
        val mParams = mChildAt.layoutParams as AppBarLayout.LayoutParams;
        if (isScroll) {
            mParams.scrollFlags =
                AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
            // The layout params must be reassigned for the new flags to take effect.
            mChildAt.layoutParams = mParams;
        } else {
            mParams.scrollFlags = 0
            mChildAt.layoutParams = mParams;
        }
    }

    override fun initData() {
        // Holds exactly one empty title, which gives the pager a single page.
        modules.clear()
        modules.add("")
        adapter.notifyDataSetChanged()

        val list = MenuVO.genPeriodMenus()
        // Five menu items per row.
        binding.mGridRecyclerView.layoutManager = GridLayoutManager(requireContext(), 5)
        binding.mGridRecyclerView.adapter = object : BaseListAdapter() {
            override fun getItemViewCount(): Int {
                return list.size
            }

            override fun onCreateBaseViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
                val menuBinding = HomeMenuItemLayoutBinding.inflate(layoutInflater, parent, false)
                return Holder(menuBinding)
            }

            private inner class Holder(
                val menuBinding: HomeMenuItemLayoutBinding
            ) : BaseViewHolder(
                menuBinding.root
            ) {
                /**
                 * Set on each bind, so a click opens the menu most recently bound to this holder.
                 */
                private lateinit var item: MenuVO

                init {
                    // The listener is attached once when the holder is created and reads item at
                    // click time, so a recycled holder navigates to its current item.
                    itemView.setOnClickListener {
                        MenuNav.go(requireContext(), item)
                    }
                }

                override fun initData(position: Int) {
                    val vo = list[position]
                    item = vo
                    menuBinding.mIconImg.setImageResource(vo.icon)
                    menuBinding.mNameLabel.text = vo.name
                }
            }
        }
    }

    data class Tag(val id: Int, val name: String);

    override fun getPageTitleAtPosition(position: Int): CharSequence {
        // Returns the empty title stored in initData.
        return modules[position]
    }

    override fun getFragmentAtPosition(position: Int): Fragment? {
        // Returns the same question list for every position.
        return KnowledgeRouteUtils.toQuestionList(
            -24
        );
    }

    @Subscribe
    fun refresh(e: EventAddedPeriod) {
        loadData()
    }

    @Subscribe
    fun refresh(e: EventPeriodReset) {
        loadData()
    }

    @Subscribe
    fun refresh(event: EventModeSwitch) {
        // Only reloads when MineManager.model equals 1.
        if (MineManager.model == 1) {
            loadData();
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration covers the fragment's whole lifetime, not only its view, so events are
        // received while the fragment is stopped. It must stay paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        Trace.Builder("home_custom")
            .type("custom")
            .page("首页")
            .name("首页曝光")
            .commit()
    }

    override fun onStart() {
        super.onStart()
        // Paired with the pageEnd event in onStop under the same event id, so the two mark the
        // span during which the page is visible.
        Trace.Builder("home_menstruation_viewpage")
            .type("pageStart")
            .page("首页")
            .name("首页曝光时长——经期")
            .commit()
    }

    override fun onStop() {
        super.onStop()
        Trace.Builder("home_menstruation_viewpage")
            .type("pageEnd")
            .page("首页")
            .name("首页曝光时长——经期")
            .commit()
    }
}
