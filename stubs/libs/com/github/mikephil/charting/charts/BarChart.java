// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, the fork this app was built on), written from this app's calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.renderer.BarChartRenderer;

/** Bars (plain or stacked), drawn by its BarChartRenderer, which the app may replace (setBarChartRenderer). */
public class BarChart extends BarLineChartBase<BarData> {
    protected BarChartRenderer mRenderer = new BarChartRenderer(this, mAnimator, mViewPortHandler);
    private boolean mDrawValueAboveBar = true;
    private boolean mDrawBarShadow;
    private boolean mHighlightFullBarEnabled;
    private boolean mFitBars;

    public BarChart(Context context) { super(context); }
    public BarChart(Context context, AttributeSet attrs) { super(context, attrs); }
    public BarChart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    /** The fork's hook: draw the bars with another renderer. */
    public void setBarChartRenderer(BarChartRenderer renderer) {
        mRenderer = renderer;
        invalidate();
    }

    public BarData getBarData() { return mData; }
    public boolean isDrawValueAboveBarEnabled() { return mDrawValueAboveBar; }
    public void setDrawValueAboveBar(boolean enabled) { mDrawValueAboveBar = enabled; }
    public boolean isDrawBarShadowEnabled() { return mDrawBarShadow; }
    public void setDrawBarShadow(boolean enabled) { mDrawBarShadow = enabled; }
    /**
     * The inherited getHighlightByTouchPoint never reads this flag, so a tap still carries the
     * touched segment's stack index. MPAndroidChart's BarChart makes that highlight cover the
     * whole bar when the flag is on.
     */
    public boolean isHighlightFullBarEnabled() { return mHighlightFullBarEnabled; }
    /** A highlight covers the whole stacked bar instead of the touched segment. */
    public void setHighlightFullBarEnabled(boolean enabled) { mHighlightFullBarEnabled = enabled; }

    /** Widens the x axis by half a bar on both sides so the outer bars are not cut. */
    public void setFitBars(boolean enabled) { mFitBars = enabled; }

    @Override
    protected void calcXAxisRange(float xMin, float xMax) {
        float half = mFitBars && mData != null ? mData.getBarWidth() / 2f : 0f;
        mXAxis.calculate(xMin - half, xMax + half);
    }

    @Override
    protected void drawData(Canvas c) { mRenderer.drawData(c); }

    @Override
    protected void drawValues(Canvas c) { mRenderer.drawValues(c); }

    @Override
    protected void drawHighlighted(Canvas c, Highlight[] indices) { mRenderer.drawHighlighted(c, indices); }
}
