/*
 * Adds spacing around RecyclerView items, checking the layout manager passed in rather than the
 * parent's. Left, top and bottom are always applied, and right depends on the layout type.
 */
package com.renlatra.knowledge.ui.weight

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.xn.utils.DensityUtil

class RecyclerViewDividerItemDecoration(
    private val lm: RecyclerView.LayoutManager,
    private val spanCount: Int = 0,
    private val left: Float = 3f,
    private val top: Float = 3f,
    private val right: Float = 3f,
    private val bottom: Float = 3f,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The base call zeroes outRect, so a layout manager that is neither grid nor linear gets
        // no right spacing.
        super.getItemOffsets(outRect, view, parent, state)
        // 请注意区分Grid,与线性布局
        if (lm is GridLayoutManager) {
            // 方格布局的分割线
            // 除最后一列外, 每一列右边添加间隔
            if (parent.getChildAdapterPosition(view) % (spanCount) != spanCount - 1) {
                // Grid is tested first because GridLayoutManager extends LinearLayoutManager; with
                // spanCount 3, positions 2, 5 and 8 end a row and get no right gap.
                outRect.right = DensityUtil.dip2px(parent.context, right)
            }
        } else if (lm is LinearLayoutManager) {
            // 线性布局的分割线
            outRect.right = DensityUtil.dip2px(parent.context, right)
        }
        outRect.bottom = DensityUtil.dip2px(parent.context, bottom)
        outRect.left = DensityUtil.dip2px(parent.context, left)
        outRect.top = DensityUtil.dip2px(parent.context, top)
    }
}
