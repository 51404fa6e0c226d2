/*
 * Paints one current-month day cell of the calendar. getBlockRect first gives a square block
 * inside the item area. setPaintAndCanvasBg reads the day's schemes, fills the block background,
 * recolours the paints and returns the label for the bottom of the cell. canvasSelectLine then
 * outlines a selected day, and canvasDateNumber draws the day number (or "今") and that label, with
 * an icon or triangle for some labels. The calls must run in that order, because the colours set
 * on the shared paints in the second step are what the later steps draw with.
 */
package com.renlatra.record.main.widget.calendar

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Typeface
import com.haibin.calendarview.Calendar
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.renlatra.record.R
import com.renlatra.record.main.ui.MainRecordFragmentV3
import com.xn.utils.DensityUtil
import java.time.LocalDate

/**
 * The two text paints belong to the caller and are changed in place. Their typeface, colour and
 * size changes remain on the caller's paints after each call.
 */
class CustomViewHelper(val context: Context, private val mCurMonthTextPaint: Paint, private val mOtherMonthTextPaint: Paint) {
    private val mSchemeBgPaint: Paint = Paint()
    private var mBottomTextPaint: Paint = Paint()
    private val mSelectedDayPaint: Paint = Paint()
    /**
     * Sizes are converted from dp once, at construction. For example, blockMargin at density 3 is
     * 15 px.
     */
    private val blockRadius = QMUIDisplayHelper.dp2px(context, 4)
    private val blockMargin = QMUIDisplayHelper.dp2px(context, 5)
    private val blockSelectMargin = QMUIDisplayHelper.dp2px(context, 3)
    private val blockSelectLineWidth = QMUIDisplayHelper.dp2px(context, 2)
    private val bottomTextMargin = QMUIDisplayHelper.dp2px(context, 3)
    private val ovulationSize = QMUIDisplayHelper.dp2px(context, 7)
    private val pregnancySize = QMUIDisplayHelper.dp2px(context, 5)
    /**
     * Today is read once. Every later "not after today" check uses the date on which this helper
     * was built.
     */
    private val mToDayLocalDate: LocalDate = LocalDate.now()
    private var mToDayCalendar: Calendar? = null
    private var ovulationImage: Bitmap? = null

    init {
        // Colour int 0 is fully transparent, so any text drawn with the other-month paint cannot
        // be seen.
        mOtherMonthTextPaint!!.setColor(0)
        mOtherMonthTextPaint!!.setTypeface(
            Typeface.createFromAsset(
                context!!.assets,
                "font/DINAlternateBold.ttf"
            )
        )
        mOtherMonthTextPaint!!.setFakeBoldText(false)

        mCurMonthTextPaint!!.setTypeface(
            Typeface.createFromAsset(
                context!!.assets,
                "font/DINAlternateBold.ttf"
            )
        )
        mCurMonthTextPaint!!.setFakeBoldText(false)

        mSchemeBgPaint.isAntiAlias = true
        mSchemeBgPaint.style = Paint.Style.FILL
        mBottomTextPaint.setTypeface(
            Typeface.createFromAsset(
                context!!.assets,
                "font/PoppinsMedium.ttf"
            )
        )
        // This size is converted without the context, unlike the other dp values, which go through
        // the context.
        mBottomTextPaint.setTextSize(QMUIDisplayHelper.dpToPx(8).toFloat())

        mSelectedDayPaint.isAntiAlias = true
        mSelectedDayPaint.style = Paint.Style.STROKE
        mSelectedDayPaint.strokeWidth = blockSelectLineWidth.toFloat()


        // Only year, month and day are set, so compareTo against a drawn day splits days into
        // up-to-today (result <= 0) and later days.
        mToDayCalendar = Calendar()
        mToDayCalendar?.year = mToDayLocalDate.year
        mToDayCalendar?.month = mToDayLocalDate.monthValue
        mToDayCalendar?.day = mToDayLocalDate.dayOfMonth

        // The bitmap is decoded once and may be null; canvasDateNumber checks it before drawing
        // the ovulation icon.
        ovulationImage = BitmapFactory.decodeResource(context!!.resources,
        R.mipmap.record_ic_calendar_ovulation)
    }

