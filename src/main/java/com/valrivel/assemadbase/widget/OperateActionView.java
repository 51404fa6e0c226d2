/*
 * A TextView that draws a chevron after its text: two anti-aliased lines meeting at a point
 * halfway into the right padding. They use the text colour read at construction unless
 * setPaintColor replaces it.
 */
package com.valrivel.assemadbase.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 运营按钮：文字右侧画一个箭头
 */
public class OperateActionView extends AppCompatTextView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public OperateActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(3);
        // Read only once here, so a later setTextColor leaves the arrow's colour unchanged;
        // setPaintColor changes it.
        paint.setColor(getCurrentTextColor());
    }

    public void setPaintColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The tip sits halfway into the right padding and each arm spans a sixth of the height.
        // Example: width 300, padding 40, height 60 gives the tip at (280, 30), with arms from
        // (270, 20) and (270, 40).
        float h = getHeight(), x = getWidth() - getPaddingRight() / 2f, s = h / 6;
        canvas.drawLine(x - s, h / 2 - s, x, h / 2, paint);
        canvas.drawLine(x - s, h / 2 + s, x, h / 2, paint);
    }
}
