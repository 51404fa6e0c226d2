/*
 * Shows three stage cards in a three-column grid and turns the chosen card into an action.
 * `choiceIndex` is the state shared by the card adapter, the action labels and the click handlers.
 * Tapping a card, or the action area, calls `handlerSetting`. For modes 1 and 2 that opens a
 * login-gated date picker, which sends a period range to `RecordRepository` and, on success, saves
 * the mode and posts `EventBus` events. For mode 3 it routes to a settings page. When the picker
 * is dismissed, the selection is re-read from `MineManager.model`.
 */
package com.renlatra.home.ui.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.hjq.toast.ToastUtils
import com.renlatra.base.utils.MyProgressUtils
import com.renlatra.common.Session
import com.renlatra.home.R
import com.renlatra.home.databinding.HomeGuideChoiceItemLayoutBinding
import com.renlatra.home.databinding.HomeGuideSettingItemLayoutBinding
import com.renlatra.login.ui.LoginUtil
import com.renlatra.mine.MineManager
import com.renlatra.record.main.repository.RecordRepository
import com.renlatra.record.main.repository.remote.PeriodAddReq
import com.renlatra.service.login.EventModeSwitch
import com.renlatra.service.record.EventAddedPeriod
import com.renlatra.tree.ui.widget.PickDateDialogFragment
import com.renlatra.tree.util.TimeUtils
import com.xn.recyclerview.core.adapter.BaseListAdapter
import com.xn.recyclerview.core.adapter.BaseViewHolder
import com.xn.trace.Trace
import com.xn.utils.TimeHelper
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import org.greenrobot.eventbus.EventBus

class HomeGuideSettingHolder(val binding: HomeGuideSettingItemLayoutBinding, private val childFragmentManager: FragmentManager) : BaseViewHolder(binding.root) {

    /**
     * `mode` is matched against `MineManager.model` and passed to `handlerSetting`; `bg` is a
     * drawable resource id.
     */
    data class Guide(val name: String, val dec: String, val bg: Int, val mode: Int)

    val guides = ArrayList<Guide>()

    /**
     * Index into `guides` of the highlighted card; it starts at the stored model's card, or 0.
     */
    var choiceIndex = 0

    /**
     * The card adapter reads `guides` and `choiceIndex` straight from the enclosing holder, so
     * changing either needs a notify call to show.
     */
    private val adapter = object : BaseListAdapter() {
        override fun getItemViewCount(): Int {
            return guides.size
        }

        override fun onCreateBaseViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            val binding = HomeGuideChoiceItemLayoutBinding.inflate(LayoutInflater.from(itemView.context), parent, false)
            return Holder(binding)
        }

