// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, the fork this app was built on), written from this app's calls.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet extends DataSet<Entry> implements ILineDataSet {
    /**
     * MPAndroidChart also has HORIZONTAL_BEZIER, which this stub lacks.
     */
    public enum Mode { LINEAR, STEPPED, CUBIC_BEZIER }

    private Mode mMode = Mode.LINEAR;
    private float mLineWidth = Utils.convertDpToPixel(2.5f);
    private float mCircleRadius = Utils.convertDpToPixel(8f);
    private List<Integer> mCircleColors = new ArrayList<>();
    private boolean mDrawCircles = true;
    private boolean mDrawCircleHole = true;
    private boolean mDrawFilled;
    private Drawable mFillDrawable;
    /**
     * Fill colour and fill alpha are fixed here, while MPAndroidChart lets setFillColor and
     * setFillAlpha change them.
     */
    private final int mFillColor = Color.rgb(140, 234, 255);
    private final int mFillAlpha = 85;

    public LineDataSet(List<Entry> values, String label) {
        super(values, label);
        mCircleColors.add(Color.rgb(140, 234, 255));
    }

    @Override public Mode getMode() { return mMode; }
    public void setMode(Mode mode) { mMode = mode; }
    @Override public float getLineWidth() { return mLineWidth; }
    public void setLineWidth(float widthDp) { mLineWidth = Utils.convertDpToPixel(widthDp); }
    @Override public float getCircleRadius() { return mCircleRadius; }
    public void setCircleRadius(float radiusDp) { mCircleRadius = Utils.convertDpToPixel(radiusDp); }

    @Override public int getCircleColor(int index) { return mCircleColors.get(Math.floorMod(index, mCircleColors.size())); }
    public int getCircleColor() { return mCircleColors.get(0); }

    public void setCircleColor(int color) {
        mCircleColors = new ArrayList<>();
        mCircleColors.add(color);
    }

    public List<Integer> getCircleColors() { return mCircleColors; }

    public void setCircleColors(List<Integer> colors) {
        if (colors != null && !colors.isEmpty()) mCircleColors = new ArrayList<>(colors);
    }

    @Override public boolean isDrawCirclesEnabled() { return mDrawCircles; }
    public void setDrawCircles(boolean enabled) { mDrawCircles = enabled; }
    @Override public boolean isDrawCircleHoleEnabled() { return mDrawCircleHole; }
    public void setDrawCircleHole(boolean enabled) { mDrawCircleHole = enabled; }
    @Override public boolean isDrawFilledEnabled() { return mDrawFilled; }
    public void setDrawFilled(boolean enabled) { mDrawFilled = enabled; }
    @Override public Drawable getFillDrawable() { return mFillDrawable; }
    public void setFillDrawable(Drawable drawable) { mFillDrawable = drawable; }
    @Override public int getFillColor() { return mFillColor; }
    @Override public int getFillAlpha() { return mFillAlpha; }
}
