/*
 * A ConstraintLayout base that inflates a subclass's layout into itself and then calls the
 * subclass hooks in a fixed order: inflateView, then customAttr (only when XML attributes exist),
 * then initEventAndData. While measuring, it can swap in subclass default sizes for wrap_content
 * dimensions.
 */
package com.renlatra.mine.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class SimpleBaseCustomizeConstraint extends ConstraintLayout implements BaseCustomize {

    public SimpleBaseCustomizeConstraint(Context context) {
        this(context, null);
    }

    public SimpleBaseCustomizeConstraint(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleBaseCustomizeConstraint(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This runs inside the subclass's super() call, so every hook runs before the subclass's
        // own field initializers.
        View.inflate(context, getLayoutResource(), this);
        inflateView();
        if (attrs != null) {
            // With the default empty styleable array, customAttr gets no attributes. The array is
            // recycled right after customAttr, so it must not be kept.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, getStyleableResource());
            customAttr(typedArray);
            typedArray.recycle();
        }
        initEventAndData();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // These are spec sizes, not the measured sizes. For example, defaultWidth 200 with only
        // the width set to wrap_content gives a width of 200 and the spec's height.
        int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        int measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
        int defaultW = defaultWidth();
        int defaultH = defaultHeight();

        // use the default width/height when one is set (not -1) and layout_width/height is wrap_content
        if (defaultW != -1 && defaultH != -1
                && getLayoutParams().width == ViewGroup.LayoutParams.WRAP_CONTENT && getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            setMeasuredDimension(defaultW, defaultH);
        } else if (defaultW != -1 && (getLayoutParams().width == ViewGroup.LayoutParams.WRAP_CONTENT)) {
            setMeasuredDimension(defaultW, measuredHeight);
        } else if (defaultH != -1 && (getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT)) {
            setMeasuredDimension(measuredWidth, defaultH);
        }
    }

    /**
     * Returning -1 means there is no default. Override these to return a size in pixels.
     */
    public int defaultHeight() {
        return -1;
    }

    public int defaultWidth() {
        return -1;
    }

    @Override
    public int[] getStyleableResource() {
        return new int[0];
    }

    @Override
    public void customAttr(TypedArray array) {

    }

    @Override
    public void inflateView() {

    }

    @Override
    public void initEventAndData() {

    }
}
