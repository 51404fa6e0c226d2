/*
 * Draws a pull-to-refresh header for SmartRefreshLayout as a row with a spinner followed by a grey
 * text label, and updates both as the layout reports state changes. The init block builds the row
 * once. onStateChanged then swaps the label and spinner as the user pulls, passes the release
 * point and lets go. onFinish shows the success or failure text, hides the spinner and tells the
 * layout how long to keep it shown. The drag, animation and color callbacks are empty, so the
 * header reacts only to state changes and finish.
 */
package com.melvabex.tidalhealth

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle

class CommonHeader @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1) : LinearLayout(context, attrs, defStyleAttr), RefreshHeader {

    /**
     * Both views are assigned in init and nothing resets them to null, so the safe calls below act
     * on real views once the constructor returns.
     */
    private var headTextView: TextView? = null
    private var headProgressBar: ProgressBar? = null

    init {
        // Full width and content height, so the header spans the layout and is only as tall as its
        // spinner or text.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        orientation = HORIZONTAL
        gravity = Gravity.CENTER

        headTextView = TextView(context)
        headTextView?.setTextColor(Color.parseColor("#ffa1a1a1"))
        headTextView?.textSize = 16f

        headProgressBar = ProgressBar(context)
        // Raw pixels, not dp; the 20 px right padding separates the spinner from the label.
        headProgressBar?.layoutParams = ViewGroup.LayoutParams(80, 80)
        headProgressBar?.setPadding(0, 0, 20, 0)
        // Stays hidden until a refresh is released; see onStateChanged.
        headProgressBar?.visibility = View.GONE
        // The bar was assigned just above, so the !! cannot throw here.
        headProgressBar?.indeterminateDrawable = ContextCompat.getDrawable(headProgressBar!!.context, R.drawable.progress_bar_theme)

        // Added first, so the spinner sits left of the text in this horizontal row.
        addView(headProgressBar)
        addView(headTextView)
    }

    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {

    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {

    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {

    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {

    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {

    }

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    override fun getView(): View {
        return this
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        // Translate makes the header move with the content as it is pulled.
        return SpinnerStyle.Translate
    }

    override fun setPrimaryColors(vararg colors: Int) {

    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        if (success) {
            headTextView?.text = "刷新完成"
        } else {
            headTextView?.text = "刷新失败"
        }

        headProgressBar?.visibility = View.GONE
        // The returned value is the delay in milliseconds before the layout closes the header, so
        // the result text stays visible for half a second.
        return 500
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        // Only these four states change the view; any other state falls to the empty else branch
        // and leaves the label and spinner as they were.
        when (newState) {
            RefreshState.PullDownToRefresh -> {
                headTextView?.text = "下拉刷新"
                // Hiding the spinner here resets it when a new pull starts after an earlier
                // refresh.
                headProgressBar?.visibility = View.GONE
            }
            RefreshState.ReleaseToRefresh -> {
                headTextView?.text = "松开刷新"
            }
            RefreshState.RefreshReleased -> {
                headTextView?.text = "正在刷新"
                headProgressBar?.visibility = View.VISIBLE

            }
            RefreshState.RefreshFinish -> {
                // The success or failure text set in onFinish is kept; only the spinner is hidden
                // again.
                headProgressBar?.visibility = View.GONE
            }
            else -> {
            }
        }
    }
}
