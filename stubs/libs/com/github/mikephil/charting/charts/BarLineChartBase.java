// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, the fork this app was built on), written from this app's calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;

/**
 * A chart with an x axis and left/right y axes. The x axis shows a window of the data (all of it, or less after
 * zoom / setVisibleXRangeMaximum) that is dragged sideways by touch; a tap highlights the nearest entry.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis();
    protected final YAxis mAxisRight = new YAxis();
    protected final Transformer mTransformer = new Transformer(mViewPortHandler);
    protected final Paint mGridBackgroundPaint = new Paint();
    protected final Paint mAxisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected boolean mDrawGridBackground;
    protected boolean mDragEnabled = true, mScaleXEnabled = true, mScaleYEnabled = true, mPinchZoom;
    protected boolean mDoubleTapToZoomEnabled = true;
    /** Set by LineChart.enableScroll(): the parent view takes the gesture instead of the chart. */
    protected boolean mParentScroll;
    protected float mScaleX = 1f;
    protected float mLowX = Float.NaN;
    protected float mVisibleXRange;
    protected float mVisibleXRangeMaximum = Float.MAX_VALUE;
    protected final float mMinOffset = Utils.convertDpToPixel(15f);
    private float mDownX, mDownY, mLastX, mLastDist;
    private boolean mDragging;
    private long mLastTapTime = -1;

    public BarLineChartBase(Context context) { super(context); }
    public BarLineChartBase(Context context, AttributeSet attrs) { super(context, attrs); }
    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    {
        mGridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
        mAxisPaint.setStyle(Paint.Style.STROKE);
    }

    public XAxis getXAxis() { return mXAxis; }
    public YAxis getAxisLeft() { return mAxisLeft; }
    public YAxis getAxisRight() { return mAxisRight; }
    public Transformer getTransformer() { return mTransformer; }
    public void setDragEnabled(boolean enabled) { mDragEnabled = enabled; }
    public boolean isScaleEnabled() { return mScaleXEnabled || mScaleYEnabled; }
    public void setScaleEnabled(boolean enabled) { mScaleXEnabled = enabled; mScaleYEnabled = enabled; }
    public void setScaleXEnabled(boolean enabled) { mScaleXEnabled = enabled; }
    public void setPinchZoom(boolean enabled) { mPinchZoom = enabled; }
    public void setDoubleTapToZoomEnabled(boolean enabled) { mDoubleTapToZoomEnabled = enabled; }
    public void setDrawGridBackground(boolean enabled) { mDrawGridBackground = enabled; }
    public void setGridBackgroundColor(int color) { mGridBackgroundPaint.setColor(color); }

    /** At most this many x units are visible at once; call after setting the data. */
    public void setVisibleXRangeMaximum(float maxXRange) {
        mVisibleXRangeMaximum = maxXRange;
        invalidate();
    }

    /** Moves the left edge of the visible window to x (as far as the data allows). */
    public void moveViewToX(float xValue) {
        mLowX = xValue;
        invalidate();
    }

    /** Multiplies the x zoom (never below 1 = everything visible), keeping the value at pixel x in place. */
    public void zoom(float scaleX, float scaleY, float x, float y) {
        // Only the x axis zooms here, and scaleY and y are ignored. MPAndroidChart's zoom scales
        // both axes around the given point.
        if (mData == null) return;
        float newScale = Math.max(1f, mScaleX * scaleX);
        prepareValues();
        float w = mViewPortHandler.contentWidth();
        float frac = w > 0f ? Math.max(0f, Math.min(1f, (x - mViewPortHandler.contentLeft()) / w)) : 0f;
        float valueAtX = mLowX + frac * mVisibleXRange;
        mScaleX = newScale;
        mLowX = valueAtX - frac * (mXAxis.mAxisRange / mScaleX);
        invalidate();
    }

    public float getLowestVisibleX() { return mLowX; }
    public float getHighestVisibleX() { return mLowX + mVisibleXRange; }

    /** Sets the x axis range from the data's x bounds; BarChart widens it by half a bar. */
    protected void calcXAxisRange(float xMin, float xMax) {
        mXAxis.calculate(xMin, xMax);
    }

    /** Axis ranges and the visible x window, from the data (no pixels needed). */
    protected void prepareValues() {
        boolean empty = mData.getEntryCount() == 0;
        calcXAxisRange(empty ? 0f : mData.getXMin(), empty ? 0f : mData.getXMax());
        float yMin = empty ? 0f : mData.getYMin(), yMax = empty ? 0f : mData.getYMax();
        // Both y axes span all the data, and the transformer maps values through the left axis
        // only. In MPAndroidChart, each y axis spans just the data sets bound to it.
        mAxisLeft.calculate(yMin, yMax);
        mAxisRight.calculate(yMin, yMax);
        float total = mXAxis.mAxisRange;
        mVisibleXRange = Math.min(total / mScaleX, mVisibleXRangeMaximum);
        float low = Float.isNaN(mLowX) ? mXAxis.mAxisMinimum : mLowX;
        mLowX = Math.max(mXAxis.mAxisMinimum, Math.min(low, mXAxis.mAxisMaximum - mVisibleXRange));
        mXAxis.computeAxis(mLowX, mLowX + mVisibleXRange);
        mAxisLeft.computeAxis(mAxisLeft.mAxisMinimum, mAxisLeft.mAxisMaximum);
        mAxisRight.computeAxis(mAxisRight.mAxisMinimum, mAxisRight.mAxisMaximum);
    }

    protected void calculateOffsets() {
        float left = 0f, top = 0f, right = 0f, bottom = mExtraBottomOffset;
        left += yLabelsWidth(mAxisLeft);
        right += yLabelsWidth(mAxisRight);
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            mLabelPaint.setTextSize(mXAxis.getTextSize());
            float h = Utils.calcTextHeight(mLabelPaint) + mXAxis.getYOffset();
            if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) bottom += h; else top += h;
        }
        if (mLegend.isEnabled()) {
            mLabelPaint.setTextSize(mLegend.getTextSize());
            bottom += Utils.calcTextHeight(mLabelPaint) + mLegend.getYOffset() * 2;
        }
        mViewPortHandler.restrainViewPort(Math.max(mMinOffset, left), Math.max(mMinOffset, top),
                Math.max(mMinOffset, right), Math.max(mMinOffset, bottom));
    }

    private float yLabelsWidth(YAxis axis) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) return 0f;
        mLabelPaint.setTextSize(axis.getTextSize());
        float max = 0f;
        for (float v : axis.mEntries) max = Math.max(max, Utils.calcTextWidth(mLabelPaint, axis.getFormattedLabel(v)));
        return max + axis.getXOffset() * 2;
    }

    @Override
    protected void drawChart(Canvas c) {
        prepareValues();
        calculateOffsets();
        RectF cr = mViewPortHandler.getContentRect();
        mTransformer.prepareMatrix(mLowX, mVisibleXRange, mAxisLeft.mAxisMinimum, mAxisLeft.mAxisRange);
        if (mDrawGridBackground) c.drawRect(cr, mGridBackgroundPaint);
        drawGridLines(c, mXAxis, true);
        // Only the x axis and the left y axis draw grid lines here. MPAndroidChart also draws the
        // right axis's grid lines when they are enabled.
        drawGridLines(c, mAxisLeft, false);
        int save = c.save();
        c.clipRect(cr);
        drawData(c);
        if (valuesToHighlight()) drawHighlighted(c, mIndicesToHighlight);
        c.restoreToCount(save);
        // Only the left axis's limit lines are drawn, and without their labels. MPAndroidChart
        // also draws right-axis and x-axis limit lines, along with each line's label.
        drawLimitLines(c, mAxisLeft);
        drawAxisLines(c);
        drawValues(c);
        drawXLabels(c);
        drawYLabels(c, mAxisLeft, true);
        drawYLabels(c, mAxisRight, false);
        drawLegend(c);
    }

    protected abstract void drawData(Canvas c);

    protected abstract void drawValues(Canvas c);

    /** Draws the highlights and stores in each where the marker goes (Highlight.setDraw). */
    protected abstract void drawHighlighted(Canvas c, Highlight[] indices);

    private void drawGridLines(Canvas c, AxisBase axis, boolean vertical) {
        if (!axis.isEnabled() || !axis.isDrawGridLinesEnabled()) return;
        RectF cr = mViewPortHandler.getContentRect();
        mAxisPaint.setColor(axis.getGridColor());
        mAxisPaint.setStrokeWidth(axis.getGridLineWidth());
        mAxisPaint.setPathEffect(axis.getGridDashPathEffect());
        Path p = new Path();
        for (float v : axis.mEntries) {
            if (vertical) {
                float x = mTransformer.xToPixel(v);
                if (!mViewPortHandler.isInBoundsX(x)) continue;
                p.moveTo(x, cr.top);
                p.lineTo(x, cr.bottom);
            } else {
                float y = mTransformer.yToPixel(v);
                p.moveTo(cr.left, y);
                p.lineTo(cr.right, y);
            }
        }
        c.drawPath(p, mAxisPaint);
        mAxisPaint.setPathEffect(null);
    }

    private void drawLimitLines(Canvas c, YAxis axis) {
        RectF cr = mViewPortHandler.getContentRect();
        if (axis.isEnabled() && axis.isDrawZeroLineEnabled()) {
            mAxisPaint.setColor(axis.getZeroLineColor());
            mAxisPaint.setStrokeWidth(axis.getZeroLineWidth());
            float y = mTransformer.yToPixel(0f);
            if (y >= cr.top && y <= cr.bottom) c.drawLine(cr.left, y, cr.right, y, mAxisPaint);
        }
        for (LimitLine l : axis.getLimitLines()) {
            if (!l.isEnabled()) continue;
            float y = mTransformer.yToPixel(l.getLimit());
            if (y < cr.top || y > cr.bottom) continue;
            mAxisPaint.setColor(l.getLineColor());
            mAxisPaint.setStrokeWidth(l.getLineWidth());
            mAxisPaint.setPathEffect(l.getDashPathEffect());
            Path p = new Path();
            p.moveTo(cr.left, y);
            p.lineTo(cr.right, y);
            c.drawPath(p, mAxisPaint);
            mAxisPaint.setPathEffect(null);
        }
    }

    private void drawAxisLines(Canvas c) {
        RectF cr = mViewPortHandler.getContentRect();
        if (mXAxis.isEnabled() && mXAxis.isDrawAxisLineEnabled()) {
            mAxisPaint.setColor(mXAxis.getAxisLineColor());
            mAxisPaint.setStrokeWidth(mXAxis.getAxisLineWidth());
            float y = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? cr.bottom : cr.top;
            c.drawLine(cr.left, y, cr.right, y, mAxisPaint);
        }
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            if (!axis.isEnabled() || !axis.isDrawAxisLineEnabled()) continue;
            mAxisPaint.setColor(axis.getAxisLineColor());
            mAxisPaint.setStrokeWidth(axis.getAxisLineWidth());
            float x = axis == mAxisLeft ? cr.left : cr.right;
            c.drawLine(x, cr.top, x, cr.bottom, mAxisPaint);
        }
    }

    private void drawXLabels(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawLabelsEnabled()) return;
        RectF cr = mViewPortHandler.getContentRect();
        mLabelPaint.setTextSize(mXAxis.getTextSize());
        mLabelPaint.setColor(mXAxis.getTextColor());
        mLabelPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = mLabelPaint.getFontMetrics();
        float y = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM
                ? cr.bottom + mXAxis.getYOffset() - fm.ascent : cr.top - mXAxis.getYOffset() - fm.descent;
        for (float v : mXAxis.mEntries) {
            float x = mTransformer.xToPixel(v);
            if (!mViewPortHandler.isInBoundsX(x)) continue;
            String label = mXAxis.getFormattedLabel(v);
            if (label != null && !label.isEmpty()) c.drawText(label, x, y, mLabelPaint);
        }
    }

    private void drawYLabels(Canvas c, YAxis axis, boolean left) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) return;
        RectF cr = mViewPortHandler.getContentRect();
        mLabelPaint.setTextSize(axis.getTextSize());
        mLabelPaint.setColor(axis.getTextColor());
        mLabelPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        Paint.FontMetrics fm = mLabelPaint.getFontMetrics();
        float x = left ? cr.left - axis.getXOffset() : cr.right + axis.getXOffset();
        for (float v : axis.mEntries) {
            String label = axis.getFormattedLabel(v);
            float y = mTransformer.yToPixel(v) - (fm.ascent + fm.descent) / 2f;
            if (label != null && !label.isEmpty()) c.drawText(label, x, y, mLabelPaint);
        }
    }

    private void drawLegend(Canvas c) {
        if (!mLegend.isEnabled()) return;
        mLabelPaint.setTextSize(mLegend.getTextSize());
        mLabelPaint.setColor(mLegend.getTextColor());
        mLabelPaint.setTextAlign(Paint.Align.LEFT);
        Paint.FontMetrics fm = mLabelPaint.getFontMetrics();
        float baseline = getHeight() - mLegend.getYOffset() - fm.descent;
        float x = mViewPortHandler.contentLeft();
        Paint form = new Paint(Paint.ANTI_ALIAS_FLAG);
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IDataSet<?> set = mData.getDataSetByIndex(i);
            String label = set.getLabel();
            if (label == null || label.trim().isEmpty()) continue;
            float size = Float.isNaN(set.getFormSize()) ? Utils.convertDpToPixel(8f) : set.getFormSize();
            form.setColor(set.getColor());
            c.drawRect(x, baseline - size, x + size, baseline, form);
            x += size + mLegend.getXOffset();
            c.drawText(label, x, baseline, mLabelPaint);
            x += Utils.calcTextWidth(mLabelPaint, label) + mLegend.getXOffset() * 2;
        }
    }

    /** The nearest entry of a visible, highlightable data set to a touch point, or null. */
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null || !mViewPortHandler.isInBounds(x, y)) return null;
        MPPointF v = mTransformer.getValuesByTouchPoint(x, y);
        Highlight best = null;
        double bestDist = Double.MAX_VALUE;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(i);
            if (!set.isVisible() || !set.isHighlightEnabled()) continue;
            Entry e = set.getEntryForXValue(v.x);
            if (e == null) continue;
            float phase = mAnimator.getPhaseY();
            double d = Math.hypot(mTransformer.xToPixel(e.getX()) - x, mTransformer.yToPixel(e.getY() * phase) - y);
            if (d < bestDist) {
                bestDist = d;
                int stack = e instanceof BarEntry && phase > 0f ? ((BarEntry) e).getStackIndex(v.y / phase) : -1;
                best = new Highlight(e.getX(), e.getY(), i, stack);
            }
        }
        return best;
    }

    private void disallowParentIntercept(boolean disallow) {
        ViewParent parent = getParent();
        if (parent != null) parent.requestDisallowInterceptTouchEvent(disallow);
    }

    private boolean canScrollX() {
        return mData != null && mVisibleXRange < mXAxis.mAxisRange - 1e-4f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mTouchEnabled || mData == null) return super.onTouchEvent(ev);
        int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                if (mDragEnabled && canScrollX() && !mParentScroll) disallowParentIntercept(true);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (ev.getPointerCount() == 2) {
                    mLastDist = Math.abs(ev.getX(0) - ev.getX(1));
                    mDragging = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (ev.getPointerCount() >= 2) {
                    float dist = Math.abs(ev.getX(0) - ev.getX(1));
                    if ((mScaleXEnabled || mPinchZoom) && mLastDist > 10f && dist > 10f) {
                        zoom(dist / mLastDist, 1f, (ev.getX(0) + ev.getX(1)) / 2f, ev.getY(0));
                    }
                    mLastDist = dist;
                    break;
                }
                if (!mDragging && (Math.abs(ev.getX() - mDownX) > slop || Math.abs(ev.getY() - mDownY) > slop)) {
                    mDragging = true;
                }
                if (mParentScroll) {
                    disallowParentIntercept(false);
                } else if (mDragging && mDragEnabled && canScrollX()) {
                    disallowParentIntercept(true);
                    float w = mViewPortHandler.contentWidth();
                    if (w > 0f) mLowX -= (ev.getX() - mLastX) / w * mVisibleXRange;
                    invalidate();
                }
                mLastX = ev.getX();
                break;
            case MotionEvent.ACTION_UP:
                if (!mDragging) {
                    performClick();
                    // A double tap zooms only x, by 1.4. MPAndroidChart's double tap also zooms y
                    // by 1.4 when y scaling is enabled.
                    if (mDoubleTapToZoomEnabled && mScaleXEnabled && mLastTapTime >= 0
                            && ev.getEventTime() - mLastTapTime < 300) {
                        zoom(1.4f, 1f, ev.getX(), ev.getY());
                        mLastTapTime = -1;
                    } else {
                        mLastTapTime = ev.getEventTime();
                        Highlight h = getHighlightByTouchPoint(ev.getX(), ev.getY());
                        boolean same = h != null && valuesToHighlight() && h.equalTo(mIndicesToHighlight[0]);
                        highlightValue(same ? null : h, true);
                    }
                }
                // Lifting the finger ends the drag at once. By default, MPAndroidChart keeps
                // scrolling with deceleration after a fling.
                disallowParentIntercept(false);
                break;
            case MotionEvent.ACTION_CANCEL:
                disallowParentIntercept(false);
                break;
            default:
                break;
        }
        return true;
    }
}
