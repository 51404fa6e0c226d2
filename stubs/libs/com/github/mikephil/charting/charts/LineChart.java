// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, the fork this app was built on), written from this app's calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;

/** Lines through the entries of each data set, with circles, optional fill and value labels. */
public class LineChart extends BarLineChartBase<LineData> {
    private final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) { super(context); }
    public LineChart(Context context, AttributeSet attrs) { super(context, attrs); }
    public LineChart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    /** The fork's switch for nested scrolling: the parent view scrolls and the chart leaves the gesture alone. */
    public void enableScroll() {
        mParentScroll = true;
    }

    /** The chart keeps the gesture (drags its window) instead of the parent view. */
    public void disableScroll() {
        mParentScroll = false;
    }

    private float[] pixels(ILineDataSet set) {
        int n = set.getEntryCount();
        float[] pts = new float[n * 2];
        float phase = mAnimator.getPhaseY();
        for (int j = 0; j < n; j++) {
            Entry e = set.getEntryForIndex(j);
            pts[2 * j] = e.getX();
            pts[2 * j + 1] = e.getY() * phase;
        }
        mTransformer.pointValuesToPixel(pts);
        return pts;
    }

    @Override
    protected void drawData(Canvas c) {
        RectF cr = mViewPortHandler.getContentRect();
        for (ILineDataSet set : mData.getDataSets()) {
            if (!set.isVisible() || set.getEntryCount() == 0) continue;
            float[] pts = pixels(set);
            int n = set.getEntryCount();
            Path line = new Path();
            line.moveTo(pts[0], pts[1]);
            for (int j = 1; j < n; j++) {
                float x0 = pts[2 * j - 2], y0 = pts[2 * j - 1], x1 = pts[2 * j], y1 = pts[2 * j + 1];
                if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                    // Both control points sit at the horizontal midpoint, which is the curve
                    // MPAndroidChart draws for HORIZONTAL_BEZIER; its CUBIC_BEZIER shapes each
                    // segment from the neighbouring points and the cubic intensity. Modes other
                    // than CUBIC_BEZIER and STEPPED get the straight lines below.
                    float cx = (x0 + x1) / 2f;
                    line.cubicTo(cx, y0, cx, y1, x1, y1);
                } else if (set.getMode() == LineDataSet.Mode.STEPPED) {
                    line.lineTo(x1, y0);
                    line.lineTo(x1, y1);
                } else {
                    line.lineTo(x1, y1);
                }
            }
            if (set.isDrawFilledEnabled() && n > 1) {
                Path fill = new Path(line);
                // The fill always closes at the bottom of the content area; MPAndroidChart closes
                // it at the height its fill formatter gives, which by default is zero when the
                // data cross zero.
                fill.lineTo(pts[2 * n - 2], cr.bottom);
                fill.lineTo(pts[0], cr.bottom);
                fill.close();
                Drawable d = set.getFillDrawable();
                if (d != null) {
                    int save = c.save();
                    c.clipPath(fill);
                    d.setBounds((int) cr.left, (int) cr.top, (int) cr.right, (int) cr.bottom);
                    d.draw(c);
                    c.restoreToCount(save);
                } else {
                    mRenderPaint.setStyle(Paint.Style.FILL);
                    mRenderPaint.setColor(set.getFillColor());
                    mRenderPaint.setAlpha(set.getFillAlpha());
                    c.drawPath(fill, mRenderPaint);
                }
            }
            mRenderPaint.setStyle(Paint.Style.STROKE);
            mRenderPaint.setStrokeWidth(set.getLineWidth());
            if (set.getColors().size() > 1) {
                // one colour per segment: segment j starts at entry j
                for (int j = 1; j < n; j++) {
                    mRenderPaint.setColor(set.getColor(j - 1));
                    c.drawLine(pts[2 * j - 2], pts[2 * j - 1], pts[2 * j], pts[2 * j + 1], mRenderPaint);
                }
            } else {
                mRenderPaint.setColor(set.getColor());
                c.drawPath(line, mRenderPaint);
            }
            if (set.isDrawCirclesEnabled()) {
                mRenderPaint.setStyle(Paint.Style.FILL);
                float r = set.getCircleRadius();
                for (int j = 0; j < n; j++) {
                    mRenderPaint.setColor(set.getCircleColor(j));
                    c.drawCircle(pts[2 * j], pts[2 * j + 1], r, mRenderPaint);
                    if (set.isDrawCircleHoleEnabled()) {
                        // The hole is always white at half the circle radius; MPAndroidChart takes
                        // the data set's hole colour and hole radius.
                        mRenderPaint.setColor(Color.WHITE);
                        c.drawCircle(pts[2 * j], pts[2 * j + 1], r / 2f, mRenderPaint);
                    }
                }
            }
        }
    }

    @Override
    protected void drawValues(Canvas c) {
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            ILineDataSet set = mData.getDataSetByIndex(i);
            if (!set.isVisible() || !set.isDrawValuesEnabled() || set.getEntryCount() == 0) continue;
            float[] pts = pixels(set);
            IValueFormatter formatter = set.getValueFormatter();
            mValuePaint.setTextAlign(Paint.Align.CENTER);
            mValuePaint.setTextSize(set.getValueTextSize());
            mValuePaint.setColor(set.getValueTextColor());
            float lift = (set.isDrawCirclesEnabled() ? set.getCircleRadius() : 0f) + Utils.convertDpToPixel(4f);
            for (int j = 0; j < set.getEntryCount(); j++) {
                if (!mViewPortHandler.isInBounds(pts[2 * j], pts[2 * j + 1])) continue;
                Entry e = set.getEntryForIndex(j);
                String text = formatter.getFormattedValue(e.getY(), e, i, mViewPortHandler);
                if (text != null && !text.isEmpty()) c.drawText(text, pts[2 * j], pts[2 * j + 1] - lift, mValuePaint);
            }
        }
    }

    @Override
    protected void drawHighlighted(Canvas c, Highlight[] indices) {
        RectF cr = mViewPortHandler.getContentRect();
        for (Highlight h : indices) {
            ILineDataSet set = mData.getDataSetByIndex(h.getDataSetIndex());
            Entry e = mData.getEntryForHighlight(h);
            if (set == null || e == null || !set.isHighlightEnabled()) continue;
            float x = mTransformer.xToPixel(e.getX()), y = mTransformer.yToPixel(e.getY() * mAnimator.getPhaseY());
            h.setDraw(x, y);
            mRenderPaint.setStyle(Paint.Style.STROKE);
            mRenderPaint.setStrokeWidth(Utils.convertDpToPixel(0.5f));
            mRenderPaint.setColor(set.getHighLightColor());
            c.drawLine(x, cr.top, x, cr.bottom, mRenderPaint);
            c.drawLine(cr.left, y, cr.right, y, mRenderPaint);
        }
    }
}
