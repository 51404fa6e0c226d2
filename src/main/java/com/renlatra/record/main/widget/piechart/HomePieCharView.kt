/*
 * Draws a ring of calendar days split into coloured parts (period, beauty, sport, pre-period) and
 * lets the user pick a day by touching or dragging along the ring. setDatas stores the processed
 * data, and initParams counts the days and records which part holds today in the shared companion
 * fields. onDraw centres the canvas, and drawParts lays out each part clockwise from 12 o'clock:
 * it draws unselected parts thin, draws the selected part thick on top, and stores each day's
 * angular range in its PieChartBean. getClickSweep turns a touch into that same angle scale, so
 * hit testing works only after at least one draw; a hit calls setSelectDay, which redraws, and
 * lifting the finger reports the selection to mListen.
 */
package com.renlatra.record.main.widget.piechart

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.SweepGradient
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View

import com.melvabex.common.util.DateUtil
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.renlatra.record.R
import com.renlatra.record.main.repository.remote.resp.HomePageDatas
import com.renlatra.record.main.repository.remote.resp.PieChartBean
import com.renlatra.record.main.repository.remote.resp.PieChartDatas
import com.xn.utils.DensityUtil

import java.text.ParseException
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * There is no one-argument constructor, so the view can only be created with an attribute set, as
 * when it is inflated from a layout.
 */
class HomePieCharView : View {
    /**
     * Side of the square view in pixels, set in onMeasure; all drawing and touch geometry is
     * derived from it.
     */
    private var viewSize = 0
    /**
     * Data as returned by PieChartDataUtil; while it is null no part arcs or day labels are drawn.
     */
    private var mDatas: HomePageDatas? = null

    /**
     * Sum of all parts' day counts; each part's sweep is its day count divided by this, times 360.
     */
    private var mTotalSize = 0

    /*扫过的角度*/
    private var mCellSweep = 0F

    /**
     * Both constructors run initView after the superclass constructor and after every property
     * initializer of the class, so the colour arrays and showRact declared further down are
     * already set.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context, attrs)
    }

    /**
     * Returns the processed data built in setDatas, not the object that was passed in.
     */
    fun getDatas(): HomePageDatas? {
        return mDatas
    }

    /**
     * Static fields shared by every instance, filled by initParams with today's part id, that
     * part's type and its Chinese label; they are written only when today's date is found in the
     * data, so otherwise they keep earlier values.
     */
    companion object {
        var mTodayPartId = -1
        var mTodayPeriodType = -1
        var mTodayPeriodDesc = ""
    }


    /**
     * Replaces the data with PieChartDataUtil's result and recounts; it neither requests layout
     * nor invalidates, so the new data is drawn on the next redraw, such as the one setSelectDay
     * requests.
     */
    @Throws(ParseException::class)
    fun setDatas(datas: HomePageDatas) {
        mDatas = PieChartDataUtil.getPieChartData(datas);
        initParams()
    }

    /**
     * Resets the counters, then sums the day counts over all parts; for the first bean in a part
     * that matches today, it copies that part's id and the matching type field from mDatas into
     * the companion fields. An id outside the four known ones sets mTodayPartId but leaves the
     * type and label unchanged.
     */
    fun initParams() {
        mTotalSize = 0
        mCellSweep = 0f
        mDatas?.pieChartDatas?.let { list ->
            list.forEach { datas ->
                mTotalSize += datas.dateList?.size ?: 0
                // A part whose dateList is null is skipped, as the line above allows null.
                for (bean in datas.dateList.orEmpty()) {
                    // Dates are compared as yyyy-MM-dd strings, so bean.dateStr must use exactly
                    // that form to match.
                    if (dateToStr(mTodayDate) == bean.dateStr) {
                        mTodayPartId = datas.partId
                        if (datas.partId == PieChartDatas.PART_ID_PERIOD) {
                            // A null type is stored as -1.
                            mTodayPeriodType = mDatas!!.periodType?:-1
                            mTodayPeriodDesc = "经期"
                        } else if (datas.partId == PieChartDatas.PART_ID_BEAUTY) {
                            mTodayPeriodType = mDatas!!.beautyGoldenWeekType?:-1
                            mTodayPeriodDesc = "美容期"
                        }
                        else if (datas.partId == PieChartDatas.PART_ID_SPORT) {
                            mTodayPeriodType = mDatas!!.movementGoldenWeekType?:-1
                            mTodayPeriodDesc = "减脂期"
                        }
                        else if (datas.partId == PieChartDatas.PART_ID_PRE) {
                            mTodayPeriodType = mDatas!!.prePeriodType?:-1
                            mTodayPeriodDesc = "经前期"
                        }
                        // Stops scanning this part's dates only; later parts are still counted and
                        // checked.
                        break
                    }
                }
            }
        }
        // Angle per cell with three extra slots: 12 days give 360 / 15 = 24 degrees.
        mCellSweep = 360f / (mTotalSize + 3)
    }

