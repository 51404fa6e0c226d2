// Stand-in for AndroidPicker 4.x (com.github.gzu-liyujiang.AndroidPicker:WheelPicker), written from this app's calls.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.wheelpicker.contract.DateFormatter;
import com.github.gzuliyujiang.wheelpicker.contract.TimeFormatter;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.entity.DatimeEntity;
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Date wheels plus hour and minute wheels; the range is one span of time, so on its first day the hours start at
 * the start time and on its last day they end at the end time.
 */
public class DatimeWheelLayout extends LinearLayout {
    private final DateWheelLayout mDateLayout;
    /**
     * This stub builds only hour and minute wheels, so seconds are never offered or returned;
     * AndroidPicker's own DatimeWheelLayout holds a TimeWheelLayout that also has a second wheel
     * and a meridiem wheel, and offers getSelectedSecond.
     */
    private final WheelView mHourWheel, mMinuteWheel;
    private TimeEntity mStartTime, mEndTime;
    private int mHour, mMinute;
    private TimeFormatter mTimeFormatter;

    public DatimeWheelLayout(Context context) { this(context, null); }
    public DatimeWheelLayout(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public DatimeWheelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        mDateLayout = new DateWheelLayout(context);
        addView(mDateLayout, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 3f));
        mHourWheel = addWheel(context, item -> mTimeFormatter == null ? String.valueOf(item) : mTimeFormatter.formatHour((Integer) item));
        mMinuteWheel = addWheel(context, item -> mTimeFormatter == null ? String.valueOf(item) : mTimeFormatter.formatMinute((Integer) item));
        mDateLayout.mOnChanged = this::refillTime;
        refillTime();
    }

    private WheelView addWheel(Context context, WheelView.Formatter formatter) {
        WheelView wheel = new WheelView(context);
        wheel.setFormatter(formatter);
        wheel.setOnWheelChangedListener((view, position) -> {
            if (view == mHourWheel) mHour = (Integer) view.getCurrentItem();
            else mMinute = (Integer) view.getCurrentItem();
            refillTime();
        });
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    public void setRange(DatimeEntity startValue, DatimeEntity endValue) {
        mStartTime = startValue.getTime();
        mEndTime = endValue.getTime();
        mDateLayout.setRange(startValue.getDate(), endValue.getDate());
    }

    public void setDefaultValue(DatimeEntity value) {
        if (value.getTime() != null) {
            mHour = value.getTime().getHour();
            mMinute = value.getTime().getMinute();
        }
        if (value.getDate() != null) mDateLayout.setDefaultValue(value.getDate());
        else refillTime();
    }

    public void setDateFormatter(DateFormatter formatter) { mDateLayout.setDateFormatter(formatter); }

    public void setTimeFormatter(TimeFormatter formatter) {
        mTimeFormatter = formatter;
        mHourWheel.requestLayout();
        mMinuteWheel.requestLayout();
    }

    public int getSelectedYear() { return mDateLayout.getSelectedYear(); }
    public int getSelectedMonth() { return mDateLayout.getSelectedMonth(); }
    public int getSelectedDay() { return mDateLayout.getSelectedDay(); }
    public int getSelectedHour() { return mHour; }
    public int getSelectedMinute() { return mMinute; }

    private boolean isSelectedDate(DateEntity d) {
        return d != null && d.getYear() == getSelectedYear() && d.getMonth() == getSelectedMonth()
                && d.getDay() == getSelectedDay();
    }

    /** Keeps the time inside the range on its first and last day and fills the hour and minute wheels. */
    private void refillTime() {
        if (mHourWheel == null || mMinuteWheel == null) return;
        int min = 0, max = 23 * 60 + 59;
        if (mStartTime != null && isSelectedDate(mDateLayout.getStartValue())) min = mStartTime.getHour() * 60 + mStartTime.getMinute();
        if (mEndTime != null && isSelectedDate(mDateLayout.getEndValue())) max = mEndTime.getHour() * 60 + mEndTime.getMinute();
        int t = Math.max(min, Math.min(max, Math.max(0, Math.min(23, mHour)) * 60 + Math.max(0, Math.min(59, mMinute))));
        mHour = t / 60;
        mMinute = t % 60;
        fill(mHourWheel, min / 60, max / 60, mHour);
        fill(mMinuteWheel, mHour == min / 60 ? min % 60 : 0, mHour == max / 60 ? max % 60 : 59, mMinute);
    }

    private static void fill(WheelView wheel, int from, int to, int selected) {
        List<Integer> items = new ArrayList<>();
        for (int v = from; v <= to; v++) items.add(v);
        wheel.setData(items, Math.max(0, items.indexOf(selected)));
    }
}
