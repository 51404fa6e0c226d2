/*
 * Adapter of the outer list. Each row binds one group's title and gives its inner RecyclerView a
 * 4-column grid run by SymptomChildAdapter over the group's items. clickCallback is passed down,
 * so taps on any symptom in any group reach the one callback.
 */
package com.renlatra.record.main.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renlatra.record.databinding.RecordItemSymptomBinding
import com.renlatra.record.main.repository.remote.resp.HealthBeanItem
import com.renlatra.record.main.repository.remote.resp.HealthSymptomsItem

/**
 * Symptom groups of a day: each group's title over a grid of its symptoms (SymptomChildAdapter), which flips
 * an item's isRecord when tapped.
 */
class SymptomAdapter(
    private val list: ArrayList<HealthSymptomsItem>?,
    private val clickCallback: ItemClickCallback?
) : RecyclerView.Adapter<SymptomAdapter.Holder>() {

    interface ItemClickCallback {
        fun onClick(item: HealthBeanItem?)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(RecordItemSymptomBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // A null list gives 0 rows, so get is never called on it. A null group leaves the title
        // empty and passes null to the child adapter.
        val group = list?.get(position)
        holder.binding.tvSymptomTitle.text = group?.title
        // A new layout manager and child adapter are made on every bind, so a recycled row never
        // keeps another group's items.
        holder.binding.fySymptom.layoutManager = GridLayoutManager(holder.itemView.context, 4)
        holder.binding.fySymptom.adapter = SymptomChildAdapter(group?.list, clickCallback)
    }

    override fun getItemCount() = list?.size ?: 0

    class Holder(val binding: RecordItemSymptomBinding) : RecyclerView.ViewHolder(binding.root)
}
