/*
 * Builds a horizontal tab bar of up to five equal-width items, each inflated from item_bottom_navi
 * with an icon, a title, an unread badge and its own BottomNavigationBackgroundDrawable. Call init
 * first. It replaces any items, checks item 0 and reports position 0 to onSelectedListener, so set
 * the listener beforehand. Clicks only notify the listener and do not change the checked item. The
 * visual state changes through checkedIndex, which runs directly or from a bound ViewPager's page
 * selection. The badge methods read and write the badge text as the count.
 */
package com.melvabex.tidalhealth.widget.btmnavi

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.get
import androidx.viewpager.widget.ViewPager
import com.melvabex.common.util.AppUtil
import com.melvabex.common.util.CommonUtils
import com.melvabex.tidalhealth.R

/**
 * 底部tab栏
 */

class BottomNavigationView : LinearLayout {

    /**
     * Receives the tapped item's position. It is also called once with 0 at the end of init, even
     * when no items were added.
     */
    var onSelectedListener: ((position: Int) -> Unit)? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        orientation = HORIZONTAL
    }

    /**
     * @param humpW 凸起宽度
     * @param humpH 凸起高度
     * @param drawable 图标
     * @param titleColor 文字颜色
     * @param title 文字标题
     */
    @Throws(Throwable::class)
    fun init(
        humpW: Float,
        humpH: Float,
        drawable: ArrayList<Drawable>,
        titleColor: ColorStateList,
        title: ArrayList<String>
    ){
        // Clearing first lets init run again without leaving old items in the bar.
        if (childCount > 0) {
            removeAllViews()
        }
        val index = drawable.size
        // The icon and title lists must be the same size, with at most five entries. Otherwise
        // init throws a Throwable before any item is added.
        if (index != title.size) throw Throwable("不一致")
        if (index > 5) throw Throwable("最多五个")
        for (i in 0 until index) {
            // A throwaway LinearLayout parent with attachToRoot false gives the root view
            // LinearLayout params. Those params are replaced on the next lines.
            val item = LayoutInflater.from(context).inflate(
                R.layout.item_bottom_navi,
                LinearLayout(context),
                false
            )
            item.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            val txtParams = item.layoutParams as LinearLayout.LayoutParams
            // A weight of 1 on every item splits the bar's width evenly, for example 360px across
            // four items gives 90px each.
            txtParams.weight = 1f

            val background = BottomNavigationBackgroundDrawable()
            background.humpWidth = humpW
            background.humpHeight = humpH
            background.color = ContextCompat.getColor(item.context, R.color.base_window_bg_f2f2)
            background.backgroundColor = Color.parseColor("#FFFFFF")
            background.strokeWidth = CommonUtils.dip2px(item.context, 1f)

            item.background = background
            // The layout must declare iv_btm_icon as BottomNavigationImageView and tv_btm_text as
            // BottomNavigationTextView. checkedIndex looks both up by those types.
            item.findViewById<BottomNavigationImageView>(R.id.iv_btm_icon).setImageDrawable(drawable[i])
            item.findViewById<TextView>(R.id.tv_btm_text).setText(title[i])
            item.findViewById<TextView>(R.id.tv_btm_text).setTextColor(titleColor)
            item.setOnClickListener { onSelectedListener?.invoke(i) }
            addView(item)
        }
        checkedIndex(0)
        onSelectedListener?.invoke(0)
    }

    /**
     * The index must be a valid child position.
     */
    fun setDrawable(index: Int, drawable: Drawable) {
        this@BottomNavigationView.getChildAt(index).findViewById<BottomNavigationImageView>(R.id.iv_btm_icon).setImageDrawable(
            drawable
        )
    }

    fun setText(index: Int, text: String) {
        this@BottomNavigationView.getChildAt(index).findViewById<TextView>(R.id.tv_btm_text).setText(text)
    }

    fun checkedIndex(index: Int) {
        // Exactly the item at index gets all three views checked, and every other item is
        // unchecked. An index outside 0 until childCount unchecks everything.
        for (i in 0 until childCount) {
            getChildAt(i).findViewById<BottomNavigationImageView>(R.id.iv_btm_icon).checked = i == index
            getChildAt(i).findViewById<BottomNavigationTextView>(R.id.tv_btm_text).checked = i == index
            val background = getChildAt(i).background
            if (background != null) {
                (background as BottomNavigationBackgroundDrawable).setChecked(i == index)
            }
        }
    }

    fun bindViewPager(vp: ViewPager) {
        vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Only page selection updates the bar, and onSelectedListener is not called here.
            override fun onPageSelected(position: Int) {
                checkedIndex(position)
            }

        })
    }

    /**
     * 设置消息数量
     * */
    fun setTipNum(pos: Int, num: Int) {
        // Out-of-range positions are ignored here and in the other badge methods.
        if (pos >= 0 && pos < this.childCount) {
            val tvTip = this.get(pos).findViewById<TextView>(R.id.tv_btm_tip)
            tvTip.text = num.toString()
            if (num == 0) {
                // INVISIBLE hides the badge but keeps its space, so the item layout does not
                // shift. The text is still set to "0".
                tvTip.visibility = View.INVISIBLE
            } else {
                tvTip.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 新增消息
     * */
    fun addTipNum(pos: Int) {
        if (pos >= 0 && pos < this.childCount) {
            val tvUnread = this.get(pos).findViewById<TextView>(R.id.tv_btm_tip)
            val unReadStr = tvUnread.text.toString()
            // The current badge text is the count. Unparseable text counts as 0, so "3" becomes
            // "4" and empty becomes "1".
            val nowUnread = (AppUtil.parseInt(unReadStr) ?: 0) + 1
            tvUnread.text = nowUnread.toString()
            tvUnread.visibility = View.VISIBLE
        }
    }

    /**
     * 获取消息
     * */
    fun getTimNum(pos: Int): Int {
        if (pos >= 0 && pos < this.childCount) {
            val tvUnread = this.get(pos).findViewById<TextView>(R.id.tv_btm_tip)
            val unReadStr = tvUnread.text.toString()
            // Returns 0 for an out-of-range position or text that cannot be parsed.
            return AppUtil.parseInt(unReadStr) ?: 0
        }
        return 0
    }
}
