// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, the fork this app was built on), written from this app's calls.
package com.github.mikephil.charting.data;

/** One point: x, y and an optional payload. */
public class Entry {
    /**
     * The coordinates are final here, while MPAndroidChart's Entry has setX and setY.
     */
    private final float x;
    private final float y;
    private Object data;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() { return x; }
    public float getY() { return y; }
    public Object getData() { return data; }
    public void setData(Object data) { this.data = data; }
}
