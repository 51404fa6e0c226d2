/*
 * Provides pull-to-refresh as a vertical LinearLayout that stacks a header above a content view.
 * It hides the header with a negative top margin equal to the header's measured height.
 * dispatchTouchEvent moves that margin while the user drags, and on release resetState either
 * animates the header open and starts a refresh or hides it again. The state goes NORMAL →
 * WAITREFER while pulling, then REFERSHING after release, and back to NORMAL only through
 * loadFinish. startOpen and startClose decide whether a pull or a push-back may start; a null
 * callback counts as allowed.
 */
package com.melvabex.common.widget

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.melvabex.common.R

/**
 * 下拉刷新
 */
class ReferView : LinearLayout{

    /**
     * 头部部件
     */
    private var headView: View?=null

    /**
     * Stays 0 until a layout pass has measured the header; once it is positive, onLayout never
     * reads it again.
     */
    private var headHeight:Int=0
    constructor(context: Context):super(context){
        orientation = VERTICAL
    }
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        orientation = VERTICAL
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        orientation= VERTICAL
    }

    /**
     * With null, builds a default header: a 150px row holding a hidden progress bar and a text
     * label, both kept in fields so refresh states can update them. A custom header leaves those
     * fields null, so the text and progress updates are skipped. Index 0 keeps the header above
     * any content.
     */
    fun addHeadView(headView: View?=null){
        var view = headView
        if(view==null){
            view= LinearLayout(context).apply {
                layoutParams=ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,150)
                this.orientation= HORIZONTAL
                gravity= Gravity.CENTER
                val textView=TextView(context).apply {
                    setTextColor(Color.parseColor("#FFA1A1A1"))
                    textSize=16f
                }
                headTextView=textView
                val  progressBar= ProgressBar(context).apply {
                    layoutParams=ViewGroup.LayoutParams(80,80)
                    setPadding(0,0,20,0)
                    visibility=View.GONE
                    this.indeterminateDrawable=ContextCompat.getDrawable(context, R.drawable.progress_bar_theme)
                    // The label is needed because inside apply, this is the ProgressBar.
                    this@ReferView.headProgressBar=this
                }
                addView(progressBar)
                addView(textView)
            }
        }
        view?.let {
            this.headView=it
            addView(it,0)
        }
    }

    /**
     * 内容部件
     */
    private var contentView:View?=null
    /**
     * Adding at childCount appends, so the content always sits below a header inserted at index 0.
     */
    fun addContentView(contentView: View) {
        this.contentView=contentView
        addView(contentView,childCount)
    }


    /**
     * 松开刷新或下拉刷新文字
     */
    private var headTextView:TextView?=null

    private var headProgressBar:ProgressBar?=null
    /**
     * 下拉时回调，参数为松开后是否刷新
     */
    var dropState:((Boolean)->Unit)?=null

    /**
     * 触发刷新事件
     */
    var referData:(()->Unit)?=null


    /**
     * 此时是否允许触发下拉
     */
    var startOpen:(()->Boolean)?=null

    /**
     * 是否允许关闭
     */
    var startClose:(()->Boolean)?=null

    /**
     * 下拉距离系数
     */
    private var spring = 0.5f

    /**
     * 初始触摸的Y位置
     */
    var firstVisY = 0f

    /**
     * On the first layout that gives the header a height, hides it: a 150px header gets topMargin
     * -150, which places it just above the top edge.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        if(headView!=null){
            if(headHeight<=0){
                headHeight=headView?.measuredHeight ?: 0
                if(headHeight>0){
                    setHeadMargin(-headHeight)
                }
            }
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN                       -> {
                // Clears the anchor so the next move records a new start point.
                firstVisY = 0f
            }
            MotionEvent.ACTION_MOVE                       -> {
                //没打开且允许打开；
                //打开了且允许关闭；
                if((startOpen?.invoke() != false) && state != REFERSHING){
                    //第一次触摸时
                    if(firstVisY == 0f){
                        // 0f means "no anchor yet", so the first move of each gesture sets it.
                        firstVisY = ev.y
                    }
                    var distanceY = ev.y - firstVisY
                    //向下拉距离为正
                    if (distanceY > 0) {
                        // Header follows at half the finger distance: with headHeight 150 and a
                        // 200px drag, the margin becomes 200*0.5-150 = -50.
                        setHeadMargin((distanceY * spring).toInt() - headHeight)
                        // Threshold is -headHeight/3: for 150 it is -50, so release refreshes only
                        // once more than two thirds of the header shows (margin -49 or higher).
                        val select: Boolean = (headView?.layoutParams as MarginLayoutParams).topMargin > -headHeight / 3
                        headTextView?.text = if(select){"松开刷新"}else{"下拉刷新"}
                        dropState?.invoke(select)
                        // On the first pulling move, sends children a cancel so they drop this
                        // gesture; later moves skip it because state is already WAITREFER.
                        if(state != WAITREFER){
                            val cancel = MotionEvent.obtain(ev)
                            cancel.action = MotionEvent.ACTION_CANCEL
                            super.dispatchTouchEvent(cancel)
                            cancel.recycle()
                        }
                        state = WAITREFER
                        // Returns without calling super, so children receive no more moves of this
                        // pull.
                        return true
                    }
                }
                if((startClose?.invoke() != false) && state == REFERSHING){
                    //第一次触摸时
                    if(firstVisY == 0f){
                        // Anchors by the current margin, so distanceY begins equal to the margin
                        // and the header then tracks the finger 1:1: with margin 0 the anchor is
                        // the touch point itself.
                        firstVisY = ev.y - (headView?.layoutParams as MarginLayoutParams).topMargin
                    }
                    var distanceY = ev.y - firstVisY
                    // Only upward drags inside (-headHeight, 0) move the header; a downward move
                    // resets the anchor and is consumed.
                    if(distanceY < 0 && distanceY > -headHeight){
                        setHeadMargin(distanceY.toInt())
                        return true
                    }else if(distanceY > 0){
                        firstVisY=0f
                        return true
                    }
                }
            }
            MotionEvent.ACTION_UP                         -> {
                // Only gestures that reached WAITREFER are consumed here; other releases reach the
                // children unchanged.
                if(state==WAITREFER){
                    //根据下拉距离决定是否刷新
                    resetState()
                    return true
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Clamps only from below at -headHeight, so a long pull can give a positive margin.
     * Reassigning layoutParams triggers the relayout.
     */
    private fun setHeadMargin(head: Int) {
        val ll = (headView?.layoutParams as MarginLayoutParams)
        if(head < -headHeight){
            ll.topMargin = -headHeight
        }else{
            ll.topMargin = head
        }
        headView?.layoutParams=ll
    }

    /**
     * 头部动画时长
     */
    private var autoTime=250L


    /**
     * Uses the same one-third threshold as the drag. Releasing at -30 with headHeight 150 gives
     * REFERSHING and animates -30 to 0; releasing at -100 gives NORMAL and animates to -150.
     * referData runs right away, while the animation is still playing.
     */
    private fun resetState() {
        val ll = (headView?.layoutParams as MarginLayoutParams)
        val hh = ll.topMargin
        state = if(hh > -headHeight/3)REFERSHING else NORMAL
        val end = if(state == REFERSHING) 0 else -headHeight
        ObjectAnimator.ofFloat(hh.toFloat(), end.toFloat()).setDuration(autoTime).apply {
            // The animated value is converted to text and parsed back before truncating to whole
            // pixels.
            addUpdateListener{ setHeadMargin(it.animatedValue.toString().toFloat().toInt()) }
            start()
        }
        if(state==REFERSHING){
            headProgressBar?.visibility=View.VISIBLE
            headTextView?.text="正在刷新"
            referData?.invoke()
        }
    }

    /**
     * 刷新状态
     */
    private var state=NORMAL
    /**
     * State codes compared against state; pulling is blocked while it equals REFERSHING.
     */
    companion object{
        /**
         * 初始状态
         */
        private const val NORMAL=1

        /**
         * 等待刷新状态
         */
        private const val WAITREFER=2
        /**
         * 正在刷新状态
         */
        private const val REFERSHING=3
    }


    fun setSelect() {

    }

    /**
     * 加载完成
     */
    fun loadFinish() {
        // Returning to NORMAL lets pulls start again; until this is called, a refreshing view only
        // allows pushing the header back up.
        state = NORMAL
        headTextView?.text="下拉刷新"
        headProgressBar?.visibility=View.GONE
        val ll = (headView?.layoutParams as MarginLayoutParams)
        // Animates from wherever the header is now, including a partly pushed-up margin, to fully
        // hidden.
        ObjectAnimator.ofFloat(ll.topMargin.toFloat(), -headHeight.toFloat()).setDuration(autoTime).apply {
            addUpdateListener{ setHeadMargin(it.animatedValue.toString().toFloat().toInt()) }
            start()
        }
    }
}
