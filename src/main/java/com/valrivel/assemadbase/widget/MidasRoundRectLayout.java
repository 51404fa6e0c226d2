/*
 * ConstraintLayout that clips its children to a rounded rectangle whose four corner radii are kept
 * between calls. setAdMaterialCorner changes only the corners not given as -1, and every draw
 * rebuilds the clip path from the current size.
 */
package com.valrivel.assemadbase.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * 素材圆角容器：按四个角的半径裁剪子内容；-1 的角保持原值
 */
public class MidasRoundRectLayout extends ConstraintLayout {
    /**
     * Path.addRoundRect reads x/y radius pairs in the order top-left, top-right, bottom-right,
     * bottom-left; all start at 0, which gives square corners.
     */
    protected final float[] radii = new float[8];
    private final Path path = new Path();

    public MidasRoundRectLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdMaterialCorner(int topLeft, int topRight, int bottomLeft, int bottomRight) {
        // Bottom-right comes before bottom-left to match the radii order. Example: (10, -1, 0, 20)
        // sets top-left to 10, bottom-right to 20, bottom-left to 0, and leaves top-right
        // unchanged.
        int[] corners = {topLeft, topRight, bottomRight, bottomLeft};
        for (int i = 0; i < 4; i++) {
            if (corners[i] != -1) {
                // Values go in as pixels without dp conversion, and each corner gets the same x
                // and y radius.
                radii[2 * i] = radii[2 * i + 1] = corners[i];
            }
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        path.reset();
        path.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radii, Path.Direction.CW);
        // The clip wraps only the children's drawing, so this view's own background stays
        // unclipped. restoreToCount keeps the clip from leaking into later drawing.
        int save = canvas.save();
        canvas.clipPath(path);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }
}
