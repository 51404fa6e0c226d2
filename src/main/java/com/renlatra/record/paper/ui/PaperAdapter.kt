/*
 * Binds RoundStateBean rows in two layouts chosen by their type: record rows show the date, time,
 * a color swatch and content, and a tip row shows fixed text. Long-pressing a record row reports
 * its id and position to the listener given through setListener.
 */
package com.renlatra.record.paper.ui

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renlatra.record.R
import com.renlatra.record.paper.repository.remote.resp.RoundStateBean

class PaperAdapter(data: List<RoundStateBean>) :
    BaseMultiItemQuickAdapter<RoundStateBean, BaseViewHolder>(data) {

    init {
        // Each constant must match the bean's getItemType, which returns its type field, or
        // convert binds nothing for that row.
        addItemType(RoundStateBean.type_item, R.layout.paper_item_record)
        addItemType(RoundStateBean.type_tip, R.layout.paper_item_record_tip)
    }

    private var mListener: OnItemClickListener? = null

    override fun convert(holder: BaseViewHolder, item: RoundStateBean) {
        when (item.itemType) {
            RoundStateBean.type_item -> {
                bindItemHolder(holder, item)
            }

            RoundStateBean.type_tip -> {
                bindTipHolder(holder, item)
            }
        }
    }

    private fun bindItemHolder(holder: BaseViewHolder, item: RoundStateBean) {
        val ivColor = holder.getView<AppCompatImageView>(R.id.iv_color)

        holder.setText(R.id.tv_ym, item.dayOfMonth)
        holder.setText(R.id.tv_time, item.timeOfDay)

        // The match ignores case, so "#FFFFFF" and "#ffffff" both get the drawable background
        // instead of a tint.
        if (item.color.contains("ffffff", true)) {
            ivColor.clearColorFilter()
            ivColor.setBackgroundResource(R.drawable.paper_shape_record_color)
        } else {
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse, such
            // as an empty color.
            ivColor.setColorFilter(Color.parseColor(item.color))
        }

        holder.setText(
            R.id.tv_color_content,
            item.content
        )
        // Returning true consumes the long press even when no listener is set.
        holder.itemView.setOnLongClickListener {
            mListener?.onDelClick(item.id, holder.adapterPosition)
            true
        }
    }

    private fun bindTipHolder(holder: BaseViewHolder, item: RoundStateBean) {
        val spannable = SpannableString("强阳 期间，建议每隔4小时测一次")
        spannable.setSpan(
            ForegroundColorSpan(Color.parseColor("#8A1E4C")), 0, 2,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        holder.setText(R.id.tv_tip, spannable)
    }

    fun setListener(listener: OnItemClickListener) {
        mListener = listener
    }

    /**
     * position is the holder's adapter position at the moment of the long press.
     */
    interface OnItemClickListener {
        fun onDelClick(id: Long, position: Int)
    }
}