    /**
     * Every scheme of the day is visited in order. Each matching branch draws its own background,
     * so two matching schemes stack their fills, and the last one's colours and label win. Scheme
     * strings that no branch matches change nothing. A day without schemes, or a null block,
     * returns "" and draws nothing.
     */
    fun setPaintAndCanvasBg(calendar: Calendar, blockRect: RectF?, canvas: Canvas, mItemWidth:Int, x: Float): String? {
        var bottomText: String? = ""
        if (blockRect == null) { return bottomText }
        calendar.schemes?.forEach {
            when (it.scheme) {
                "排卵期", "预测排卵期" -> {
                    mBottomTextPaint.setColor(Color.parseColor("#9D79CE"))
                    mCurMonthTextPaint.setColor(Color.parseColor("#9D79CE"))
                    mSchemeBgPaint.setColor(Color.parseColor("#F5EEFF"))
                    canvas!!.drawRoundRect(blockRect,
                        blockRadius.toFloat(), blockRadius.toFloat(), mSchemeBgPaint)
                    bottomText = "高易孕"
                }
                "极高易孕" -> {
                    mBottomTextPaint.setColor(Color.parseColor("#9D79CE"))
                    mCurMonthTextPaint.setColor(Color.parseColor("#9D79CE"))
                    mSchemeBgPaint.setColor(Color.parseColor("#F5EEFF"))
                    canvas!!.drawRoundRect(blockRect,
                        blockRadius.toFloat(), blockRadius.toFloat(), mSchemeBgPaint)
                    bottomText = "极高易孕"
                }
                "月经期", "预测经期" -> {
                    // Only an actual "月经期" day on or before today gets the solid fill and the
                    // fixed label. Predicted days and future days take the lighter fill, and their
                    // label comes from the scheme's other text.
                    if (it.scheme != "预测经期" && calendar.compareTo(mToDayCalendar) <= 0) {
                        mBottomTextPaint.setColor(Color.parseColor("#FFFFFF"))
                        mCurMonthTextPaint.setColor(Color.parseColor("#FFFFFF"))
                        mSchemeBgPaint.setColor(Color.parseColor("#FF5064"))
                        canvas!!.drawRoundRect(blockRect,
                            blockRadius.toFloat(), blockRadius.toFloat(), mSchemeBgPaint)
                        bottomText = "大姨妈"
                    } else {
                        // A missing other text gives "", and canvasDateNumber then draws no bottom
                        // label.
                        bottomText = it.other ?: ""
                        mBottomTextPaint.setColor(Color.parseColor("#FF5064"))
                        mCurMonthTextPaint.setColor(Color.parseColor("#FF5064"))
                        mSchemeBgPaint.setColor(Color.parseColor("#FFF3F4"))
                        canvas!!.drawRoundRect(blockRect,
                            blockRadius.toFloat(), blockRadius.toFloat(), mSchemeBgPaint)
                    }
                }
                "经前期" -> {
                    // The pre-period schemes only recolour the number. They draw no background and
                    // leave any earlier label in place.
                    mCurMonthTextPaint.setColor(Color.parseColor("#DD9577"))
                }
                "预测经前期" -> {
                    mCurMonthTextPaint.setColor(Color.parseColor("#DD9577"))
                }
                "排卵日" -> {
                    mBottomTextPaint.setColor(Color.parseColor("#9D79CE"))
                    mCurMonthTextPaint.setColor(Color.parseColor("#9D79CE"))
                    mSchemeBgPaint.setColor(Color.parseColor("#F5EEFF"))
                    canvas!!.drawRoundRect(blockRect, blockRadius.toFloat(), blockRadius
                        .toFloat(), mSchemeBgPaint)
                    // This label also selects the ovulation-icon layout in canvasDateNumber.
                    bottomText = "排卵日"
                }
                "预测排卵日" -> {
                    mBottomTextPaint.setColor(Color.parseColor("#9D79CE"))
                    mCurMonthTextPaint.setColor(Color.parseColor("#9D79CE"))
                    mSchemeBgPaint.setColor(Color.parseColor("#F5EEFF"))
                    canvas!!.drawRoundRect(blockRect, blockRadius.toFloat(), blockRadius
                        .toFloat(), mSchemeBgPaint)
                    bottomText = "排卵日"
                }
                "安全期" -> {
                    mCurMonthTextPaint.setColor(Color.parseColor("#82C572"))
                }
                "预测安全期" -> {
                    mCurMonthTextPaint.setColor(Color.parseColor("#82C572"))
                }
                "低易孕" -> {
                    mBottomTextPaint.setColor(Color.parseColor("#9D79CE"))
                    mCurMonthTextPaint.setColor(Color.parseColor("#9D79CE"))
                    mSchemeBgPaint.setColor(Color.parseColor("#F5EEFF"))
                    canvas!!.drawRoundRect(blockRect,
                        blockRadius.toFloat(), blockRadius.toFloat(), mSchemeBgPaint)
                    bottomText = "低易孕"
                }
                "孕早期" -> {
                    // The pregnancy branches take their label from other. canvasDateNumber draws
                    // the triangle marker only when that text equals "孕早期", "孕中期" or "孕晚期"
                    // exactly.
                    bottomText = it?.other ?: ""
                    mBottomTextPaint.setColor(Color.parseColor("#FFFFC000"))
                    mCurMonthTextPaint.setColor(Color.parseColor("#FF1E1E1E"))
                    mSchemeBgPaint.setColor(Color.parseColor("#FFFFF9EB"))
                    canvas!!.drawRoundRect(blockRect,
                        blockRadius.toFloat(), blockRadius.toFloat(), mSchemeBgPaint)

                }
                "孕中期" -> {
                    bottomText = it?.other ?: ""
                    mBottomTextPaint.setColor(Color.parseColor("#FFFF8593"))
                    mCurMonthTextPaint.setColor(Color.parseColor("#FF1E1E1E"))
                    mSchemeBgPaint.setColor(Color.parseColor("#FFFFF6F7"))
                    canvas!!.drawRoundRect(blockRect,
                        blockRadius.toFloat(), blockRadius.toFloat(), mSchemeBgPaint)

                }
                "孕晚期" -> {
                    bottomText = it?.other ?: ""
                    mBottomTextPaint.setColor(Color.parseColor("#FF7CB9FF"))
                    mCurMonthTextPaint.setColor(Color.parseColor("#FF1E1E1E"))
                    mSchemeBgPaint.setColor(Color.parseColor("#FFF4F8FD"))
                    canvas!!.drawRoundRect(blockRect,
                        blockRadius.toFloat(), blockRadius.toFloat(), mSchemeBgPaint)
                }
                "健康记录" -> {
                    // other holds comma-separated numbers, and each number is used as a key into
                    // MainRecordFragmentV3.mHealthImages. Empty entries are skipped but still use
                    // up a slot, because index keeps counting.
                    var list: List<String>? =  it?.other?.split(",")
                    if (list?.size ?: 0 > 0) {
                        var margin = DensityUtil.dip2px(context, 0.7f)
                        var itemWidth = 0
                        var startX = 0f
                        // At most three icons are laid out. Any entries after the first three are
                        // dropped.
                        if ((list?.size ?: 0) > 3) { list = list?.subList(0, 3) } // 多于3个时只取前面3个
                        list?.forEachIndexed { index, item ->
                            if (item.isNotEmpty()) {
                                val bitmap = MainRecordFragmentV3.mHealthImages[item.toInt() ]
                                bitmap?.let { bm->
                                    if (itemWidth == 0) {
                                        // Slot width comes from the first icon found, so every
                                        // icon is spaced as if it were that wide. Example: bitmap
                                        // 30 px and margin 2 give a slot of 34; three slots take
                                        // 102, and with an item width of 150 and x 0, startX is
                                        // (150 - 102) / 2 = 24.
                                        itemWidth = margin * 2 + bm.width
                                        startX = x + (mItemWidth - list!!.size * itemWidth) / 2
                                    }
                                    // The icons hang from the block top, inset by blockMargin, and
                                    // do not change the returned label.
                                    canvas.drawBitmap(bm, startX + margin + itemWidth * index,
                                        blockRect.top + blockMargin, mCurMonthTextPaint)
                                }
                            }
                        }
                    }
                }
            }
        }
        return bottomText
    }

