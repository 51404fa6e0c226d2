/*
 * Shows selectable tags, each drawing an image loaded through Glide, a label and a check mark, and
 * keeps a single selection among them. Callers pass the tapped position to notifyRate. It flips
 * isCheck on the affected items and refreshes them with a RATE_CHECK_CHANGE payload, so
 * convertPayloads redraws only the check mark. It then reports the selected index and the
 * adapter's type to EditBottomTag.
 */
package com.renlatra.tree.adapter

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renlatra.tree.repository.remote.resp.TreeEditTag
import com.renlatra.tree.util.EditBottomTag
import com.minoto.module.tree.R

class TreeHoleEditAdapter(private val type: Int) :
    BaseQuickAdapter<TreeEditTag, BaseViewHolder>(R.layout.tree_hole_edit_fragment_child_item) {
    /**
     * Index in data of the currently checked item, or -1 when nothing is checked.
     */
    var lastSelect = -1

    override fun convert(holder: BaseViewHolder, item: TreeEditTag) {
        // The placeholder and the error image are the same drawable, so a missing or failing
        // tagRes still shows the weather icon.
        Glide.with(holder.itemView.context).load(item.tagRes)
            .placeholder(R.drawable.tree_hole_ic_weather)
            .error(R.drawable.tree_hole_ic_weather).into(
                holder.getView<View>(R.id.tagImg) as ImageView
            )
        holder.setText(R.id.tag, item.tag)
        holder.setVisible(R.id.checkImg, item.isCheck)
    }

    override fun convertPayloads(helper: BaseViewHolder, item: TreeEditTag, payloads: List<Any?>) {
        super.convertPayloads(helper, item, payloads)
        if (payloads.isEmpty()) {
            return
        }
        for (o in payloads) {
            val paramName = o.toString()
            if ((paramName == RATE_CHECK_CHANGE)) {
                helper.setVisible(R.id.checkImg, item.isCheck)
            }
        }
    }


    /**
     * Toggling relies on only the lastSelect item having isCheck true. For example, with
     * lastSelect 2, tapping 5 unchecks item 2, checks item 5 and sets lastSelect to 5. Tapping 5
     * again unchecks it and resets lastSelect to -1.
     */
    fun notifyRate(position: Int) {
        if (lastSelect == -1) {
            lastSelect = position
            data[lastSelect].isCheck = !data[lastSelect].isCheck
            notifyItemChanged(lastSelect, RATE_CHECK_CHANGE)
        } else {
            if (lastSelect == position) {
                data[lastSelect].isCheck = !data[lastSelect].isCheck
                notifyItemChanged(lastSelect, RATE_CHECK_CHANGE)
                lastSelect = -1
            } else {
                data[lastSelect].isCheck = !data[lastSelect].isCheck
                data[position].isCheck = !data[position].isCheck
                notifyItemChanged(lastSelect, RATE_CHECK_CHANGE)
                notifyItemChanged(position, RATE_CHECK_CHANGE)
                lastSelect = position
            }
        }
        // Runs after every branch, so EditBottomTag also receives -1 when the selection has just
        // been cleared.
        setSelectTag(lastSelect)
    }

    private fun setSelectTag(position: Int) {
        EditBottomTag.setSelectTag(data,position, type)
    }

    companion object {
        const val RATE_CHECK_CHANGE: String = "rate_check_change"
    }
}
