/*
 * Binds EdibleBean.Edible items into list rows. Each row shows the name and alias with characters
 * found in keyWord colored, a cover image, and one tag per stage entry with an icon picked from
 * its level. Tapping a row logs eventId with the item name when eventId is set, then opens
 * EdibleDetailActivity with the item id. keyWord and eventId are plain mutable fields read at bind
 * time, so a changed keyWord affects only rows bound afterwards.
 */
package com.renlatra.module_eat.dapter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import androidx.core.content.ContextCompat
import android.widget.TextView
import com.melvabex.common.factory.ImageLoadFactory
import com.melvabex.common.sdk_expande.qmui.QMUIEmptyViewCustom
import com.melvabex.common.util.CommonUtils
import com.melvabex.common.widget.ReferAdapter
import com.melvabex.trackevent.DataFinderFactrory
import com.qmuiteam.qmui.widget.QMUIFloatLayout
import com.renlatra.module_eat.R
import com.renlatra.module_eat.repository.remote.resp.EdibleBean
import com.renlatra.module_eat.ui.EdibleDetailActivity

class EdibleAdapter(context: Context, var eventId: String? = null) :
    ReferAdapter<EdibleBean.Edible>(context, ArrayList()) {

    /**
     * Search text whose characters are highlighted; null or empty turns highlighting off.
     */
    var keyWord: String? = null

    init {
        val emptyView = QMUIEmptyViewCustom(context)
        emptyView.show(3)
        this.emptyView = emptyView
    }

    override fun itemLayoutId(): Int? {
        return R.layout.eat_rcv_item_act
    }

    override fun convert(holder: ReferHolder, data: EdibleBean.Edible) {
        // The listener captures this row's data, so a reused holder gets a fresh listener on every
        // bind.
        holder.itemView.setOnClickListener {
            // Tracking fires only when eventId is set, and always before the detail screen starts.
            eventId?.apply {
                DataFinderFactrory.onEvent(eventId!!) {
                    put("name", data.name)
                }
            }
            val intent = Intent(context, EdibleDetailActivity::class.java)
            intent.putExtra("id", data.canEatFoodId)
            context.startActivity(intent)
        }

        val tvTitle = holder.findView<TextView>(R.id.tv_item_title)
        tvTitle.setTextColor(ContextCompat.getColor(tvTitle.context, R.color.base_text_color_black_1e1e))
        // Matching is per character, not per substring: with keyWord "pa" and name "apple",
        // indices 0, 1 and 2 are colored and "le" keeps the default color.
        var tvTitleSpan = SpannableString(data.name)
        var idx = 0
        if (keyWord.isNullOrEmpty().not()) {
            data.name?.forEach { ch ->
                val l = idx + 1
                keyWord?.apply {
                    if (this.contains(ch)) {
                        tvTitleSpan.setSpan(
                            ForegroundColorSpan(Color.parseColor("#FF5064")),
                            idx,
                            l,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        tvTitle.append(tvTitleSpan)
                    }
                }
                idx = l
            }
        }
        tvTitle.text = tvTitleSpan

        ImageLoadFactory.display(
            context, data.cover, holder.findView(R.id.iv_item_icon),
            R.mipmap.ic_imageholder
        )

        val tvAlias = holder.findView<TextView>(R.id.tv_item_desc)
        // Alias falls back to an empty string, so a null alias shows nothing and is not scanned.
        tvTitleSpan = SpannableString(data.alias ?: "")
        idx = 0
        if (keyWord.isNullOrEmpty().not()) {
            data.alias?.forEach { ch ->
                val l = idx + 1
                keyWord?.apply {
                    if (this.contains(ch)) {
                        tvTitleSpan.setSpan(
                            ForegroundColorSpan(Color.parseColor("#FF5064")),
                            idx,
                            l,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        tvAlias.append(tvTitleSpan)
                    }
                }
                idx = l
            }
        }
        tvAlias.text = tvTitleSpan

        // Cleared first because holders are reused; without this, tags from the previous item
        // would pile up.
        holder.findView<QMUIFloatLayout>(R.id.qfl_cycles).removeAllViews()
        data.stageData?.forEach {
            // Stages without a level get no tag; level is parsed with toInt, so it must hold an
            // integer string.
            it.level?.apply {
                holder.findView<QMUIFloatLayout>(R.id.qfl_cycles).addView(
                    getTagView(
                        this.toInt(),
                        it.title ?: ""
                    )
                )
            }
        }
    }

    /**
     * Builds a 12sp gray label with a 12dp icon on the left chosen by i: -1 gives the not icon, 0
     * the few icon, and 1 or any other value the ok icon.
     */
    private fun getTagView(i: Int, name: String): TextView {
        var tvTag = TextView(context)
        tvTag.setCompoundDrawablePadding(CommonUtils.dip2px(tvTag.context, 2f).toInt())
        // The level is stored as the view tag and read back to choose the icon.
        tvTag.setTag(i)
        tvTag.setText(name)
        tvTag.setTextSize(12f)
        tvTag.setGravity(Gravity.CENTER_VERTICAL)
        val drawable: Drawable?
        when (tvTag.getTag()) {
            -1 -> {
                drawable = ContextCompat.getDrawable(
                    tvTag.getContext(),
                    R.drawable.eat_ic_main_item_not
                )
            }
            0 -> {
                drawable = ContextCompat.getDrawable(
                    tvTag.getContext(),
                    R.drawable.eat_ic_main_item_few
                )
            }
            1 -> {
                drawable = ContextCompat.getDrawable(
                    tvTag.getContext(),
                    R.drawable.eat_ic_main_item_ok
                )
            }
            else -> {
                drawable = ContextCompat.getDrawable(
                    tvTag.getContext(),
                    R.drawable.eat_ic_main_item_ok
                )
            }
        }
        if (drawable != null) {
            // Bounds must be set because setCompoundDrawables, unlike its WithIntrinsicBounds
            // variant, draws the drawable at its existing bounds.
            drawable.setBounds(
                0, 0, CommonUtils.dip2px(tvTag.getContext(),12f).toInt(),
                CommonUtils.dip2px(tvTag.getContext(),12f).toInt()
            )
        }
        tvTag.setCompoundDrawables(drawable, null, null, null)
        tvTag.setTextColor(ContextCompat.getColor(tvTag.getContext(), R.color.base_text_color_gray_5656))

        return tvTag
    }

}