    /**
     * Draws nothing unless the day is selected and a block exists.
     */
    fun canvasSelectLine(
        calendar: Calendar,
        blockRect: RectF?,
        canvas: Canvas,
        isSelected: Boolean
    ) {
        if (blockRect == null) {
            return
        }
        if (isSelected) {
            mSelectedDayPaint.setColor(Color.parseColor("#FF5064"))
            // Colour and width are reset on every selected call, because an earlier call may have
            // left the paint white and half width.
            mSelectedDayPaint.setStrokeWidth(blockSelectLineWidth.toFloat())
            var isLunarMonth = false
            calendar.schemes?.forEach {
                // startsWith also matches any longer scheme that begins with "月经期". The today
                // check matches the one that gives the solid fill in setPaintAndCanvasBg.
                if (it.scheme?.startsWith("月经期") == true && calendar.compareTo(mToDayCalendar) <= 0) {
                    mSelectedDayPaint.strokeWidth = blockSelectLineWidth.toFloat() / 2
                    mSelectedDayPaint.setColor(Color.parseColor("#FFFFFF"))
                    isLunarMonth = true
                }
            }
            // On a solid period fill, the outline is inset by blockSelectMargin so it sits inside
            // the fill. Otherwise it lies on the block edge.
            var rf = RectF(blockRect.left + if (isLunarMonth) blockSelectMargin else 0
                , blockRect.top + if (isLunarMonth) blockSelectMargin else 0
                , blockRect.right - if (isLunarMonth) blockSelectMargin else 0
                , blockRect.bottom - if (isLunarMonth) blockSelectMargin else 0)
            canvas.drawRoundRect(rf
                , blockRadius.toFloat()
                , blockRadius.toFloat()
                , mSelectedDayPaint)
        }
    }

