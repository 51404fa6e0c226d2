/*
 * Custom layout that inflates the tv_qq, tv_wx and tv_wb login buttons, marks the one used last,
 * and reports taps as type codes. Both constructors run initView. It reads the saved login type
 * through ThirdUtils, puts the ic_last_type marker on the matching button, then wires each button
 * to the listener with code 3, 4 or 5. setThirdClickListener must be called before any button is
 * tapped. The agreement flag is only stored and returned for the host to check.
 */
package com.renlatra.login.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.renlatra.login.R
import com.renlatra.login.third.ThirdUtils

class ThirdView : LinearLayout {
    /**
     * lateinit: a tap before setThirdClickListener throws UninitializedPropertyAccessException.
     */
    private lateinit var listener: ThirdClickListener
    /**
     * Nothing in this view reads this flag; callers set and read it through setIsAgree and
     * isAgree.
     */
    private var agreePriva: Boolean = false

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initView()
    }

    constructor(context: Context) : super(context) {
        initView()
    }

    fun setThirdClickListener(listener: ThirdClickListener) {
        this.listener = listener
    }

    fun setIsAgree(agree: Boolean) {
        agreePriva = agree
    }

    fun isAgree(): Boolean {
        return agreePriva
    }

    private fun initView() {
        View.inflate(context, R.layout.custom_login_layout, this)

        // One marker drawable, shown under whichever button matches the saved login type.
        val drawableLast = context.resources.getDrawable(R.mipmap.ic_last_type)
        drawableLast.setBounds(0, 0, drawableLast.minimumWidth, drawableLast.minimumHeight)

        // Only 3, 4 and 5 are handled. Any other stored value, including the default 0, leaves
        // every button without the marker.
        when (ThirdUtils.getLoginType(context, ThirdUtils.SP_LOGIN_TYPE, 0)) {
            3 -> {
                //qq
                val drawable = context.resources.getDrawable(R.mipmap.ic_login_qq)
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                // Argument order is left, top, right, bottom, so the button's own icon sits on top
                // and the marker below it.
                findViewById<TextView>(R.id.tv_qq).setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, drawableLast)
            }
            4 -> {
                //wx
                val drawable = context.resources.getDrawable(R.mipmap.ic_login_wx)
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                findViewById<TextView>(R.id.tv_wx).setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, drawableLast)
            }
            5 -> {
                //wb
                val drawable = context.resources.getDrawable(R.mipmap.ic_login_wb)
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                findViewById<TextView>(R.id.tv_wb).setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, drawableLast)
            }
        }

        // These codes match the saved login types above: 3 for tv_qq, 4 for tv_wx, 5 for tv_wb.
        findViewById<TextView>(R.id.tv_qq).setOnClickListener {
            listener.onClickListener(3)
        }
        findViewById<TextView>(R.id.tv_wx).setOnClickListener {
            listener.onClickListener(4)
        }
        findViewById<TextView>(R.id.tv_wb).setOnClickListener {
            listener.onClickListener(5)
        }

    }

    interface ThirdClickListener {
        //3为qq；4为微信；5为微博
        fun onClickListener(type: Int)
    }

}