        inner class Holder(val itemBinding: HomeGuideChoiceItemLayoutBinding) : BaseViewHolder(itemBinding.root) {

            private lateinit var guide : Guide

            init {
                itemView.setOnClickListener {
                    // `indexOf` uses data-class equality; the three guides differ, so this is the
                    // tapped card's position.
                    choiceIndex = guides.indexOf(guide)
                    refreshActionDes(guide.mode)
                    // Rebinds every card so the `isSelected` highlight moves from the old choice
                    // to the new one.
                    notifyDataSetChanged()
                    // A tap both selects the card and starts its action at once.
                    handlerSetting(guide.mode)
                }
            }

            override fun initData(position: Int) {
                guide = guides[position]
                itemBinding.mItemNameLabel.text = guide.name
                itemBinding.mItemDesLabel.text = guide.dec
                itemBinding.mItemBg.setImageResource(guide.bg)
                itemBinding.root.isSelected = choiceIndex == position
            }
        }
    }

    override fun initData(position: Int) {
        // `position` is ignored; the labels always follow the current choice, and each bind also
        // sends the click trace from `refreshActionDes`.
        refreshActionDes(guides[choiceIndex].mode)
    }

    /**
     * A mode other than 1, 2 or 3 does nothing.
     */
    fun handlerSetting(mode: Int){
        when(mode){
            1 -> showSetLastPeriodDialog(1)
            2 -> showSetLastPeriodDialog(2)
            3 -> {
                // The flag lives in the companion object, so it is shared by every instance and
                // stays set after navigation.
                isRefreshMode = true
                ARouter.getInstance().build("/mine/pregnantModelSetting").withInt("type",3).navigation(itemView.context);
            }
        }
    }

    private fun resetChoiceIndex() {
        choiceIndex = getCurrentIndex()
        adapter.notifyDataSetChanged()
    }

    /**
     * Returns the first index whose mode equals the stored model, e.g. model 3 gives 2; an
     * unmatched model gives 0.
     */
    private fun getCurrentIndex() : Int{
        guides.withIndex().forEach {
            if(it.value.mode == MineManager.model){
                return it.index
            }
        }
        return 0
    }

    init {
        guides.add(Guide("记经期", "·经期预测\n·健康报告", R.drawable.home_choice_item_period, 1))
        guides.add(Guide("备孕", "·排卵日预测\n·怀孕概率", R.drawable.home_choice_item_by, 2))
        guides.add(Guide("怀孕", "·胎儿变化\n·产检助手", R.drawable.home_choice_item_hy, 3))
        // This must run after `guides` is filled, or `getCurrentIndex` would always return 0.
        choiceIndex = getCurrentIndex()
        binding.mChoiceRV.layoutManager = GridLayoutManager(itemView.context, 3)
        binding.mChoiceRV.adapter = adapter
        binding.mActionLayout.setOnClickListener {
            handlerSetting(guides[choiceIndex].mode)
        }
        // Keeping the holder out of recycling keeps its adapter, listeners and `choiceIndex` tied
        // to this one view.
        setIsRecyclable(false)
        Trace.Builder("home_stage_selection_custom")
                .name("首页阶段选择页面曝光").type("custom")
                .page("首页").commit()
    }

    private fun showSetLastPeriodDialog(type : Int) {
        Trace.Builder("add_record_click")
                .type("click")
                .name("添加记录点击")
                .page("首页")
                .commit()
        // A logged-out user gets the login screen instead of the picker, and the flag is set
        // before returning.
        if (!Session.isLogin()){
            isRefreshMode = true
            LoginUtil.openShanYanLogin(itemView.context,4)
            return
        }
        val pickDateDialog = PickDateDialogFragment()

        val calendar = Calendar.getInstance()
        calendar.time = Date(System.currentTimeMillis())
        // The selectable range runs from this fixed start date up to the current moment.
        val minDate = TimeUtils.getStringToDate("2021-01-01","yyyy-MM-dd")
        calendar.add(Calendar.DATE, 1)

        val maxDate = Date()

        pickDateDialog.setParams(tips = "选择上次月经开始日期",
                minDate = Date(minDate), maxDate = maxDate)
        pickDateDialog.setOnPickDateListener(object : PickDateDialogFragment.OnPickDateListener {
            override fun onPickDateCompleted(year: Int, month: Int, dayOfMonth: Int): Boolean {
                val startTime = Calendar.getInstance()
                // The month is reduced by one because `Calendar` months are zero-based.
                startTime.set(year, month - 1, dayOfMonth)
                val start = TimeHelper.formatDate(startTime.time)
                // The end date is `menstrual - 1` days after the start, so the range is inclusive;
                // a `menstrual` of 5 ends four days after the start.
                startTime.add(Calendar.DATE, MineManager.getCurrentPeriod().menstrual - 1)
                val end = TimeHelper.formatDate(startTime.time)
                MyProgressUtils.showProgressDialog(itemView.context!!);
                // The progress dialog opened just above is closed on every result, success or
                // failure.
                RecordRepository().loadAddPeriod(PeriodAddReq(start, end, "0")).observeForever {
                    MyProgressUtils.closeProgressDialog();
                    if (it.isSuccessful){
                        Trace.Builder(
                                "period_added_successfully_custom")
                                .type("custom")
                                .name("经期添加成功上报")
                                .page("首页")
                                .commit()
                        //记住模式
                        MineManager.saveModel(type)
                        // Both events are posted only after the model is saved, so listeners see
                        // the new mode.
                        EventBus.getDefault().post(EventAddedPeriod(isRefresh = true))
                        EventBus.getDefault().post(EventModeSwitch())
                        // Here the dialog is dismissed only on success; on failure it stays open
                        // and shows the toast.
                        pickDateDialog.dismiss()
                    }else{
                        ToastUtils.show(it.msg)
                    }
                }
                return false
            }

            // Dismissal resets the highlight to the stored model: the saved mode after success,
            // the previous mode after a cancel.
            override fun onPickDateDismissed() {
                //dismiss时隐藏前需要刷新阶段切换的索引
                resetChoiceIndex()
            }
        })
        pickDateDialog.show(childFragmentManager, "")


    }

    /**
     * `options` maps modes 1, 2 and 3 to 0, 1 and 2 for the trace; an unknown type leaves the
     * labels unchanged and reports 0.
     */
    fun refreshActionDes(type : Int) {
        var options = 0
        when (type){
            1 -> {
                options = 0
                binding.mActionDesLabel.text = "添加后可预测经期"
                binding.mActionLabel.text = "立即添加"
            }
            2 -> {
                options = 1
                binding.mActionDesLabel.text = "添加后可预测排卵日"
                binding.mActionLabel.text = "立即添加"
            }
            3 -> {
                options = 2
                binding.mActionDesLabel.text = "设置后可看胎儿变化"
                binding.mActionLabel.text = "立即设置"
            }
        }
        Trace.Builder("stage_selection_click")
                .type("click")
                .name("阶段选择点击")
                .page("首页")
                .param("options", options)
                .commit()

    }

    companion object{
        /**
         * Set before leaving for login or the mode-3 settings page.
         */
        var isRefreshMode = false
    }
}
