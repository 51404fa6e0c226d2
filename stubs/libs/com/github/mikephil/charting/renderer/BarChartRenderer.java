// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, the fork this app was built on), written from this app's calls.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws a BarChart's bars, value labels and highlights; subclasses override drawData / drawDataSet / drawValues /
 * drawValue / drawHighlighted. Values are mapped to pixels with mChart.getTransformer() (see getBarRect); y values are
 * scaled by mAnimator.getPhaseY() while the chart animates.
 */
public class BarChartRenderer {
    protected final BarChart mChart;
    protected final ChartAnimator mAnimator;
    protected final ViewPortHandler mViewPortHandler;
    protected final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mHighlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mShadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final RectF mBarRect = new RectF();

    public BarChartRenderer(BarChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        mChart = chart;
        mAnimator = animator;
        mViewPortHandler = viewPortHandler;
        mValuePaint.setTextAlign(Paint.Align.CENTER);
    }

    /** Pixel rectangle of the part of the bar at x from value y1 to value y2 (reused instance). */
    protected RectF getBarRect(float x, float y1, float y2) {
        float half = mChart.getBarData().getBarWidth() / 2f;
        mBarRect.set(x - half, Math.max(y1, y2), x + half, Math.min(y1, y2));
        mChart.getTransformer().rectValueToPixel(mBarRect);
        return mBarRect;
    }

    public void drawData(Canvas c) {
        BarData data = mChart.getBarData();
        for (int i = 0; i < data.getDataSetCount(); i++) {
            IBarDataSet set = data.getDataSetByIndex(i);
            if (set.isVisible() && set.getEntryCount() > 0) drawDataSet(c, set, i);
        }
    }

    /** Plain bars take colour j of the set, stacked segments colour k (segment order). */
    protected void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {
        // Only phaseY is applied here; MPAndroidChart also uses phaseX to limit how many bars are
        // drawn.
        float phase = mAnimator.getPhaseY();
        mRenderPaint.setStyle(Paint.Style.FILL);
        for (int j = 0; j < dataSet.getEntryCount(); j++) {
            BarEntry e = dataSet.getEntryForIndex(j);
            if (mChart.isDrawBarShadowEnabled()) {
                RectF r = getBarRect(e.getX(), mChart.getAxisLeft().getAxisMinimum(), mChart.getAxisLeft().getAxisMaximum());
                mShadowPaint.setColor(dataSet.getBarShadowColor());
                c.drawRect(r.left, mViewPortHandler.contentTop(), r.right, mViewPortHandler.contentBottom(), mShadowPaint);
            }
            if (e.isStacked()) {
                for (int k = 0; k < e.getYVals().length; k++) {
                    float[] b = e.getStackBounds(k);
                    mRenderPaint.setColor(dataSet.getColor(k));
                    c.drawRect(getBarRect(e.getX(), b[0] * phase, b[1] * phase), mRenderPaint);
                }
            } else {
                mRenderPaint.setColor(dataSet.getColor(j));
                c.drawRect(getBarRect(e.getX(), 0f, e.getY() * phase), mRenderPaint);
            }
        }
    }

    /**
     * Labels through the data set's formatter (the 6-argument form): a plain bar gets tempAmp 0 above its top (or
     * inside when values are not drawn above bars); a stacked bar gets one label per segment (tempAmp = segment, centred
     * in it, or above it) and one over the whole bar (tempAmp = number of segments).
     */
    public void drawValues(Canvas c) {
        BarData data = mChart.getBarData();
        boolean above = mChart.isDrawValueAboveBarEnabled();
        float phase = mAnimator.getPhaseY();
        float space = Utils.convertDpToPixel(4.5f);
        // There is no isDrawingValuesAllowed check here; MPAndroidChart skips all labels when too
        // many entries are visible for the current zoom.
        for (int i = 0; i < data.getDataSetCount(); i++) {
            IBarDataSet set = data.getDataSetByIndex(i);
            if (!set.isVisible() || !set.isDrawValuesEnabled()) continue;
            IValueFormatter formatter = set.getValueFormatter();
            mValuePaint.setTextSize(set.getValueTextSize());
            Paint.FontMetrics fm = mValuePaint.getFontMetrics();
            for (int j = 0; j < set.getEntryCount(); j++) {
                BarEntry e = set.getEntryForIndex(j);
                RectF bar = new RectF(getBarRect(e.getX(), 0f, e.getY() * phase));
                float x = bar.centerX();
                // Only x is bounds-checked here; MPAndroidChart also skips labels whose y falls
                // outside the content area.
                if (!mViewPortHandler.isInBoundsX(x)) continue;
                if (e.isStacked()) {
                    float[] vals = e.getYVals();
                    for (int k = 0; k < vals.length; k++) {
                        float[] b = e.getStackBounds(k);
                        RectF seg = getBarRect(e.getX(), b[0] * phase, b[1] * phase);
                        float y = above ? seg.top - space - fm.descent : seg.centerY() - (fm.ascent + fm.descent) / 2f;
                        drawValue(c, formatter.getFormattedValue(vals[k], e, i, mViewPortHandler, k, j), x, y,
                                set.getValueTextColor());
                    }
                    drawValue(c, formatter.getFormattedValue(e.getY(), e, i, mViewPortHandler, vals.length, j), x,
                            bar.top - space - fm.descent, set.getValueTextColor());
                } else {
                    // Label placement here ignores negative values and an inverted axis, which
                    // MPAndroidChart handles by flipping the label offset.
                    float y = above ? bar.top - space - fm.descent : bar.top + space - fm.ascent;
                    drawValue(c, formatter.getFormattedValue(e.getY(), e, i, mViewPortHandler, 0, j), x, y,
                            set.getValueTextColor());
                }
            }
        }
    }

    public void drawValue(Canvas c, String text, float x, float y, int color) {
        // Null or empty text draws nothing here, while MPAndroidChart passes the text straight to
        // Canvas.drawText.
        if (text == null || text.isEmpty()) return;
        mValuePaint.setColor(color);
        c.drawText(text, x, y, mValuePaint);
    }

    /**
     * Covers the highlighted bar (or its segment when the highlight has a stack index and the chart does not
     * highlight full bars) with the set's highlight colour at its highlight alpha; stores the bar's top centre in
     * the highlight for the marker.
     */
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        BarData data = mChart.getBarData();
        float phase = mAnimator.getPhaseY();
        for (Highlight h : indices) {
            IBarDataSet set = data.getDataSetByIndex(h.getDataSetIndex());
            BarEntry e = (BarEntry) data.getEntryForHighlight(h);
            if (set == null || e == null || !set.isHighlightEnabled()) continue;
            float from = 0f, to = e.getY();
            if (e.isStacked() && h.isStacked() && !mChart.isHighlightFullBarEnabled() && h.getStackIndex() < e.getYVals().length) {
                float[] b = e.getStackBounds(h.getStackIndex());
                from = b[0];
                to = b[1];
            }
            RectF r = getBarRect(e.getX(), from * phase, to * phase);
            mHighlightPaint.setColor(set.getHighLightColor());
            mHighlightPaint.setAlpha(set.getHighLightAlpha());
            c.drawRect(r, mHighlightPaint);
            h.setDraw(r.centerX(), r.top);
        }
    }
}
