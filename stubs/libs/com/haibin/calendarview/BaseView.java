// Stand-in for CalendarView (com.haibin:calendarview), written from this app's calls.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Grid of day cells, seven to a row, drawn by subclasses; a tap selects the cell under it. */
public abstract class BaseView extends View implements View.OnClickListener {
    protected final Paint mCurMonthTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mOtherMonthTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected int mItemWidth;
    protected int mItemHeight;
    final List<Calendar> mItems = new ArrayList<>();
    CalendarView mDelegate;
    private float mX, mY;

    BaseView(Context context) {
        super(context);
        float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        for (Paint p : new Paint[]{mCurMonthTextPaint, mOtherMonthTextPaint}) {
            p.setTextAlign(Paint.Align.CENTER);
            p.setTextSize(size);
        }
        // The colours and the 16sp size are fixed here. The library sets these paints from the
        // CalendarView's text colour and text size attributes.
        mCurMonthTextPaint.setColor(0xFF111111);
        mOtherMonthTextPaint.setColor(Color.LTGRAY);
        setOnClickListener(this);
    }

    int rows() { return Math.max(1, (mItems.size() + 6) / 7); }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mItemHeight = mDelegate == null ? 0 : mDelegate.mItemHeight;
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), rows() * mItemHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        mItemWidth = (w - getPaddingLeft() - getPaddingRight()) / 7;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mX = event.getX();
            mY = event.getY();
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onClick(View v) {
        if (mDelegate == null || mItemWidth <= 0 || mItemHeight <= 0) return;
        int col = Math.min(6, (int) Math.max(0, (mX - getPaddingLeft()) / mItemWidth));
        int index = (int) (mY / mItemHeight) * 7 + col;
        if (index >= 0 && index < mItems.size()) mDelegate.onCellClick(mItems.get(index));
    }

    boolean isSelected(Calendar calendar) {
        return mDelegate != null && calendar.equals(mDelegate.mSelected);
    }

    /** Called before the cells are drawn. */
    protected void onPreviewHook() {
    }
}
