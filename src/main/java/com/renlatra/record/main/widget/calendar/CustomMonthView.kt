package com.renlatra.record.main.widget.calendar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.RectF
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.MonthView

/**
 * Month grid cell that draws only current-month days; days from adjacent months are left blank,
 * and all drawing is delegated to CustomViewHelper.
 */
class CustomMonthView(context: Context) : MonthView(context) {
    private var mCustomViewHelper: CustomViewHelper? =
        CustomViewHelper(context, mCurMonthTextPaint, mOtherMonthTextPaint)


    override fun onPreviewHook() {
    }
    /**
     * 开始绘制
     */
    /**
     * @param canvas    canvas
     * @param calendar  被绘制的item日历
     * @param x         有效绘制区域Rect的left
     * @param y         有效绘制区域Rect的top
     * @param hasScheme 是否含有标记
     * @param isSelected 是否被选中
     */
    override fun onDrawText(canvas: Canvas, calendar: Calendar, x: Int, y: Int, hasScheme: Boolean, isSelected: Boolean) {
        // Reset to the default text color first, because the helper recolors this shared paint per
        // scheme and the last color would otherwise carry into the next cell.
        mCurMonthTextPaint.setColor(Color.parseColor("#1E1E1E"))
        if (calendar.isCurrentMonth) {
            // Order matters: the background block goes first, then the selection outline over it,
            // then the date number and bottom text on top.
            val blockRect: RectF? = mCustomViewHelper?.getBlockRect(x, y, mItemWidth, mItemHeight)
            var bottomText: String? = mCustomViewHelper?.setPaintAndCanvasBg(calendar, blockRect, canvas, mItemWidth, x.toFloat())
            mCustomViewHelper?.canvasSelectLine(calendar, blockRect, canvas, isSelected)
            mCustomViewHelper?.canvasDateNumber(calendar, blockRect, canvas, bottomText)
            return
        }


    }

    /**
     * 使用标记的item会调用这个方法
     *
     * @param canvas   canvas
     * @param calendar 被绘制的item日历
     * @param x        有效绘制区域Rect的left
     * @param y        有效绘制区域Rect的top
     */
    override fun onDrawScheme(canvas: Canvas, calendar: Calendar, x: Int, y: Int): Unit{
    }

    /**
     * 绘制选中的日子
     *
     * @param canvas     canvas
     * @param calendar   日历日历calendar
     * @param x          日历Card x起点坐标
     * @param y          日历Card y起点坐标
     * @param hasScheme  是否是标记的日期
     */
    override fun onDrawSelected(canvas: Canvas, calendar: Calendar, x: Int, y: Int,
                                 hasScheme: Boolean): Boolean { return true}

}
