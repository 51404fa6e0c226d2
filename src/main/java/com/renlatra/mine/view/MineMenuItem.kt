/*
 * A Mine-tab row built on SimpleBaseCustomizeConstraint, which is given the layout and styleable
 * ids below. inflateView binds the inflated child. customAttr fills title and icon from the XML
 * attributes, and initEventAndData hides the selected mark and the description. binding is
 * lateinit and every other member reads it, so inflateView must run before any of them.
 */
package com.renlatra.mine.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import com.renlatra.mine.R
import com.renlatra.mine.databinding.MineLayoutMineMenuItemBinding

/**
 * A mode row of the Mine tab: icon, title, a description line and a "selected" mark.
 */
class MineMenuItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SimpleBaseCustomizeConstraint(context, attrs) {

    private lateinit var binding: MineLayoutMineMenuItemBinding

    var descText: CharSequence
        get() = binding.tvDesc.text
        set(value) {
            binding.tvDesc.text = value
        }

    override fun getLayoutResource(): Int = R.layout.mine_layout_mine_menu_item

    override fun getStyleableResource(): IntArray = R.styleable.MineMenuItem

    override fun inflateView() {
        binding = MineLayoutMineMenuItemBinding.bind(getChildAt(0))
    }

    override fun customAttr(array: TypedArray) {
        binding.tvTitle.text = array.getString(R.styleable.MineMenuItem_mine_title)
        binding.ivIcon.setImageDrawable(array.getDrawable(R.styleable.MineMenuItem_mine_icon))
    }

    override fun initEventAndData() {
        // Both extras start hidden; callers reveal them with the two setters.
        setSelectedVisibility(false)
        setDescVisibility(false)
    }

    fun setSelectedVisibility(visible: Boolean) {
        binding.ivSelected.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setDescVisibility(visible: Boolean) {
        // GONE rather than INVISIBLE, so a hidden description takes no space in the row.
        binding.qmuiLlDesc.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
