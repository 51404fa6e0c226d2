/*
 * Binds one published entry into a timeline row. The row shows expandable content text, optional
 * mood, tag and location badges, and day, month and weekday labels taken from selectTime. The
 * holder does not receive the entry directly: initData asks the listener for the item at the
 * position and stores it. The delete click later reports that item's id along with the holder's
 * current absolute adapter position. Fast repeated delete clicks are dropped through DoubleUtils.
 */
package com.renlatra.tree.adapter

import android.view.View
import com.luck.picture.lib.tools.DoubleUtils
import com.renlatra.tree.repository.remote.req.PublishTreeHoleBean
import com.renlatra.tree.util.EditBottomTag
import com.renlatra.tree.util.TimeUtils
import com.minoto.module.tree.databinding.TreeHoleTimeItemLayoutBinding
import com.xn.recyclerview.core.adapter.BaseViewHolder

class TreeHoleListHolder(
    private val binding: TreeHoleTimeItemLayoutBinding,
    private val listener: OnTreeHoleListListener
) : BaseViewHolder(binding.root) {

    /**
     * Assigned only in initData, so the row must be bound before its delete button can be clicked.
     */
    private lateinit var item: PublishTreeHoleBean

    init {
        binding.seeMoreTv.expand()
        binding.deleteImg.setOnClickListener { v: View? ->
            if (DoubleUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // absoluteAdapterPosition is read at click time, so it reflects any moves since
            // binding.
            listener.onDelete(
                item.id,
                absoluteAdapterPosition
            )
        }
    }

    override fun initData(position: Int, payloads: List<Any?>) {
        item = listener.getItem(position)
        // A null content is shown as an empty string.
        binding.seeMoreTv.setText(item.content ?: "")
        binding.seeMoreTv.setExpand(item)
        // A value of -1 hides both mood views. Any other value indexes EditBottomTag.moodList. For
        // example, moodPos 2 shows moodList[2].tag and uses its tagRes as the background, while an
        // out-of-range value throws.
        if (item.moodPos == -1) {
            binding.moodTv.visibility = View.GONE
            binding.moodImg.visibility = View.GONE
        } else {
            binding.moodTv.visibility = View.VISIBLE
            binding.moodImg.visibility = View.VISIBLE

            val tag = EditBottomTag.moodList[item.moodPos]
            binding.moodTv.text = tag.tag
            binding.moodImg.setBackgroundResource(tag.tagRes)
        }

        // Same -1 rule as mood, indexing EditBottomTag.tagList.
        if (item.tagPos == -1) {
            binding.tagTv.visibility = View.GONE
            binding.tagImg.visibility = View.GONE
        } else {
            binding.tagTv.visibility = View.VISIBLE
            binding.tagImg.visibility = View.VISIBLE

            val tag = EditBottomTag.tagList[item.tagPos]
            binding.tagTv.text = tag.tag
            binding.tagImg.setBackgroundResource(tag.tagRes)
        }

        // Same -1 rule, indexing EditBottomTag.locationList.
        if (item.locationPos == -1) {
            binding.locationTv.visibility = View.GONE
            binding.locationImg.visibility = View.GONE
        } else {
            binding.locationTv.visibility = View.VISIBLE
            binding.locationImg.visibility = View.VISIBLE

            val tag = EditBottomTag.locationList[item.locationPos]
            binding.locationTv.text = tag.tag
            binding.locationImg.setBackgroundResource(tag.tagRes)
        }

        // isShowDate only changes visibility; the day and month texts below are set either way.
        if (item.isShowDate) {
            binding.dayTv.visibility = View.VISIBLE
            binding.monthTv.visibility = View.VISIBLE
        } else {
            binding.dayTv.visibility = View.GONE
            binding.monthTv.visibility = View.GONE
        }
        binding.dayTv.text = TimeUtils.parseDd(item.selectTime).toString()
        binding.monthTv.text = TimeUtils.parseMm(item.selectTime)
        binding.weekTv.text = TimeUtils.getDayOfWeek(item.selectTime)
    }

    /**
     * Left empty, because all binding happens in the overload that takes payloads.
     */
    override fun initData(position: Int) {
    }

    /**
     * Supplies each row's entry by position and handles deletion by entry id and adapter position.
     */
    interface OnTreeHoleListListener {
        fun getItem(position: Int): PublishTreeHoleBean

        fun onDelete(id: Int, position: Int)
    }
}
