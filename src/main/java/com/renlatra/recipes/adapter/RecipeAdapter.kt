/*
 * Binds recipe items into list rows, each showing the name with keyword characters tinted, a cover
 * image, a view-count line and a float layout of tag labels. Tapping a row logs an event with the
 * recipe name when eventId is set, then opens the detail screen with the recipe's foodId. The
 * caller sets keyWord before rows are bound; binding reads it on each call.
 */
package com.renlatra.recipes.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.melvabex.common.factory.ImageLoadFactory
import com.melvabex.common.sdk_expande.qmui.QMUIEmptyViewCustom
import com.melvabex.common.widget.ReferAdapter
import com.melvabex.trackevent.DataFinderFactrory
import com.qmuiteam.qmui.widget.QMUIFloatLayout
import com.renlatra.recipes.R
import com.renlatra.recipes.repository.remote.resp.RecipeData
import com.renlatra.recipes.ui.RecipeDetailActivity

class RecipeAdapter(context: Context, var eventId: String? = null) : ReferAdapter<RecipeData.Recipe>(context, ArrayList()) {
    var keyWord:String? = null

    init {
        val empty = QMUIEmptyViewCustom(context)
        empty.show(3)
        emptyView = empty
    }

    override fun itemLayoutId(): Int? {
        return R.layout.recipes_rcv_item_act
    }

    override fun convert(holder: ReferHolder, data: RecipeData.Recipe) {
        holder.itemView.setOnClickListener {
            // No event is logged when eventId is null; otherwise the recipe name goes in as the
            // "name" property.
            this.eventId?.let { it1 -> DataFinderFactrory.onEvent(it1) { put("name", data.name)} }
            var intent = Intent(context, RecipeDetailActivity::class.java)
            // The detail screen gets the recipe through the "id" extra, holding foodId.
            intent.putExtra("id", data.foodId)
            context.startActivity(intent)
        }

        val tvTitle: TextView = holder.findView(R.id.tv_item_title)
        tvTitle.setTextColor(ContextCompat.getColor(tvTitle.context, R.color.base_text_color_black_1e1e))
        val nameSpan = SpannableString(data.name)
        // Highlight every character of the name that occurs in the search keyword
        if (keyWord != null && keyWord!!.isNotEmpty()) {
            // Each character takes its own one-character span from currIndex - 1 to nextIndex; for
            // keyword "ab" and name "cab", currIndex runs 1, 2, 3, so characters 1 and 2 are
            // tinted and character 0 is not.
            var currIndex = 0
            data.name?.forEach {
                val nextIndex = ++currIndex
                if (keyWord!!.contains(it)) {
                    nameSpan.setSpan(ForegroundColorSpan(Color.parseColor("#FF5064")), currIndex - 1, nextIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                    tvTitle.append(nameSpan)
                }
            }
        }
        // The title's final text is the span with all tints applied.
        tvTitle.text = nameSpan

        ImageLoadFactory.display(context, data.cover, holder.findView<ImageView>(R.id.iv_item_icon), R.mipmap.ic_imageholder)

        val tvDesc: TextView = holder.findView(R.id.tv_item_desc)
        val value = data.pv
        // Null or empty pv leaves the line blank; otherwise the suffix is appended to the raw pv
        // string.
        tvDesc.text = if (value.isNullOrEmpty()) "" else value +  "浏览"
        val qfLayout: QMUIFloatLayout = holder.findView(R.id.qfl_cycles)
        // Clears labels left from any earlier bind of this row so tags are not added twice.
        qfLayout.removeAllViews()
        // Tags without a "name" entry are skipped but still count toward the index.
        data.tags?.forEachIndexed { index, tag ->
            tag["name"]?.let {
                val qfLayout: QMUIFloatLayout = holder.findView(R.id.qfl_cycles)
                val tv: View = View.inflate(context, R.layout.recipes_rcv_item_flag_tv, null)
                val tvDesc: TextView = tv.findViewById(R.id.tv_item_cell_desc)
                val ivIcon: ImageView = tv.findViewById(R.id.iv_item_cell_icon)
                // Only the label at the list's last index hides its icon; with three named tags
                // the first two show it, but if the last tag has no name every shown label keeps
                // its icon.
                ivIcon.visibility = if(data.tags!!.lastIndex == index) {
                    View.GONE
                }else{
                    View.VISIBLE
                }
                tvDesc.text = it
                qfLayout.addView(tv)
            }
        }
    }
}