    /**
     * Expects setPaintAndCanvasBg to have run already for this day, since the number's colour and
     * the label's colour come from the paints it set.
     */
    fun canvasDateNumber(calendar: Calendar?, blockRect: RectF?, canvas: Canvas?, bottomText: String?) {
        if (blockRect == null) { return }

        // 根据字体度量从底部计算日期文字的基线
        val baseline = blockRect.bottom - mCurMonthTextPaint.fontMetricsInt.run {
            (blockRect.height() - bottom + top) / 2 + bottom
        } - 2

        // Today is drawn as "今" at 15 sp, and other days as the number at 18 sp. Both paints are
        // resized each time, so no earlier size carries over.
        if (calendar != null && calendar.isCurrentDay) {
            mCurMonthTextPaint.textSize = QMUIDisplayHelper.sp2px(context, 15).toFloat()
            mOtherMonthTextPaint.textSize = QMUIDisplayHelper.sp2px(context, 15).toFloat()
            canvas?.drawText("今", blockRect.centerX(), baseline,
                if (calendar.isCurrentMonth) mCurMonthTextPaint else mOtherMonthTextPaint)
        } else {
            mCurMonthTextPaint.textSize = QMUIDisplayHelper.sp2px(context, 18).toFloat()
            mOtherMonthTextPaint.textSize = QMUIDisplayHelper.sp2px(context, 18).toFloat()
            canvas?.drawText((calendar?.day).toString(), blockRect.centerX(), baseline,
                if (calendar != null && calendar.isCurrentMonth) mCurMonthTextPaint else mOtherMonthTextPaint)
        }

        // Only a non-empty label reaches this part; a null or "" label leaves just the number.
        if (bottomText != null && bottomText.isNotEmpty()) {
            /**
             * 从底部计算基线
             */
            val textBaseline = blockRect.bottom - mBottomTextPaint.fontMetricsInt.bottom - bottomTextMargin
            //绘制 底部文字
            if (bottomText == "排卵日" && ovulationImage != null) {
                /**
                 * 绘制排卵日标记需要计算文字长度 图片大小以及位置
                 */
                val textHeight = mBottomTextPaint!!.getFontMetrics().bottom - mBottomTextPaint!!.getFontMetrics().top
                // The width includes the icon, so icon and text are centred together. Example:
                // block 60, text 30 and icon 21 give textWidth 51 and divWidth 4.5. The icon spans
                // left+4.5 to left+25.5, and the right-aligned text ends at right-4.5.
                val textWidth = mBottomTextPaint!!.measureText(bottomText) + ovulationSize
                val divWidth = (blockRect.width() - textWidth) / 2
                //初始化绘制文字的坐标轴  矫正左边左右中心
                mBottomTextPaint!!.setTextAlign(Paint.Align.RIGHT)
                // Text alignment stays on the paint, so each branch sets its own before drawing.
                canvas?.drawText(bottomText, blockRect.right - divWidth, textBaseline, mBottomTextPaint)
                // The icon is centred vertically within the label's font height, above
                // bottomTextMargin.
                val drf =
                    RectF(blockRect.left + divWidth, blockRect.bottom - bottomTextMargin - ovulationSize - (textHeight - ovulationSize) / 2,
                        blockRect.left + divWidth + ovulationSize, blockRect.bottom - bottomTextMargin - (textHeight - ovulationSize) / 2)
                canvas?.drawBitmap(ovulationImage!!, null, drf, mCurMonthTextPaint)

            } else if (bottomText == "孕早期") {
                /**
                 * 绘制孕早期标记需要计算文字长度 三角形大小以及位置
                 */
                canvasPregnancyText(blockRect, canvas, bottomText, textBaseline, "#FFFFC000")
            } else if (bottomText == "孕中期") {
                /**
                 * 绘制孕中期标记需要计算文字长度 三角形大小以及位置
                 */
                canvasPregnancyText(blockRect, canvas, bottomText, textBaseline, "#FFFF8593")
            } else if (bottomText == "孕晚期") {
                /**
                 * 绘制孕晚期标记需要计算文字长度 三角形大小以及位置
                 */
                canvasPregnancyText(blockRect, canvas, bottomText, textBaseline, "#FF7CB9FF")

            } else {
                // All other labels are centred under the number.
                mBottomTextPaint!!.setTextAlign(Paint.Align.CENTER)
                canvas?.drawText(bottomText, blockRect.centerX(), textBaseline, mBottomTextPaint)
            }
        }

    }

