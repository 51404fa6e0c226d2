/*
 * Shows a list of symptom entries where tapping one toggles its recorded flag. The flag is changed
 * on the shared HealthBeanItem in place, so the caller's list sees the change. The row is restyled
 * straight away and the callback is then told which item changed.
 */
package com.renlatra.record.main.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalroren.CustomFontTextView
import com.renlatra.record.databinding.RecordItemSymptomInfoBinding
import com.renlatra.record.main.repository.remote.resp.HealthBeanItem

class SymptomChildAdapter internal constructor(
    private val list: ArrayList<HealthBeanItem>?,
    private val clickCallback: SymptomAdapter.ItemClickCallback?
) : RecyclerView.Adapter<SymptomChildAdapter.SymptomHold>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SymptomHold {
        val inflater = LayoutInflater.from(parent.context)
        return SymptomHold(
            RecordItemSymptomInfoBinding.inflate(inflater, parent, false)
        )
    }

    override fun onBindViewHolder(holder: SymptomHold, position: Int) {
        val item=list?.get(position)
        setViewStyle(holder.title, holder.ivCheck, holder.vBg, item)
        // The click flips isRecord on the bound object, restyles this row without notifying the
        // adapter, then passes the item to the callback. With a null item nothing flips and the
        // callback still gets null.
        holder.title.setOnClickListener {
            if(item!=null){
                item.isRecord=!item.isRecord
            }
            setViewStyle(holder.title, holder.ivCheck, holder.vBg, item)
            clickCallback?.onClick(item)
        }
    }

    /**
     * A null item or a false flag shows the unselected look: no check icon, dark text and
     * unselected background. A true flag shows the icon, white text and selected background.
     */
    private fun setViewStyle(
        textView: TextView,
        imageview:ImageView,
        bgView: View,
        healthBeanItem: HealthBeanItem?
    ) {
        textView.text = healthBeanItem?.name
        textView.isSelected = healthBeanItem?.isRecord ?:false
        bgView.isSelected = healthBeanItem?.isRecord ?:false
        imageview.visibility = if (healthBeanItem?.isRecord ?: false) {
            View.VISIBLE
        } else {
            View.GONE
        }
        textView.setTextColor(
            Color.parseColor(
                if (healthBeanItem?.isRecord ?: false
                ) "#FFFFFFFF" else "#FF262626"
            )
        )
    }

    override fun getItemCount(): Int {
        return list?.size ?: 0
    }

    class SymptomHold constructor(itemView: RecordItemSymptomInfoBinding) :
        RecyclerView.ViewHolder(itemView.root) {
        val ivCheck=itemView.ivCheck
        val title: CustomFontTextView = itemView.tvSymptomTitle
        val vBg = itemView.vBg
    }

    /**
     * Each position is reported as its own view type, so a holder is only reused for the same
     * position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

}
