// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, the fork this app was built on), written from this app's calls.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/** Maps chart values to pixels of the content rectangle: the visible x window and the y axis range fill it. */
public class Transformer {
    protected final ViewPortHandler mViewPortHandler;
    private float mXMin, mXRange = 1f, mYMin, mYRange = 1f;

    public Transformer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }

    /**
     * Unlike MPAndroidChart's Transformer, this stub ignores the view port's zoom and drag. A
     * range of zero or less counts as 1 here, where the library scales by 0 instead.
     */
    public void prepareMatrix(float xMin, float xRange, float yMin, float yRange) {
        mXMin = xMin;
        mXRange = xRange > 0f ? xRange : 1f;
        mYMin = yMin;
        mYRange = yRange > 0f ? yRange : 1f;
    }

    public float xToPixel(float x) {
        RectF c = mViewPortHandler.getContentRect();
        return c.left + (x - mXMin) / mXRange * c.width();
    }

    public float yToPixel(float y) {
        RectF c = mViewPortHandler.getContentRect();
        return c.bottom - (y - mYMin) / mYRange * c.height();
    }

    /** Converts (x, y) value pairs in place. */
    public void pointValuesToPixel(float[] pts) {
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] = xToPixel(pts[i]);
            pts[i + 1] = yToPixel(pts[i + 1]);
        }
    }

    public void rectValueToPixel(RectF r) {
        r.set(xToPixel(r.left), yToPixel(r.top), xToPixel(r.right), yToPixel(r.bottom));
        r.sort();
    }

    public MPPointF getPixelForValues(float x, float y) {
        return new MPPointF(xToPixel(x), yToPixel(y));
    }

    public MPPointF getValuesByTouchPoint(float px, float py) {
        RectF c = mViewPortHandler.getContentRect();
        float w = c.width() > 0f ? c.width() : 1f, h = c.height() > 0f ? c.height() : 1f;
        return new MPPointF(mXMin + (px - c.left) / w * mXRange, mYMin + (c.bottom - py) / h * mYRange);
    }
}
