// Stand-in for AndroidPicker 4.x (com.github.gzu-liyujiang.AndroidPicker:WheelPicker), written from this app's calls.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.wheelpicker.contract.DateFormatter;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Year, month and day wheels offering only the dates from the range start to its end (both included). The selection
 * starts at today (kept inside the range) until setDefaultValue; changing the year or month refills the later wheels.
 */
public class DateWheelLayout extends LinearLayout {
    private final WheelView mYearWheel, mMonthWheel, mDayWheel;
    private DateEntity mStart, mEnd;
    private int mYear, mMonth, mDay;
    private DateFormatter mFormatter;
    /** Told after the selected date changed (DatimeWheelLayout refills its time wheels). */
    Runnable mOnChanged;

    public DateWheelLayout(Context context) { this(context, null); }
    public DateWheelLayout(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public DateWheelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        mYearWheel = addWheel(context, item -> mFormatter == null ? String.valueOf(item) : mFormatter.formatYear((Integer) item));
        mMonthWheel = addWheel(context, item -> mFormatter == null ? String.valueOf(item) : mFormatter.formatMonth((Integer) item));
        mDayWheel = addWheel(context, item -> mFormatter == null ? String.valueOf(item) : mFormatter.formatDay((Integer) item));
        Calendar now = Calendar.getInstance();
        mYear = now.get(Calendar.YEAR);
        mMonth = now.get(Calendar.MONTH) + 1;
        mDay = now.get(Calendar.DAY_OF_MONTH);
        mStart = date(mYear - 100, 1, 1);
        mEnd = date(mYear + 100, 12, 31);
        refill();
    }

    private WheelView addWheel(Context context, WheelView.Formatter formatter) {
        WheelView wheel = new WheelView(context);
        wheel.setFormatter(formatter);
        wheel.setOnWheelChangedListener((view, position) -> {
            int value = (Integer) view.getCurrentItem();
            if (view == mYearWheel) mYear = value;
            else if (view == mMonthWheel) mMonth = value;
            else mDay = value;
            refill();
        });
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    private static DateEntity date(int y, int m, int d) {
        DateEntity e = new DateEntity();
        e.setYear(y);
        e.setMonth(m);
        e.setDay(d);
        return e;
    }

    static int daysInMonth(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public void setRange(DateEntity startValue, DateEntity endValue) {
        if (startValue.toKey() > endValue.toKey()) {
            DateEntity t = startValue;
            startValue = endValue;
            endValue = t;
        }
        mStart = startValue;
        mEnd = endValue;
        refill();
    }

    public void setDefaultValue(DateEntity value) {
        mYear = value.getYear();
        mMonth = value.getMonth();
        mDay = value.getDay();
        refill();
    }

    public void setDateFormatter(DateFormatter formatter) {
        mFormatter = formatter;
        mYearWheel.requestLayout();
        mMonthWheel.requestLayout();
        mDayWheel.requestLayout();
        invalidateWheels();
    }

    private void invalidateWheels() {
        mYearWheel.invalidate();
        mMonthWheel.invalidate();
        mDayWheel.invalidate();
    }

    public int getSelectedYear() { return mYear; }
    public int getSelectedMonth() { return mMonth; }
    public int getSelectedDay() { return mDay; }

    DateEntity getStartValue() { return mStart; }
    DateEntity getEndValue() { return mEnd; }

    /** Moves the selection into the range and fills the wheels with the values reachable from it. */
    private void refill() {
        mMonth = Math.max(1, Math.min(12, mMonth));
        mDay = Math.max(1, Math.min(daysInMonth(mYear, mMonth), mDay));
        int key = mYear * 10000 + mMonth * 100 + mDay;
        if (key < mStart.toKey()) setSelection(mStart);
        else if (key > mEnd.toKey()) setSelection(mEnd);
        int endDay = Math.min(mEnd.getDay(), daysInMonth(mEnd.getYear(), mEnd.getMonth()));
        if (mYear == mEnd.getYear() && mMonth == mEnd.getMonth()) mDay = Math.min(mDay, endDay);
        fill(mYearWheel, mStart.getYear(), mEnd.getYear(), mYear);
        fill(mMonthWheel, mYear == mStart.getYear() ? mStart.getMonth() : 1,
                mYear == mEnd.getYear() ? mEnd.getMonth() : 12, mMonth);
        boolean startMonth = mYear == mStart.getYear() && mMonth == mStart.getMonth();
        boolean endMonth = mYear == mEnd.getYear() && mMonth == mEnd.getMonth();
        fill(mDayWheel, startMonth ? mStart.getDay() : 1, endMonth ? endDay : daysInMonth(mYear, mMonth), mDay);
        if (mOnChanged != null) mOnChanged.run();
    }

    private void setSelection(DateEntity e) {
        mYear = e.getYear();
        mMonth = e.getMonth();
        mDay = Math.min(e.getDay(), daysInMonth(e.getYear(), e.getMonth()));
    }

    private static void fill(WheelView wheel, int from, int to, int selected) {
        List<Integer> items = new ArrayList<>();
        for (int v = from; v <= to; v++) items.add(v);
        wheel.setData(items, Math.max(0, items.indexOf(selected)));
    }
}
