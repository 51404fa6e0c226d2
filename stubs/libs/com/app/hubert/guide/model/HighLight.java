// Stand-in for NewbieGuide (com.github.huburt-Hu:NewbieGuide), written from this app's calls.
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.View;

/** One highlighted view of a guide page: the hole cut into the mask around it. */
public class HighLight {
    public enum Shape {
        CIRCLE, RECTANGLE, OVAL, ROUND_RECTANGLE
    }

    final View view;
    final Shape shape;
    final int round;
    final int padding;

    HighLight(View view, Shape shape, int round, int padding) {
        this.view = view;
        this.shape = shape;
        this.round = round;
        this.padding = padding;
    }

    /** The view's bounds grown by the padding, relative to the given window location. */
    public RectF rectIn(int[] origin) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float l = at[0] - origin[0] - padding;
        float t = at[1] - origin[1] - padding;
        return new RectF(l, t, l + view.getWidth() + 2 * padding, t + view.getHeight() + 2 * padding);
    }

    public Shape getShape() {
        return shape;
    }

    public int getRound() {
        return round;
    }
}