    /**
     * Recounts, marks as checked only the part whose date list contains the date, and takes that
     * part as selected; if no part contains the date, the pre-period part is selected. Every part
     * must have a non-null dateList here. Layout and a redraw are then requested, and the redraw
     * recomputes every bean's angles.
     */
    fun setSelectDay(selectDate: String) {
        initParams()
        mSelectDateStr = selectDate
        mSelectPartId = PieChartDatas.PART_ID_PRE
        mDatas?.pieChartDatas?.let { list ->
            list.forEach { datas ->
                datas.isChecked = false
                for (bean in datas.dateList!!) {
                    if (mSelectDateStr == bean.dateStr) {
                        datas.isChecked = true
                        mSelectPartId = datas.partId
                        break
                    }
                }
            }
        }
        requestLayout()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width spec is passed as both size and spec, so the height spec is ignored and the
        // view is made square.
        val size = resolveSize(widthMeasureSpec, widthMeasureSpec)
        viewSize = size
        setMeasuredDimension(size, size)
    }

    /**
     * Callback fired when the finger lifts, with the selected yyyy-MM-dd date and its part id.
     */
    interface OnSelectDay {
        fun selectDay(dateStr: String, partId: Int)
    }

    var mListen: OnSelectDay? = null;
    fun setListen(listen: OnSelectDay) {
        this.mListen = listen
    }


    /**
     * Ring thickness in pixels for unselected parts (22dp) and for the selected part (47dp); the
     * selected width also sets the inner edge of the touch zone.
     */
    private var normolStrokeWidth = 0f
    private var selectStrokeWidth = 0f
    /**
     * Stroke paints for the four parts share style, width and round caps; each carries its own
     * sweep gradient.
     */
    private lateinit var mBgPrePeriodPaint: Paint
    private lateinit var mBgPeriodPaint: Paint
    private lateinit var mBgBeautyGoldenPaint: Paint
    private lateinit var mBgSportGoldenPaint: Paint
    /**
     * White fill paints with a soft shadow, used behind the selected day and behind today's mark.
     */
    private lateinit var mBgSelectDayPaint: Paint
    private lateinit var mBgCurrentDayPaint: Paint
    private lateinit var mTextNormalCurrentDayPaint: Paint
    private lateinit var mTextNormalDatePaint: Paint
    private lateinit var mTextBigDatePaint: Paint
    private lateinit var mTextBiglCurrentDayPaint: Paint
    private lateinit var mTextBiglWeekPaint: Paint
    private lateinit var mTextSelectedCurrentDayPaint: Paint
    private lateinit var mTextSelectDatePaint: Paint
    private lateinit var mTextSelectWeekPaint: Paint
    private lateinit var mBgSelectPartPaint: Paint


    val TAG = "homePie"
    /**
     * Marker image drawn under the selected day; it is decoded once in initView and must be
     * non-null whenever a day is selected.
     */
    var bitmap: Bitmap? = null

