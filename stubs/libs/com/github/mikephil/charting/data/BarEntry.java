// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, the fork this app was built on), written from this app's calls.
package com.github.mikephil.charting.data;

/** A bar; with several y values it is a stacked bar whose y is their sum. */
public class BarEntry extends Entry {
    private float[] yVals;

    public BarEntry(float x, float y) {
        super(x, y);
    }

    public BarEntry(float x, float[] vals) {
        super(x, sum(vals));
        yVals = vals;
    }

    private static float sum(float[] vals) {
        float s = 0f;
        if (vals != null) for (float v : vals) s += v;
        return s;
    }

    public float[] getYVals() { return yVals; }

    public boolean isStacked() { return yVals != null; }

    /** Lower and upper bound of stack segment i (segments are stacked from 0 upwards in order). */
    public float[] getStackBounds(int i) {
        // Segments are summed from 0 in array order with negatives included, while
        // MPAndroidChart's getRanges stacks negative values downward from 0, apart from positive
        // ones.
        float from = 0f;
        for (int k = 0; k < i; k++) from += yVals[k];
        return new float[]{from, from + yVals[i]};
    }

    /** The segment holding the given value, the last one above the top, -1 when not stacked. */
    public int getStackIndex(float value) {
        if (yVals == null) return -1;
        float top = 0f;
        for (int k = 0; k < yVals.length; k++) {
            top += yVals[k];
            if (value <= top) return k;
        }
        return yVals.length - 1;
    }
}
