package com.renlatra.record.main.widget.calendar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.WeekView

/**
 * Week row of the calendar; every cell is drawn in onDrawText through CustomViewHelper, so
 * selection and scheme hooks stay empty.
 */
class CustomWeekView

/**
 * @param context   上下文
 */
(context: Context) : WeekView(context) {
    private var mCustomViewHelper: CustomViewHelper? = null
    /**
     * 画选中的日期
     *
     * @param canvas    canvas
     * @param calendar  日历日历calendar
     * @param x         日历Card x起点坐标
     * @param hasScheme hasScheme 是否是标记的日期
     * @return true 则绘制onDrawScheme
     */
    override fun onDrawSelected(
        canvas: Canvas,
        calendar: Calendar,
        x: Int,
        hasScheme: Boolean
    ): Boolean {
        // Returning true lets the base view go on to call onDrawScheme, which draws nothing here.
        return true
    }

    /**
     * 绘制文本
     *
     * @param canvas     canvas
     * @param calendar   日历日历calendar
     * @param x          日历Card x起点坐标
     * @param hasScheme  是否是标记的日期
     * @param isSelected 是否选中
     */
    protected override fun onDrawText(
        canvas: Canvas,
        calendar: Calendar,
        x: Int,
        hasScheme: Boolean,
        isSelected: Boolean
    ) {
        // Reset each cell because the helper shares this paint and may recolour it for the
        // previous cell.
        mCurMonthTextPaint.setColor(Color.parseColor("#1E1E1E"))
        // Days outside the current month are left blank: no background, line or number.
        if (calendar.isCurrentMonth) {
            // Helper calls are null-safe, but the helper is set in init, so in practice they
            // always run.
            val rect = mCustomViewHelper?.getBlockRect(x, y.toInt(), mItemWidth, mItemHeight)
            // 设置背景颜色
            val colorString: String? = mCustomViewHelper?.setPaintAndCanvasBg(calendar, rect, canvas, mItemWidth, x.toFloat())
            // 绘制中间线条
            mCustomViewHelper?.canvasSelectLine(calendar, rect, canvas, isSelected)
            //绘制日期字符串
            mCustomViewHelper?.canvasDateNumber(calendar, rect, canvas, colorString)
        }
    }

    protected override fun onPreviewHook() {
    }

    protected override fun onDrawScheme(canvas: Canvas, calendar: Calendar, x: Int) {
    }

    // Built in init so the helper holds the paints the base WeekView already created.
    init {
        mCustomViewHelper = CustomViewHelper(context, mCurMonthTextPaint, mOtherMonthTextPaint)
    }
}
