/*
 * Drives the list of health record cards, one card per HealthBean, where each bean's type picks
 * both the layout and the holder class. dataList is the only state; the three notify methods
 * change it in place and then send the matching RecyclerView notification, so the view stays in
 * step with the list. All binding goes through the payload overload of onBindViewHolder, which
 * hands the bean and any payloads to its holder. notifyPayLoads is the only path here that sends a
 * payload, and every holder gets the same click listener.
 */
package com.renlatra.record.main.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renlatra.record.databinding.RcvHeadAddhealthBinding
import com.renlatra.record.databinding.RcvItemAddHealthTypeChoosePBinding
import com.renlatra.record.databinding.RcvItemAddHealthTypeMoreBinding
import com.renlatra.record.databinding.RcvItemAddHealthTypeOvulationTestPaperBinding
import com.renlatra.record.databinding.RcvMakeLoveItemBinding
import com.renlatra.record.main.adapter.holder.AuntHolder
import com.renlatra.record.main.adapter.holder.BaseViewHolder
import com.renlatra.record.main.adapter.holder.MakeLoveHolder
import com.renlatra.record.main.adapter.holder.MoodHolder
import com.renlatra.record.main.adapter.holder.OvulationTestPaperHolder
import com.renlatra.record.main.adapter.holder.PhysiologicalSymptomsHolder
import com.renlatra.record.main.adapter.holder.PregnancyTipsHolder
import com.renlatra.record.main.adapter.holder.TemperatureHolder
import com.renlatra.record.main.adapter.holder.WeightHolder
import com.renlatra.record.main.listener.RecordClickListener
import com.renlatra.record.main.repository.remote.resp.HealthBean

class RecordAdapter(private val onItemClick: RecordClickListener) :
    RecyclerView.Adapter<BaseViewHolder<HealthBean>>() {

    var dataList: ArrayList<HealthBean> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<HealthBean> {
        return when (viewType) {
            HealthBean.TYPE_AUNT -> { // 经期
                AuntHolder(
                    RcvHeadAddhealthBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ), onItemClick
                )
            }

            HealthBean.TYPE_MAKE_LOVE -> { // 性生活
                MakeLoveHolder(
                    RcvMakeLoveItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ), onItemClick
                )
            }

            HealthBean.TYPE_MOOD -> { // 情绪
                MoodHolder(
                    RcvItemAddHealthTypeChoosePBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ), onItemClick
                )
            }

            // Temperature, weight, physiological symptoms and pregnancy tips share one layout and
            // differ only in the holder class that binds it.
            HealthBean.TYPE_TEMPERATURE -> { // 体温
                TemperatureHolder(
                    RcvItemAddHealthTypeMoreBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ), onItemClick
                )
            }

            HealthBean.TYPE_WEIGHT -> { // 体重
                WeightHolder(
                    RcvItemAddHealthTypeMoreBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ), onItemClick
                )
            }

            HealthBean.TYPE_PHYSIOLOGICAL_SYMPTOMS -> { // 生理症状
                PhysiologicalSymptomsHolder(
                    RcvItemAddHealthTypeMoreBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ), onItemClick
                )
            }

            HealthBean.TYPE_PREGNANCY_TIPS -> { // 是否怀孕
                PregnancyTipsHolder(
                    RcvItemAddHealthTypeMoreBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ), onItemClick
                )
            }

            HealthBean.TYPE_OVULATION_TEST_PAPER -> { // 排卵试纸
                OvulationTestPaperHolder(
                    RcvItemAddHealthTypeOvulationTestPaperBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ), onItemClick
                )
            }
            else -> {
                // Any type not listed gets a weight card, including the 0 that getItemViewType
                // returns for an out-of-range position.
                WeightHolder(
                    RcvItemAddHealthTypeMoreBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ), onItemClick
                )

            }
        }

    }

    /**
     * The payload overload below is overridden and does not delegate here, so RecyclerView never
     * reaches this method.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<HealthBean>, position: Int) {
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<HealthBean>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val data: HealthBean = dataList[position]
        holder.bindData(data, payloads)
    }


    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Ids equal positions, so an item's id changes whenever it moves, for example after the sort
     * in notifyPayLoads.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * A position outside the list yields 0 instead of throwing. A type only gets its own card if
     * it matches one of the HealthBean constants in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return if (0 <= position && position < dataList.size) {
            dataList[position].type
        }else {
            0
        }
    }

    /**
     * Copies the items into the existing list instead of keeping multiItem, so later changes to
     * the caller's list do not reach the adapter; every card is then redrawn.
     */
    fun notifyAllItem(multiItem: ArrayList<HealthBean>) {
        dataList.clear()
        dataList.addAll(multiItem)
        notifyDataSetChanged()
    }

    /**
     * 如果数据不存在，就添加，如果存在就更新
     */
    fun notifyAppendOrReplaceItem(multiItem: HealthBean?) {
        if (multiItem == null) return
        // Matches on type and ignores a null argument, so if the list starts with no duplicate
        // types it keeps at most one card per type.
        val position = dataList
            .withIndex()
            .firstOrNull {
                it.value.type == multiItem.type
            }?.index ?: -1
        if (position == -1) {
            dataList.add(multiItem)
            //需要更新的item下标
            val notifyPosition = dataList.withIndex().firstOrNull {
                // No item had this type before the append, so the first match is the new last
                // element; for example, a list of 3 reports an insert at index 3.
                it.value.type == multiItem.type
            }?.index ?: -1
            notifyItemRangeInserted(notifyPosition, 1)
        } else {
            dataList[position] = multiItem
            notifyItemChanged(position)
        }
    }

    fun notifyPayLoads(multiItem: HealthBean?) {
        if (multiItem == null) return
        // Matches on itemType rather than type, unlike notifyAppendOrReplaceItem.
        val position = dataList
            .withIndex()
            .firstOrNull {
                it.value.itemType == multiItem.itemType
            }?.index ?: -1
        if (position == -1) {
            dataList.add(multiItem)
            // The list is kept ordered by itemType: with itemTypes 1 and 3, adding 2 gives 1, 2,
            // 3, and the search below finds index 1. The single insert notification matches the
            // new order only if the list was already sorted before the call.
            dataList.sortBy { it.itemType }
            //需要更新的item下标
            val notifyPosition = dataList.withIndex().firstOrNull {
                it.value.itemType == multiItem.itemType
            }?.index ?: -1
            notifyItemRangeInserted(notifyPosition, 1)
        } else {
            dataList[position] = multiItem
            // The payload reaches the holder's bindData inside payloads, so the holder can tell
            // this update apart from a full bind; notifyAppendOrReplaceItem sends no payload.
            notifyItemChanged(position, DOWNLOAD_LIST_CHANGED)
        }
    }

    companion object {
        const val DOWNLOAD_LIST_CHANGED = "DOWNLOAD_LIST_CHANGED"
    }
}
