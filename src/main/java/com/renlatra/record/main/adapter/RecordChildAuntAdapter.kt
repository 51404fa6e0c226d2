/*
 * Lists health groups as stacked cards, each with a title, a tip image and a five-column grid of
 * that group's items built by RecordChildAuntItemAdapter. The holder passes this parent adapter
 * down into every child grid. A tap inside any grid therefore rebinds every card, and each rebind
 * builds a fresh child adapter from the updated flags. Tapping a card's tip image opens the link
 * stored in physiologicalStateDescribe under that group's type.
 */
package com.renlatra.record.main.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.renlatra.record.R
import com.renlatra.record.databinding.RcvItemAddHealthMuntChildBinding
import com.renlatra.record.main.adapter.holder.BaseViewHolder
import com.renlatra.record.main.listener.RecordClickListener
import com.renlatra.record.main.repository.remote.resp.HealthBean
import com.renlatra.record.main.repository.remote.resp.LinkBean
import com.renlatra.service.ext.HealthProvider
import com.renlatra.service.home.IHomeProvider
import java.util.ArrayList

class RecordChildAuntAdapter(
    private var dataList: ArrayList<HealthBean>?,
    private val physiologicalStateDescribe: Map<String, LinkBean>?,
    private val onItemClick: RecordClickListener?
) : RecyclerView.Adapter<BaseViewHolder<HealthBean>>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<HealthBean> {
        return RecordChildHolder(
            physiologicalStateDescribe,
            this@RecordChildAuntAdapter,
            RcvItemAddHealthMuntChildBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onItemClick
        )
    }

    override fun onBindViewHolder(holder: BaseViewHolder<HealthBean>, position: Int) {

    }

    override fun onBindViewHolder(holder: BaseViewHolder<HealthBean>, position: Int, payloads: MutableList<Any>) {
        dataList?.let { holder.bindData(it[position], payloads) }
    }

    override fun getItemCount(): Int {
        // A null list counts as empty, so no cards are created.
        return if (dataList == null) 0 else dataList!!.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Using the position as the view type gives each row its own pool. A holder sized for row 0 or
     * row 1 is therefore only reused at that same row.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    class RecordChildHolder(
        private val physiologicalStateDescribe: Map<String, LinkBean>?,
        private val adapter: RecordChildAuntAdapter,
        val binding: RcvItemAddHealthMuntChildBinding,
        private val onItemClick: RecordClickListener?
    ) : BaseViewHolder<HealthBean>(binding.root) {

        @SuppressLint("CheckResult")
        override fun bindData(data: HealthBean, payloads: MutableList<Any>) {
            binding.tvItemTitle.text = data.typeName
            // Only the first two rows get a tip image: row 0 a square 17 by 17 dp flow icon, and
            // row 1 a 41 by 17 dp pain icon. Later rows keep the layout's own size, and no image
            // is loaded for them.
            when(position) {
                0 -> {
                    val layoutParams = binding.ivTip.layoutParams
                    layoutParams.height = QMUIDisplayHelper.dp2px(itemView.context, 17)
                    layoutParams.width = layoutParams.height
                    binding.ivTip.layoutParams = layoutParams
                    Glide.with(binding.root.context).load(R.mipmap.record_ic_flow).into(binding.ivTip)
                }
                1 -> {
                    val layoutParams = binding.ivTip.layoutParams
                    layoutParams.height =  QMUIDisplayHelper.dp2px(itemView.context, 17)
                    layoutParams.width = QMUIDisplayHelper.dp2px(itemView.context, 41)
                    binding.ivTip.layoutParams = layoutParams
                    Glide.with(binding.root.context).load(R.drawable.record_ic_pain).into(binding.ivTip)
                }
            }

            binding.ivTip.setOnClickListener{
                // The map is keyed by the group's type converted to a string. A missing map, entry
                // or url makes the tap do nothing.
                physiologicalStateDescribe?.get(data.type.toString())?.let { item ->
                    item.url?.let { url ->
                        val provider =
                            HealthProvider.get("/home/provider") as IHomeProvider?
                        provider?.goPageWithScheme(url)
                    }
                }
            }

            // The card's position is passed on so the child grid can pick which cover artwork to
            // use.
            setChildList(data, position)
        }

        private fun setChildList(item: HealthBean, position: Int) {
            // A new layout manager and child adapter are created on every bind, so each rebind
            // after a click rebuilds the grid from the current isRecord flags.
            binding.rcvItem.layoutManager = GridLayoutManager(itemView.context, 5)
            binding.rcvItem.adapter = RecordChildAuntItemAdapter(
                adapter,
                item,
                item.list,
                position,
                onItemClick
            )
        }
    }

}
