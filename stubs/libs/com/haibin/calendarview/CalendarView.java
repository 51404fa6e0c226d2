// Stand-in for CalendarView (com.haibin:calendarview), written from this app's calls.
package com.haibin.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.melvabex.tidalhealth.R;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Month pages (six weeks each, drawn by the MonthView class named in {@code month_view}) in a ViewPager,
 * limited to a date range. Selecting a day (tap, scrollTo..., or swiping to another month, which selects
 * today or the 1st) calls {@link OnCalendarSelectListener}; a newly shown month calls {@link OnMonthChangeListener}.
 */
public class CalendarView extends LinearLayout {

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    int mItemHeight;
    Calendar mSelected;
    private final ViewPager mPager;
    private final String mMonthViewClass;
    private final DayOfWeek mWeekStart;
    private LocalDate mMin = LocalDate.of(1971, 1, 1);
    private LocalDate mMax = LocalDate.of(2055, 12, 31);
    private final Map<String, Calendar> mSchemes = new HashMap<>();
    private OnCalendarSelectListener mSelectListener;
    private OnMonthChangeListener mMonthListener;
    private YearMonth mReportedMonth;
    private boolean mPageFromCode;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CalendarView);
        mMonthViewClass = a.getString(R.styleable.CalendarView_month_view);
        mItemHeight = a.getDimensionPixelSize(R.styleable.CalendarView_calendar_height,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56, getResources().getDisplayMetrics()));
        int start = a.getInt(R.styleable.CalendarView_week_start_with, 1);
        a.recycle();
        mWeekStart = start == 2 ? DayOfWeek.MONDAY : start == 7 ? DayOfWeek.SATURDAY : DayOfWeek.SUNDAY;
        mSelected = toCalendar(clamp(LocalDate.now()));
        mPager = new ViewPager(context);
        mPager.setAdapter(new MonthAdapter());
        mPager.setCurrentItem(position(selectedDate()), false);
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (mPageFromCode) return;
                YearMonth ym = monthAt(position);
                select(clamp(ym.equals(YearMonth.now()) ? LocalDate.now() : ym.atDay(1)), false);
            }
        });
        // Only the month pager is added here. The library also puts a bar of weekday names above
        // the months and keeps a week pager and a year view alongside.
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, 6 * mItemHeight));
    }

    public void setRange(int minYear, int minYearMonth, int minYearDay, int maxYear, int maxYearMonth, int maxYearDay) {
        mMin = LocalDate.of(minYear, minYearMonth, minYearDay);
        mMax = LocalDate.of(maxYear, maxYearMonth, maxYearDay);
        mSelected = toCalendar(clamp(selectedDate()));
        mPageFromCode = true;
        mPager.getAdapter().notifyDataSetChanged();
        mPager.setCurrentItem(position(selectedDate()), false);
        mPageFromCode = false;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mSelectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mMonthListener = listener;
    }

    public void scrollToCurrent() {
        scrollToCalendar(LocalDate.now().getYear(), LocalDate.now().getMonthValue(), LocalDate.now().getDayOfMonth());
    }

    /** Shows the month of the date and selects it (ignored outside the range). */
    public void scrollToCalendar(int year, int month, int day) {
        LocalDate date = LocalDate.of(year, month, day);
        if (!date.isBefore(mMin) && !date.isAfter(mMax)) select(date, false);
    }

    public void setCalendarItemHeight(int itemHeight) {
        mItemHeight = itemHeight;
        mPager.getLayoutParams().height = 6 * itemHeight;
        mPager.requestLayout();
        for (int i = 0; i < mPager.getChildCount(); i++) mPager.getChildAt(i).requestLayout();
    }

    /** Marks by day, keyed by {@link Calendar#toString()}. */
    public void setSchemeDate(Map<String, Calendar> schemes) {
        mSchemes.clear();
        if (schemes != null) mSchemes.putAll(schemes);
        refreshPages();
    }

    public void clearSchemeDate() {
        mSchemes.clear();
        refreshPages();
    }

    void onCellClick(Calendar calendar) {
        LocalDate date = LocalDate.of(calendar.getYear(), calendar.getMonth(), calendar.getDay());
        if (date.isBefore(mMin) || date.isAfter(mMax)) {
            if (mSelectListener != null) mSelectListener.onCalendarOutOfRange(calendar);
            return;
        }
        select(date, true);
    }

    private void select(LocalDate date, boolean isClick) {
        mSelected = toCalendar(date);
        YearMonth ym = YearMonth.from(date);
        mPageFromCode = true;
        mPager.setCurrentItem(position(date), false);
        mPageFromCode = false;
        refreshPages();
        if (mMonthListener != null && !ym.equals(mReportedMonth)) {
            mReportedMonth = ym;
            mMonthListener.onMonthChange(ym.getYear(), ym.getMonthValue());
        }
        if (mSelectListener != null) mSelectListener.onCalendarSelect(mSelected, isClick);
    }

    private LocalDate selectedDate() {
        return LocalDate.of(mSelected.getYear(), mSelected.getMonth(), mSelected.getDay());
    }

    private LocalDate clamp(LocalDate date) {
        return date.isBefore(mMin) ? mMin : date.isAfter(mMax) ? mMax : date;
    }

    private YearMonth monthAt(int position) {
        return YearMonth.from(mMin).plusMonths(position);
    }

    private int position(LocalDate date) {
        return (int) ChronoUnit.MONTHS.between(YearMonth.from(mMin), YearMonth.from(date));
    }

    private Calendar toCalendar(LocalDate date) {
        // These cells carry only the date, the today flag and the copied marks. The library also
        // fills in the weekday, lunar date, solar term and festival texts.
        Calendar c = new Calendar();
        c.setYear(date.getYear());
        c.setMonth(date.getMonthValue());
        c.setDay(date.getDayOfMonth());
        c.setCurrentMonth(true);
        c.setCurrentDay(date.equals(LocalDate.now()));
        Calendar marked = mSchemes.get(c.toString());
        if (marked != null && marked.getSchemes() != null) c.setSchemes(new ArrayList<>(marked.getSchemes()));
        return c;
    }

    /** Fills a page with the six weeks around the month, starting on the first day of the week. */
    private void fill(MonthView view, YearMonth month) {
        view.mDelegate = this;
        view.mItems.clear();
        LocalDate first = month.atDay(1);
        LocalDate day = first.minusDays((first.getDayOfWeek().getValue() - mWeekStart.getValue() + 7) % 7);
        for (int i = 0; i < 42; i++, day = day.plusDays(1)) {
            Calendar c = toCalendar(day);
            c.setCurrentMonth(YearMonth.from(day).equals(month));
            view.mItems.add(c);
        }
        view.setTag(month);
        view.invalidate();
    }

    private void refreshPages() {
        for (int i = 0; i < mPager.getChildCount(); i++) {
            View child = mPager.getChildAt(i);
            if (child instanceof MonthView) fill((MonthView) child, (YearMonth) child.getTag());
        }
    }

    private MonthView newMonthView() {
        if (mMonthViewClass == null) return new DefaultMonthView(getContext());
        try {
            return (MonthView) Class.forName(mMonthViewClass).getConstructor(Context.class).newInstance(getContext());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("month_view " + mMonthViewClass, e);
        }
    }

    private final class MonthAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return position(mMax) + 1;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            MonthView view = newMonthView();
            fill(view, monthAt(position));
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }
    }

    /** Used when no month_view is given: the day number, a dot for a mark, a disc for the selection. */
    private static final class DefaultMonthView extends MonthView {
        private final Paint mFill = new Paint(Paint.ANTI_ALIAS_FLAG);

        DefaultMonthView(Context context) {
            super(context);
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
            mFill.setColor(0x33FF5064);
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) / 2f - 4, mFill);
            return true;
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
            mFill.setColor(calendar.getSchemes().get(0).getSchemeColor());
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight * 5 / 6f, mItemHeight / 16f, mFill);
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
            Paint p = calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint;
            float baseline = y + mItemHeight / 2f - (p.descent() + p.ascent()) / 2;
            canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, baseline, p);
        }
    }
}
