/*
 * Draws one group's items as a grid in which the marked items always form a run from the first
 * item up to some index. Every holder shares the adapter's dataList and rewrites its isRecord
 * flags on click. It then asks the parent RecordChildAuntAdapter to redraw, which rebinds the card
 * and creates a fresh instance of this adapter. The parent position decides the artwork: rows 0
 * and 1 use fixed cover drawables, and other rows use the item's own cover or selectCover.
 */
package com.renlatra.record.main.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.hjq.toast.ToastUtils
import com.renlatra.common.Session
import com.renlatra.mine.MineManager
import com.renlatra.record.R
import com.renlatra.record.databinding.RcvItemAddHealthChildBinding
import com.renlatra.record.main.adapter.holder.BaseViewHolder
import com.renlatra.record.main.listener.RecordClickListener
import com.renlatra.record.main.repository.remote.resp.HealthBean
import com.renlatra.record.main.repository.remote.resp.HealthBeanItem
import com.renlatra.record.main.util.RecordPointUtils
import com.renlatra.service.ext.HealthProvider
import com.renlatra.service.login.ILoginProvider
import java.util.ArrayList

class RecordChildAuntItemAdapter(
    private val adapter: RecordChildAuntAdapter,
    private val healthBean: HealthBean,
    private var dataList: ArrayList<HealthBeanItem>?,
    private val parentPosition: Int,//父容器的位置用于标识是哪个容器
    private val onItemClick: RecordClickListener?
) : RecyclerView.Adapter<BaseViewHolder<HealthBeanItem>>() {

    override fun getItemCount(): Int {
        // A null list counts as empty, so the grid has no cells.
        return if (dataList == null) 0 else dataList!!.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // Each position gets its own view type, so holders are never shared between positions.
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<HealthBeanItem> {
        return RecordChildHolder(
            healthBean,
            dataList,
            adapter,
            RcvItemAddHealthChildBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            parentPosition,
            onItemClick
        )
    }

    override fun onBindViewHolder(holder: BaseViewHolder<HealthBeanItem>, position: Int) {

    }

    /**
     * Binding happens only in this payload overload, which RecyclerView calls; the two-argument
     * version above is left empty.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<HealthBeanItem>, position: Int, payloads: MutableList<Any>) {
        dataList?.let { holder.bindData(it[position], payloads) }
    }

    class RecordChildHolder(
        private val healthBean: HealthBean,
        private val dataList: ArrayList<HealthBeanItem>?,
        private val adapter: RecordChildAuntAdapter,
        val binding: RcvItemAddHealthChildBinding,
        private val parentPosition: Int,//父容器的位置用于标识是哪个容器
        private val onItemClick: RecordClickListener?
    ) : BaseViewHolder<HealthBeanItem>(binding.root) {

        @SuppressLint("CheckResult")
        override fun bindData(data: HealthBeanItem, payloads: MutableList<Any>) {
            // Rows 0 and 1 choose between two bundled drawables by isRecord. Any other row loads
            // whichever cover value the item itself carries.
            val cover = when (parentPosition) {
                0 -> {
                    if (data.isRecord) {
                        R.drawable.record_ic_flow_cover_select
                    } else {
                        R.drawable.record_ic_flow_cover
                    }
                }
                1 -> {
                    if (data.isRecord) {
                        R.drawable.record_ic_tj_cover_select
                    } else {
                        R.drawable.record_ic_tj_cover
                    }
                }
                else -> {
                    if (data.isRecord) {
                        data.selectCover
                    } else {
                        data.cover
                    }
                }
            }
            Glide.with(itemView.context).load(cover).into(binding.ivItemIcon)

            itemView.setOnClickListener{
                // Ids 129 to 133 record one tracking event and 134 to 138 another; other ids
                // record nothing. A null id counts as 0, so it matches neither range.
                if ((data.physiologicalStateId?:0) in 129..133) {
                    RecordPointUtils.onClickFlow(MineManager.modelType, data.name?:"")
                } else if ((data.physiologicalStateId?:0) in 134..138) {
                    RecordPointUtils.onClickTj(MineManager.modelType, data.name?:"")
                }
                // Tracking has already run, so logged-out taps are counted but change no flags.
                if(!Session.isLogin()) {
                    gotoLogin()
                    return@setOnClickListener
                }
                //寻找当前容器最后一个
                val isRecordLastIndex =  dataList?.indexOfLast {
                    // The result is -1 when nothing is marked or the list is null.
                    it.isRecord
                }?:-1
                // Read before the loop, because the loop overwrites the tapped item's own flag.
                val oldSelectData = data.isRecord
                //上次选中的位置大于当前点击的位置时缩减选中范围
                val upStatus =  isRecordLastIndex > position
                // Every branch leaves items 0 to position holding one value and all later items
                // false. With five items and 0 to 2 marked: tapping 1 shrinks the run to 0 to 1;
                // tapping 2 clears everything, since its old flag was true; tapping 4 extends the
                // run to 0 to 4. With nothing marked, tapping 3 marks 0 to 3.
                dataList?.forEachIndexed { index, item ->
                    // 没有选中的数据
                    if (isRecordLastIndex == -1) {
                        if (index <= position) {
                            item.isRecord = !oldSelectData
                        } else {
                            item.isRecord = false
                        }
                    } else {
                        //选择增加或者减少卡片
                        if (upStatus) {
                            item.isRecord = index <= position
                        } else {
                            if (index <= position) {
                                item.isRecord = !oldSelectData
                            } else {
                                item.isRecord = false
                            }
                        }
                    }
                }
                // This notifies the parent adapter, not this one. The whole card list is therefore
                // rebound, and this grid is rebuilt from the new flags.
                adapter.notifyDataSetChanged()
                onItemClick?.onRecordChildItemClick(healthBean, data)

                // The toast shows the tapped item's name after the listener has been told of the
                // change.
                ToastUtils.show(data.name)
            }
        }
        private fun gotoLogin() {
            val context = itemView.context
            context?.let { context ->
                val provider =
                    HealthProvider.get("/login/provider") as ILoginProvider?
                provider?.login(context, 2)
            }
        }
    }
}
