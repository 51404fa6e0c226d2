/*
 * A tab title for MagicIndicator's CommonNavigator. It inflates the given layout into itself, and
 * that layout must hold tv_navi_title and iv_indicator or findViewById finds nothing. The
 * navigator calls onSelected and onDeselected to switch the title colour and show or hide the
 * indicator.
 */
package com.renlatra.record.analyse.widget

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.renlatra.record.R
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * A cycle tab of the period analysis: its title, and the indicator under it while selected.
 */
class NavigatorTitleView(context: Context, layoutId: Int) : FrameLayout(context), IPagerTitleView {
    private val title: TextView
    private val indicator: ImageView

    init {
        LayoutInflater.from(context).inflate(layoutId, this)
        title = findViewById(R.id.tv_navi_title)
        indicator = findViewById(R.id.iv_indicator)
        // Starts deselected, so every tab is grey with no indicator until the navigator selects
        // one.
        onDeselected(0, 0)
    }

    /**
     * Lets callers set the title the way they would a TextView's text.
     */
    var text: CharSequence?
        get() = title.text
        set(value) { title.text = value }

    fun setTextSize(sp: Int) {
        // TextView.textSize takes its value in sp.
        title.textSize = sp.toFloat()
    }

    override fun onSelected(index: Int, totalCount: Int) {
        title.setTextColor(Color.parseColor("#FF5064"))
        indicator.visibility = VISIBLE
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        title.setTextColor(Color.parseColor("#787878"))
        // INVISIBLE rather than GONE keeps the indicator's space, so the tab does not change size
        // when selection moves.
        indicator.visibility = INVISIBLE
    }

    /**
     * Swipe progress has no effect. The look changes only on select and deselect.
     */
    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {}

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {}
}
