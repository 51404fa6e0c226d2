/*
 * Binds OrderInfo items into order rows and forwards taps to an OnItemClickListener owned by the
 * screen. The list passed to the constructor is the adapter's own backing store. setData replaces
 * it for a first page or a reload, and addData appends later pages. Holders are reused, so each
 * bind sets every view that differs by order type or state.
 */
package com.renlatra.mine.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.renlatra.base.ktx.image
import com.renlatra.mine.R
import com.renlatra.mine.databinding.MineItemOrderViewBinding
import com.renlatra.mine.repository.resp.OrderInfo

/**
 * Rows of the order list: expert, package, price and state; unpaid rows offer pay and cancel.
 */
class OrderRecyclerAdapter(
    private val list: ArrayList<OrderInfo>,
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<OrderRecyclerAdapter.Holder>() {

    interface OnItemClickListener {
        fun onTalk(orderInfo: OrderInfo)
        fun onItemClick(orderInfo: OrderInfo)
        fun onItemToPay(orderInfo: OrderInfo)
        fun onItemToCancel(orderInfo: OrderInfo)
    }

    class Holder(val binding: MineItemOrderViewBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Null data leaves the list empty. The whole list is redrawn because row positions may all
     * have changed.
     */
    fun setData(data: List<OrderInfo>?) {
        list.clear()
        data?.let { list.addAll(it) }
        notifyDataSetChanged()
    }

    /**
     * Appends one page. With 10 rows shown and 5 arriving, start is 10, so rows 10 to 14 are
     * announced as inserted. Null or empty input changes nothing and sends no notification.
     */
    fun addData(data: List<OrderInfo>?) {
        if (data.isNullOrEmpty()) return
        val start = list.size
        list.addAll(data)
        notifyItemRangeInserted(start, data.size)
    }

    fun isEmpty(): Boolean = list.isEmpty()

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(MineItemOrderViewBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = list[position]
        val b = holder.binding
        val context = b.root.context
        Glide.with(context).load(item.expertHeadImg?.image)
            .apply(RequestOptions.bitmapTransform(CircleCrop())).into(b.ivAvatar)
        b.tvName.text = item.expertName
        b.tvState.text = item.getState()
        b.tvMoney.text = item.getPrice(true)
        b.tvMoneyPoint.text = item.getPrice(false)
        // Any type that is not voice falls to the online-consultation branch, which gets its own
        // label, count prefix and icon.
        if (item.isTypeVoice()) {
            b.tvTypeName.text = "语音沟通畅聊包"
            b.tvSurplusTime.text = "语音沟通：" + item.getNumByType()
            b.ivTypeIcon.setImageResource(R.mipmap.mine_order_icon_voice)
        } else {
            b.tvTypeName.text = "在线咨询畅聊包"
            b.tvSurplusTime.text = "在线咨询：" + item.getNumByType()
            b.ivTypeIcon.setImageResource(R.mipmap.mine_order_icon_ask)
        }
        b.tvSurplusDate.text = item.expireDesc
        // Unpaid and usable orders share one price colour, and every other state uses the second
        // colour. All three price views take it so the amount reads as one piece.
        val color = ContextCompat.getColor(
            context,
            if (item.isPayUn() || item.isCanUse()) R.color.color_ff5064 else R.color.color_B0B0B0
        )
        b.tvMoney.setTextColor(color)
        b.tvMoneyPoint.setTextColor(color)
        b.tvMoneyUnit.setTextColor(color)
        // Pay and cancel always appear or hide together, only for unpaid orders. Both are set on
        // every bind so a reused holder does not keep the last order's buttons.
        val payVisibility = if (item.isPayUn()) View.VISIBLE else View.GONE
        b.ivToPay.visibility = payVisibility
        b.ivToCancel.visibility = payVisibility
        // Listeners are set again on each bind so a reused holder reports the item it now shows.
        b.root.setOnClickListener { listener.onItemClick(item) }
        b.ivToPay.setOnClickListener { listener.onItemToPay(item) }
        b.ivToCancel.setOnClickListener { listener.onItemToCancel(item) }
        // Tapping the avatar goes to onTalk, separate from the tap on the whole row.
        b.ivAvatar.setOnClickListener { listener.onTalk(item) }
    }
}