    /**
     * Builds every paint once. Shaders are centred at viewSize / 2, which is still 0 during
     * construction, so their centre is the canvas origin; onDraw moves that origin to the view
     * centre, which puts the gradients at the ring's centre.
     */
    private fun initView(context: Context, attrs: AttributeSet?) {
        // When showRact is true the view gets a grey background and the drawing boxes are
        // outlined; it starts false and has a private setter.
        if (showRact) {
            setBackgroundColor(Color.parseColor("#999999"))
        }
        normolStrokeWidth = DensityUtil.dip2px(getContext(), 22F).toFloat()
        selectStrokeWidth = DensityUtil.dip2px(getContext(), 47F).toFloat()
        mBgPrePeriodPaint = Paint()
        mBgPrePeriodPaint.strokeWidth = normolStrokeWidth
        mBgPrePeriodPaint.isAntiAlias = true
        mBgPrePeriodPaint.style = Paint.Style.STROKE
        mBgPrePeriodPaint.strokeCap = Paint.Cap.ROUND
        shaderPrePeriod =
            SweepGradient((viewSize / 2).toFloat(), (viewSize / 2).toFloat(), prePeriodColors, null)
        mBgPrePeriodPaint.shader = shaderPrePeriod

        // The copy constructor takes stroke, cap and the pre-period shader along, so each part
        // paint only needs its own shader set.
        mBgPeriodPaint = Paint(mBgPrePeriodPaint)
        shaderPeriod =
            SweepGradient((viewSize / 2).toFloat(), (viewSize / 2).toFloat(), periodColors, null)
        mBgPeriodPaint.shader = shaderPeriod

        mBgBeautyGoldenPaint = Paint(mBgPrePeriodPaint)
        shaderBeauty =
            SweepGradient((viewSize / 2).toFloat(), (viewSize / 2).toFloat(), beautyGoldenColors, null)
        mBgBeautyGoldenPaint.shader = shaderBeauty

        mBgSportGoldenPaint = Paint(mBgPrePeriodPaint)
        shaderSport =
            SweepGradient((viewSize / 2).toFloat(), (viewSize / 2).toFloat(), movementGoldenColors, null)
        mBgSportGoldenPaint.shader = shaderSport

        // Starts with the pre-period shader; drawParts assigns the selected part's shader before
        // every use.
        mBgSelectPartPaint = Paint(mBgPrePeriodPaint)
        mBgSelectPartPaint.strokeWidth = selectStrokeWidth

        mBgSelectDayPaint = Paint(mBgPrePeriodPaint)
        mBgSelectDayPaint.shader = null
        mBgSelectDayPaint.style = Paint.Style.FILL
        mBgSelectDayPaint.color = Color.parseColor("#ffffff")
        mBgSelectDayPaint.setShadowLayer(10.0f, -3.0f, -2.0f, Color.parseColor("#331E1E1E"))
        mBgCurrentDayPaint = Paint(mBgPrePeriodPaint)
        mBgCurrentDayPaint.shader = null
        mBgCurrentDayPaint.style = Paint.Style.FILL
        mBgCurrentDayPaint.color = Color.parseColor("#ffffff")
        mBgCurrentDayPaint.setShadowLayer(10.0f, -3.0f, -2.0f, Color.parseColor("#331E1E1E"))

        // Base text paint: white, 17sp, centred horizontally on the x given to drawText; every
        // other text paint is a copy with a changed size, font or colour.
        mTextBigDatePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mTextBigDatePaint?.color = Color.WHITE

        mTextBigDatePaint?.textSize = QMUIDisplayHelper.sp2px(context, 17).toFloat()
        mTextBigDatePaint?.isAntiAlias = true
        mTextBigDatePaint?.textAlign = Paint.Align.CENTER
        mTextBigDatePaint?.typeface = Typeface.createFromAsset(
            context.getAssets(),
            "font/DINAlternateBold.ttf"
        )

        mTextBiglCurrentDayPaint = Paint(mTextBigDatePaint)
        mTextBiglCurrentDayPaint.textSize = QMUIDisplayHelper.sp2px(context, 17).toFloat()
        mTextBiglCurrentDayPaint.typeface =
            Typeface.createFromAsset(context.getAssets(), "font/PoppinsMedium.ttf")


        mTextBiglWeekPaint = Paint(mTextBigDatePaint)
        mTextBiglWeekPaint.textSize = QMUIDisplayHelper.sp2px(context, 8).toFloat()
        mTextBiglWeekPaint.typeface = Typeface.DEFAULT

        mTextNormalCurrentDayPaint = Paint(mTextBigDatePaint)
        mTextNormalCurrentDayPaint.textSize = QMUIDisplayHelper.sp2px(context, 14).toFloat()
        mTextNormalCurrentDayPaint.typeface =
            Typeface.createFromAsset(context.getAssets(), "font/PoppinsMedium.ttf")

        mTextNormalDatePaint = Paint(mTextBigDatePaint)
        mTextNormalDatePaint.textSize = QMUIDisplayHelper.sp2px(context, 13).toFloat()
        mTextNormalDatePaint.typeface =
            Typeface.createFromAsset(context.getAssets(), "font/DINAlternateBold.ttf")


        mTextSelectedCurrentDayPaint = Paint(mTextBigDatePaint)
        mTextSelectedCurrentDayPaint.textSize = QMUIDisplayHelper.sp2px(context, 20).toFloat()
        mTextSelectedCurrentDayPaint.typeface =
            Typeface.createFromAsset(context.getAssets(), "font/PoppinsMedium.ttf")
        mTextSelectedCurrentDayPaint.color = Color.BLACK

        mTextSelectDatePaint = Paint(mTextBigDatePaint)
        mTextSelectDatePaint.textSize = QMUIDisplayHelper.sp2px(context, 20).toFloat()
        mTextSelectDatePaint.color = Color.BLACK

        mTextSelectWeekPaint = Paint(mTextBigDatePaint)
        mTextSelectWeekPaint.textSize = QMUIDisplayHelper.sp2px(context, 10).toFloat()
        mTextSelectWeekPaint.typeface = Typeface.DEFAULT
        mTextSelectWeekPaint.color = Color.BLACK
        bitmap = BitmapFactory.decodeResource(
            resources,
            R.mipmap.record_ic_bg_piechart_pos
        )
    }

    /**
     * Kept as fields so that drawParts can rotate each gradient on every draw and hand the
     * selected part's gradient to mBgSelectPartPaint.
     */
    var shaderPrePeriod: SweepGradient? = null
    var shaderPeriod: SweepGradient? = null
    var shaderSport: SweepGradient? = null
    var shaderBeauty: SweepGradient? = null

