/*
 * Shows text clipped to three lines with a toggle to expand or collapse it, and keeps the expanded
 * flag on a PublishTreeHoleBean so the state survives rebinding. The inflated layout holds three
 * TextViews: the content view whose maxLines changes, a second view holding the same text that is
 * used only to count lines, and the toggle label. Callers set the text with setText, store the
 * item with setExpand, and attach the click handler with expand. The handler reads item with !!,
 * so setExpand must run before the first click.
 */
package com.renlatra.tree.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.renlatra.tree.repository.remote.req.PublishTreeHoleBean
import com.minoto.module.tree.R

/**
 * @desc 展开收起View
 */
class ExpandTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var mViewSeeMoreTv: TextView? = null
    private var mViewLineCountTv: TextView? = null
    private var mViewContentTv: TextView? = null
    private var item: PublishTreeHoleBean? = null

    init {
        View.inflate(context, R.layout.tree_hole_view_expand, this)
        // initStatus only posts a Runnable, so the fields that initView assigns are set by the
        // time the Runnable runs.
        initStatus()
        initView()
    }

    private fun initView() {
        mViewSeeMoreTv = findViewById<TextView>(R.id.view_seemore_tv_seemore)
        mViewLineCountTv = findViewById<TextView>(R.id.view_seemore_tvlinecount)
        mViewContentTv = findViewById<TextView>(R.id.view_seemore_tvcontent)
    }

    /**
     * 初始化状态、恢复默认展示状态
     */
    private fun initStatus() {
        post(Runnable {
            if (mViewLineCountTv == null) {
                mViewSeeMoreTv?.visibility = GONE
                return@Runnable
            }
            // The line-count view is not clipped, so its lineCount is the full length. For
            // example, 5 lines shows the toggle and 3 lines hides it.
            if (mViewLineCountTv!!.lineCount > 3) {
                mViewSeeMoreTv?.visibility = VISIBLE
            } else {
                mViewSeeMoreTv?.visibility = GONE
            }
        })
    }

    /**
     * 设置展开||收起逻辑
     */
    fun expand() {
        mViewSeeMoreTv?.setOnClickListener(OnClickListener {
            // The stored flag decides the direction: true collapses to 3 lines, false expands to
            // at most 200 lines.
            if (item?.isExpand!!) {
                mViewContentTv?.maxLines = 3
                mViewSeeMoreTv?.text = "展开"
            } else {
                mViewContentTv?.maxLines = 200
                mViewSeeMoreTv?.text = "收起"
            }
            // The flag is flipped after the new state is applied, so it always matches what is now
            // shown.
            item?.isExpand = !item!!.isExpand
        })
    }

    /**
     * 设置需要缓存状态的实体类
     */
    fun setExpand(item: PublishTreeHoleBean) {
        this.item = item
        // Reapplies the cached state to a reused view. For example, isExpand true gives 200 lines
        // and the collapse label.
        if (!item.isExpand) {
            mViewContentTv?.maxLines = 3
            mViewSeeMoreTv?.text = "展开"
        } else {
            mViewContentTv?.maxLines = 200
            mViewSeeMoreTv?.text = "收起"
        }
    }

    /**
     * 、填充显示数据
     */
    fun setText(text: String) {
        mViewContentTv?.setText(text)
        mViewLineCountTv?.setText(text)
        // Always resets to the collapsed state, so setExpand must follow setText to restore a
        // saved expanded state.
        mViewSeeMoreTv?.setText("展开")
        mViewContentTv?.maxLines = 3
        if (mViewLineCountTv == null) {
            mViewSeeMoreTv?.visibility = GONE
            return
        }
        // This check runs at once, unlike the check that initStatus posts.
        if (mViewLineCountTv!!.lineCount > 3) {
            mViewSeeMoreTv?.visibility = VISIBLE
        } else {
            mViewSeeMoreTv?.visibility = GONE
        }
    }
}