    /**
     * Draws the label left-aligned, with a small triangle pointing right just after it. The pair
     * is centred in the block, with an extra 4 px gap between text and triangle.
     */
    private fun canvasPregnancyText(
        blockRect: RectF,
        canvas: Canvas?,
        bottomText: String,
        textBaseline: Float,
        textColor: String
    ) {
        val textHeight = mBottomTextPaint!!.getFontMetrics().bottom - mBottomTextPaint!!.getFontMetrics().top
        val textWidth = mBottomTextPaint!!.measureText(bottomText) + pregnancySize
        // The added 4 px is the text-to-triangle gap. Example: block 60, text 30 and size 15 give
        // (60 - 45 + 4) / 2 = 9.5 on the left.
        val divWidth = (blockRect.width() - textWidth + 4) / 2
        //初始化绘制文字的坐标轴  矫正左边左右中心
        mBottomTextPaint!!.setTextAlign(Paint.Align.LEFT)
        canvas?.drawText(
            bottomText,
            blockRect.left + divWidth,
            textBaseline,
            mBottomTextPaint
        )
        /**
         * 文字颜色另行配置  这里先使用默认值更改颜色
         */
        mBottomTextPaint?.setColor(Color.parseColor(textColor))
        /**
         * 绘制等腰三角形、
         * 初始化一个Path对象cPath
         */
        val cPath = Path()
        /**
         * 设置绘制三角形的三个点
         */
        val ty = blockRect.bottom - bottomTextMargin - pregnancySize - (textHeight - pregnancySize) / 2
        // ty and by bound a pregnancySize-tall band, centred within the label's font height.
        val by = blockRect.bottom - bottomTextMargin - (textHeight - pregnancySize) / 2

        // The vertical edge sits 4 px after the text's end, and the tip is pregnancySize further
        // right at half the band's height.
        cPath.moveTo(blockRect.left + divWidth + mBottomTextPaint.measureText(bottomText)
            + 4, ty)// 上顶点
        cPath.lineTo(blockRect.left + divWidth + mBottomTextPaint.measureText(bottomText)
            + 4, by)// 左侧顶点
        cPath.lineTo(blockRect.left + divWidth + mBottomTextPaint.measureText(bottomText)
            + pregnancySize + 4, by - (by - ty) / 2)// 右侧顶点
        cPath.close() // 封闭

        // The paint keeps its default fill style, so the triangle is filled, not outlined.
        canvas?.drawPath(cPath, mBottomTextPaint)
    }

    /**
     * Insets the item area by half of blockMargin on each side, then trims the longer side equally
     * so the block is square and centred. Example: a 150 x 120 item at 0,0 with margin 15 gives
     * 7.5, 7.5, 143, 113. Trimming the width by 15 on each side then gives a square 105.5 wide,
     * from 22.5 to 128.
     */
    fun getBlockRect(x: Int, y: Int, mItemWidth: Int, mItemHeight: Int): RectF {
        // Left and top subtract half the margin as a float, while right and bottom use integer
        // division. With an odd margin the two sides therefore differ by half a pixel.
        var rectF = RectF(x + blockMargin/2.0f
            , y + blockMargin/2.0f
            , (x + mItemWidth - blockMargin/2).toFloat()
            , (y + mItemHeight - blockMargin/2).toFloat()
        )
        val height = rectF.height()
        val width = rectF.width()
        if (height <= width) {
            rectF.left += (width - height) / 2
            rectF.right -= (width - height) / 2
        } else {
            rectF.top += (height - width) / 2
            rectF.bottom -= (height - width) / 2
        }

        return rectF
    }

}