    /*绘制起始角度*/
    private var mStartAngle = 270f
    /**
     * Labels are placed by rotating and then moving along +y, which lies 90 degrees past drawArc's
     * zero at 3 o'clock; subtracting this offset lines the labels up with the arcs. The touch code
     * adds it back so that its angles start at 12 o'clock.
     */
    private val mTextOffsetSweep = 90f
    /**
     * Evaluated once when the view is created, so "today" does not advance while the view exists.
     */
    private val mTodayDate = LocalDate.now()
    var showRact = false
        private set
    /**
     * The selected date starts as today, in the yyyy-MM-dd form used by every date comparison.
     */
    private var mSelectDateStr: String = dateToStr(LocalDate.now())
    /**
     * Weekday names from Monday to Sunday, indexed by DayOfWeek.value minus 1.
     */
    val weeksDayChinese = arrayListOf("一", "二", "三", "四", "五", "六", "日")
    /**
     * Three-stop gradients whose first and last colours match, so the sweep wraps around at 0
     * degrees without a seam.
     */
    val prePeriodColors = intArrayOf(
        Color.parseColor("#FFD0AC"),
        Color.parseColor("#FFA979"),
        Color.parseColor("#FFD0AC"),
    )

    val periodColors = intArrayOf(
        Color.parseColor("#FF729C"),
        Color.parseColor("#FFC4C7"),
        Color.parseColor("#FF729C"),
    )

    val beautyGoldenColors = intArrayOf(
        Color.parseColor("#F5CFFF"),
        Color.parseColor("#B49DFF"),
        Color.parseColor("#F5CFFF"),
    )

