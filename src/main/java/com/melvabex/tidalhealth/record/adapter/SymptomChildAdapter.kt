/*
 * Shows each HealthBeanItem in list as a selectable symptom chip. Tapping a title flips that
 * item's isRecord flag in place, restyles the row through setViewStyle and then reports the item
 * to clickCallback. A null list yields zero rows.
 */
package com.melvabex.tidalhealth.record.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melvabex.tidalhealth.databinding.ItemRecordSymptomInfoBinding
import com.melvabex.tidalhealth.record.repository.remote.resp.HealthBeanItem

class SymptomChildAdapter(
    private val list: ArrayList<HealthBeanItem>?,
    private val clickCallback: SymptomAdapter.ItemClickCallback?
) :
    RecyclerView.Adapter<SymptomChildAdapter.SymptomHold>() {

    /**
     * Returning the position gives every row its own view type, so RecyclerView only reuses a
     * holder for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemCount(): Int = list?.size ?: 0


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SymptomHold {
        val binding =
            ItemRecordSymptomInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SymptomHold(binding)
    }

    override fun onBindViewHolder(holder: SymptomHold, position: Int) {

        val item = list?.get(position)

        setViewStyle(holder.title, holder.ivCheck, holder.vBg, item)

        holder.title.setOnClickListener {
            // Flips the flag in the shared list itself, so false becomes true and true becomes
            // false; with a null item nothing changes.
            item?.isRecord = item?.isRecord == false
            // Restyles this row directly, without a notify call, before the callback sees the
            // updated item.
            setViewStyle(holder.title, holder.ivCheck, holder.vBg, item)
            clickCallback?.onClick(item)
        }
    }

    private fun setViewStyle(
        textView: TextView,
        iv: ImageView,
        vBg: View,
        common: HealthBeanItem?
    ) {
        textView.text = common?.name
        // A recorded item marks its text and background selected and shows the check icon with
        // white text; every other item hides the icon and uses the dark text color.
        textView.isSelected = common?.isRecord == true
        vBg.isSelected = common?.isRecord == true
        iv.visibility = if (common?.isRecord == true) View.VISIBLE else View.GONE
        textView.setTextColor(
            Color.parseColor(
                if (common?.isRecord == true) {
                    "#FFFFFFFF"
                } else {
                    "#FF262626"
                }
            )
        )
    }

    class SymptomHold(itemView: ItemRecordSymptomInfoBinding) : RecyclerView.ViewHolder(itemView.root) {
        val ivCheck = itemView.ivCheck
        val title = itemView.tvSymptomTitle
        val vBg = itemView.vBg
    }

}
