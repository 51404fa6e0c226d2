/*
 * Draws a row of overlapping round avatars from image URLs, rebuilding its children on every
 * setHeadData call.
 */
package com.renlatra.knowledge.ui.weight

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.renlatra.base.ktx.dp
import com.renlatra.base.ktx.image
import com.renlatra.knowledge.R
import de.hdodenhof.circleimageview.CircleImageView

class StackOverHeadView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle) {

    fun setHeadData(headList: List<String>?, roomPersonNum: Int, showCount: Int = 5) {
        // Clearing first keeps repeated calls from stacking duplicates; a null list leaves the
        // view empty.
        removeAllViews()
        var leftMar = 0
        // Draws no more than the smallest of showCount, roomPersonNum and the list size: 7 URLs
        // with roomPersonNum 3 gives 3 avatars.
        headList?.forEachIndexed { index, s ->
            if (index < showCount && index < roomPersonNum) {
                val headImgView = CircleImageView(context)
                headImgView.setBorderColor(Color.parseColor("#FFFFFF"))
                headImgView.setBorderWidth(1.dp.toInt())
                val layoutParams = LayoutParams(20.dp.toInt(), 20f.dp.toInt())
                layoutParams.setMargins(leftMar, 0, 0, 0)
                // 网络请求更新
                Glide.with(this).load(s.image)
                    .placeholder(R.drawable.know_ic_default_head_img)
                    .error(R.drawable.know_ic_default_head_img).into(headImgView)
                addView(headImgView, layoutParams)
                // Each 20dp avatar starts 16dp after the previous one, so neighbours overlap by
                // 4dp and later ones draw on top.
                leftMar += 16f.dp.toInt()
            }
        }
    }
}
