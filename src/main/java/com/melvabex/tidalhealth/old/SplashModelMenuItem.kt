/*
 * Compound view that inflates layout_splash_model_item, binds its icon, title and description
 * views, and fills them from the SplashModelMenuItem XML attributes. customAttr writes to the
 * lateinit views set in inflateView, so inflateView must have run first.
 */
package com.melvabex.tidalhealth.old

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import com.melvabex.tidalhealth.R
import com.renlatra.mine.view.SimpleBaseCustomizeConstraint

class SplashModelMenuItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SimpleBaseCustomizeConstraint(context, attrs, defStyleAttr) {

    override fun getLayoutResource(): Int {
        return R.layout.layout_splash_model_item
    }

    override fun getStyleableResource(): IntArray {
        return R.styleable.SplashModelMenuItem
    }

    lateinit var iv_icon: ImageView
    lateinit var tv_title: TextView
    lateinit var tv_desc: TextView
    override fun inflateView() {
        iv_icon = findViewById<ImageView>(R.id.iv_icon)

        tv_title = findViewById<TextView>(R.id.tv_title)
        tv_desc = findViewById<TextView>(R.id.tv_desc)
        isSelected = false
    }

    override fun customAttr(typedArray: TypedArray?) {
        // A null typedArray leaves the views unchanged.
        typedArray?.apply {
            // Indices are positions in the SplashModelMenuItem styleable: 1 gives the icon
            // resource (0 when unset), 2 gives the title and 0 gives the description.
            iv_icon.setImageResource(getResourceId(1, 0))
            tv_title.text = getString(2)
            tv_desc.text = getString(0)
        }
    }
}
