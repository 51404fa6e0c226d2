/*
 * A two-tab title bar whose chat and tree-hole titles switch a ViewPager between pages 0 and 1.
 * Clicks only move the pager; title colours and indicator icons change only through
 * setSelectedIndex, so the caller must call it to keep them in step with the current page.
 */
package com.renlatra.knowledge.ui.weight

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.viewpager.widget.ViewPager
import com.renlatra.knowledge.databinding.KnowViewPagerTitleViewLayoutBinding

class ViewPagerTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle) {

    private val binding by lazy {
        KnowViewPagerTitleViewLayoutBinding.inflate(LayoutInflater.from(context))
    }

    private var mViewPager: ViewPager? = null

    /**
     * Starts with the chat indicator shown to match page 0.
     */
    init {
        addView(binding.root)
        binding.ivChat.visibility = View.VISIBLE
        binding.ivTreeHole.visibility = View.GONE
        // Clicks before setViewPager do nothing because the pager is still null.
        binding.tvChatTitle.setOnClickListener { mViewPager?.currentItem = 0 }
        binding.tvTreeHoleTitle.setOnClickListener { mViewPager?.currentItem = 1 }
    }

    fun setToolbarBackgroundColor(color: Int) {
        binding.toolbarBackground.setBackgroundColor(color)
    }

    fun setToolBarLayoutColor(color: Int) {
        binding.toolbarLayout.setBackgroundColor(color)
    }

    /**
     * Only toolbarBackground fades; toolbarLayout's colour is set separately and keeps its alpha.
     */
    fun setToolbarBackgroundAlpha(alpha: Float) {
        binding.toolbarBackground.alpha = alpha
    }

    /**
     * The chosen title gets #262626 and its indicator is shown; any index other than 0 or 1 leaves
     * the current styling.
     */
    fun setSelectedIndex(index: Int) {
        when (index) {
            0 -> {
                binding.tvChatTitle.setTextColor(Color.parseColor("#262626"))
                binding.tvTreeHoleTitle.setTextColor(Color.parseColor("#4A4A4A"))
                binding.ivChat.visibility = View.VISIBLE
                binding.ivTreeHole.visibility = View.GONE
            }
            1 -> {
                binding.tvChatTitle.setTextColor(Color.parseColor("#4A4A4A"))
                binding.tvTreeHoleTitle.setTextColor(Color.parseColor("#262626"))
                binding.ivChat.visibility = View.GONE
                binding.ivTreeHole.visibility = View.VISIBLE
            }
            else -> {}
        }
    }

    fun setViewPager(viewPager: ViewPager) {
        mViewPager = viewPager
    }
}
