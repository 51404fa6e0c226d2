// Stand-in for AndroidPicker 4.x (com.github.gzu-liyujiang.AndroidPicker:WheelView / WheelPicker), written from this app's calls.
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel: the selected item in the middle row, neighbours above and below. Dragging moves the selection
 * one item per row height; tapping a row selects it. Listeners hear about a selection the user made.
 */
public class WheelView extends View {
    /** Told when the user has moved the wheel to another item. */
    public interface OnWheelChangedListener {
        /**
         * Only the selection callback exists here. AndroidPicker's listener also declares
         * onWheelScrolled, onWheelScrollStateChanged and onWheelLoopFinished, so an implementer of
         * this stub never gets scroll or state events.
         */
        void onWheelSelected(WheelView view, int position);
    }

    /** Text shown for an item (default: its toString()). */
    public interface Formatter {
        String formatItem(Object item);
    }

    private List<?> mData = new ArrayList<>();
    private int mCurrent;
    private int mDefaultPosition;
    private boolean mCyclic;
    /**
     * This stub always shows five rows. AndroidPicker's wheel lets the visible item count be
     * changed.
     */
    private final int mVisibleCount = 5;
    private final float mItemHeight;
    private float mOffset;
    private float mLastY, mDownY;
    private int mPositionAtDown;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mTextColor = 0xFF888888;
    private int mSelectedTextColor = 0xFF333333;
    private float mTextSize;
    private float mSelectedTextSize;
    private boolean mDividerEnabled = true;
    private int mDividerColor = 0xFFDDDDDD;
    private Formatter mFormatter;
    private OnWheelChangedListener mListener;

    public WheelView(Context context) { this(context, null); }
    public WheelView(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTextSize = sp(15f);
        mSelectedTextSize = sp(16f);
        mItemHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f, getResources().getDisplayMetrics());
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    protected float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    public void setData(List<?> data) {
        setData(data, 0);
    }

    public void setData(List<?> data, int defaultPosition) {
        mData = data == null ? new ArrayList<>() : data;
        setDefaultPosition(defaultPosition);
    }

    public List<?> getData() { return mData; }

    /** Selects the item at position (clamped into the data) without telling the listener. */
    public void setDefaultPosition(int position) {
        mDefaultPosition = position;
        mCurrent = mData.isEmpty() ? 0 : Math.max(0, Math.min(mData.size() - 1, position));
        mOffset = 0f;
        invalidate();
    }

    public int getDefaultPosition() { return mDefaultPosition; }
    public int getCurrentPosition() { return mCurrent; }
    public Object getCurrentItem() { return mData.isEmpty() ? null : mData.get(mCurrent); }

    public void setCyclicEnabled(boolean cyclic) { mCyclic = cyclic; invalidate(); }
    public void setTextColor(int color) { mTextColor = color; invalidate(); }
    public void setSelectedTextColor(int color) { mSelectedTextColor = color; invalidate(); }
    public void setTextSize(float px) { mTextSize = px; requestLayout(); invalidate(); }
    public void setSelectedTextSize(float px) { mSelectedTextSize = px; requestLayout(); invalidate(); }
    public void setIndicatorEnabled(boolean enabled) { mDividerEnabled = enabled; invalidate(); }
    public void setIndicatorColor(int color) { mDividerColor = color; invalidate(); }
    public void setFormatter(Formatter formatter) { mFormatter = formatter; requestLayout(); invalidate(); }
    public void setOnWheelChangedListener(OnWheelChangedListener listener) { mListener = listener; }

    public String formatItem(int position) {
        Object item = mData.get(position);
        if (mFormatter != null) return mFormatter.formatItem(item);
        return item == null ? "" : item.toString();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mPaint.setTextSize(Math.max(mTextSize, mSelectedTextSize));
        float textWidth = 0f;
        for (int i = 0; i < mData.size(); i++) textWidth = Math.max(textWidth, mPaint.measureText(formatItem(i)));
        int w = (int) (textWidth + mItemHeight) + getPaddingLeft() + getPaddingRight();
        int h = (int) (mItemHeight * mVisibleCount) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    private int positionAt(int offset) {
        int p = mCurrent + offset;
        if (mCyclic && !mData.isEmpty()) return Math.floorMod(p, mData.size());
        return p >= 0 && p < mData.size() ? p : -1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        if (mDividerEnabled) {
            mPaint.setColor(mDividerColor);
            canvas.drawLine(0, cy - mItemHeight / 2f, getWidth(), cy - mItemHeight / 2f, mPaint);
            canvas.drawLine(0, cy + mItemHeight / 2f, getWidth(), cy + mItemHeight / 2f, mPaint);
        }
        if (mData.isEmpty()) return;
        int half = mVisibleCount / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int p = positionAt(i);
            if (p < 0) continue;
            boolean selected = i == 0;
            mPaint.setColor(selected ? mSelectedTextColor : mTextColor);
            mPaint.setTextSize(selected ? mSelectedTextSize : mTextSize);
            float y = cy + i * mItemHeight + mOffset - (mPaint.ascent() + mPaint.descent()) / 2f;
            canvas.drawText(formatItem(p), cx, y, mPaint);
        }
    }

    /** Moves the selection by steps items (stops at the ends unless cyclic); false when it could not move. */
    private boolean step(int steps) {
        int p = positionAt(steps);
        if (p < 0) return false;
        mCurrent = p;
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mData.isEmpty()) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = mDownY = ev.getY();
                mPositionAtDown = mCurrent;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                mOffset += ev.getY() - mLastY;
                mLastY = ev.getY();
                while (mOffset > mItemHeight / 2f && step(-1)) mOffset -= mItemHeight;
                while (mOffset < -mItemHeight / 2f && step(1)) mOffset += mItemHeight;
                mOffset = Math.max(-mItemHeight / 2f, Math.min(mItemHeight / 2f, mOffset));
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (ev.getActionMasked() == MotionEvent.ACTION_UP
                        && Math.abs(ev.getY() - mDownY) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    int rows = Math.round((ev.getY() - getHeight() / 2f) / mItemHeight);
                    if (rows != 0) step(rows);
                    performClick();
                }
                // Here the wheel snaps to the nearest row as soon as the finger lifts, with no
                // fling. AndroidPicker's wheel keeps scrolling at the fling speed and settles with
                // an animation.
                mOffset = 0f;
                invalidate();
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(false);
                if (mCurrent != mPositionAtDown && mListener != null) mListener.onWheelSelected(this, mCurrent);
                break;
            default:
                break;
        }
        return true;
    }
}
