/*
 * Compound card view that inflates its own layout and recolours itself by a type code passed to
 * setData. Type 0 uses the green background, 1 uses the red one and shows the warning icon, and
 * any other value uses the gray one. Taps on the warning icon are forwarded to the listener set
 * through setOnWarnClickListener, and state reports the last type.
 */
package com.renlatra.record.analyse.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.renlatra.record.R

/**
 * 卡片视图：绿色底为正常，红色底+感叹号为异常，其他为灰色底
 */
class PeriodCardView(context: Context, attrs: AttributeSet) :ConstraintLayout(context, attrs){

    /**
     * Stays -1 until setData runs, so state reads -1 on a card that was never filled.
     */
    private var mType = -1
    private val mView: View
    private var tvLabel: TextView? = null
    private var tvState: TextView? = null
    private var imgWarn: ImageView? = null
    private var imgBg: ImageView? = null

    private var mOnWarnClickListener: OnWarnClickListener? = null
    init {
        // With attachToRoot true, the layout's children are added to this card, so the lookups
        // below search inside it.
        mView = LayoutInflater.from(context)
            .inflate(R.layout.analyse_period_card, this, true)
        tvLabel = mView.findViewById(R.id.tv_label)
        tvState = mView.findViewById(R.id.tv_state)
        imgWarn = mView.findViewById(R.id.img_warn)
        imgBg = mView.findViewById(R.id.img_bg)
        imgWarn?.let {
            // The listener is read at tap time, so it may be set after construction; when none is
            // set, a tap does nothing.
            it.setOnClickListener {
                mOnWarnClickListener?.onClick()
            }
        }
    }

    /**
     * 设置样式
     * @param label 显示标签
     * @param stateDesc 描述
     * @param type 0 正常(绿色) 1 告警(红色) 其他 灰色
     */
    fun setData(label:String,stateDesc:String,type:Int){
        mType = type
        tvLabel?.text = label
        tvState?.text = stateDesc
        imgWarn?.visibility = if(type==1) View.VISIBLE else View.GONE
        when (type) {
            0 ->{
                imgBg?.setBackgroundResource(R.drawable.ananlyse_shape_period_card_green)
            }
            1 ->{
                imgBg?.setBackgroundResource(R.drawable.ananlyse_shape_period_card_red)
            }
            else ->{
                imgBg?.setBackgroundResource(R.drawable.ananlyse_shape_period_card_gray)
            }
        }
    }

    val state: Int get() = mType

    fun setOnWarnClickListener(onWarnClickListener: OnWarnClickListener){
        mOnWarnClickListener = onWarnClickListener
    }
    interface OnWarnClickListener{
        fun onClick()
    }
}
