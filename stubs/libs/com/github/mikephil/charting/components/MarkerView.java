// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, the fork this app was built on), written from this app's calls.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.lang.ref.WeakReference;

/**
 * A marker made from a layout: subclasses fill its views in refreshContent (calling super); it is drawn at the
 * highlighted point plus getOffset(), moved where needed to stay inside the chart.
 */
public class MarkerView extends RelativeLayout implements IMarker {
    private MPPointF mOffset = new MPPointF();
    private WeakReference<Chart<?>> mWeakChart;

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this, true);
        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        measureAndLayout();
    }

    private void measureAndLayout() {
        int spec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        measure(spec, spec);
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    public void setOffset(MPPointF offset) { mOffset = offset == null ? new MPPointF() : offset; }
    public void setOffset(float x, float y) { mOffset = new MPPointF(x, y); }
    @Override public MPPointF getOffset() { return mOffset; }

    public void setChartView(Chart<?> chart) { mWeakChart = new WeakReference<>(chart); }
    public Chart<?> getChartView() { return mWeakChart == null ? null : mWeakChart.get(); }

    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        MPPointF offset = getOffset();
        // A new point on every call, where MPAndroidChart reuses one held point.
        MPPointF out = new MPPointF(offset.x, offset.y);
        Chart<?> chart = getChartView();
        float w = getWidth(), h = getHeight();
        if (posX + out.x < 0) out.x = -posX;
        else if (chart != null && posX + w + out.x > chart.getWidth()) out.x = chart.getWidth() - posX - w;
        if (posY + out.y < 0) out.y = -posY;
        else if (chart != null && posY + h + out.y > chart.getHeight()) out.y = chart.getHeight() - posY - h;
        return out;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        measureAndLayout();
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        // Measures and lays out again before each draw, which MPAndroidChart does only in
        // refreshContent, so the size is current even without a refreshContent call.
        measureAndLayout();
        MPPointF offset = getOffsetForDrawingAtPoint(posX, posY);
        int save = canvas.save();
        canvas.translate(posX + offset.x, posY + offset.y);
        draw(canvas);
        canvas.restoreToCount(save);
    }
}
