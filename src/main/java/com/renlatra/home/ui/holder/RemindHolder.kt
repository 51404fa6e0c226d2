/*
 * Shows one home-feed row that holds a vertical inner list of reminders. When the outer row is
 * bound, initData fetches that row's RemindsHomeVO from OnRemindListener, copies its reminders
 * into the shared list and refreshes the inner adapter. The inner adapter takes its item count
 * from that list, and each inner holder reads its reminder from it, so the list must be filled
 * before the inner rows bind. Each inner row logs an exposure trace whenever it is bound. On a
 * click it logs a click trace and opens an ARouter route chosen by reminder type.
 */
package com.renlatra.home.ui.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.renlatra.home.databinding.HomeV2RemindItemLayoutBinding
import com.renlatra.home.databinding.HomeV2RemindListItemLayoutBinding
import com.renlatra.home.repository.HomeRepository
import com.renlatra.home.vo.RemindVO
import com.renlatra.home.vo.RemindsHomeVO
import com.renlatra.mine.MineManager
import com.xn.recyclerview.core.adapter.BaseListAdapter
import com.xn.recyclerview.core.adapter.BaseViewHolder
import com.xn.trace.Trace

class RemindHolder(private val binding: HomeV2RemindItemLayoutBinding, private val listener: OnRemindListener) : BaseViewHolder(binding.root){


    /**
     * This list backs the inner adapter and is replaced entirely on every outer bind, which keeps
     * the item count and the row contents consistent.
     */
    internal val list = arrayListOf<RemindVO>()
    /**
     * Assigned in initData, which is the only place that reads it.
     */
    private lateinit var item: RemindsHomeVO

    /**
     * Created once per outer holder and reused across rebinds.
     */
    private val adapter = object : BaseListAdapter() {
        override fun getItemViewCount(): Int {
            return list.size
        }
        // viewType is ignored, so every reminder row is inflated from the same layout.
        override fun onCreateBaseViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            val binding =  HomeV2RemindListItemLayoutBinding.inflate(LayoutInflater.from(parent.context),parent,false)
            return RemindItemHolder(binding)
        }
        inner class RemindItemHolder(val itemBinding: HomeV2RemindListItemLayoutBinding):BaseViewHolder(itemBinding.root){
            init {
                // The listener is attached once, but it reads remind when the click happens. A
                // recycled row therefore acts on the reminder it was most recently bound to.
                itemBinding.root.setOnClickListener {
                    // A type other than the three listed produces no trace and no navigation.
                    when (remind.type){
                        "periodPhysiological" -> {
                            // 症状提醒点击
                            Trace.Builder("symptom_reminder_click")
                                .type("click")
                                .name("症状提醒点击")
                                .commit()
                            // Opens the main route with action and tab extras.
                            ARouter.getInstance()
                                .build("/app/main")
                                .withInt("key_action", 20001)
                                .withInt("key_tab",1)
                                .navigation(itemView.context)
                        }
                        "healthAnalysisReport" -> {
                            // 健康分析提醒点击
                            Trace.Builder("health_analysis_reminder_click")
                                .type("click")
                                .name("健康分析提醒点击")
                                .commit()
                            // 跳转到健康分析
                            HomeRepository().showReport().observeForever { }
                            if (MineManager.modelType == 3){
                                ARouter.getInstance()
                                    .build("/record/analysis")
                                    .navigation(itemView.context)
                            }else{
                                ARouter.getInstance().build("/record/analysis")
                                    .navigation(itemView.context)
                            }
                        }
                        "notDoneHabit" -> {
                            // 打卡提醒点击
                            Trace.Builder("clockin_reminder_click")
                                .type("click")
                                .name("打卡提醒点击")
                                .commit()
                            // 跳转到打卡
                            ARouter.getInstance()
                                .build("/habit/newPage")
                                .navigation(itemView.context)
                        }
                    }
                }
            }
            /**
             * Set on each bind from the shared list at that position.
             */
            private lateinit var remind:RemindVO
            override fun initData(position: Int) {
                remind = list[position]
                itemBinding.mTitleLabel.text = remind.title
                itemBinding.mValueLabel.text = remind.value

                // This fires on every bind, so a row that scrolls back into view logs another
                // exposure.
                customTrace(remind)
            }

            /**
             * Uses the same three type strings as the click handler, and unmatched types log
             * nothing.
             */
            private fun customTrace(remind: RemindVO) {
                when (remind.type){
                    "periodPhysiological" -> {
                        // 症状提醒曝光
                        Trace.Builder("symptom_reminder_custom")
                            .type("custom")
                            .name("症状提醒曝光")
                            .commit()
                    }
                    "healthAnalysisReport" -> {
                        // 健康分析提醒曝光
                        Trace.Builder("health_analysis_reminder_custom")
                            .type("custom")
                            .name("健康分析提醒曝光")
                            .commit()
                    }
                    "notDoneHabit" -> {
                        // 打卡提醒曝光
                        Trace.Builder("clockin_reminder_custom")
                            .type("custom")
                            .name("打卡提醒曝光")
                            .commit()
                    }
                }
            }
        }
    }

    init {
        // LinearLayoutManager defaults to a vertical orientation, so the reminders stack top to
        // bottom.
        binding.mRemindRV.layoutManager = LinearLayoutManager(itemView.context)
        binding.mRemindRV.adapter = adapter
    }

    /**
     * The order here is required: fetch the item, clear, refill, then notify. Without the notify,
     * the inner list would keep showing the previous row's reminders. For example, after a row
     * with 3 reminders, binding a row with 2 leaves the list at size 2.
     */
    override fun initData(position: Int) {
        item = listener.getItem(position)
        list.clear()
        list.addAll(item.list)
        adapter.notifyDataSetChanged()
    }

    /**
     * Supplies the data for an outer row by its adapter position.
     */
    interface OnRemindListener{
        fun getItem(position: Int):RemindsHomeVO
    }
}
