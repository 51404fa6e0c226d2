/*
 * Shows a list of strings as tag rows. Each row inflates im_teacher_tag_item_layout and writes its
 * string into rbTag. The adapter's own datas list is the only source for both the row count and
 * each row's text, so it has to be changed through setData or addAllData.
 */
package com.minoto.module.im.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.minoto.module.im.R
import com.minoto.module.im.databinding.ImTeacherTagItemLayoutBinding
import com.xn.recyclerview.core.adapter.BaseListAdapter
import com.xn.recyclerview.core.adapter.BaseViewHolder

class TeacherTagAdapter(val context: Context) : BaseListAdapter() {

    internal var datas = ArrayList<String>()

    /**
     * Keeps the caller's list itself, not a copy, and redraws every row.
     */
    fun setData(datas: ArrayList<String>) {
        this.datas.clear()
        this.datas = datas
        notifyDataSetChanged()
    }

    fun addAllData(datas: ArrayList<String>) {
        this.datas.addAll(datas)
    }

    override fun getItemViewCount(): Int {
        return datas.size
    }

    override fun onCreateBaseViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.im_teacher_tag_item_layout, parent, false)
        return object : BaseViewHolder(view) {
            private lateinit var item: String
            var binding = ImTeacherTagItemLayoutBinding.bind(itemView)

            override fun initData(position: Int) {
                item = datas[position]
                binding.rbTag.text = item
            }
        }
    }
}
