/*
 * A row on the same base as MineMenuItem, with its own layout and no state to toggle. It reads the
 * MineMenuItem styleable, so both rows accept the same title and icon attributes in XML.
 */
package com.renlatra.mine.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import com.renlatra.mine.R
import com.renlatra.mine.databinding.MineLayoutMineMenuItemNoneBinding

/**
 * A mode row without selection state (a mode not offered yet): icon, title and a short note.
 */
class MineMenuItemNone @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SimpleBaseCustomizeConstraint(context, attrs) {

    private lateinit var binding: MineLayoutMineMenuItemNoneBinding

    override fun getLayoutResource(): Int = R.layout.mine_layout_mine_menu_item_none

    override fun getStyleableResource(): IntArray = R.styleable.MineMenuItem

    override fun inflateView() {
        // binding is lateinit and customAttr reads it, so this bind must come before attributes
        // are applied.
        binding = MineLayoutMineMenuItemNoneBinding.bind(getChildAt(0))
    }

    override fun customAttr(array: TypedArray) {
        binding.tvTitle.text = array.getString(R.styleable.MineMenuItem_mine_title)
        binding.ivIcon.setImageDrawable(array.getDrawable(R.styleable.MineMenuItem_mine_icon))
    }
}