    val movementGoldenColors = intArrayOf(
        Color.parseColor("#91F3FF"),
        Color.parseColor("#87D1FF"),
        Color.parseColor("#91F3FF"),
    )
    /**
     * Set by setSelectDay and overridden in drawParts by whichever part is checked.
     */
    var mSelectPartId = PieChartDatas.PART_ID_PERIOD
    var mDrawRectf = RectF()
    /**
     * Ring radius in pixels, 82% of half the view size; it is recomputed on every draw and read by
     * the label helpers.
     */
    var mRadius = 0F
    /**
     * After the translate, (0,0) is the view centre, and mDrawRectf is the ring's bounding box
     * around it. Example: a 400px view gives a radius of 200 * 0.82 = 164, so the box runs from
     * -164 to 164.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val size = viewSize
        canvas.translate((size / 2).toFloat(), (size / 2).toFloat())
        mRadius = (viewSize / 2 * 0.82).toFloat()
        // Indexed assignment calls RectF.set(left, top, right, bottom).
        mDrawRectf[-mRadius, -mRadius, mRadius] = mRadius
        if (showRact) {
            canvas.drawRect(mDrawRectf, mTextNormalCurrentDayPaint)
        }
        drawParts(canvas)
    }

    /**
     * Lays out parts clockwise from 12 o'clock, each covering dayCount / mTotalSize of the circle.
     * Each branch starts where the previous part ended, so parts must arrive in the order period,
     * beauty, sport, pre; a part whose predecessor was not laid out starts from 0. Unselected
     * parts are drawn here, thin with small labels; the selected part is drawn afterwards, thick
     * and on top.
     */
    fun drawParts(canvas: Canvas) {
        var sizeF = 0F
        var sizeEnd = 0F
        var beautyF = 0F
        var beautyEnd = 0F
        var sportF = 0F
        var sportend = 0F
        var preF = 0F
        var preEnd = 0F
        var matrix: Matrix
        mDatas?.pieChartDatas.let { list ->
            list?.forEach {
                // A checked part overrides the selected part id for this draw.
                if (it.isChecked == true) {
                    mSelectPartId = it.partId
                }
                if (it.partId == PieChartDatas.PART_ID_PERIOD) {
                    sizeF = mStartAngle
                    // Example: 4 of 12 days gives 4 / 12 * 360 = 120 degrees, so the period part
                    // spans 270 to 390 and the next part starts at 390.
                    sizeEnd = (it.dateList?.size ?: 0) / mTotalSize.toFloat() * 360

                    matrix = Matrix()
                    matrix.setTranslate(mRadius, mRadius)
                    // Rotating the gradient to the part's start angle makes its colour run begin
                    // where the arc begins.
                    matrix.setRotate(sizeF)
                    shaderPeriod?.setLocalMatrix(matrix)

                    if (it.partId != mSelectPartId) {
                        canvas.drawArc(
                            mDrawRectf, sizeF, sizeEnd, false,
                            mBgPeriodPaint
                        )
                    }
                    // Each part is cut into dayCount + 1 cells, and days sit on the inner cell
                    // boundaries. Example: 120 degrees over 4 days gives a 24-degree cell; i
                    // becomes 192, 216, 240 and 264, and drawNormaText adds half a cell, which
                    // puts the days at arc angles 294, 318, 342 and 366.
                    var i = sizeF - mTextOffsetSweep
                    var cell = sizeEnd / ((it.dateList?.size ?: 0) + 1)
                    it.dateList?.forEachIndexed { index, bean ->
                        i = if (index == 0) {
                            i + cell / 2
                        } else {
                            i + cell
                        }
                        // Stores a one-cell range centred on the day, measured clockwise from 12
                        // o'clock, which is the scale getClickSweep uses; the first day in the
                        // example above gets 12 to 36. These ranges exist only after a draw.
                        bean.startAngle = i - (mStartAngle - mTextOffsetSweep)
                        bean.endAngle = bean.startAngle + cell

                        if (it.partId != mSelectPartId) {
                            // Only the period part shows day numbers; the other parts show a dot,
                            // and today gets a badge in the part's colour.
                            drawNormaText(
                                canvas,
                                i,
                                cell,
                                true,
                                bean,
                                it.partId,
                                periodColors.first()
                            )
                        }
                    }
                } else if (it.partId == PieChartDatas.PART_ID_BEAUTY) {
                    // Starts where the period part ended, using the values set in the period
                    // branch.
                    beautyF = sizeF + sizeEnd
                    beautyEnd = (it.dateList?.size ?: 0) / mTotalSize.toFloat() * 360

                    matrix = Matrix()
                    matrix.setTranslate(mRadius, mRadius)
                    matrix.setRotate(beautyF)
                    shaderBeauty?.setLocalMatrix(matrix)

                    if (it.partId != mSelectPartId) {
                        canvas.drawArc(
                            mDrawRectf, beautyF, beautyEnd, false,
                            mBgBeautyGoldenPaint
                        )
                    }
                    var i = beautyF - mTextOffsetSweep
                    var cell = beautyEnd / ((it.dateList?.size ?: 0) + 1)
                    it.dateList?.forEachIndexed { index, bean ->
                        i = if (index == 0) {
                            i + cell / 2
                        } else {
                            i + cell
                        }
                        bean.startAngle = i - (mStartAngle - mTextOffsetSweep)
                        bean.endAngle = bean.startAngle + cell

                        if (it.partId != mSelectPartId) {
                            drawNormaText(
                                canvas,
                                i,
                                cell,
                                false,
                                bean,
                                it.partId,
                                beautyGoldenColors[1]
                            )
                        }
                    }
                } else if (it.partId == PieChartDatas.PART_ID_SPORT) {
                    // Starts where the beauty part ended.
                    sportF = beautyF + beautyEnd
                    sportend = (it.dateList?.size ?: 0) / mTotalSize.toFloat() * 360

                    matrix = Matrix()
                    matrix.setTranslate(mRadius, mRadius)
                    matrix.setRotate(sportF)
                    shaderSport?.setLocalMatrix(matrix)

                    if (it.partId != mSelectPartId) {
                        canvas.drawArc(
                            mDrawRectf, sportF, sportend, false,
                            mBgSportGoldenPaint
                        )
                    }
                    var i = sportF - mTextOffsetSweep
                    var cell = sportend / ((it.dateList?.size ?: 0) + 1)
                    it.dateList?.forEachIndexed { index, bean ->
                        i = if (index == 0) {
                            i + cell / 2
                        } else {
                            i + cell
                        }
                        bean.startAngle = i - (mStartAngle - mTextOffsetSweep)
                        bean.endAngle = bean.startAngle + cell

                        if (it.partId != mSelectPartId) {
                            drawNormaText(
                                canvas,
                                i,
                                cell,
                                false,
                                bean,
                                it.partId,
                                movementGoldenColors[1]
                            )
                        }
                    }
                } else if (it.partId == PieChartDatas.PART_ID_PRE) {
                    // Starts where the sport part ended, so the four sweeps together close the
                    // circle.
                    preF = sportF + sportend
                    preEnd = (it.dateList?.size ?: 0) / mTotalSize.toFloat() * 360
                    matrix = Matrix()
                    matrix.setTranslate(mRadius, mRadius)
                    matrix.setRotate(preF)
                    shaderPrePeriod?.setLocalMatrix(matrix)

                    if (it.partId != mSelectPartId) {
                        canvas.drawArc(
                            mDrawRectf, preF, preEnd, false,
                            mBgPrePeriodPaint
                        )
                    }
                    var i = preF - mTextOffsetSweep
                    var cell = preEnd / ((it.dateList?.size ?: 0) + 1)
                    it.dateList?.forEachIndexed { index, bean ->
                        i = if (index == 0) {
                            i + cell / 2
                        } else {
                            i + cell
                        }
                        bean.startAngle = i - (mStartAngle - mTextOffsetSweep)
                        bean.endAngle = bean.startAngle + cell

                        if (it.partId != mSelectPartId) {
                            drawNormaText(
                                canvas,
                                i,
                                cell,
                                false,
                                bean,
                                it.partId,
                                prePeriodColors[1]
                            )
                        }
                    }
                }
            }
        }

        // Picks the selected part's start, sweep and gradient. For the period part, sizeF and
        // sizeEnd already hold its values; an unknown id gets start and sweep 0.
        if (mSelectPartId == PieChartDatas.PART_ID_PERIOD) {
            mBgSelectPartPaint.shader = shaderPeriod
        } else if (mSelectPartId == PieChartDatas.PART_ID_BEAUTY) {
            sizeF = beautyF
            sizeEnd = beautyEnd
            mBgSelectPartPaint.shader = shaderBeauty
        } else if (mSelectPartId == PieChartDatas.PART_ID_SPORT) {
            sizeF = sportF
            sizeEnd = sportend
            mBgSelectPartPaint.shader = shaderSport
        } else if (mSelectPartId == PieChartDatas.PART_ID_PRE) {
            sizeF = preF
            sizeEnd = preEnd
            mBgSelectPartPaint.shader = shaderPrePeriod
        } else {
            sizeF = 0F
            sizeEnd = 0F
        }


        var i = sizeF - mTextOffsetSweep
        var x = sizeF - mTextOffsetSweep
        // findLast takes the last part with the selected id; if there is none, no days are drawn
        // below.
        var data = mDatas?.pieChartDatas?.findLast { it.partId == mSelectPartId }
        var cell = sizeEnd / ((data?.dateList?.size ?: 0) + 1)

        // 18 / 2 is integer division, so the thick arc is inset 9 degrees at each end and is 18
        // degrees shorter than the part. Example: a 120-degree part starting at 270 is drawn from
        // 279 for 102 degrees.
        canvas.drawArc(
            mDrawRectf, sizeF + 18 / 2, sizeEnd - 18, false,
            mBgSelectPartPaint
        )

        var selectBean: PieChartBean? = null
        // Draws every day of the selected part with the larger label except the selected date,
        // whose position is kept for later; return@forEachIndexed only skips to the next day.
        data?.dateList?.forEachIndexed { index, bean ->
            i = if (index == 0) {
                i + cell / 2
            } else {
                i + cell
            }
            if (bean.dateStr == mSelectDateStr) {
                selectBean = bean
                x = i
                return@forEachIndexed
            }
            drawSelectPartText(canvas, i, cell, bean)
        }

        // The selected day is drawn last, so its marker and circle cover the neighbouring labels
        // and the arc.
        selectBean?.let {
            drawSelectDayText(canvas, x, cell, it)
        }

    }

