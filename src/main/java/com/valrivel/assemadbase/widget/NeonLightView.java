/*
 * Draws a stroked, anti-aliased rounded-rectangle outline around the view's bounds with a fixed 4
 * px width and colour. setNeonLightViewRadius sets the corner radius and redraws.
 */
package com.valrivel.assemadbase.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 霓虹描边：沿圆角矩形画一圈亮色边框
 */
public class NeonLightView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float radius;

    public NeonLightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(Color.parseColor("#FFB000"));
    }

    public void setNeonLightViewRadius(float radius) {
        this.radius = radius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The 2 px inset is half the 4 px stroke, so the stroke's outer edge lands on the view
        // edge instead of being clipped. radius starts at 0, which gives square corners.
        canvas.drawRoundRect(2, 2, getWidth() - 2, getHeight() - 2, radius, radius, paint);
    }
}
