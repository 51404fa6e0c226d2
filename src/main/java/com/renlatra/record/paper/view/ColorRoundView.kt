/*
 * A compound view inflates its layout into itself, reads a description and a colour string from
 * XML attributes, and shows a tinted icon with a hidden selection mark. The init block fixes the
 * order: inflate first, then read the attributes, then bind and fill the views in initView.
 */
package com.renlatra.record.paper.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.renlatra.record.R
import com.renlatra.record.databinding.PaperViewPeriodColorBinding

class ColorRoundView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var binding: PaperViewPeriodColorBinding? = null
    private var mDesc: String? = null
    private var mColor: String? = null

    init {
        // Inflating must come before bind, because bind looks up the child views inside this
        // layout.
        LayoutInflater.from(context).inflate(R.layout.paper_view_period_color, this)
        val ta = context.obtainStyledAttributes(attrs, R.styleable.ColorRoundView)
        mDesc = ta.getString(R.styleable.ColorRoundView_round_desc)
        mColor = ta.getString(R.styleable.ColorRoundView_round_color)
        ta.recycle()
        initView()
    }

    fun initView() {
        try {
            binding = PaperViewPeriodColorBinding.bind(this)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        if (binding != null) {
            // The text and tint are applied only when both attributes are set; Color.parseColor
            // accepts a value such as "#FF4081" and throws on a string it cannot parse.
            if (!mDesc.isNullOrEmpty() && !mColor.isNullOrEmpty()
            ) {
                binding?.tvDesc?.text = mDesc
                binding?.ivColor?.setColorFilter(Color.parseColor(mColor))
            }
            binding?.ivSelect?.visibility = View.GONE
        }
    }

    fun setColorSelect(select: Boolean) {
        // If binding failed, binding stays null and this call does nothing.
        if (binding != null) {
            if (select) {
                binding?.ivSelect?.visibility = View.VISIBLE
            } else {
                binding?.ivSelect?.visibility = View.GONE
            }
        }
    }
}