    /**
     * Draws one small label at the ring point for degree plus half a cell. The rotate, translate,
     * rotate(-angle) sequence moves the origin to the ring point while leaving the canvas
     * unrotated, so text stays upright; the mirrored sequence at the end returns the origin to the
     * centre, which every later drawing step relies on.
     */
    private fun drawNormaText(
        canvas: Canvas,
        degree: Float,
        cellSweep: Float,
        showText: Boolean,
        bean: PieChartBean,
        partId: Int,
        todayColor: Int
    ) {
        // Day of month as two digits, or an empty string when DateUtil returns null.
        var day: String = DateUtil.format(DateUtil.string2Date(bean.dateStr), "dd") ?: ""
        var angel = degree
        var cell = cellSweep

        val rectBg =
            Rect(
                -DensityUtil.dip2px(getContext(), 12F),
                -DensityUtil.dip2px(getContext(), 12F),
                DensityUtil.dip2px(getContext(), 12F),
                DensityUtil.dip2px(getContext(), 12F)
            )
        canvas.drawPoint(0F, 0F, mTextNormalDatePaint)
        angel += cell / 2
        canvas.rotate(angel)
        canvas.translate(0F, mRadius)
        canvas.rotate(-angel)

        val fontMetricsInt = mTextNormalDatePaint.fontMetricsInt
        // Centres text vertically in the box: since top equals -bottom, this is -(fm.top +
        // fm.bottom) / 2, which puts the middle of the glyphs on y = 0.
        val baseline =
            (rectBg.bottom + rectBg.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2

        if (showRact) {
            canvas.drawRect(
                rectBg,
                mTextNormalDatePaint
            )
        }

        // Today gets a white 15dp circle and the "今" mark in the part's colour, in place of the
        // day number or dot.
        if (bean.dateStr == dateToStr(mTodayDate)) {
            canvas.drawCircle(
                0F,
                0F,
                DensityUtil.dip2px(getContext(), 15F).toFloat(),
                mBgCurrentDayPaint
            )

            // This shared paint's colour is overwritten on every call, so each today badge takes
            // the colour passed in.
            mTextNormalCurrentDayPaint?.color = todayColor
            canvas.drawText(
                "今",
                rectBg.centerX().toFloat(),
                (baseline - DensityUtil.dip2px(getContext(), 1F)).toFloat(),
                mTextNormalCurrentDayPaint
            )
        } else if (showText) {
            canvas.drawText(
                day,
                rectBg.centerX().toFloat(),
                (baseline - DensityUtil.dip2px(getContext(), 1F)).toFloat(),
                mTextNormalDatePaint
            )
        } else {
            val baseline =
                (rectBg.bottom + rectBg.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2
            canvas.drawText(
                "·",
                rectBg.centerX().toFloat(),
                baseline.toFloat(),
                mTextNormalDatePaint
            )
        }

        canvas.rotate(angel)
        canvas.translate(0F, -mRadius)
        canvas.rotate(-angel)
    }

    /**
     * Draws a larger two-line label for a day of the selected part, with the day on top and the
     * weekday below, using the same move-out and move-back sequence as drawNormaText.
     */
    private fun drawSelectPartText(
        canvas: Canvas,
        degree: Float,
        cellSweep: Float,
        bean: PieChartBean,
    ) {
        val day: String = DateUtil.format(DateUtil.string2Date(bean.dateStr), "dd") ?: ""
        // strToDate needs yyyy-MM-dd and otherwise throws DateTimeParseException; dayOfWeek.value
        // runs from 1 for Monday to 7 for Sunday.
        val weekDay = "周" + weeksDayChinese[strToDate(bean.dateStr).dayOfWeek.value - 1]
        var angel = degree
        var cell = cellSweep
        val rectBg =
            Rect(
                -DensityUtil.dip2px(getContext(), 14F),
                -DensityUtil.dip2px(getContext(), 14F),
                DensityUtil.dip2px(getContext(), 14F),
                DensityUtil.dip2px(getContext(), 14F)
            )
        val fontMetricsInt = mTextBiglWeekPaint.fontMetricsInt
        // The baseline comes from the weekday paint's metrics; the day is drawn 2dp above it and
        // the weekday 6dp below it.
        val baseline =
            (rectBg.bottom + rectBg.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2
        angel += cell / 2
        canvas.rotate(angel)
        canvas.translate(0F, mRadius)
        canvas.rotate(-angel)
        if (showRact) {
            canvas.drawRect(rectBg, mTextSelectDatePaint)
        }
        if (bean.dateStr == dateToStr(mTodayDate)) {
            canvas.drawText(
                "今",
                rectBg.centerX().toFloat(),
                (baseline - DensityUtil.dip2px(getContext(), 2F)).toFloat(),
                mTextBiglCurrentDayPaint
            )
        } else {
            canvas.drawText(
                day,
                rectBg.centerX().toFloat(),
                (baseline - DensityUtil.dip2px(getContext(), 2F)).toFloat(),
                mTextBigDatePaint
            )
        }
        canvas.drawText(
            weekDay,
            rectBg.centerX().toFloat(),
            (baseline + DensityUtil.dip2px(getContext(), 6F)).toFloat(),
            mTextBiglWeekPaint
        )
        canvas.rotate(angel)
        canvas.translate(0F, -mRadius)
        canvas.rotate(-angel)
    }


    /**
     * Draws the selected day: the marker bitmap, a white 26dp circle with a shadow, then the day
     * or "今" and the weekday in black.
     */
    private fun drawSelectDayText(
        canvas: Canvas,
        degree: Float,
        cellSweep: Float,
        bean: PieChartBean,
    ) {
        val day: String = DateUtil.format(DateUtil.string2Date(bean.dateStr), "dd") ?: ""
        val weekDay = "周" + weeksDayChinese[strToDate(bean.dateStr).dayOfWeek.value - 1]
        var angel = degree
        var cell = cellSweep
        val rectBg =
            Rect(
                -DensityUtil.dip2px(getContext(), 18F),
                -DensityUtil.dip2px(getContext(), 18F),
                DensityUtil.dip2px(getContext(), 18F),
                DensityUtil.dip2px(getContext(), 18F)
            )

        val fontMetricsInt = mTextBiglWeekPaint.fontMetricsInt
        val baseline =
            (rectBg.bottom + rectBg.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2


        angel += cell / 2
        canvas.rotate(angel)
        canvas.translate(0F, mRadius)
        // After rotate(angle), +y points outward; turning 180 degrees makes it point toward the
        // centre, so the bitmap, which starts a quarter of its height outward, extends mostly
        // inward along the radius.
        canvas.rotate(180F)
        canvas.drawBitmap(
            bitmap!!,
            (-bitmap!!.width / 2).toFloat(),
            (-bitmap!!.height * 0.25).toFloat(),
            mBgSelectDayPaint
        )
        // Undoes the half turn so the circle is drawn around the ring point.
        canvas.rotate(-180F)
        canvas.drawCircle(
            0F,
            0F,
            DensityUtil.dip2px(getContext(), 26F).toFloat(),
            mBgSelectDayPaint
        )

        // Keeps the origin at the ring point but removes the rotation so the text is upright; the
        // three calls at the end restore the centre origin.
        canvas.rotate(-angel)
        if (showRact) {
            canvas.drawRect(rectBg, mTextSelectDatePaint)
        }
        if (bean.dateStr == dateToStr(mTodayDate)) {
            canvas.drawText(
                "今",
                rectBg.centerX().toFloat(),
                (baseline - DensityUtil.dip2px(getContext(), 4F)).toFloat(),
                mTextSelectedCurrentDayPaint
            )
        } else {
            canvas.drawText(
                day,
                rectBg.centerX().toFloat(),
                (baseline - DensityUtil.dip2px(getContext(), 4F)).toFloat(),
                mTextSelectDatePaint
            )
        }

        canvas.drawText(
            weekDay,
            rectBg.centerX().toFloat(),
            (baseline + DensityUtil.dip2px(getContext(), 10F)).toFloat(),
            mTextSelectWeekPaint
        )

        canvas.rotate(angel)
        canvas.translate(0F, -mRadius)
        canvas.rotate(-angel)
    }

    /**
     * Formats as yyyy-MM-dd, the form every date comparison in this view uses.
     */
    private fun dateToStr(date: LocalDate): String {
        val dateTimeFormatter =
            DateTimeFormatter.ofPattern("yyyy-MM-dd")
        return date.format(dateTimeFormatter)
    }

    private fun strToDate(dateStr: String): LocalDate {
        val dateTimeFormatter =
            DateTimeFormatter.ofPattern("yyyy-MM-dd")
        return LocalDate.parse(dateStr, dateTimeFormatter)
    }

    /**
     * 判断按下的点是否在圆环上
     *
     * @param event 按下的事件
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // The event is assumed non-null. Returning true for every event keeps the whole gesture,
        // including moves outside the ring, coming to this view.
        getClickSweep(event!!.x, event.y, event.action)
        return true
    }

    /**
     * Set on each ACTION_DOWN; when the press starts outside the ring, every later event of that
     * gesture is ignored.
     */
    var eventEnable = true


    /*扩大点击范围*/
    val expandClickRange = DensityUtil.dip2px(getContext(), 30F)


    /**
     * Turns a touch into a selection. The hit zone runs from the radius minus half the selected
     * stroke to the radius plus the slack: with a 164px radius, a 94px stroke and 60px of slack,
     * that is 117px to 224px from the centre. Only ACTION_DOWN decides whether the gesture is
     * used; UP reports the selection, and moves select the day under the finger even after leaving
     * the zone.
     */
    fun getClickSweep(x: Float, y: Float, motionEvent: Int) {
        val centerX = viewSize / 2.0
        val centerY = viewSize / 2.0
        val outRadius = (viewSize / 2 * 0.82).toFloat() + expandClickRange
        val inRadius = outRadius - selectStrokeWidth / 2 - expandClickRange
        val touchInRing = Math.pow(
            (x - centerX).toDouble(), 2.0
        ) + Math.pow(
            (y - centerY).toDouble(), 2.0
        ) >= Math.pow(inRadius.toDouble(), 2.0) && Math.pow(
            (x - centerX).toDouble(), 2.0
        ) + Math.pow(
            (y - centerY).toDouble(), 2.0
        ) <= Math.pow(outRadius.toDouble(), 2.0)
        if (motionEvent == MotionEvent.ACTION_DOWN) {
            if (touchInRing) {
                // Stops parent views from intercepting the gesture while the finger is on the
                // ring.
                parent.requestDisallowInterceptTouchEvent(true)
                eventEnable = true
            } else {
                eventEnable = false
            }
        }
        if (!eventEnable) {
            return
        }
        if (motionEvent == MotionEvent.ACTION_UP) {
            Log.e(TAG, "ACTION_UP:" + mSelectPartId)
            // Reports whatever is selected when the finger lifts, even if the touch ended off the
            // ring.
            mListen?.selectDay(mSelectDateStr, mSelectPartId)
            return
        }
        // Events other than MOVE must be inside the ring; moves continue outside it so that
        // dragging keeps selecting.
        if (!touchInRing && motionEvent != MotionEvent.ACTION_MOVE) {
            return
        }
        // With screen y pointing down, atan2 gives degrees clockwise from 3 o'clock, as drawArc
        // does. Normalising to [0, 360) and adding 90 makes 12 o'clock 0, which matches the bean
        // ranges. Example: a touch straight below the centre gives 90, then 180.
        var sweep = Math.toDegrees(
            Math.atan2(
                (y - centerY).toDouble(),
                (x - centerX).toDouble()
            )
        )
        if (sweep < 0) {
            sweep += 360f
        }
        sweep += mTextOffsetSweep
        if (sweep >= 360) {
            sweep -= 360f
        }
        val dd = sweep
        // Finds the bean whose range holds the angle; return@label ends only the current part's
        // lambda, so the remaining parts are still scanned.
        mDatas?.pieChartDatas?.forEach label@{
            if (it.dateList != null) {
                it.dateList!!.forEach {
                    if (dd <= it.endAngle && dd >= it.startAngle) {
                        // Touching the day that is already selected does nothing, so dragging
                        // within one cell does not trigger a relayout on every move.
                        if (it.dateStr == mSelectDateStr && motionEvent != MotionEvent.ACTION_UP) {
                            return@label
                        }
                        Log.e(TAG, it.dateStr.toString())
                        // setSelectDay requests layout and a redraw, which recomputes every bean's
                        // angles for the next touch.
                        setSelectDay(it.dateStr)
                        return@label
                    }
                }
            }
        }

    }

}
